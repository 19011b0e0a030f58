package co.garrebex.weather_radar.data.remote.api

typealias LoggingInterceptor = co.garrebex.weather_radar.data.api_service.LoggingInterceptor
