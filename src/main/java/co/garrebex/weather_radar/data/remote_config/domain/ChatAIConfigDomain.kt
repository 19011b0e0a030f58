/*
 * Holds the chat AI limits from remote config: a message cap that defaults to 1 and a list of user
 * actions that is empty when absent.
 */
package co.garrebex.weather_radar.data.remote_config.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ChatAIConfigDomain(
    @SerializedName("limit_send_message")
    val limitSendMessage:Int = 1,
    @SerializedName("user_action")
    val userAction: List<UserActionChat> = emptyList()
)
