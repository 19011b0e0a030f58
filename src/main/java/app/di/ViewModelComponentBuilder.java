package app.di;

import androidx.lifecycle.W_2;

/**
 * Fluent builder: both setters return the builder and chain before build().
 */
public interface ViewModelComponentBuilder {
    zb.f_2 build();

    ViewModelComponentBuilder savedStateHandle(W_2 savedStateHandle);

    ViewModelComponentBuilder viewModelLifecycle(yb.b_2 viewModelLifecycle);
}
