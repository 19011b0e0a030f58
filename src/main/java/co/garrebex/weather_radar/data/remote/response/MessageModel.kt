/*
 * Non-null domain form of a reply, filled by MessageModelResponse.toModel.
 */
package co.garrebex.weather_radar.data.remote.response

data class MessageModel(
    val id: String,
    val objectName: String,
    val created: Long,
    val model: String,
    val usage: UsageModel,
    val choices: List<ChoiceModel>
)
