package app.di;

import Db.i_2;

/**
 * Fluent builder: savedStateHandleHolder() returns the builder, so calls chain before build().
 */
public interface SavedStateHandleHolderBuilder {
    zb.b_2 build();

    SavedStateHandleHolderBuilder savedStateHandleHolder(i_2 savedStateHandleHolder);
}
