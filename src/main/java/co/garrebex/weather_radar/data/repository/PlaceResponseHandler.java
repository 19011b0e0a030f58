/*
 * Serves as a Kotlin Function1 success callback that forwards a Places response to
 * ForecastRepositoryImp together with the stored repository and callback. Kind 0 expects a
 * FetchPlaceResponse and any other kind an autocomplete predictions response.
 */
package co.garrebex.weather_radar.data.repository;

import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import kotlin.jvm.functions.Function1;

public final class PlaceResponseHandler implements Function1 {
    // selects which repository callback handles the response
    public final int kind;
    public final ForecastRepositoryImp repository;
    public final Function1 callback;

    public PlaceResponseHandler(ForecastRepositoryImp forecastRepositoryImp, Function1 function1, int i) {
        this.kind = i;
        this.repository = forecastRepositoryImp;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to the type that matches kind, so kind 0 paired with an
                // autocomplete response, or the reverse, throws ClassCastException; the handler's
                // result is returned unchanged.
                return ForecastRepositoryImp.onPlaceFetchSuccess(this.repository, this.callback, (FetchPlaceResponse) obj);
            default:
                return ForecastRepositoryImp.onAutocompleteSuccess(this.repository, this.callback, (FindAutocompletePredictionsResponse) obj);
        }
    }
}
