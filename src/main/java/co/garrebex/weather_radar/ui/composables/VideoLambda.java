/*
 * Keeps a video URI, a modifier and two size values. On invoke it passes them, with the composer
 * and the unboxed change flag, to VideoKt.recomposeVideo when kind is 0.
 */
package co.garrebex.weather_radar.ui.composables;

import j0.p_2;

import kotlin.jvm.functions.Function2;

import v0.s;

// Recomposition callback for the video composables; kind selects which one.
public final class VideoLambda implements Function2 {
	public final String videoUri;
	public final s modifier;
	public final int width;
	public final int height;
	public final int kind;

	public VideoLambda(String videoUri, s modifier, int width, int height, int kind) {
		this.kind = kind;
		this.videoUri = videoUri;
		this.modifier = modifier;
		this.width = width;
		this.height = height;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		switch (this.kind) {
			case 0: {
				p_2 composer = (p_2)composerObj;
				int changed = ((Integer)changedObj).intValue();
				return VideoKt.recomposeVideo(this.videoUri, this.modifier, this.width, this.height, composer, changed);
			}
			// Any kind other than 0, not only 1, goes to recomposeVideoPlayer with the same
			// arguments.
			default: {
				p_2 composer = (p_2)composerObj;
				int changed = ((Integer)changedObj).intValue();
				return VideoKt.recomposeVideoPlayer(this.videoUri, this.modifier, this.width, this.height, composer, changed);
			}
		}
	}
}
