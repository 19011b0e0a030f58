/*
 * Lists weather conditions as enum constants whose trailing number equals the integer that code()
 * returns; the extension functions in WeatherCodeTypeKt map each constant to its strings and
 * flags.
 */
package co.garrebex.weather_radar.model.forecast

enum class WeatherCodeType {
    ClearSky0,
    MainlyClear1,
    PartlyCloudy2,
    Overcast3,
    Fog45,
    RimeFog48,
    Drizzle51,
    Drizzle53,
    Drizzle55,
    Drizzle56,
    Drizzle57,
    Rain61,
    Rain63,
    Rain65,
    Rain66,
    Rain67,
    Snow71,
    Snow73,
    Snow75,
    Snow77,
    Rain80,
    Rain81,
    Rain82,
    Snow85,
    Snow86,
    Thunderstorm95,
    Thunderstorm96,
    Thunderstorm99,
}
