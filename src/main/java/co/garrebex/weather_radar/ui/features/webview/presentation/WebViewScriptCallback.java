/*
 * Routes the string result of a JavaScript evaluation to one of four static handlers in
 * WebViewModel or its nested classes, chosen by the kind code given at construction.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation;

import android.webkit.ValueCallback;

// One callback class shared by four call sites; kind selects which one runs.
public final class WebViewScriptCallback implements ValueCallback {
    public final int kind;

    public WebViewScriptCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        // Kinds 0 to 2 each have their own handler. Kind 3 and any unmatched value go to
        // ignoreJsResult.
        switch (i) {
            case 0:
                WebViewModel$listenChangeLocation$2.ignoreScriptResult(str);
                return;
            case 1:
                WebViewModel$switchOverlay$1.ignoreScriptResult(str);
                return;
            case 2:
                WebViewModel.onJsOverlayResult(str);
                return;
            default:
                WebViewModel.ignoreJsResult(str);
                return;
        }
    }
}
