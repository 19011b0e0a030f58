package co.garrebex.weather_radar.navigation;

import co.garrebex.weather_radar.ui.composables.LoaddingKt;
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroScreenKt;
import co.garrebex.weather_radar.ui.features.proxy.ProxyBlockScreenKt;
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewKt;

import j0.p_2;

import kotlin.jvm.functions.Function2;

// Recomposition callback: routeIndex selects which composable is called again with routeArg.
public final class NavigationRouteLambda implements Function2 {
	public final int routeIndex;
	public final int routeArg;

	/**
	 * The arguments are in the order (routeArg, routeIndex), the reverse of the field order. Both
	 * are ints, so swapping them still compiles but calls the wrong composable.
	 */
	public NavigationRouteLambda(int routeArg, int routeIndex) {
		this.routeIndex = routeIndex;
		this.routeArg = routeArg;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		// Only indices 0 to 5 are matched. Any other value, negative ones included, falls through
		// to the web view panel.
		switch (this.routeIndex) {
			case 0: {
				p_2 composer = (p_2)composerObj;
				// changedObj must be an Integer and composerObj a p_2, or the cast throws
				// ClassCastException.
				return AppRouterKt.recomposeAppRouter(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 1: {
				p_2 composer = (p_2)composerObj;
				return LoaddingKt.recomposeLoading(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 2: {
				p_2 composer = (p_2)composerObj;
				return IntroScreenKt.recomposeIntroPageRealTime(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 3: {
				p_2 composer = (p_2)composerObj;
				return IntroScreenKt.recomposeIntroPageHyperLocal(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 4: {
				p_2 composer = (p_2)composerObj;
				return IntroScreenKt.recomposeIntroPageHurricane(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			case 5: {
				p_2 composer = (p_2)composerObj;
				return ProxyBlockScreenKt.recomposeProxyBlockScreen(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
			default: {
				p_2 composer = (p_2)composerObj;
				return WebViewKt.invokeDividerPanelComponent(this.routeArg, composer, ((Integer)changedObj).intValue());
			}
		}
	}
}
