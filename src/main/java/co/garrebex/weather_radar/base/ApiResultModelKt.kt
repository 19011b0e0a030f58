/*
 * Runs a Retrofit call and turns its response or any thrown exception into ApiResultModel,
 * rethrowing only coroutine cancellation.
 */
package co.garrebex.weather_radar.base

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResultModel<T> {
    return try {
        val response = call()
        if (response.isSuccessful) {
            response.body()?.let {
                ApiResultModel.Success(it)
            } ?: ApiResultModel.Error(response.code(), "Response body is null")
        } else {
            ApiResultModel.Error(response.code(), response.message())
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of becoming an Error.
        throw e
    } catch (e: Exception) {
        // Code -1 marks a thrown exception rather than an HTTP status.
        ApiResultModel.Error(-1, e.message ?: "Unknown error")
    }
}
