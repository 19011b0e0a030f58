package co.garrebex.weather_radar.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import co.garrebex.weather_radar.activity.MainActivity_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

/**
 * A collection of Components that are used in the Application.
 */
public final class WeatherApplication_HiltComponents {
  /**
   * This class only groups the nested component and builder types. It is never instantiated.
   */
  private WeatherApplication_HiltComponents() {
  }

  /**
   * A Component whose lifetime is the life of the application.
   */
  public abstract static class SingletonC implements WeatherApplication_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Returns the set of disableFragmentGetContext.
     */
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * Returns a new {@link ActivityRetainedComponentBuilder} for building the
     * {@link ActivityRetainedC}.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Returns a new {@link ServiceComponentBuilder} for building the {@link ServiceC}.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * A Component whose lifetime is the life of the service.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Call service(...) before build(). The ServiceC is bound to that one Service and lives as
     * long as it does.
     */
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * A Component whose lifetime is the life of the ViewModel.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Returns the map of ViewModels that will be used to create assisted ViewModels.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    /**
     * Returns the map of ViewModels that will be passed down to the
     * {@link HiltViewModelFactory}.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Supply both savedStateHandle and viewModelLifecycle before build(), because each ViewModelC
     * serves a single ViewModel.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * A Component whose lifetime is the life of the View.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Call view(...) before build(). This ViewC sits under ActivityC, not under a fragment.
     */
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * A Component whose lifetime is the life of the activity.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    /**
     * FragmentC is a child of ActivityC, so fragment bindings can see activity and singleton
     * bindings.
     */
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Returns a new {@link ViewModelComponentBuilder} for building the {@link ViewModelC}.
     */
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Returns the keys of the ViewModels that the {@link HiltViewModelFactory} can create.
     */
    @Override
    public abstract Map getViewModelKeys();

    /**
     * Views built from here get no fragment bindings. Views inside fragments go through
     * ViewWithFragmentC instead.
     */
    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * Call activity(...) before build().
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * A Component whose lifetime is the life of the fragment.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent {
    /**
     * Fragments ask their own component for ViewModel factories rather than the activity's
     * component.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * Call fragment(...) before build().
     */
    public interface Builder extends FragmentComponentBuilder {
      FragmentComponent build();

      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * A Component whose lifetime is the life of the ActivityRetainedComponent.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Returns a new {@link ActivityComponentBuilder} for building the {@link ActivityC}.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Returns the ActivityRetainedLifecycle.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Set savedStateHandleHolder before build(). ActivityRetainedC survives configuration changes
     * and is the parent of ActivityC.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
    }
  }

  /**
   * Each BuilderModule binds a nested Builder to its Hilt builder type, so a request for
   * ServiceComponentBuilder yields a ServiceC.Builder. A new component needs a matching module.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(
        co.garrebex.weather_radar.application.WeatherApplication_HiltComponents.ServiceC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(
        co.garrebex.weather_radar.application.WeatherApplication_HiltComponents.ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(
        co.garrebex.weather_radar.application.WeatherApplication_HiltComponents.ViewC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(
        co.garrebex.weather_radar.application.WeatherApplication_HiltComponents.ActivityC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(
        co.garrebex.weather_radar.application.WeatherApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(
        co.garrebex.weather_radar.application.WeatherApplication_HiltComponents.FragmentC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(
        co.garrebex.weather_radar.application.WeatherApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * A Component whose lifetime is the life of the fragment and the view of the fragment.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Call view(...) before build(). This component lives under FragmentC and ends with the
     * fragment's view.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }
}
