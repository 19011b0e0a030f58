package co.garrebex.weather_radar.ui.features.chat_ai.model

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.ui.res.AppIcon

/** The entries of a saved session's menu, listed in declaration order. */
enum class MenuSessionChatType {
    Rename,
    Remove,
}

/**
 * The buttons under an assistant message, drawn in declaration order as one row. The remote
 * config's chat userAction names them in lower case ("copy", "speaker", "share").
 */
enum class MessageActionType {
    Copy,
    Speaker,
    Share,
}

fun MessageActionType.icon(): String = when (this) {
    MessageActionType.Copy -> AppIcon.IC_CHAT_COPY
    MessageActionType.Speaker -> AppIcon.IC_CHAT_SPEAKER
    MessageActionType.Share -> AppIcon.IC_CHAT_SHARE
}

/** The first and last buttons round the row's outer corners; the middle one stays square. */
fun MessageActionType.shape(): Shape = when (this) {
    MessageActionType.Copy -> RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
    MessageActionType.Speaker -> RectangleShape
    MessageActionType.Share -> RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
}
