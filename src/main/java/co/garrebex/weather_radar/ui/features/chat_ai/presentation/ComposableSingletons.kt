/*
 * Keeps four composable lambdas as fields of one internal object, so each is built once and the
 * same instance is reused on every use. Two draw faded hint text at half-opacity white, and two
 * draw full-width menu rows that pair a label with a 24 dp asset icon. Each reads its string
 * through currentComposer.stringResRemember, so it can only run inside a composition, as its
 * @Composable type requires.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import image.AppImage
import resources.stringResRemember

internal object ComposableSingletons {
  // Hint text of the chat input
  val lambda_1: @Composable () -> Unit = {
    Text(text = currentComposer.stringResRemember(id = R.string.ask_me), style = AppTextStyle.typography.l.copy(color = AppColor.white.copy(0.5f), fontWeight = FontWeight.W200, fontSize = 16.sp))
  }

  // "Rename" entry of the session menu
  val lambda_2: @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.SpaceBetween) {
      // SpaceBetween pushes the label and the icon to opposite ends of the full-width row, and
      // this label keeps the style's default color.
      Text(text = currentComposer.stringResRemember(id = R.string.rename), style = AppTextStyle.typography.l.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium))
      AppImage(model = "file:///android_asset/icons/ic_chat_pencil.png",modifier = Modifier.size(24.dp), null)
    }
  }

  // "Delete" entry of the session menu
  val lambda_3: @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.SpaceBetween) {
      // Differs from the rename row only in tinting the label with color22D and in the icon file.
      Text(text = currentComposer.stringResRemember(id = R.string.delete), style = AppTextStyle.typography.l.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppColor.color22D))
      AppImage(model = "file:///android_asset/icons/ic_chat_remove.png",modifier = Modifier.size(24.dp), null)
    }
  }

  // Hint text of the rename field
  val lambda_4: @Composable () -> Unit = {
    Text(text = currentComposer.stringResRemember(id = R.string.typing_name), style = AppTextStyle.typography.l.copy(fontWeight = FontWeight.W200, fontSize = 16.sp, color = AppColor.white.copy(0.5f)))
  }
}
