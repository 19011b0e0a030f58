/*
 * Builds the map choices and web page settings for the map screen from the remote config url list.
 * Each remote entry is matched to a MapsType by comparing its type string with the enum name.
 * Where no entry matches, each lookup falls back to a built-in value, except the Fire type in
 * getJsWebFromMapsType, which gets null.
 */
package co.garrebex.weather_radar.data.repository

import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.data.remote_config.domain.WebURLDomainItem
import co.garrebex.weather_radar.ui.features.map.domain.detail
import co.garrebex.weather_radar.ui.features.map.domain.MapsInfo
import co.garrebex.weather_radar.ui.features.map.domain.MapsType

class MapLiveRepositoryImpl : MapLiveRepository {

    /**
     * One MapsInfo per MapsType entry, in enum order; the display fields come from detail(), and
     * only the VIP and default flags come from remote config.
     */
    override fun fetchAllDataMap(): List<MapsInfo> {
        val remoteData = RemoteConfigService.urlWeb
        return MapsType.entries.map { mapsType ->
            val data = remoteData.filter {
                it.type == mapsType.name
            }

            MapsInfo(
                title = mapsType.detail().title,
                titleSellect = mapsType.detail().titleSellect,
                icon = mapsType.detail().icon,
                description = mapsType.detail().description,
                typeIcon = mapsType.detail().backgroundIcon,
                type = mapsType,
                isVip = data.takeIf { it.isNotEmpty() }?.last()?.isPremium == true,
                isSellectDefault = data.takeIf { it.isNotEmpty() }?.last()?.isDefault == true
            )
        }
    }

    override suspend fun getWebDefaultUrl(): WebURLDomainItem {
        // Takes the first entry flagged as default; if none is flagged, a fixed Cloud entry marked
        // default and shown in a WebView is returned.
        val dataMap = RemoteConfigService.urlWeb.firstOrNull {
            it.isDefault == true
        }
        return dataMap ?: WebURLDomainItem(
            useWebView = true,
            type = "Cloud",
            url = "https://www.meteoblue.com/weather/maps",
            javascript = "document.querySelector('div[data-map-id=\"cloudsAndPrecipitation\"]')?.click();",
            isDefault = true
        )
    }

    override suspend fun getJsByClickCurrentLocation(mapSellected: MapsInfo): String {
        // Only the first entry with the selected type counts; a missing entry or a null script
        // both give the satellite click script.
        return RemoteConfigService.urlWeb.firstOrNull {
            it.type == mapSellected.type.name
        }?.javascript
            ?: "document.querySelector('div[data-map-id=\"satellite\"]')?.click();"
    }

    override suspend fun getJsWebFromMapsType(type: MapsType): String? {
        // Fire always gives null; every other type gets its first matching script or the satellite
        // fallback.
        return if (type != MapsType.Fire) {
            RemoteConfigService.urlWeb.find {
                it.type == type.name
            }?.javascript
                ?: "document.querySelector('div[data-map-id=\"satellite\"]')?.click();"
        } else {
            null
        }
    }

}
