/*
 * Maps the nullable MessageModelResponse onto the non-null MessageModel, putting an empty string
 * or zero wherever a value is missing.
 */
@file:JvmName("MessageModelResponseKt")

package co.garrebex.weather_radar.data.remote.response

import co.garrebex.weather_radar.ui.features.chat_ai.model.PromptModel

fun MessageModelResponse.toModel(): MessageModel {
    return MessageModel(
        id = this.id ?: "",
        objectName = this.objectName ?: "",
        created = this.created ?: 0,
        model = this.model ?: "",
        usage = UsageModel(
            promptTokens = this.usage?.promptTokens ?: 0,
            completionTokens = this.usage?.completionTokens ?: 0,
            totalTokens = this.usage?.totalTokens ?: 0
        ),
        choices = this.choices?.map {
            // A null entry in choices still becomes a ChoiceModel with empty content and role and
            // index 0, so both lists have the same size.
            ChoiceModel(
                message = PromptModel(
                    content = it?.message?.content ?: "",
                    role = it?.message?.role ?: ""
                ),
                finishReason = it?.finishReason ?: "",
                index = it?.index ?: 0
            )
        } ?: emptyList()
    )
}
