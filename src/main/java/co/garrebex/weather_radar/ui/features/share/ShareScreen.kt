package co.garrebex.weather_radar.ui.features.share

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.composables.AppBarButton
import co.garrebex.weather_radar.ui.composables.AppButton
import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel
import co.garrebex.weather_radar.ui.features.search.presentation.SearchViewModel
import co.garrebex.weather_radar.ui.theme.AppColor
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Shows the current place's weather, read from the forecast and search view models, and shares it
 * as text.
 */
@Destination<RootGraph>
@Composable
fun ShareScreen(
    forecastViewModel: ForecastViewModel = hiltViewModel(),
    searchViewModel: SearchViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    val forecastState by forecastViewModel.viewState.collectAsStateWithLifecycle()
    val searchState by searchViewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val currently = forecastState.forecast?.currently
    val name = searchState.currentLocation?.name.orEmpty()
    val whiteText = TextStyle(color = AppColor.white)

    Column(
        modifier = Modifier.fillMaxSize().background(AppColor.black).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppBarButton(onPressed = { popBack(navigator) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColor.white)
            }
            Text(
                text = stringResource(R.string.share_header_title),
                style = whiteText.copy(fontSize = 20.sp, fontWeight = FontWeight.W700)
            )
        }
        Box(
            modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth()
                .background(AppColor.white.copy(alpha = 0.1f), RoundedCornerShape(24.dp)),
            contentAlignment = Alignment.Center
        ) {
            currently?.let {
                AsyncImage(
                    model = it.backgroundWeather,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(text = name, modifier = Modifier.testTag("share_place"), style = whiteText.copy(fontSize = 24.sp, fontWeight = FontWeight.W700))
                currently?.let {
                    AsyncImage(model = it.iconWeather, contentDescription = null, modifier = Modifier.size(64.dp))
                    Text(text = it.temperature, style = whiteText.copy(fontSize = 48.sp))
                    Text(text = "${it.temMax} / ${it.temMin}", style = whiteText.copy(fontSize = 16.sp))
                    Text(text = it.description, style = whiteText.copy(fontSize = 16.sp))
                }
            }
        }
        AppButton(onPressed = {
            val text = listOfNotNull(
                name,
                currently?.let { "${it.temperature} (${it.temMax} / ${it.temMin})" },
                currently?.description
            ).filter { it.isNotBlank() }.joinToString("\n")
            share(context, text)
        }) {
            Text(text = stringResource(R.string.setting_share_title), style = whiteText.copy(fontSize = 16.sp))
        }
    }
}

private fun popBack(navigator: DestinationsNavigator) {
    navigator.popBackStack()
}

// Opens the system chooser with the weather as plain text.
private fun share(context: Context, text: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(send, null))
}
