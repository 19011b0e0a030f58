package co.garrebex.weather_radar.ui.composables

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

private const val ASSET_PREFIX = "file:///android_asset/"

/**
 * Plays a bundled video in a loop, muted, on a TextureView. url is an asset URI
 * ("file:///android_asset/...") or any path or URL MediaPlayer takes. Only IntroV1Screen calls it.
 */
@Composable
fun VideoPlayerIntro(modifier: Modifier = Modifier, url: String) {
    val player = remember(url) { MediaPlayer() }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    AndroidView(modifier = modifier, factory = { context ->
        TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                    if (url.startsWith(ASSET_PREFIX)) {
                        context.assets.openFd(url.removePrefix(ASSET_PREFIX)).use { player.setDataSource(it) }
                    } else {
                        player.setDataSource(url)
                    }
                    player.setSurface(Surface(texture))
                    player.isLooping = true
                    player.setVolume(0f, 0f)
                    player.setOnPreparedListener { it.start() }
                    player.prepareAsync()
                }

                override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

                override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                    player.reset()
                    return true
                }

                override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
            }
        }
    })
}
