/*
 * Builds the single shared SubscriptionArgNavType from a serializer made with
 * SubscriptionArg.serializer(), so route strings and byte arrays use one format.
 */
@file:JvmName("SubscriptionArgNavTypeKt")

package co.garrebex.weather_radar.ui.features.navtype

import co.garrebex.weather_radar.ui.features.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg

val subscriptionArgNavType = SubscriptionArgNavType(DefaultKtxSerializableNavTypeSerializer<SubscriptionArg>(SubscriptionArg.serializer()))
