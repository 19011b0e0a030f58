/*
 * Declares a chained builder that takes the Activity and then builds a Hilt ActivityComponent.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    ActivityComponent build();
}
