package co.garrebex.weather_radar.ui.composables;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import j0.L_2;

import kotlin.jvm.functions.Function1;

// Callbacks bound to a player: kind 0 handles the effect scope, any other kind gets a Context.
public final class VideoPlayerCallback implements Function1 {
	public final ExoPlayer player;
	public final int kind;

	public VideoPlayerCallback(ExoPlayer player, int kind) {
		this.kind = kind;
		this.player = player;
	}

	@Override
	public final Object invoke(Object arg) {
		// The type of arg is tied to kind. Passing a Context with kind 0, or anything but a
		// Context with another kind, throws ClassCastException.
		switch (this.kind) {
			case 0: {
				L_2 effectScope = (L_2)arg;
				return VideoKt.releasePlayerOnDispose(this.player, effectScope);
			}
			default: {
				Context context = (Context)arg;
				return VideoKt.createPlayerView(this.player, context);
			}
		}
	}
}
