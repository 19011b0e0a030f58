/*
 * Adapts two single-argument result handlers to Kotlin's Function1 and casts the untyped argument
 * to the type that the selected handler expects.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

// One lambda class shared by two call sites; kind selects which one runs.
public final class WebViewDispatchFunction1 implements Function1 {
    public final int kind;

    public WebViewDispatchFunction1(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 needs a WebView and any other kind needs an Integer. A mismatched argument throws
        // ClassCastException at the cast.
        switch (kind) {
            case 0:
                WebView webView = (WebView) obj;
                return WebViewKt.ignoreWebViewResult(webView);
            default:
                Integer num = (Integer) obj;
                return WebViewModel.ignoreIntResult(num);
        }
    }
}
