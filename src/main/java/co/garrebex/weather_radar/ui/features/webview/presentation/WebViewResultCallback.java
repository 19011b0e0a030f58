/*
 * Receives the string result of a WebView JavaScript evaluation and forwards it, along with three
 * objects captured at construction, to one of two static handlers chosen by kind. The fields are
 * untyped, so each call site must pass exactly the types that are cast here.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import co.garrebex.weather_radar.ui.features.maps.component.WeatherMapType;

import com.microsoft.clarity.k.K_2;
import com.microsoft.clarity.k.y_2;

import kotlin.jvm.functions.Function0;

// One callback class shared by two call sites; kind selects which one runs.
public final class WebViewResultCallback implements ValueCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WebViewResultCallback(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        String value = (String) obj;
        // Kind 0 expects a WebViewModel, a WeatherMapType and a Function0 and calls
        // WebViewModel.onMapChangedJs. Any other kind expects a WebView, a K_2 and a y_2 and calls
        // K_2.a.
        switch (i) {
            case 0:
                Function0 callback = (Function0) third;
                WebViewModel.onMapChangedJs((WebViewModel) first, (WeatherMapType) second, callback, value);
                return;
            default:
                y_2 listener = (y_2) third;
                K_2.a((WebView) first, (K_2) second, listener, value);
                return;
        }
    }
}
