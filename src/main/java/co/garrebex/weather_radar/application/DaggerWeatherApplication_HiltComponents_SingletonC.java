/*
 * Wires the application's object graph for the Hilt and Dagger libraries as a tree of nested
 * components. SingletonCImpl is the root: it owns cached providers for storage, store kit,
 * repositories, use cases, ads and app startup, and passes itself down to every child. Its
 * builders create activity-retained components, which create activity components, which in turn
 * create fragment, view and view-model components, each child keeping references to all of its
 * ancestors. Every component is made through a builder whose setters reject null and whose build()
 * rejects a missing required argument. Within each component, providers are dispatched by an
 * integer id through one SwitchingProvider, so the ids given at construction must match the switch
 * cases.
 */
package co.garrebex.weather_radar.application;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.StateFlow;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import co.garrebex.mlstorekit.MLStoreKit;
import co.garrebex.weather_radar.activity.MainActivity;
import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.global.AppInitializer;
import co.garrebex.weather_radar.data.global.AppPremiumViewModel;
import co.garrebex.weather_radar.data.global.AppPremiumViewModel_HiltModules;
import co.garrebex.weather_radar.data.global.StorekitManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.remote.api.ForecastApiService;
import co.garrebex.weather_radar.data.api_service.GoogleMapApiService;
import co.garrebex.weather_radar.di.AppModule_AdsManagerFactory;
import co.garrebex.weather_radar.di.AppModule_ForecastApiFactory;
import co.garrebex.weather_radar.di.AppModule_ForecastRepositoryFactory;
import co.garrebex.weather_radar.di.AppModule_GoogleApiFactory;
import co.garrebex.weather_radar.di.AppModule_GoogleServiceRepositoryFactory;
import co.garrebex.weather_radar.di.AppModule_MessageDBRepositoryFactory;
import co.garrebex.weather_radar.di.AppModule_MessageRepositoryFactory;
import co.garrebex.weather_radar.di.AppModule_ProvideAppInitializerFactory;
import co.garrebex.weather_radar.di.AppModule_ProvideBoxStoreFactory;
import co.garrebex.weather_radar.di.AppModule_ProvideLocalStorageFactory;
import co.garrebex.weather_radar.di.AppModule_ProvidePremiumFactory;
import co.garrebex.weather_radar.di.AppModule_ProvideRetrofitFactory;
import co.garrebex.weather_radar.di.AppModule_ProvideStoreKitFactory;
import co.garrebex.weather_radar.di.AppModule_ProvideStorekitManagerFactory;
import co.garrebex.weather_radar.model.repository.ForecastRepository;
import co.garrebex.weather_radar.model.repository.GoogleServiceRepository;
import co.garrebex.weather_radar.model.repository.MessageDBRepository;
import co.garrebex.weather_radar.model.repository.MessageRepository;
import co.garrebex.weather_radar.model.usecase.ForecastUseCase;
import co.garrebex.weather_radar.model.usecase.MessageUseCase;
import co.garrebex.weather_radar.ui.features.chat_ai.presentation.ChatAIViewModel;
import co.garrebex.weather_radar.ui.features.chat_ai.presentation.ChatAIViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel;
import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.home.HomeViewModel;
import co.garrebex.weather_radar.ui.features.home.HomeViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroViewModel;
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.menu.MenuViewModel;
import co.garrebex.weather_radar.ui.features.menu.MenuViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationViewModel;
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.search.presentation.SearchViewModel;
import co.garrebex.weather_radar.ui.features.search.presentation.SearchViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.splash.SplashViewModel;
import co.garrebex.weather_radar.ui.features.splash.SplashViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionViewModel;
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionViewModel_HiltModules;
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel;
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel_HiltModules;

import io.objectbox.BoxStore;


import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * The class-wide suppressions cover the unchecked casts that come from the raw Provider fields,
 * whose get() returns Object and is cast at each use.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerWeatherApplication_HiltComponents_SingletonC {
  // Private constructor: builder() is the only entry point, and the outer class holds no state of
  // its own, only nested types.
  private DaggerWeatherApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call. The caller must supply the module before build(), as in
  // builder().applicationContextModule(module).build().
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter runs. build() refuses to continue while it is null, and every
     * Context-based binding in SingletonCImpl later reads its context from the module stored here.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException. A second call replaces the earlier module,
     * since only the last value is kept.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a separate SingletonCImpl with its own cached providers, so two build()
     * calls on one Builder give two graphs that share no singletons. checkBuilderRequirement
     * throws IllegalStateException when the module was never set.
     */
    public WeatherApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the component for one view inside a fragment. Only
  // FragmentCImpl.viewWithFragmentComponentBuilder creates it, passing in the whole ancestor chain
  // from singleton down to fragment.
  public static final class ViewWithFragmentCBuilder implements WeatherApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The one argument the caller supplies; build() fails while it is still null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public WeatherApplication_HiltComponents.ViewWithFragmentC build() {
      // Refuses to build when view() was never called. The ancestors given to the constructor are
      // reused unchanged, so every view component built here shares its parent fragment's
      // component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Follows the same pattern as the fragment-view builder, but its parent is the activity
  // component. ActivityCImpl.viewComponentBuilder creates it, so views built this way have no
  // fragment ancestor.
  public static final class ViewCBuilder implements WeatherApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public WeatherApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder. Every activity component built from
  // one retained component shares that retained component and the singleton root.
  public static final class ActivityCBuilder implements WeatherApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public WeatherApplication_HiltComponents.ActivityC build() {
      // The activity must be set through activity() first; otherwise this check throws before any
      // ActivityCImpl is made.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder with the activity's own component as parent,
  // so fragments reach singleton bindings through the same SingletonCImpl as their activity.
  public static final class FragmentCBuilder implements WeatherApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public WeatherApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Leaf of the fragment branch: it stores its four ancestors and declares no bindings or builders
  // of its own.
  public static final class ViewWithFragmentCImpl extends WeatherApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Middle of the fragment branch: it keeps its three ancestors and can create view-with-fragment
  // children.
  public static final class FragmentCImpl extends WeatherApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment gets a factory built from the same eleven
     * view model keys as its activity. ActivityCImpl builds a new factory object on each call, and
     * so does this method.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes itself as the fragment ancestor. Each call returns a new builder, and each build() on
     * that builder makes a new child component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Leaf component for a view attached directly to an activity; it only keeps its three ancestors.
  public static final class ViewCImpl extends WeatherApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component: it exposes the view model key map and factory. It also creates
  // fragment, view and view-model builders, which all receive the same singleton and retained
  // ancestors it was built with.
  public static final class ActivityCImpl extends WeatherApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    /**
     * Pairs the key map with a fresh ViewModelCBuilder whose parents are this activity's singleton
     * and retained components, not the activity component itself. View model components therefore
     * hold no reference to any ActivityCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds a new map on every call. The expected size of 11 matches the eleven put calls below.
     * A view model added here also needs an entry in ViewModelCImpl.getHiltViewModelMap and a case
     * in its SwitchingProvider under the same class name string, or the two maps will not line up.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(11);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_data_global_AppPremiumViewModel, AppPremiumViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_chat_ai_presentation_ChatAIViewModel, ChatAIViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_forecast_presentation_ForecastViewModel, ForecastViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_intro_presentation_IntroViewModel, IntroViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_menu_MenuViewModel, MenuViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_notification_presentation_NotificationViewModel, NotificationViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_search_presentation_SearchViewModel, SearchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_subscription_SubscriptionViewModel, SubscriptionViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_webview_presentation_WebViewModel, WebViewModel_HiltModules.KeyModule.provide());
      // The map is keyed by class-name strings; LazyClassKeyMap.of presents it as a map keyed by
      // Class, matching each Class against its name at lookup.
      Map keys = mapBuilder.build();
      return LazyClassKeyMap.of(keys);
    }

    /**
     * Unlike getHiltInternalFactoryFactory, this returns only the builder. The caller still has to
     * set savedStateHandle and viewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Both child builders receive this component as their parent, so all fragments and views built
     * from one activity share it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Holds the fully qualified class names used as map keys by this component. Each string must
     * equal the name of the class it is paired with, since LazyClassKeyMap matches keys by name.
     */
    public static final class LazyClassKeyProvider {
      static String co_garrebex_weather_radar_data_global_AppPremiumViewModel = "co.garrebex.weather_radar.data.global.AppPremiumViewModel";

      static String co_garrebex_weather_radar_ui_features_splash_SplashViewModel = "co.garrebex.weather_radar.ui.features.splash.SplashViewModel";

      static String co_garrebex_weather_radar_ui_features_forecast_presentation_ForecastViewModel = "co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel";

      static String co_garrebex_weather_radar_ui_features_home_HomeViewModel = "co.garrebex.weather_radar.ui.features.home.HomeViewModel";

      static String co_garrebex_weather_radar_ui_features_chat_ai_presentation_ChatAIViewModel = "co.garrebex.weather_radar.ui.features.chat_ai.presentation.ChatAIViewModel";

      static String co_garrebex_weather_radar_ui_features_intro_presentation_IntroViewModel = "co.garrebex.weather_radar.ui.features.intro.presentation.IntroViewModel";

      static String co_garrebex_weather_radar_ui_features_menu_MenuViewModel = "co.garrebex.weather_radar.ui.features.menu.MenuViewModel";

      static String co_garrebex_weather_radar_ui_features_webview_presentation_WebViewModel = "co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel";

      static String co_garrebex_weather_radar_ui_features_search_presentation_SearchViewModel = "co.garrebex.weather_radar.ui.features.search.presentation.SearchViewModel";

      static String co_garrebex_weather_radar_ui_features_subscription_SubscriptionViewModel = "co.garrebex.weather_radar.ui.features.subscription.SubscriptionViewModel";

      static String co_garrebex_weather_radar_ui_features_notification_presentation_NotificationViewModel = "co.garrebex.weather_radar.ui.features.notification.presentation.NotificationViewModel";

      AppPremiumViewModel co_garrebex_weather_radar_data_global_AppPremiumViewModel2;

      SplashViewModel co_garrebex_weather_radar_ui_features_splash_SplashViewModel2;

      ForecastViewModel co_garrebex_weather_radar_ui_features_forecast_presentation_ForecastViewModel2;

      HomeViewModel co_garrebex_weather_radar_ui_features_home_HomeViewModel2;

      ChatAIViewModel co_garrebex_weather_radar_ui_features_chat_ai_presentation_ChatAIViewModel2;

      IntroViewModel co_garrebex_weather_radar_ui_features_intro_presentation_IntroViewModel2;

      MenuViewModel co_garrebex_weather_radar_ui_features_menu_MenuViewModel2;

      WebViewModel co_garrebex_weather_radar_ui_features_webview_presentation_WebViewModel2;

      SearchViewModel co_garrebex_weather_radar_ui_features_search_presentation_SearchViewModel2;

      SubscriptionViewModel co_garrebex_weather_radar_ui_features_subscription_SubscriptionViewModel2;

      NotificationViewModel co_garrebex_weather_radar_ui_features_notification_presentation_NotificationViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }

  // Both the saved-state handle and the view-model lifecycle are required. build() checks them in
  // that order, so a builder missing both reports the SavedStateHandle first.
  public static final class ViewModelCBuilder implements WeatherApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public WeatherApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Holds one provider per view model, with ids 0 to 10, and exposes them through a class-keyed
  // map. It reaches shared dependencies only through the singleton component.
  public static final class ViewModelCImpl extends WeatherApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Raw Provider type: get() returns Object, and callers cast it. Which view model comes back is
     * decided only by the id passed in initialize, not by which field holds the provider.
     */
    private Provider appPremiumViewModelProvider;

    private Provider chatAIViewModelProvider;

    private Provider forecastViewModelProvider;

    private Provider homeViewModelProvider;

    private Provider introViewModelProvider;

    private Provider menuViewModelProvider;

    private Provider notificationViewModelProvider;

    private Provider searchViewModelProvider;

    private Provider splashViewModelProvider;

    private Provider subscriptionViewModelProvider;

    private Provider webViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs initialize before the constructor returns, so the eleven provider fields are set
      // before getHiltViewModelMap can be called.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id picks the case in SwitchingProvider.get, from 0 for AppPremiumViewModel through 10
      // for WebViewModel, following the alphabetical order of the simple class names. Changing a
      // number here without changing the matching case hands out the wrong view model under a key.
      // An id above 10 throws AssertionError on the first get().
      this.appPremiumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.chatAIViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.forecastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.introViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.menuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.webViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
    }

    /**
     * Builds a new map on each call from the same provider objects, so two calls give maps with
     * identical providers; each provider still makes a new view model per get(). Example: looking
     * up HomeViewModel yields homeViewModelProvider, id 3, whose get() constructs a HomeViewModel
     * from the shared LocalStorage and AdsManager.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(11);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_data_global_AppPremiumViewModel, appPremiumViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_chat_ai_presentation_ChatAIViewModel, chatAIViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_forecast_presentation_ForecastViewModel, forecastViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_home_HomeViewModel, homeViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_intro_presentation_IntroViewModel, introViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_menu_MenuViewModel, menuViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_notification_presentation_NotificationViewModel, notificationViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_search_presentation_SearchViewModel, searchViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_splash_SplashViewModel, splashViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_subscription_SubscriptionViewModel, subscriptionViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.co_garrebex_weather_radar_ui_features_webview_presentation_WebViewModel, webViewModelProvider);
      Map providers = mapBuilder.build();
      return LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns the shared empty Collections.emptyMap() instead of building a map per call, as getHiltViewModelMap does.
      return Collections.emptyMap();
    }

    /**
     * Holds the same key strings as ActivityCImpl.LazyClassKeyProvider, in a different order.
     * Order does not matter for lookups, but each string must match its counterpart there exactly,
     * so that the key map and the provider map name the same classes.
     */
    public static final class LazyClassKeyProvider {
      static String co_garrebex_weather_radar_ui_features_webview_presentation_WebViewModel = "co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel";

      static String co_garrebex_weather_radar_ui_features_intro_presentation_IntroViewModel = "co.garrebex.weather_radar.ui.features.intro.presentation.IntroViewModel";

      static String co_garrebex_weather_radar_data_global_AppPremiumViewModel = "co.garrebex.weather_radar.data.global.AppPremiumViewModel";

      static String co_garrebex_weather_radar_ui_features_subscription_SubscriptionViewModel = "co.garrebex.weather_radar.ui.features.subscription.SubscriptionViewModel";

      static String co_garrebex_weather_radar_ui_features_notification_presentation_NotificationViewModel = "co.garrebex.weather_radar.ui.features.notification.presentation.NotificationViewModel";

      static String co_garrebex_weather_radar_ui_features_menu_MenuViewModel = "co.garrebex.weather_radar.ui.features.menu.MenuViewModel";

      static String co_garrebex_weather_radar_ui_features_home_HomeViewModel = "co.garrebex.weather_radar.ui.features.home.HomeViewModel";

      static String co_garrebex_weather_radar_ui_features_chat_ai_presentation_ChatAIViewModel = "co.garrebex.weather_radar.ui.features.chat_ai.presentation.ChatAIViewModel";

      static String co_garrebex_weather_radar_ui_features_forecast_presentation_ForecastViewModel = "co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel";

      static String co_garrebex_weather_radar_ui_features_search_presentation_SearchViewModel = "co.garrebex.weather_radar.ui.features.search.presentation.SearchViewModel";

      static String co_garrebex_weather_radar_ui_features_splash_SplashViewModel = "co.garrebex.weather_radar.ui.features.splash.SplashViewModel";

      WebViewModel co_garrebex_weather_radar_ui_features_webview_presentation_WebViewModel2;

      IntroViewModel co_garrebex_weather_radar_ui_features_intro_presentation_IntroViewModel2;

      AppPremiumViewModel co_garrebex_weather_radar_data_global_AppPremiumViewModel2;

      SubscriptionViewModel co_garrebex_weather_radar_ui_features_subscription_SubscriptionViewModel2;

      NotificationViewModel co_garrebex_weather_radar_ui_features_notification_presentation_NotificationViewModel2;

      MenuViewModel co_garrebex_weather_radar_ui_features_menu_MenuViewModel2;

      HomeViewModel co_garrebex_weather_radar_ui_features_home_HomeViewModel2;

      ChatAIViewModel co_garrebex_weather_radar_ui_features_chat_ai_presentation_ChatAIViewModel2;

      ForecastViewModel co_garrebex_weather_radar_ui_features_forecast_presentation_ForecastViewModel2;

      SearchViewModel co_garrebex_weather_radar_ui_features_search_presentation_SearchViewModel2;

      SplashViewModel co_garrebex_weather_radar_ui_features_splash_SplashViewModel2;

      private LazyClassKeyProvider() {
      }
    }

    /**
     * One provider class serves all eleven view models. The id chosen at construction picks the
     * case, and the component references give access to the shared singleton providers.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case builds its view model with new. These providers are stored as they are, not
        // passed through DoubleCheck.provider like the singleton ones, so each get() yields a fresh instance.
        // Only the dependencies it receives come from the shared singleton providers.
        switch (id) {
          // Gets StorekitManager from the singleton component. On its first use, that also creates
          // LocalStorage (id 2) and MLStoreKit (id 3) in the singleton graph.
          case 0: // AppPremiumViewModel 
          return (T) new AppPremiumViewModel((StorekitManager) singletonCImpl.provideStorekitManagerProvider.get());

          case 1: // ChatAIViewModel 
          // Pulls three singletons. MessageUseCase in turn needs MessageRepository and
          // MessageDBRepository, and the latter needs the BoxStore, so the first ChatAIViewModel
          // can cause all of them to be created.
          return (T) new ChatAIViewModel((LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (MessageUseCase) singletonCImpl.messageUseCaseProvider.get(), (ForecastUseCase) singletonCImpl.forecastUseCaseProvider.get());

          case 2: // ForecastViewModel 
          // On its first use, ForecastUseCase builds both the forecast chain and the Google
          // service chain, which share one Retrofit.Builder. Later view models reuse the cached
          // use case.
          return (T) new ForecastViewModel((LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (ForecastUseCase) singletonCImpl.forecastUseCaseProvider.get());

          case 3: // HomeViewModel 
          // The view model and its AdsManager receive the same LocalStorage object, since both
          // come from the cached singleton provider.
          return (T) new HomeViewModel((LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (AdsManager) singletonCImpl.adsManagerProvider.get());

          case 4: // IntroViewModel 
          return (T) new IntroViewModel((LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (ForecastUseCase) singletonCImpl.forecastUseCaseProvider.get());

          case 5: // MenuViewModel 
          return (T) new MenuViewModel((StorekitManager) singletonCImpl.provideStorekitManagerProvider.get());

          case 6: // NotificationViewModel 
          return (T) new NotificationViewModel((LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (ForecastUseCase) singletonCImpl.forecastUseCaseProvider.get());

          case 7: // SearchViewModel 
          return (T) new SearchViewModel((LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (ForecastUseCase) singletonCImpl.forecastUseCaseProvider.get());

          case 8: // SplashViewModel 
          // The AppInitializer's first creation also pulls in LocalStorage, StorekitManager and
          // AdsManager. So the first SplashViewModel can create most of the singleton graph.
          return (T) new SplashViewModel((AppInitializer) singletonCImpl.provideAppInitializerProvider.get(), (LocalStorage) singletonCImpl.provideLocalStorageProvider.get());

          case 9: // SubscriptionViewModel 
          return (T) new SubscriptionViewModel((StorekitManager) singletonCImpl.provideStorekitManagerProvider.get());

          case 10: // WebViewModel 
          return (T) new WebViewModel((LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (ForecastUseCase) singletonCImpl.forecastUseCaseProvider.get(), (AdsManager) singletonCImpl.adsManagerProvider.get());

          // Reached only for an id outside 0 to 10; initialize passes none.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Starts each activity's retained scope. It is created by
  // SingletonCImpl.retainedComponentBuilder and requires a SavedStateHandleHolder.
  public static final class ActivityRetainedCBuilder implements WeatherApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public WeatherApplication_HiltComponents.ActivityRetainedC build() {
      // Fails with IllegalStateException if savedStateHandleHolder was never set; otherwise the
      // holder is handed to the new component's constructor.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Created by SingletonCImpl.serviceComponentBuilder. A Service must be set before build(), and
  // the resulting component sits directly under the singleton root, outside the activity branch.
  public static final class ServiceCBuilder implements WeatherApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public WeatherApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // The service component keeps only its singleton parent and a self-reference; it declares no
  // bindings or builders.
  public static final class ServiceCImpl extends WeatherApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Retained component: the parent of activity components and of the view-model components made
  // from their builders. Its only binding of its own is the retained lifecycle.
  public static final class ActivityRetainedCImpl extends WeatherApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The retained lifecycle is stored through DoubleCheck.provider, the same way as the singleton bindings.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new builder carrying this retained component, so all activity components
     * built from it see the same retained lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Because the provider is cached, only the first call reaches the RetainedLifecycleImpl
     * construction. Later calls return that same object for the life of this component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The stored field has the raw Provider type, so the result is cast back to the lifecycle type.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Dispatches on id like the other switching providers, but has a single case, id 0.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // activity-retained lifecycle
          // Each call that reaches this case constructs a new RetainedLifecycleImpl.
          return (T) new RetainedLifecycleImpl();

          // initialize only ever passes id 0, so this branch fires only if another id is wired in.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Root component: it holds the application context module and sixteen cached providers, which
  // every child component reads through its singletonCImpl reference.
  public static final class SingletonCImpl extends WeatherApplication_HiltComponents.SingletonC {
    /**
     * The only constructor input; no Context-based binding can be produced without it.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Raw Provider fields, filled once by initialize. A SwitchingProvider reads other fields only
     * when its get() runs, after all of them are set, so the assignment order in initialize does
     * not limit dependencies.
     */
    private Provider provideLocalStorageProvider;

    private Provider provideStoreKitProvider;

    private Provider provideStorekitManagerProvider;

    private Provider providePremiumProvider;

    private Provider messageRepositoryProvider;

    private Provider provideBoxStoreProvider;

    private Provider messageDBRepositoryProvider;

    private Provider messageUseCaseProvider;

    private Provider provideRetrofitProvider;

    private Provider forecastApiProvider;

    private Provider forecastRepositoryProvider;

    private Provider googleApiProvider;

    private Provider googleServiceRepositoryProvider;

    private Provider forecastUseCaseProvider;

    private Provider adsManagerProvider;

    private Provider provideAppInitializerProvider;

    /**
     * initialize runs inside the constructor, so no provider field is null by the time
     * Builder.build() returns the component.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Every singleton binding is passed through DoubleCheck.provider before it is stored. The view model
     * providers in ViewModelCImpl are not.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids differ from the assignment order; each id names a case in SwitchingProvider.get below,
      // for example provideLocalStorageProvider is id 2 and provideStorekitManagerProvider is id
      // 1. Dependencies are resolved at the first get(), not here, so initialize itself creates no
      // bound objects.
      this.provideLocalStorageProvider = DoubleCheck.provider(new SwitchingProvider<LocalStorage>(singletonCImpl, 2));
      this.provideStoreKitProvider = DoubleCheck.provider(new SwitchingProvider<MLStoreKit>(singletonCImpl, 3));
      this.provideStorekitManagerProvider = DoubleCheck.provider(new SwitchingProvider<StorekitManager>(singletonCImpl, 1));
      this.providePremiumProvider = DoubleCheck.provider(new SwitchingProvider<StateFlow>(singletonCImpl, 0));
      this.messageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessageRepository>(singletonCImpl, 5));
      this.provideBoxStoreProvider = DoubleCheck.provider(new SwitchingProvider<BoxStore>(singletonCImpl, 7));
      this.messageDBRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessageDBRepository>(singletonCImpl, 6));
      this.messageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<MessageUseCase>(singletonCImpl, 4));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonCImpl, 11));
      this.forecastApiProvider = DoubleCheck.provider(new SwitchingProvider<ForecastApiService>(singletonCImpl, 10));
      this.forecastRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ForecastRepository>(singletonCImpl, 9));
      this.googleApiProvider = DoubleCheck.provider(new SwitchingProvider<GoogleMapApiService>(singletonCImpl, 13));
      this.googleServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GoogleServiceRepository>(singletonCImpl, 12));
      // The first get() walks 8, 9, 10, 11 for the forecast repository, then 8, 12, 13, 11 for the
      // Google service repository. The second request for id 11 returns the cached
      // Retrofit.Builder, so both API factories receive the same builder object.
      this.forecastUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ForecastUseCase>(singletonCImpl, 8));
      this.adsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdsManager>(singletonCImpl, 14));
      this.provideAppInitializerProvider = DoubleCheck.provider(new SwitchingProvider<AppInitializer>(singletonCImpl, 15));
    }

    /**
     * Delegates to injectWeatherApplication2, which sets the storekit state flow on the
     * application.
     */
    @Override
    public void injectWeatherApplication(WeatherApplication application) {
      injectWeatherApplication2(application);
    }

    /**
     * Contributes no elements, so the returned set is empty on every call.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * Each call makes a new retained builder, and every retained component built from it shares
     * this singleton root and its cached objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Getting the premium flow (id 0) first builds StorekitManager (id 1), which creates
     * LocalStorage (id 2) and MLStoreKit (id 3) if they do not yet exist. Injecting the
     * application is therefore enough to create those four singletons. Returns the same instance
     * it was given.
     */
    private WeatherApplication injectWeatherApplication2(WeatherApplication instance) {
      WeatherApplication_MembersInjector.injectStorekitStateFlow(instance, (StateFlow) providePremiumProvider.get());
      return instance;
    }

    /**
     * One class dispatches ids 0 to 15 to module factory methods or constructors. Every instance
     * is wrapped by DoubleCheck.provider in initialize, so each case's result is kept after its
     * first successful run per SingletonCImpl.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // AppModule_ProvidePremiumFactory 
          // The premium StateFlow is made from the cached StorekitManager, so the flow and every
          // view model that receives StorekitManager refer to the same manager object.
          return (T) AppModule_ProvidePremiumFactory.providePremium((StorekitManager) singletonCImpl.provideStorekitManagerProvider.get());

          case 1: { // AppModule_ProvideStorekitManagerFactory 
            // The bindings that need a Context (ids 1, 2, 3, 7, 12 and 15) all read the context of the
            // module handed to Builder.applicationContextModule. Each checks it is not null before
            // use.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Also needs LocalStorage and MLStoreKit. Both come from cached providers, so the
            // LocalStorage used here is the same one given to view models.
            return (T) AppModule_ProvideStorekitManagerFactory.provideStorekitManager(context, (LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (MLStoreKit) singletonCImpl.provideStoreKitProvider.get());
          }

          case 2: { // AppModule_ProvideLocalStorageFactory 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) AppModule_ProvideLocalStorageFactory.provideLocalStorage(context);
          }

          case 3: { // AppModule_ProvideStoreKitFactory 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) AppModule_ProvideStoreKitFactory.provideStoreKit(context);
          }

          case 4: // MessageUseCase 
          // MessageUseCase is built with its constructor rather than a module method. It combines
          // MessageRepository (id 5) with MessageDBRepository (id 6), which itself needs the
          // BoxStore (id 7).
          return (T) new MessageUseCase((MessageRepository) singletonCImpl.messageRepositoryProvider.get(), (MessageDBRepository) singletonCImpl.messageDBRepositoryProvider.get());

          case 5: // AppModule_MessageRepositoryFactory 
          // Takes no arguments, so it can be created without the context.
          return (T) AppModule_MessageRepositoryFactory.messageRepository();

          case 6: // AppModule_MessageDBRepositoryFactory 
          return (T) AppModule_MessageDBRepositoryFactory.messageDBRepository((BoxStore) singletonCImpl.provideBoxStoreProvider.get());

          case 7: { // AppModule_ProvideBoxStoreFactory 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The BoxStore is created from the context once and then kept. Among the shown
            // bindings, only MessageDBRepository reads it.
            return (T) AppModule_ProvideBoxStoreFactory.provideBoxStore(context);
          }

          case 8: // ForecastUseCase 
          return (T) new ForecastUseCase((ForecastRepository) singletonCImpl.forecastRepositoryProvider.get(), (GoogleServiceRepository) singletonCImpl.googleServiceRepositoryProvider.get());

          case 9: // AppModule_ForecastRepositoryFactory 
          // The forecast repository depends only on ForecastApiService (id 10), which depends only
          // on the shared Retrofit.Builder (id 11).
          return (T) AppModule_ForecastRepositoryFactory.forecastRepository((ForecastApiService) singletonCImpl.forecastApiProvider.get());

          case 10: // AppModule_ForecastApiFactory 
          return (T) AppModule_ForecastApiFactory.forecastApi((Retrofit.Builder) singletonCImpl.provideRetrofitProvider.get());

          case 11: // AppModule_ProvideRetrofitFactory 
          // Takes no arguments. The single Retrofit.Builder it returns is cached and shared by ids
          // 10 and 13.
          return (T) AppModule_ProvideRetrofitFactory.provideRetrofit();

          case 12: { // AppModule_GoogleServiceRepositoryFactory 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Needs both the context and the Google map API service (id 13), which in turn needs
            // the shared Retrofit.Builder.
            return (T) AppModule_GoogleServiceRepositoryFactory.googleServiceRepository(context, (GoogleMapApiService) singletonCImpl.googleApiProvider.get());
          }

          case 13: // AppModule_GoogleApiFactory 
          return (T) AppModule_GoogleApiFactory.googleApi((Retrofit.Builder) singletonCImpl.provideRetrofitProvider.get());

          case 14: // AppModule_AdsManagerFactory 
          // AdsManager depends only on LocalStorage, so it receives the same LocalStorage object
          // whether it is created before or after the other bindings.
          return (T) AppModule_AdsManagerFactory.adsManager((LocalStorage) singletonCImpl.provideLocalStorageProvider.get());

          case 15: { // AppModule_ProvideAppInitializerFactory 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The widest binding. If nothing exists yet, its first get() finishes creating
            // LocalStorage, then MLStoreKit, then StorekitManager, then AdsManager, following the
            // order of the arguments and their own dependencies.
            return (T) AppModule_ProvideAppInitializerFactory.provideAppInitializer(context, (LocalStorage) singletonCImpl.provideLocalStorageProvider.get(), (StorekitManager) singletonCImpl.provideStorekitManagerProvider.get(), (AdsManager) singletonCImpl.adsManagerProvider.get());
          }

          // Any id other than 0 to 15 throws an AssertionError carrying the id; initialize uses
          // exactly those sixteen ids.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
