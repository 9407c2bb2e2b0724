/*
 * Empty navigator type; YoutubeView implements it and passes itself to YoutubeViewModel.
 */
package com.lorvetro.app.ui.customView.youtube;

interface YoutubeViewNavigator {

}
