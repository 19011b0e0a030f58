/*
 * Stores a route index and an integer argument. When invoked with a Composer and a boxed change
 * flag, it calls the composable that the index picks: the app router, the loading view, one of
 * three intro pages, the proxy block screen or the web view divider panel. Each branch passes
 * routeArg, the Composer and the unboxed Integer through unchanged and returns the callee's
 * result.
 */
package co.garrebex.weather_radar.navigation;

import co.garrebex.weather_radar.ui.composables.LoaddingKt;
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroScreenKt;
import co.garrebex.weather_radar.ui.features.proxy.ProxyBlockScreenKt;
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Recomposition callback: routeIndex selects which composable is called again with routeArg.
public final class NavigationRouteLambda implements Function2 {
	public final int routeIndex;
	public final int routeArg;

	/**
	 * Takes routeArg first and routeIndex second, the reverse of the field order, so callers must
	 * pass the argument before the index.
	 */
	public NavigationRouteLambda(int routeArg, int routeIndex) {
		this.routeIndex = routeIndex;
		this.routeArg = routeArg;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		switch (this.routeIndex) {
			case 0: {
				Composer composer = (Composer)composerObj;
				// changedObj must be an Integer and composerObj a Composer, or the cast throws
				// ClassCastException.
				return AppRouterKt.recomposeAppRouter(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 1: {
				Composer composer = (Composer)composerObj;
				return LoaddingKt.recomposeLoading(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 2: {
				Composer composer = (Composer)composerObj;
				return IntroScreenKt.recomposeIntroPageRealTime(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 3: {
				Composer composer = (Composer)composerObj;
				return IntroScreenKt.recomposeIntroPageHyperLocal(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 4: {
				Composer composer = (Composer)composerObj;
				return IntroScreenKt.recomposeIntroPageHurricane(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 5: {
				Composer composer = (Composer)composerObj;
				return ProxyBlockScreenKt.recomposeProxyBlockScreen(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			// Indices 0 to 5 have their own branch; any other value, negative ones included, goes
			// to the web view divider panel.
			default: {
				Composer composer = (Composer)composerObj;
				return WebViewKt.invokeDividerPanelComponent(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
		}
	}
}
