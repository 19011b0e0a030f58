/*
 * Declares a Compose composition local for LocalizationManager that throws when read where no
 * provider has supplied a value.
 */
@file:JvmName("LocalizationManagerKt")

package co.garrebex.weather_radar.data.global

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalLocalizationManager: ProvidableCompositionLocal<LocalizationManager> = compositionLocalOf {
    error("LocalizationManager not provided")
}
