package co.garrebex.weather_radar.data.remote.dto

typealias TimeWeatherRange = co.garrebex.weather_radar.model.forecast.TimeWeatherRange
