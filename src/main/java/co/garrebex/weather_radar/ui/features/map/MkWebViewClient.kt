/*
 * WebViewClient that runs the base handler and then forwards page events to two callbacks: each
 * page start calls onLoading with 0, and each page finish passes the WebView to onFinish.
 */
package co.garrebex.weather_radar.ui.features.map

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MkWebViewClient(
    val onLoading: (Int) -> Unit,
    val onFinish: (WebView) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onFinish(view)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onLoading(0)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Returns the base class result, so URL loading keeps its default handling.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
