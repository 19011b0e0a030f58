package co.garrebex.weather_radar.ui.features.navargs.ktxserializable

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Writes a @Serializable navigation argument as JSON, in a route as text and in a Bundle as its
 * UTF-8 bytes.
 */
class DefaultKtxSerializableNavTypeSerializer<T : Any>(
    private val serializer: KSerializer<T>,
) : DestinationsNavTypeSerializer<T> {

    override fun toRouteString(value: T): String = Json.encodeToString(serializer, value)

    override fun fromRouteString(routeStr: String): T = Json.decodeFromString(serializer, routeStr)

    fun toByteArray(value: T): ByteArray = toRouteString(value).encodeToByteArray()

    fun fromByteArray(bytes: ByteArray): T = fromRouteString(bytes.decodeToString())
}
