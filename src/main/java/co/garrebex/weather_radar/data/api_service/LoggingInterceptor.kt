/*
 * OkHttp interceptor that logs each outgoing request URL at debug level under its own tag, then
 * passes the request on unchanged.
 */
package co.garrebex.weather_radar.data.api_service

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.tag("LoggingInterceptor").d(request.url.toString())
        return chain.proceed(request)
    }
}
