/*
 * Holds four string fields for one intro item, each defaulting to empty.
 */
package co.garrebex.weather_radar.ui.features.intro.domain

data class IntroItem(
    val image: String = "",
    val title: String = "",
    val subTitle: String = "",
    val background: String = "",
)
