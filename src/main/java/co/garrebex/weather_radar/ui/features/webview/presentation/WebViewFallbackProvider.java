/*
 * Supplies a no-argument function that returns whatever WebViewKt.noOpAction yields.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation;

import kotlin.jvm.functions.Function0;

public final class WebViewFallbackProvider implements Function0 {
    @Override
    public final Object invoke() {
        return WebViewKt.noOpAction();
    }
}
