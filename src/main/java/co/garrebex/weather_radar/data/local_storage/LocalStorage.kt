package co.garrebex.weather_radar.data.local_storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.garrebex.weather_radar.ui.features.webview.domain.PanelMapActionType
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "LocalStorage")

/**
 * App settings kept in a preferences DataStore. Reads are flows; writes suspend until stored.
 */
class LocalStorage(context: Context) {

    private val store = context.applicationContext.settingsStore

    private object Keys {
        val PREMIUM = booleanPreferencesKey("is_premium")
        val REQUEST_PERMISSION = intPreferencesKey("request_permission")
        val UUID = stringPreferencesKey("uuid")
        val GPT_TOKEN = stringPreferencesKey("gpt_token")
        val CURRENT_LAT = doublePreferencesKey("current_lat")
        val CURRENT_LNG = doublePreferencesKey("current_lng")
        val RECENT_LAT = doublePreferencesKey("recent_lat")
        val RECENT_LNG = doublePreferencesKey("recent_lng")
        val FOREGROUND_WEATHER = stringPreferencesKey("foreground_weather")
        val ONE_HOUR = booleanPreferencesKey("is_one_hour")
        val ONE_HOUR_DETAIL_DAY = booleanPreferencesKey("is_one_hour_detail_day")
        val LIST_ON_NOTIFICATION = stringPreferencesKey("list_on_notification")
        val LIST_NOTIFICATION = stringPreferencesKey("list_notification")
        val TIME_FROM = stringPreferencesKey("time_from_notification")
        val TIME_TO = stringPreferencesKey("time_to_notification")
        val TIME_START = stringPreferencesKey("time_start_notification")
        val TIME_END = stringPreferencesKey("time_end_notification")
        val TURN_ON_FIRE = booleanPreferencesKey("is_turn_on_fire")
        val WEATHER_OPTION_ON = stringPreferencesKey("weather_option_on")
        val OVERLAY_MAP = stringSetPreferencesKey("overlay_map")
    }

    // Lists keep their order, so they are stored as one string joined by this separator.
    private val separator = "\u001F"

    private fun String?.toList(): List<String> =
        if (this.isNullOrEmpty()) emptyList() else split(separator)

    private fun List<String>.joined(): String = joinToString(separator)

    // The first open lasts until the intro has asked for permissions.
    fun isFirstOpen(): Flow<Boolean> = store.data.map { (it[Keys.REQUEST_PERMISSION] ?: 0) == 0 }

    suspend fun updateRequestPermission(value: Int) {
        store.edit { it[Keys.REQUEST_PERMISSION] = value }
    }

    fun isPremium(): Flow<Boolean> = store.data.map { it[Keys.PREMIUM] ?: false }

    suspend fun updatePremium(isPremium: Boolean) {
        store.edit { it[Keys.PREMIUM] = isPremium }
    }

    suspend fun getUUID(): String = store.data.first()[Keys.UUID] ?: ""

    suspend fun updateUUID(uuid: String) {
        store.edit { it[Keys.UUID] = uuid }
    }

    suspend fun getGPTToken(): String = store.data.first()[Keys.GPT_TOKEN] ?: ""

    suspend fun updateGPTToken(token: String) {
        store.edit { it[Keys.GPT_TOKEN] = token }
    }

    // Until a location is stored, the current location is the default one.
    fun getCurrentLocation(): Flow<LatLng> = store.data.map {
        LatLng(it[Keys.CURRENT_LAT] ?: DEFAULT_LOCATION.latitude, it[Keys.CURRENT_LNG] ?: DEFAULT_LOCATION.longitude)
    }

    suspend fun updateCurrentLocation(latLng: LatLng) {
        store.edit {
            it[Keys.CURRENT_LAT] = latLng.latitude
            it[Keys.CURRENT_LNG] = latLng.longitude
        }
    }

    val recentSearch: Flow<LatLng?>
        @JvmName("recentSearchFlow") get() = getRecentSearch()

    fun getRecentSearch(): Flow<LatLng?> = store.data.map {
        val lat = it[Keys.RECENT_LAT]
        val lng = it[Keys.RECENT_LNG]
        if (lat != null && lng != null) LatLng(lat, lng) else null
    }

    suspend fun updateRecentSearch(latLng: LatLng) {
        store.edit {
            it[Keys.RECENT_LAT] = latLng.latitude
            it[Keys.RECENT_LNG] = latLng.longitude
        }
    }

    fun getForegroundWeather(): Flow<String> = store.data.map { it[Keys.FOREGROUND_WEATHER] ?: "Default" }

    suspend fun updateForegroundWeather(name: String) {
        store.edit { it[Keys.FOREGROUND_WEATHER] = name }
    }

    fun isOneHour(): Flow<Boolean> = store.data.map { it[Keys.ONE_HOUR] ?: false }

    suspend fun updateIsOneHour(isOneHour: Boolean) {
        store.edit { it[Keys.ONE_HOUR] = isOneHour }
    }

    fun isOneHourDetailDay(): Flow<Boolean> = store.data.map { it[Keys.ONE_HOUR_DETAIL_DAY] ?: false }

    suspend fun updateIsOneHourDetailDay(isOneHour: Boolean) {
        store.edit { it[Keys.ONE_HOUR_DETAIL_DAY] = isOneHour }
    }

    fun getListOnNotification(): Flow<List<String>> = store.data.map { it[Keys.LIST_ON_NOTIFICATION].toList() }

    suspend fun updateListOnNotification(list: List<String>) {
        store.edit { it[Keys.LIST_ON_NOTIFICATION] = list.joined() }
    }

    fun getListNotification(): Flow<List<String>> = store.data.map { it[Keys.LIST_NOTIFICATION].toList() }

    /** Adds [type] to the stored list, or removes it when it is already there. */
    suspend fun updateListNotification(type: String) {
        store.edit {
            val list = it[Keys.LIST_NOTIFICATION].toList()
            it[Keys.LIST_NOTIFICATION] = (if (type in list) list - type else list + type).joined()
        }
    }

    fun getTimeFromNotification(): Flow<String?> = store.data.map { it[Keys.TIME_FROM] }

    suspend fun updateTimeFromNotification(time: String) {
        store.edit { it[Keys.TIME_FROM] = time }
    }

    fun getTimeToNotification(): Flow<String?> = store.data.map { it[Keys.TIME_TO] }

    suspend fun updateTimeToNotification(time: String) {
        store.edit { it[Keys.TIME_TO] = time }
    }

    fun getTimeStartNotification(): Flow<String?> = store.data.map { it[Keys.TIME_START] }

    suspend fun updateTimeStartNotification(time: String) {
        store.edit { it[Keys.TIME_START] = time }
    }

    fun getTimeEndNotification(): Flow<String?> = store.data.map { it[Keys.TIME_END] }

    suspend fun updateTimeEndNotification(time: String) {
        store.edit { it[Keys.TIME_END] = time }
    }

    fun isTurnOnFire(): Flow<Boolean> = store.data.map { it[Keys.TURN_ON_FIRE] ?: false }

    suspend fun updateTurnOnFire(isTurnOn: Boolean) {
        store.edit { it[Keys.TURN_ON_FIRE] = isTurnOn }
    }

    fun weatherOptionOn(): Flow<List<String>> = store.data.map { it[Keys.WEATHER_OPTION_ON].toList() }

    suspend fun updateWeatherOptionOn(list: List<String>) {
        store.edit { it[Keys.WEATHER_OPTION_ON] = list.joined() }
    }

    fun listOverlayMap(): Flow<List<PanelMapActionType>> = store.data.map { prefs ->
        val names = prefs[Keys.OVERLAY_MAP] ?: emptySet()
        PanelMapActionType.entries.filter { it.name in names }
    }

    /** Turns the overlay [type] on, or off when it is already on. */
    suspend fun updateOverlayMap(type: PanelMapActionType) {
        store.edit {
            val names = it[Keys.OVERLAY_MAP] ?: emptySet()
            it[Keys.OVERLAY_MAP] = if (type.name in names) names - type.name else names + type.name
        }
    }

    companion object {
        val DEFAULT_LOCATION = LatLng(40.7128, -74.0060)
    }
}
