/*
 * Lets SubscriptionArg travel as a nullable navigation argument. Routes carry the serializer's
 * string form, while Bundle and SavedStateHandle store its byte array form. Every conversion goes
 * through the one injected serializer, so both forms must stay readable by it.
 */
package co.garrebex.weather_radar.ui.features.navtype

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import co.garrebex.weather_radar.ui.features.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg

import com.ramcosta.composedestinations.navargs.DestinationsNavType

class SubscriptionArgNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<SubscriptionArg>,
) : DestinationsNavType<SubscriptionArg?>() {

    /**
     * A missing key and a stored null both come back as null, because the safe call skips
     * deserialization.
     */
    override fun get(bundle: Bundle, key: String): SubscriptionArg? {
        return bundle.getByteArray(key)?.fromByteArray()
    }

    override fun put(bundle: Bundle, key: String, value: SubscriptionArg?) {
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): SubscriptionArg? {
        // marker that stands for a null argument in the route
        if (value == "\u0002null\u0003") return null
        return serializer.fromRouteString(value)
    }

    override fun serializeValue(value: SubscriptionArg?): String {
        // Returned without Uri.encode, so the marker is written already percent-encoded; %02 and
        // %03 are the escaped forms of the control characters that parseValue matches.
        if (value == null) return "%02null%03"
        return Uri.encode(serializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): SubscriptionArg? {
        return savedStateHandle.get<ByteArray>(key)?.fromByteArray()
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: SubscriptionArg?) {
        savedStateHandle[key] = value?.toByteArray()
    }

    private fun ByteArray.fromByteArray(): SubscriptionArg {
        return serializer.fromByteArray(this)
    }

    private fun SubscriptionArg.toByteArray(): ByteArray {
        return serializer.toByteArray(this)
    }
}
