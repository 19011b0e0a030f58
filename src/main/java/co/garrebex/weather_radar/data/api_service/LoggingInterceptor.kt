package co.garrebex.weather_radar.data.api_service

import m6.Logger

import s3.RequestTracer

import java.util.Objects

import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger.tag("LoggingInterceptor")
        Objects.toString(request.url)
        RequestTracer.trace()
        // The request is passed on unchanged, and the response is returned as received.
        return chain.proceed(request)
    }
}
