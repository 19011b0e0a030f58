package co.garrebex.weather_radar.ui.features.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.garrebex.weather_radar.ui.features.destinations.HomeScreenDestination
import co.garrebex.weather_radar.ui.features.destinations.IntroScreenDestination
import co.garrebex.weather_radar.ui.features.destinations.SplashScreenDestination
import co.garrebex.weather_radar.ui.res.AppImages
import co.garrebex.weather_radar.util.AppImageComponent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Shows the splash image and a loading sign while the app's start-up runs once, then opens the
 * intro on a first open and home otherwise. The splash leaves the back stack, so back from the
 * next screen closes the app.
 */
@Composable
fun SplashScreen(
    navigator: DestinationsNavigator,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        viewModel.postAction(SplashAction.InitSplash(context))
    }

    LaunchedEffect(viewState.isLoaded) {
        if (viewState.isLoaded) {
            val next = if (viewState.isFirstOpen) IntroScreenDestination else HomeScreenDestination
            navigator.navigate(next) {
                popUpTo(SplashScreenDestination) { inclusive = true }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AppImageComponent(AppImages.IMG_BG_SPLASH, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        CircularProgressIndicator()
    }
}
