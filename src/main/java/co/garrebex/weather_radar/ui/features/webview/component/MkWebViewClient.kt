package co.garrebex.weather_radar.ui.features.webview.component

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports the start of each page load (0) to dispatcherFunction and each finished page to onFinish.
 */
class MkWebViewClient(
    val dispatcherFunction: (Int) -> Unit,
    val onFinish: (WebView?) -> Unit
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        dispatcherFunction(0)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onFinish(view)
    }
}
