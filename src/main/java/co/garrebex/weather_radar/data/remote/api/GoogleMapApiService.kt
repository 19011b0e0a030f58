package co.garrebex.weather_radar.data.remote.api

typealias GoogleMapApiService = co.garrebex.weather_radar.data.api_service.GoogleMapApiService
