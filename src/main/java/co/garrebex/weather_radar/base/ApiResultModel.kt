/*
 * Holds an API call's outcome: success data, or error code and message.
 */
package co.garrebex.weather_radar.base

sealed class ApiResultModel <out T> {
    data class Success<out T>(val data : T): ApiResultModel<T>()
    data class Error(val code: Int, val message : String?): ApiResultModel<Nothing>()
}
