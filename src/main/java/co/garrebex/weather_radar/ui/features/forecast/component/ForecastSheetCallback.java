/*
 * Adapts a one-argument call into a call to populateWeatherGrid, passing the view model and state
 * captured at construction along with the received argument cast to u_2.
 */
package co.garrebex.weather_radar.ui.features.forecast.component;

import K.u_2;

import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel;

import j0.m1_2;

import kotlin.jvm.functions.Function1;

public final class ForecastSheetCallback implements Function1 {
    public final ForecastViewModel viewModel;
    public final m1_2 state;

    public ForecastSheetCallback(m1_2 state, ForecastViewModel viewModel) {
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * The argument must be a u_2 or the cast throws ClassCastException; a null argument passes
     * through the cast and is forwarded as null.
     */
    @Override
    public final Object invoke(Object arg) {
        m1_2 state = this.state;
        u_2 receiver = (u_2) arg;
        return ChangeBackgroundSheetKt$ChangeBackgroundSheet$2.populateWeatherGrid(this.viewModel, state, receiver);
    }
}
