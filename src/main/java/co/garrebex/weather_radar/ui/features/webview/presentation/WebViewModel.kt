package co.garrebex.weather_radar.ui.features.webview.presentation

import android.content.Context
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.global.AdsManager
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote.dto.TokenProvider
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.model.usecase.ForecastUseCase
import co.garrebex.weather_radar.ui.features.maps.component.WeatherMapType
import co.garrebex.weather_radar.ui.features.webview.component.MLWebConfig
import co.garrebex.weather_radar.ui.features.webview.component.MkWebViewClient
import co.garrebex.weather_radar.ui.features.webview.domain.DynamicAdsType
import co.garrebex.weather_radar.ui.features.webview.domain.PanelMapActionType
import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.interfaces.RSAPrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

class WebViewModel(
    private val localStorage: LocalStorage,
    private val forecastUseCase: ForecastUseCase,
    private val adsManager: AdsManager
) : BaseViewModel<WebState, WebEvent, WebAction>() {

    private val tag = "MapWebViewModel"
    private var isInit = true
    var isEnableListenMove = false
    var isFinishInitWeb = false

    override fun initState(): WebState = WebState()

    override fun onEventTriggered(event: WebEvent) {}

    override fun processAction(action: WebAction) {
        when (action) {
            is WebAction.ChangeMapType -> changeMap(action.weatherMapType, action.onComplete)
            is WebAction.OverlayAction -> switchOverlay(action.actionType, action.context)
        }
    }

    private fun changeMap(
        weatherMapType: WeatherMapType,
        onComplete: () -> Unit
    ) {
        viewModelScope.launch {
            adsManager.changeMapWeather()
        }

        viewState.value.webView?.let {
            it.evaluateJavascript(
                MLWebConfig.changeMap.replace("{KEY}", "overlay")
                    .replace("{VALUE}", weatherMapType.jsOverlay)
            ) {
                viewState.value.webView?.evaluateJavascript(
                    MLWebConfig.changeMap.replace("{KEY}", "product")
                        .replace("{VALUE}", weatherMapType.jsProduct)
                ) {
                    setState(viewState.value.copy(weatherMapType = weatherMapType))
                    onComplete()
                }
            }
        }
    }

    private fun counterDynamicIconAds() {
        var counter = 0
        val timeCountRemoveAds = RemoteConfigService.timeCountRemoveAds
        Timber.v(tag)
        Timber.v(counter.toString())
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000L)
            while (true) {
                counter++
                Timber.v(tag)
                Timber.v(counter.toString())
                if (counter % timeCountRemoveAds == 0) {
                    val allAdsType = DynamicAdsType.entries
                    val indexAds = allAdsType.indexOf(viewState.value.typeAds)
                    if (indexAds < DynamicAdsType.entries.size - 1) {
                        setState(viewState.value.copy(typeAds = allAdsType[indexAds + 1]))
                    }else{
                        setState(viewState.value.copy(typeAds = allAdsType.last()))
                    }
                }
                delay(1000L)
            }
        }
    }

    private suspend fun createWebView(
        context: Context,
        apiKey: String?
    ): Pair<WebView?, List<PanelMapActionType>> {
        if (apiKey == null) {
            return Pair(null, emptyList())
        }
        val enabledOverlays = localStorage.listOverlayMap().firstOrNull() ?: emptyList()
        val overlayStorm = enabledOverlays.contains(PanelMapActionType.Storm)
        val overlayFire = enabledOverlays.contains(PanelMapActionType.Fire)
        val overlayEarthQuake = enabledOverlays.contains(PanelMapActionType.Earthquake)
        val overlayLightning = enabledOverlays.contains(PanelMapActionType.Lightning)
        val overlayTornadoes = enabledOverlays.contains(PanelMapActionType.Tornado)
        val latLngLocation = localStorage.getCurrentLocation().first()
        val webView = WebView(context)
        webView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        webView.webViewClient =
            MkWebViewClient(dispatcherFunction = {
            }) { loadedView ->
                if (!isFinishInitWeb) {
                    viewModelScope.launch {
                        delay(1000L)
                        isFinishInitWeb = true
                        }
                    loadedView?.let {
                        val startJs =
                            MLWebConfig.startJs.replace("{API_KEY}", apiKey)
                                .replace("{LAT}", latLngLocation.latitude.toString())
                                .replace("{LONG}", latLngLocation.longitude.toString())
                                .replace("{MAP_TYPE}", viewState.value.weatherMapType.jsOverlay)
                                .replace("{STORM}", overlayStorm.toString())
                                .replace("{FIRE}", overlayFire.toString())
                                .replace("{EARTH_QUAKES}", overlayEarthQuake.toString())
                                .replace("{LIGHTNING}", overlayLightning.toString())
                                .replace("{TORNADOES}", overlayTornadoes.toString())
                        it.evaluateJavascript(startJs) {}
                    }
                }
            }
        val headers = mapOf<String, String?>(
            "Authorization" to "Bearer ${TokenProvider.token}"
        )
        with(webView.settings) {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false // Optional: Hide zoom buttons
        }
        webView.loadUrl(MLWebConfig.pageUrl, headers)
        return Pair(webView, enabledOverlays)
    }

    private fun switchOverlay(actionType: PanelMapActionType, context: Context) {
        viewState.value.webView?.let { webView ->
            when (actionType) {
                PanelMapActionType.Fire, PanelMapActionType.Storm, PanelMapActionType.Lightning, PanelMapActionType.Tornado, PanelMapActionType.Earthquake -> {
                    actionType.typeJsOverlay?.let {
                        viewModelScope.launch {
                            adsManager.switchOverlay(actionType)
                            val isSelected =
                                localStorage.listOverlayMap().firstOrNull()?.contains(actionType) ?: false
                            webView.evaluateJavascript(
                                MLWebConfig.setOverlay.replace("{TYPE}", it)
                                    .replace("{ENABLE}", (!isSelected).toString())
                            ) {}
                            localStorage.updateOverlayMap(actionType)
                            localStorage.listOverlayMap().firstOrNull()?.let { panelActions ->
                                setState(viewState.value.copy(panelActions = panelActions))
                            }
                        }
                    }
                }
                PanelMapActionType.Location -> {
                    forecastUseCase.getCurrentUser { latLng ->
                        Timber.v(tag)
                        Timber.v(latLng.toString())
                        if (latLng != null) {
                            viewModelScope.launch(Dispatchers.IO) {
                                localStorage.updateCurrentLocation(latLng)
                            }
                            webView.evaluateJavascript(
                                MLWebConfig.moveLocation.replace("{LAT}", latLng.latitude.toString())
                                    .replace("{LONG}", latLng.longitude.toString())
                                    .replace("{ZOOM}", "9")
                            ) {}
                        }
                    }
                }
                else -> return
            }
        }
    }

    fun onInit(context: Context) {
        if (isInit) {
            viewModelScope.launch {
                isInit = false
                // A failed token exchange, key or signing leaves the map out and marks the error.
                val webViewAndOverlays = runCatching { initWebView(context) }
                    .getOrElse { setState(viewState.value.copy(isError = true)); Pair(null, emptyList()) }
                setState(viewState.value.copy(panelActions = webViewAndOverlays.second, webView = webViewAndOverlays.first, typeAds = DynamicAdsType.entries.random()))
                val latLngLocation = localStorage.getCurrentLocation().first()
                forecastUseCase.fetchWeatherByLocation(latLngLocation)
                val isPremium = localStorage.isPremium().first()
                if (webViewAndOverlays.first != null && isPremium) {
                    putAlertConfig(latLngLocation)
                }
                listenChangeLocation(webViewAndOverlays.first)
            }
            counterDynamicIconAds()

        }
    }

    private suspend fun initWebView(context: Context) : Pair<WebView?, List<PanelMapActionType>> {
        TokenProvider.token = fetchDevicesToken(context)
        val accessTokenResponse = accessTokenByDeviceToken()
        Timber.v(tag)
        val encryptedKeyResponse = encryptedKeyByAccessToken(accessTokenResponse)
        Timber.v(tag)
        val keyDecrypt = decryptAESCryptoJs(encryptedKeyResponse,accessTokenResponse)
        Timber.v(tag)
        return createWebView(context,keyDecrypt).also {
            Timber.v(tag)
            Timber.v("web: ${it.first}")
        }
    }

    private suspend fun accessTokenByDeviceToken() : String? {
        return forecastUseCase.accessTokenByDeviceToken()
    }

    private suspend fun encryptedKeyByAccessToken(accessTokenResponse: String?) : String? {
        return if(accessTokenResponse != null) {
            TokenProvider.token = accessTokenResponse
            forecastUseCase.encryptedKeyByAccessToken()
        }else{
            setState(viewState.value.copy(isError = true))
            null
        }
    }

    private fun decryptAESCryptoJs(
        encryptedBase64: String?,
        accessTokenResponse: String?
    ): String? {
        if(encryptedBase64 != null && accessTokenResponse != null) {
            val salt = accessTokenResponse.split(".").getOrElse(2) { "" }
            val encryptedData = Base64.getDecoder().decode(encryptedBase64)

            // Require the "Salted__" prefix
            val saltedToken = "Salted__".toByteArray()
            if (!encryptedData.copyOfRange(0, saltedToken.size).contentEquals(saltedToken)) {
                throw  IllegalArgumentException("Not a valid OpenSSL-CryptoJS encrypted string")
            }

            // Extract salt and encrypted text
            val salt2 = encryptedData.copyOfRange(8, 16)
            val encryptedText = encryptedData.copyOfRange(16, encryptedData.size)

            // Derive key and IV
            val (key, iv) = deriveKeyAndIV(salt.toByteArray(), salt2)

            // Decrypt
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val secretKey = SecretKeySpec(key, "AES")
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

            val decryptedText = cipher.doFinal(encryptedText)
            return String(decryptedText)
        }
        return null
    }

    // Helper function to derive key and IV
    private fun deriveKeyAndIV(
        password: ByteArray,
        salt: ByteArray,
        keyLength: Int = 32,
        ivLength: Int = 16
    ): Pair<ByteArray, ByteArray> {
        val md = MessageDigest.getInstance("MD5")
        val keyIv = ByteArray(keyLength + ivLength)
        var offset = 0

        md.reset()
        var digest = ByteArray(0)
        while (offset < keyIv.size) {
            md.update(digest)
            md.update(password)
            md.update(salt)
            digest = md.digest()
            val len = minOf(digest.size, keyIv.size - offset)
            System.arraycopy(digest, 0, keyIv, offset, len)
            offset += len
        }

        val key = keyIv.copyOfRange(0, keyLength)
        val iv = keyIv.copyOfRange(keyLength, keyLength + ivLength)
        return Pair(key, iv)
    }


    private fun fetchDevicesToken(context: Context): String {
        val key = MLWebConfig.key.replace("\\s+".toRegex(), "")
        val keyBytes = Base64.getDecoder().decode(key)
        val pkcS8EncodedKeySpec = PKCS8EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val rsaPrivateKey = keyFactory.generatePrivate(pkcS8EncodedKeySpec) as RSAPrivateKey
        val secret = Algorithm.RSA256(rsaPrivateKey)
        val deviceId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val token = JWT.create()
            .withClaim("bundleId", "noaa.weather.radar")
            .withClaim("type", "android")
            .withClaim("deviceId", deviceId)
            .withClaim("schedule", false)
            .withClaim("premium", false)
            .withExpiresAt(Date(System.currentTimeMillis() + (1000 * 60 * 5)))
            .sign(secret)
        Timber.v(tag)
        return token
    }

    private suspend fun putAlertConfig(latLng: LatLng){
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val fcmToken: String = task.result
                Timber.v(tag)
                Timber.v("msgId: $fcmToken")
                viewModelScope.launch {
                    forecastUseCase.putAlertConfig(latLng,fcmToken)
                }
            } else {
                Timber.v(tag)
                Timber.v("exception: ${task.exception.toString()}")
            }
        }
    }

    private suspend fun listenChangeLocation(
        webView: WebView?
    ) {
        forecastUseCase.forecastWeatherInfo().collectLatest {
            if (it != null) {
                if (webView != null && isEnableListenMove == true) {
                    webView.evaluateJavascript(
                        MLWebConfig.moveLocation.replace("{LAT}", it.latLng.latitude.toString())
                            .replace("{LONG}", it.latLng.longitude.toString())
                            .replace("{ZOOM}", "9")
                    ) {}
                }
            }
            isEnableListenMove = true
        }
    }
}
