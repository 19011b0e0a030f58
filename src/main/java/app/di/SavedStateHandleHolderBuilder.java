/*
 * Declares a builder for a Hilt ActivityRetainedComponent whose setter for the
 * SavedStateHandleHolder returns the builder, so the call can be chained before build.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public interface SavedStateHandleHolderBuilder {
    ActivityRetainedComponent build();

    SavedStateHandleHolderBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
}
