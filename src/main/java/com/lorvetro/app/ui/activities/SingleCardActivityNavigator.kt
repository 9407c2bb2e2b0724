/*
 * Marker type for this screen's navigator; it adds nothing to the card navigator contract.
 */
package com.lorvetro.app.ui.activities

interface SingleCardActivityNavigator : CardActivityNavigator
