package co.garrebex.weather_radar.data.global

/**
 * Interstitial ads on map actions. Each call may show an ad before it returns; premium users see
 * none.
 */
interface AdsManager {
    suspend fun changeMapWeather()

    /**
     * [actionType] is the map panel action; Fire, Storm and Lightning have ad placements, the
     * others none.
     */
    suspend fun switchOverlay(actionType: Enum<*>)

    suspend fun stormClick()

    suspend fun lightningClick()

    suspend fun fireClick()

    // A switch of Home's tab bar.
    suspend fun bottomTabClick()
}
