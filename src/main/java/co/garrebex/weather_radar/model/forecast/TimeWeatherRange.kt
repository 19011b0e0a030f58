/*
 * Lists the sky time slots, seven for dry weather and three for rain; detail() maps each to an
 * image and a clock range.
 */
package co.garrebex.weather_radar.model.forecast

enum class TimeWeatherRange {
    Default4h6h,
    Default6h8h,
    Default8h16h30,
    Default16h30To18h,
    Default18h18h45,
    Default18h45To23h59,
    Default00h00To4h,

    // rain
    Rain6h18h45,
    Rain18h45To23h59,
    Rain00h00To4h00
}
