/*
 * Captures every argument of an auto-size text call in final fields. When invoked with a composer
 * and a boxed change flag, it passes them all unchanged to AutoSizeTextKt.recomposeAutoSizeText,
 * together with the composer and the unboxed flag. Because the fields never change, every later
 * call redraws with the values given at construction.
 */
package co.garrebex.weather_radar.ui.composables;

import f1.O_2;

import j0.p_2;

import j1.n_2;
import j1.u_2;
import j1.y_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.l;

import v0.s;

// Recomposition callback that calls the auto-size text composable again with the captured arguments.
public final class AutoSizeTextLambda implements Function2 {
	public final String text;
	public final s textStyle;
	public final float minTextSize;
	public final long textColor;
	public final long backgroundColor;
	public final u_2 fontWeight;
	public final y_2 fontStyle;
	public final n_2 fontSynthesis;
	public final long letterSpacing;
	public final l textDecoration;
	public final int textAlign;
	public final v0.e_2 textDirection;
	public final long lineHeight;
	public final int maxLines;
	public final Function1 onTextLayout;
	public final O_2 autoSizeConfig;
	public final int overflow;
	public final int softWrap;
	public final int modifierFlags;

	/**
	 * Parameters come in the same order as the fields and as the arguments of
	 * recomposeAutoSizeText. Keeping the three lists aligned matters because several neighbours
	 * share a type (long or int), so a swap would still compile but would feed a value into the
	 * wrong slot.
	 */
	public AutoSizeTextLambda(String text, s textStyle, float minTextSize, long textColor, long backgroundColor, u_2 fontWeight, y_2 fontStyle, n_2 fontSynthesis, long letterSpacing, l textDecoration, int textAlign, v0.e_2 textDirection, long lineHeight, int maxLines, Function1 onTextLayout, O_2 autoSizeConfig, int overflow, int softWrap, int modifierFlags) {
		this.text = text;
		this.textStyle = textStyle;
		this.minTextSize = minTextSize;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
		this.fontWeight = fontWeight;
		this.fontStyle = fontStyle;
		this.fontSynthesis = fontSynthesis;
		this.letterSpacing = letterSpacing;
		this.textDecoration = textDecoration;
		this.textAlign = textAlign;
		this.textDirection = textDirection;
		this.lineHeight = lineHeight;
		this.maxLines = maxLines;
		this.onTextLayout = onTextLayout;
		this.autoSizeConfig = autoSizeConfig;
		this.overflow = overflow;
		this.softWrap = softWrap;
		this.modifierFlags = modifierFlags;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		p_2 composer = (p_2)composerObj;
		// Unboxing throws ClassCastException if changedObj is not an Integer and
		// NullPointerException if it is null.
		int changed = ((Integer)changedObj).intValue();
		return AutoSizeTextKt.recomposeAutoSizeText(this.text, this.textStyle, this.minTextSize, this.textColor, this.backgroundColor, this.fontWeight, this.fontStyle, this.fontSynthesis, this.letterSpacing, this.textDecoration, this.textAlign, this.textDirection, this.lineHeight, this.maxLines, this.onTextLayout, this.autoSizeConfig, this.overflow, this.softWrap, this.modifierFlags, composer, changed);
	}
}
