/*
 * Runs a map screen built around a WebView. The view model holds MapState and turns user actions
 * into storage writes, ad-manager calls and JavaScript run in the page. The results come back as
 * events that onEventTriggered folds into the state. At construction it starts collectors on local
 * storage for the weather options, the fire flag and recent searches. It also picks the starting
 * map from the repository and starts a timer that rotates the remove-ads button type. The WebView
 * exists only after a CreateWebView action, so every script call reads it from the state and skips
 * the script while it is null.
 */
package co.garrebex.weather_radar.ui.features.map

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.global.AdsManager
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.data.repository.MapLiveRepository
import co.garrebex.weather_radar.ui.features.map.domain.MapWeatherOptionType
import co.garrebex.weather_radar.ui.features.map.domain.MapsInfo
import co.garrebex.weather_radar.ui.features.map.domain.MapsType
import co.garrebex.weather_radar.ui.features.map.domain.RemoveAdsType
import co.garrebex.weather_radar.ui.features.map.domain.detail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MapViewModel(
    private val localStorage: LocalStorage,
    private val adsManager: AdsManager,
    private val mapLiveRepository: MapLiveRepository
) : BaseViewModel<MapState, MapEvent, MapAction>() {
    /**
     * Seconds elapsed since the rotation timer started; it is never reset, so the period check
     * uses its remainder.
     */
    private var counter = 0
    /**
     * Becomes true five seconds after the first page finish; later finishes then skip the cleanup
     * script and no longer post Loading(false).
     */
    private var isFinish = false
    private val TAG = "MapWebViewModel"
    /**
     * Default of 5, replaced in initData by the remote config value.
     */
    private var removeAdsPeriodSeconds = 5

    init {
        observeWeatherOption()
        observeFireOn()
        initData()
        observeRecentSearch()
    }

    private fun observeWeatherOption() {
        viewModelScope.launch {
            // Each emission goes through postEvent, so the list reaches listOptionOn via the
            // OptionWeatherMap branch of onEventTriggered.
            localStorage.weatherOptionOn().collect { listOption ->
                postEvent(MapEvent.OptionWeatherMap(listOption))
            }
        }
    }

    private fun observeFireOn() {
        viewModelScope.launch {
            // Writes straight into state on every change, including the writes made by
            // switchFireOver.
            localStorage.isTurnOnFire().collect { isTurnOnFire ->
                setState(viewState.value.copy(isOnFire = isTurnOnFire))
            }
        }
    }

    private fun initData() {
        removeAdsPeriodSeconds = RemoteConfigService.getTimeCountRemoveAds()
        // The starting button type is random, and countRemoveAdsBtn advances from whatever type is
        // current.
        val randomType = RemoveAdsType.entries.toTypedArray().random()
        setState(viewState.value.copy(typeAds = randomType))
        countRemoveAdsBtn()
        val mapList = mapLiveRepository.fetchAllDataMap()
        // The first entry flagged default wins; if there is no such entry or the list is empty, a
        // Cloud map built from its detail icon is used.
        val currentMap = mapList.firstOrNull {
            it.isDefault == true
        } ?: MapsInfo(
            backgroundIcon = MapsType.Cloud.detail().backgroundIcon,
            type = MapsType.Cloud
        )
        setState(
            viewState.value.copy(
                listMaps = mapList,
                mapSellected = currentMap
            )
        )
    }

    override fun initState() = MapState()
    /**
     * Each branch copies the current state with exactly one field replaced.
     */
    override fun onEventTriggered(event: MapEvent) {
        when (event) {
            is MapEvent.Loading -> setState(viewState.value.copy(isLoading = event.loading))
            is MapEvent.ChangeType -> setState(viewState.value.copy(typeAds = event.typeAds))
            is MapEvent.OptionWeatherMap -> setState(viewState.value.copy(listOptionOn = event.listOption))
            is MapEvent.ChangeMap -> setState(viewState.value.copy(mapSellected = event.mapSellected))
        }
    }

    override fun processAction(action: MapAction) {
        when (action) {
            is MapAction.ChangeMap -> {
                viewModelScope.launch {
                    // Both branches switch the map, and premium maps also notify the ads manager.
                    // changeMapWeather only launches a coroutine, so the ads call does not wait
                    // for the script.
                    if (action.isPremium) {
                        changeMapWeather(action.type)
                        adsManager.changeMapWeather()
                    } else {
                        changeMapWeather(action.type)
                    }
                }
            }

            is MapAction.CurrentLocationClick -> {

            }

            is MapAction.CreateWebView -> {
                viewModelScope.launch {
                    // Storing the view in state is what lets later script calls and
                    // observeRecentSearch find it.
                    val mWebView = createWebView(action.context)
                    setState(viewState.value.copy(webView = mWebView))
                }
            }

            is MapAction.WeatherOptionClick -> {
                when (action.type) {
                    MapWeatherOptionType.Storm -> {
                        viewModelScope.launch {
                            adsManager.stormClick()
                            // Takes one snapshot of the stored option list and toggles "Storm":
                            // ["Storm"] becomes [] and [] becomes ["Storm"]. remove drops only the
                            // first occurrence.
                            val current = localStorage.weatherOptionOn().first().toMutableList()
                            if (current.contains("Storm")) {
                                current.remove("Storm")
                            } else {
                                current.add("Storm")
                            }
                            localStorage.updateWeatherOptionOn(current)
                        }
                    }

                    MapWeatherOptionType.Lighting -> {
                        viewModelScope.launch {
                            adsManager.lightningClick()
                            // Same toggle as Storm, keyed on the "Lighting" string.
                            val current = localStorage.weatherOptionOn().first().toMutableList()
                            if (current.contains("Lighting")) {
                                current.remove("Lighting")
                            } else {
                                current.add("Lighting")
                            }
                            localStorage.updateWeatherOptionOn(current)
                        }
                    }
                }
            }

            is MapAction.TurnOnFire -> {
                // Fire is handled as a stored flag toggle rather than through changeMapWeather,
                // whose Fire branch does nothing.
                switchFireOver()
            }
        }
    }

    private fun changeMapWeather(type: MapsType) {
        when (type) {
            MapsType.Fire -> {

            }

            else -> {
                viewModelScope.launch {
                    // A type with no script leaves both the page and the selected map unchanged.
                    val js = mapLiveRepository.getJsWebFromMapsType(type)
                    if (js != null) {
                        // The result callback is empty, so ChangeMap is posted once the script is
                        // queued, without waiting for its result.
                        viewState.value.webView?.evaluateJavascript(js) { }
                        val info = MapsInfo(
                            title = type.detail().titleSellect,
                            backgroundIcon = type.detail().backgroundIcon,
                            type = type,
                        )
                        postEvent(MapEvent.ChangeMap(info))
                    }
                }
            }
        }
    }

    // Cycles the remove-ads button type every removeAdsPeriodSeconds seconds
    private fun countRemoveAdsBtn() {
        viewModelScope.launch {
            while (true) {
                // Ticks once a second; with a period of 5, ticks 5, 10, 15 and so on trigger a
                // change.
                delay(1000)
                counter++
                if (counter % removeAdsPeriodSeconds == 0) {
                    val currentType = viewState.value.typeAds
                    val list = RemoveAdsType.entries

                    // With entries [A, B, C] and C current, the index is 2, the last one, so A
                    // follows.
                    val index = list.indexOf(currentType)

                    if (index < list.size - 1) {
                        postEvent(MapEvent.ChangeType(list[index + 1]))
                    } else {
                        // On the last entry the type wraps back to the first entry.
                        postEvent(MapEvent.ChangeType(list.first()))
                    }
                }
            }
        }
    }

    private suspend fun createWebView(context: Context): WebView {
        // No version defines the remote user-agent list, so the WebView's own default agent is used.
        val userAgent = android.webkit.WebSettings.getDefaultUserAgent(context)
        val url = mapLiveRepository.getWebDefaultUrl().url
        val webView = WebView(context)
        webView.apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            // onLoading raises the loading flag on every page load; onFinish lowers it only
            // through the script callback below.
            webViewClient = MkWebViewClient(
                onLoading = { _ ->
                    postEvent(MapEvent.Loading(true))
                },
                onFinish = { view ->
                    if (!isFinish) {
                        // Finishes within five seconds of the first one still run the cleanup,
                        // because the flag is set only after the delay.
                        viewModelScope.launch {
                            delay(5000)
                            isFinish = true
                        }
                        // Hides the consent dialog, legends, sidebar, third-party area and time selector
                        val script =
                            """
        document.querySelector('body > div.fc-consent-root')?.style?.setProperty('display', 'none', 'important');
        document.querySelector('#webmapv2 > div.maps-PSzhi > div.mbHideTooltip.legendsWrapper.legends-_IeRm > div')?.style?.setProperty('display', 'none');
        document.querySelector('#webmapv2 > div.maps-PSzhi > div.sidebar-FgS_J')?.style?.setProperty('display', 'none');
        document.querySelector('#webmapv2 > div.maps-PSzhi > div.thirdPartyContentArea-ZOZYS.topArea-UgTfU')?.style?.setProperty('display', 'none');
        document.querySelector('#timeSelectionWrapper')?.style?.setProperty('display', 'none');
    """
                        // Loading is cleared 500 ms after the script callback fires.
                        view?.evaluateJavascript(script) {
                            viewModelScope.launch {
                                delay(500)
                                postEvent(MapEvent.Loading(false))
                            }
                        }
                    }
                }
            )
            // JavaScript must be on for the evaluateJavascript calls elsewhere in this class to
            // have any effect.
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.userAgentString = userAgent
            // The URL is loaded last, after the client and settings are in place, so the first
            // load already reports to MkWebViewClient.
            loadUrl(url)
        }
        return webView
    }

    private fun switchFireOver() {
        viewModelScope.launch {
            adsManager.fireClick()
            val isFireOn =
                localStorage.isTurnOnFire()
                    .first()
            // Turning fire off restores the selected map by rerunning its script; turning it on
            // clicks the warnings layer. The flag is stored before any script runs.
            if (isFireOn) {
                localStorage.updateTurnOnFire(false)
                val type = viewState.value.mapSellected.type
                val js = mapLiveRepository.getJsWebFromMapsType(type)
                // Without a script for the selected type, only the stored flag changes.
                if (js == null) {
                    return@launch
                }
                viewState.value.webView?.evaluateJavascript(js) { }
                return@launch
            } else {
                localStorage.updateTurnOnFire(true)
                // Opens the warnings-and-risk layer on the map
                val script =
                    """
                document.querySelector('div[data-map-id=\"warningsAndRisk\"]')?.click();
            """
                viewState.value.webView?.evaluateJavascript(script) { }
            }
        }
    }

    private fun observeRecentSearch() {
        viewModelScope.launch {
            localStorage.recentSearch.collect { latLng ->
                if (latLng == null) {
                    return@collect
                }
                val webView = viewState.value.webView
                if (webView == null) {
                    return@collect
                }
                // A search is ignored unless the loaded page URL carries a coords parameter.
                if (webView.url == null) {
                    return@collect
                }
                var webWithCoords = webView.url!!
                // Replaces everything from coords= up to the next & with zoom 8 and the new
                // position; for example, coords=5/10/20&x=1 becomes coords=8/51.5/-0.1&x=1.
                val regex = Regex("""(coords=)[^&]+""")
                val replacement = "8/${latLng.latitude}/${latLng.longitude}"
                if (!webWithCoords.contains("coords=")) {
                    return@collect
                }
                webWithCoords =
                    regex.replace(webView.url!!, "coords=$replacement")
                // Reloads the whole page at the new URL, which fires onLoading again.
                viewState.value.webView!!.loadUrl(webWithCoords)
            }
        }
    }
}
