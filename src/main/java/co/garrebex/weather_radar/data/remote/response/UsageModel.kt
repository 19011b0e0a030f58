package co.garrebex.weather_radar.data.remote.response

data class UsageModel(
    val promptTokens: Int,
    val completionTokens: Int,
    val totalTokens: Int
)
