/*
 * Describes a map layer with an optional url, a TileProvider, display strings and flags. Every
 * field has a default, so MapsInfo() is Cloud with nulls and false.
 */
package co.garrebex.weather_radar.ui.features.map.domain

import com.google.android.gms.maps.model.TileProvider

data class MapsInfo(
    val url: String? = null,
    val tileProvider: TileProvider? = null,
    val title: String? = null,
    val icon: String? = null,
    val backgroundIcon: String? = null,
    val description: String? = null,
    val type: MapsType = MapsType.Cloud,
    val titleSellect: String? = null,
    val isPremium: Boolean = false,
    val isDefault: Boolean = false,
)
