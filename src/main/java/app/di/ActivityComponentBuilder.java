package app.di;

import android.app.Activity;

/**
 * Fluent builder: activity() returns the builder, so calls chain before build().
 */
public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    zb.a_2 build();
}
