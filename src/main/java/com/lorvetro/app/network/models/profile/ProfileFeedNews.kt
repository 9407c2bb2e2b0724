/*
 * Pairs a ProfileNews value with a ProfileFeedTab that may be null.
 */
package com.lorvetro.app.network.models.profile

import com.lorvetro.app.models.ProfileFeedTab

data class ProfileFeedNews(val profileNews: ProfileNews, val profileFeedTab : ProfileFeedTab?)
