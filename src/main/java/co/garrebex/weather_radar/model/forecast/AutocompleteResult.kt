package co.garrebex.weather_radar.model.forecast

typealias AutocompleteResult = co.garrebex.weather_radar.data.remote.response.AutocompleteResult
