/*
 * Unlike its neighbouring models, not marked @Serializable; every field except listRain has a
 * default.
 */
package co.garrebex.weather_radar.model.forecast

data class HourByHourDomain(
    val indexSellect: Int = 0,
    val isShow: Boolean = true,
    val listRain: List<HourlyWeather>,
    val title: String = ""
)
