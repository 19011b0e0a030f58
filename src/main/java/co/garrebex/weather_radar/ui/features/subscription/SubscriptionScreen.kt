package co.garrebex.weather_radar.ui.features.subscription

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

private val perks = listOf(
    R.string.peace_of_mind_protection,
    R.string.protect_family_property,
    R.string.advanced_rain_forecast,
    R.string.rain_thunder_forecast_12days,
    R.string.snow_cover_forecast_7days,
    R.string.active_fires_satellite,
)

/**
 * The paywall: the perks, the packages of the store merged with remote config, Continue to buy the
 * chosen one, Restore and the terms. The close button shows after the configured seconds.
 */
@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel = hiltViewModel(),
    arg: SubscriptionArg? = null,
    navigator: DestinationsNavigator,
) {
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    var selected by remember { mutableIntStateOf(0) }
    viewModel.arg = arg

    LaunchedEffect(Unit) {
        viewModel.postAction(SubscriptionAction.CounterCloseSubs)
    }
    // A purchase closes the paywall.
    LaunchedEffect(state.purchased) {
        if (state.purchased) navigator.popBackStack()
    }

    Box(modifier = Modifier.fillMaxSize().background(AppColor.black)) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VSpacing(40.dp)
            Text(
                text = stringResource(R.string.get_full_access),
                style = AppTextStyle.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
            VSpacing(16.dp)
            perks.forEach { perk ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Icon(Icons.Filled.Check, contentDescription = null, tint = AppColor.white)
                    Text(text = stringResource(perk), style = AppTextStyle.typography.bodyMedium)
                }
            }
            VSpacing(16.dp)
            // Until the store has answered with its products, the active packages of remote config
            // are listed by name, without a price, and cannot be bought.
            val packages = state.subscriptionPackages.map { it.remotePackage to it }.ifEmpty {
                RemoteConfigService.subscriptionPackages.filter { it.isActive == true }.sortedBy { it.order }.map { it to null }
            }
            packages.forEachIndexed { index, (remote, pkg) ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(2.dp, if (index == selected) AppColor.white else AppColor.grey, RoundedCornerShape(12.dp))
                        .clickable { selected = index }
                        .padding(12.dp)
                ) {
                    if (remote.isHighlighted == true) {
                        Text(text = stringResource(R.string.best_value), style = AppTextStyle.typography.labelSmall)
                    }
                    Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                        Text(text = pkg?.displayName?.ifBlank { null } ?: remote.name.orEmpty(), style = AppTextStyle.typography.titleMedium)
                        Text(text = pkg?.displayPrice.orEmpty(), style = AppTextStyle.typography.titleMedium)
                    }
                    if (pkg?.hasTrial == true) Text(text = pkg.displayTrialName, style = AppTextStyle.typography.bodySmall)
                }
            }
            VSpacing(16.dp)
            Text(
                text = stringResource(R.string.continu),
                textAlign = TextAlign.Center,
                style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColor.color4EB)
                    .clickable {
                        packages.getOrNull(selected)?.second?.let {
                            viewModel.postAction(SubscriptionAction.Purchase(context as Activity, it))
                        }
                    }
                    .padding(vertical = 14.dp)
            )
            VSpacing(8.dp)
            Text(text = stringResource(R.string.renews_cancel), style = AppTextStyle.typography.bodySmall, textAlign = TextAlign.Center)
            VSpacing(8.dp)
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Text(
                    text = stringResource(R.string.setting_restore_title),
                    style = AppTextStyle.typography.bodySmall,
                    modifier = Modifier.clickable { viewModel.postAction(SubscriptionAction.Restore) }
                )
                Text(
                    text = stringResource(R.string.subscription_terms),
                    style = AppTextStyle.typography.bodySmall,
                    modifier = Modifier.clickable {
                        runCatching {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example/policies/#tos")))
                        }
                    }
                )
            }
        }
        if (state.showCloseButton) {
            Icon(
                Icons.Filled.Close,
                contentDescription = "Close",
                tint = AppColor.white,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .clickable { navigator.popBackStack() }
            )
        }
    }
}
