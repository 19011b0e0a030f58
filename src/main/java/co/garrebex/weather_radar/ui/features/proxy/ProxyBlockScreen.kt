package co.garrebex.weather_radar.ui.features.proxy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.R

/**
 * Shown when a proxy is detected. It offers no action, so the user cannot go on from here.
 */
@Composable
fun ProxyBlockScreen() {
    Box(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.proxy_detected_message),
            textAlign = TextAlign.Center
        )
    }
}
