/*
 * Releases a TextToSpeech engine when its DisposableEffect leaves composition: speech is stopped
 * first, then the engine is shut down.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import android.speech.tts.TextToSpeech

import androidx.compose.runtime.DisposableEffectResult

class TextToSpeechDisposer(private val textToSpeech: TextToSpeech) : DisposableEffectResult {
    override fun dispose() {
        textToSpeech.apply {
            stop()
            shutdown()
        }
    }
}
