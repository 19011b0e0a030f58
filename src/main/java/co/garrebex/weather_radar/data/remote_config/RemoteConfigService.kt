package co.garrebex.weather_radar.data.remote_config

import co.garrebex.weather_radar.data.remote_config.domain.AdsControlDomain
import co.garrebex.weather_radar.data.remote_config.domain.ChatAIConfigDomain
import co.garrebex.weather_radar.data.remote_config.domain.ForecastPremiumDomain
import co.garrebex.weather_radar.util.JsonUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import timber.log.Timber

object RemoteConfigService {
    private val TAG = RemoteConfigService::class.java.simpleName

    /** The in-app defaults (DefaultConfig.kt), given to Remote Config before each fetch. */
    fun getDefaultConfigs(): Map<String, Any> = defaultConfigs

    /**
     * Hidden values (api_definition, key_interesting) are not decoded in this build: this always
     * throws, so callers take their error path.
     */
    private fun decodeHidden(value: String): String =
        throw UnsupportedOperationException("hidden config value not decoded (${value.length} chars)")

    // Property views of the getters below, read afresh on each access.
    val adsControl: AdsControlDomain get() = getAdsControl()
    val chatConfig: ChatAIConfigDomain get() = getChatConfig()
    @get:JvmName("interestingValue")
    val interesting: String get() = getInteresting()
    @get:JvmName("multiLanguageValue")
    val multiLanguage: Map<String, Map<String, Any>> get() = getMultiLanguage()
    @get:JvmName("apiDefinitionValue")
    val apiDefinition: JsonObject get() = getApiDefinition()
    @get:JvmName("timeCountRemoveAdsValue")
    val timeCountRemoveAds: Int get() = getTimeCountRemoveAds()
    @get:JvmName("isRatingInAppValue")
    val isRatingInApp: Boolean get() = isRatingInApp()
    @get:JvmName("isShowAIChatValue")
    val isShowAIChat: Boolean get() = isShowAIChat()
    @get:JvmName("productIdsValue")
    val productIds: RemoteSubscriptionProducts get() = getProductIds()
    @get:JvmName("subscriptionPackagesValue")
    val subscriptionPackages: List<RemoteConfigSubscription> get() = getSubscriptionPackages()

    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    suspend fun init() {
        withContext(Dispatchers.IO) {
            getRemoteConfig().let {
                // Fetches within 30 s of the last successful one are served from cache, and a
                // fetch gives up after 5 s.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(30)
                    .setFetchTimeoutInSeconds(5)
                    .build()
                it.setConfigSettingsAsync(configSettings)
                // Defaults are awaited before the fetch so every getter has a bundled value to
                // fall back on even if the fetch below fails.
                it.setDefaultsAsync(getDefaultConfigs()).await()
                // A fetch failure of this exception type is only printed, so init still completes
                // and the defaults or previously activated values stay in effect.
                try {
                    it.fetchAndActivate().await()
                } catch (ex: FirebaseRemoteConfigException) {
                    ex.printStackTrace()
                }
                it
            }
        }
    }

    /**
     * These keys index both the fetched parameters and getDefaultConfigs(), so each must match in
     * both places.
     */
    const val IS_RATING_IN_APP = "is_rating_in_app"
    const val IS_SHOW_AI_CHAT = "is_show_ai_chat"
    const val AI_CHAT_CONFIG = "ai_chat_config"
    const val CONTENT_QUESTION_GPT = "content_question_gpt"
    const val MULTI_LANGUAGE = "multi_language"
    const val API_DEFINITION = "api_definition"
    const val SUBSCRIPTION_ITEMS = "subscription_items"
    const val PRODUCT_IDS = "product_ids"
    const val TIME_COUNT_CLOSE_SUBS = "time_count_close_subs"
    const val TIME_COUNT_REMOVE_AD = "time_count_remove_ads"
    const val KEY_INTERESTING = "key_interesting"
    const val ADJUST_TOKENS = "adjust_tokens"
    const val TURN_ON_FAVORITE = "turn_on_favorite"
    const val AD_LIMIT_CONTROL = "ad_limit_control"
    const val FORECAST_PREMIUM = "forecast_premium"

    //region Value
    fun isRatingInApp(): Boolean {
        // The value is parsed as a JSON boolean, so only "true" or "false" is accepted; on any
        // error the default is used, read from its text.
        return try {
            JsonUtils.gson.fromJson(
                getRemoteConfig().getString(IS_RATING_IN_APP),
                Boolean::class.javaPrimitiveType!!
            )
        } catch (e: Exception) {
            getDefaultConfigs()[IS_RATING_IN_APP].toString().toBoolean()
        }
    }

    fun isShowAIChat(): Boolean {
        return try {
            JsonUtils.gson.fromJson(
                getRemoteConfig().getString(IS_SHOW_AI_CHAT),
                Boolean::class.javaPrimitiveType!!
            )
        } catch (e: Exception) {
            getDefaultConfigs()[IS_SHOW_AI_CHAT].toString().toBoolean()
        }
    }

    fun getChatConfig(): ChatAIConfigDomain {
        val type = object : TypeToken<ChatAIConfigDomain>() {}.type
        return try {
            JsonUtils.gson.fromJson(
                getRemoteConfig().getString(AI_CHAT_CONFIG),
                type
            )
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.e(e)
            JsonUtils.gson.fromJson(
                (getDefaultConfigs()[AI_CHAT_CONFIG] as String),
                type
            )
        }
    }

    fun contentQuestionGPT(): String {
        return try {
            // Returned as the raw string without any parsing.
            getRemoteConfig().getString(CONTENT_QUESTION_GPT)
        } catch (e: Exception) {
            getDefaultConfigs()[CONTENT_QUESTION_GPT] as String
        }
    }

    fun getMultiLanguage(): Map<String, Map<String, Any>> {
        return try {
            // The remote value must be a JSON object of objects, such as {"en":{"title":"Radar"}};
            // anything unparsable yields an empty map rather than a bundled default.
            Gson().fromJson(
                getRemoteConfig().getString(MULTI_LANGUAGE),
                object : TypeToken<Map<String, Map<String, Any>>>() {}.type
            )
        } catch (e: Exception) {
            mapOf()
        }
    }

    fun getSubscriptionPackages(): List<RemoteConfigSubscription> {
        val type = object : TypeToken<List<RemoteConfigSubscription>>() {}.type
        return try {
            JsonUtils.gson.fromJson(
                getRemoteConfig().getString(SUBSCRIPTION_ITEMS),
                type
            )
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.e(e)
            JsonUtils.gson.fromJson(
                (getDefaultConfigs()[SUBSCRIPTION_ITEMS] as String),
                type
            )
        }
    }

    fun isPremiumForecast(): ForecastPremiumDomain {
        val type = object : TypeToken<ForecastPremiumDomain>() {}.type
        return try {
            JsonUtils.gson.fromJson(
                getRemoteConfig().getString(FORECAST_PREMIUM),
                type
            )
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.e(e)
            JsonUtils.gson.fromJson(
                (getDefaultConfigs()[FORECAST_PREMIUM] as String),
                type
            )
        }
    }

    /**
     * There is no fallback here, so an empty or malformed value, or unknown keys under the default
     * Json settings, throws to the caller.
     */
    fun getProductIds(): RemoteSubscriptionProducts = Json.decodeFromString(
        deserializer = RemoteSubscriptionProducts.Companion.serializer(),
        string = getRemoteConfig().getString(PRODUCT_IDS)
    )

    fun getTimeCountCloseSubs(): Int {
        return try {
            // "15" gives 15, while "1.5" or an empty value throws NumberFormatException and falls
            // back to the default, read from its text.
            getRemoteConfig().getString(TIME_COUNT_CLOSE_SUBS).toInt()
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.e(e)
            getDefaultConfigs()[TIME_COUNT_CLOSE_SUBS].toString().toInt()
        }
    }

    // The fetched value is not parsed; an empty map is always returned.
    fun getAdjustTokens(): Map<String, String> {
        getRemoteConfig().getString(ADJUST_TOKENS)
        Timber.tag(TAG)
        Timber.d("")
        return mapOf()
    }

    fun getTimeCountRemoveAds(): Int {
        return try {
            // Same parsing rule as getTimeCountCloseSubs: only a plain integer string is accepted.
            getRemoteConfig().getString(TIME_COUNT_REMOVE_AD).toInt()
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.e(e)
            getDefaultConfigs()[TIME_COUNT_REMOVE_AD].toString().toInt()
        }
    }

    fun getAdsControl(): AdsControlDomain {
        val type = object : TypeToken<AdsControlDomain>() {}.type
        return try {
            JsonUtils.gson.fromJson(
                getRemoteConfig().getString(AD_LIMIT_CONTROL),
                type
            )
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.e(e)
            JsonUtils.gson.fromJson(
                (getDefaultConfigs()[AD_LIMIT_CONTROL] as String),
                type
            )
        }
    }

    fun getApiDefinition(): JsonObject {
        val encrypted = getRemoteConfig().getString(API_DEFINITION)
        // Falls back to the bundled definition when the remote value cannot be decoded
        val decrypted = try {
            decodeHidden(encrypted)
        } catch (e: Exception) {
            decodeHidden("FCF8C515B8DE0F43F0751EDE53132190B3ECD3C93CD6C382ED44F2ED03F2EC68AD35341AF0E19C7B6A2273B26C862468BE46AB006AAA83DB17BA886D79A64FBFB9C41EFEB7A41053BE7E56B33AF34859041E280A8D0AAB86ADA62AA8ADDE5982FF844F450A7D2F1EE8055838FEE408F820F172AAAC25778FA5E19C30F842F8CFBC03ED4892FA74A774EA32940905552D0CE378E0D0DB475E9C2F720113CFF2BBE927C03230CEC92B4B94A4F219F0CF8E63F78D842B865A36A4017244BE62E2A641B0BAC7B26F8DF24745A89CBF5546DFFB16B9FE25C7EA45F6E01769ED8227676025FA914FE2ED684C17919D139129B496F87CC7D4CF2D60BB35AA3103000AACB3FC8D38FC37A987F2F2BB83A75FF5AB8C65FA9FB86F228276C5B7413A8A52E8C2DA9C547889DBB515CC490D74A00ABD7E91C48A5C77D1907DA39A61ADC3514D140D0297B807A1CE12928CE49BE7417AC33A7E0EA93D9BD84039E72145C879D40533A86EE59B5D77E8DE478AAE2C0A9D827FE2DF9C02A15DF0C978A36ECA787EAD35341AF0E19C7B6A2273B26C862468BE46AB006AAA83DB17BA886D79A64FBF35995E7567C7636010468E6ED99FD28046A1DB51DD5D8A2D6DC7D4535BC93A41D4E67D569B4D35DCA35019620D35C482F8D318C3686146F7385A23DA1B9D29F5D31057BF988F042DB332F787C06757B030CEDD2CB4429723C5316DB99E69739F463E1589C1AA302E93F7037A8251620D1B0B06E7F360177B39D09A447AB56C9BC9A77EC09C353C11A39F61BF0B46075C2D0D50737D86DB50882EAF37B4AB34B9665842CFBC33F07379A108E31C374FCF79C89E8C4F9FF9DD0ADFB4423366AB672425A715D9DDDB6E1AFAD44F6BFE6E616082AFE8629B140564FC6186A6E4B18AE9C23C6B5F31A08FCA61914626CC8986C4374B98F3BFEA57706E8221027488711EFB72456CA45B3C91DA73FA55F50590E9B19499CB9823E7F7A75AC5BF179362EFE8AFE3879A13A551EFFDE8BC6DA6D8D79DEAECE44D887AB81843885BC8F01198CB7F54491464ABFDEE0F115863163A04BE916206DA177AA7B79307636D138094212528EB65109C304A5E1A9C280E528BFFDC12F352CC91A0116F3E9543BBA24949ACF16A9B00D6CFBED1DAE30806C3B22AB91EDC94E9C4A595B8ED8E616A0C")
        }
        // Unlike the step above, a malformed decoded string is not caught here and its exception
        // reaches the caller.
        val element = JsonUtils.jsonBuilder.decodeFromString(
            JsonElement.Companion.serializer(),
            decrypted
        )
        Timber.tag("ABC")
        Objects.toString(element)
        Timber.d("")
        // Throws IllegalArgumentException if the decoded JSON's top level is not an object, such
        // as an array.
        return element.jsonObject
    }

    fun getInteresting(): String {
        return try {
            // A remote value that cannot be decoded falls back to decoding the bundled string
            // instead.
            decodeHidden(getRemoteConfig().getString(KEY_INTERESTING))
        } catch (e: Exception) {
            decodeHidden("38A9EC1C989B99008639334276130AD4ED3EA88C105EEA3410CB0DA863081AEE76561D6325D4CB2B2508C17A682C5A9C")
        }
    }
    //endregion
}
