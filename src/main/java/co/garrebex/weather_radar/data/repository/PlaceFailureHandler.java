/*
 * Turns a Play services task failure into a call on ForecastRepositoryImp, passing along the
 * stored repository, the caller's callback and the exception. The kind value picks between the
 * place-fetch and the autocomplete failure path.
 */
package co.garrebex.weather_radar.data.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class PlaceFailureHandler implements OnFailureListener {
    // selects which repository callback handles the failure
    public final int kind;
    public final ForecastRepositoryImp repository;
    public final Function1 callback;

    public PlaceFailureHandler(ForecastRepositoryImp forecastRepositoryImp, Function1 function1, int i) {
        this.kind = i;
        this.repository = forecastRepositoryImp;
        this.callback = function1;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            // Only 0 routes to the place-fetch handler; every other value, for example 1 or -1,
            // falls to the autocomplete failure handler.
            case 0:
                ForecastRepositoryImp.onPlaceFetchFailure(this.repository, this.callback, exc);
                break;
            default:
                ForecastRepositoryImp.onAutocompleteFailure(this.repository, this.callback, exc);
                break;
        }
    }
}
