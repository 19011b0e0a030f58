/*
 * Connects the activity to Hilt dependency injection. A lazily created ActivityComponentManager
 * supplies the component, and a context-available listener runs injection into MainActivity once.
 * onCreate fetches the saved-state holder, which onDestroy clears. View models come from a Hilt
 * factory that wraps the default one.
 */
package co.garrebex.weather_radar.activity

import android.content.Context
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_MainActivity : ComponentActivity, GeneratedComponentManager<Any?> {
  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  /**
   * Together with componentManagerLock, this field lets componentManagerInternal use
   * double-checked locking, so racing threads still create only one manager.
   */
  @Volatile
  private var componentManager: ActivityComponentManager? = null
  private val componentManagerLock: Any = Any(

                                                                                                                                                                           )
  private var injected: Boolean = false

  @Suppress("LeakingThis")
  private fun initHiltInternal() {
    addOnContextAvailableListener(object : OnContextAvailableListener{
      override fun onContextAvailable(context: Context) {
        // The listener fires while ComponentActivity's onCreate is running, so injected fields are
        // set before MainActivity's code after super.onCreate.
        inject()
      }
    })
  }

  constructor() : super() {
    initHiltInternal();
  }

  constructor(contentLayoutId: Int) : super(contentLayoutId) {
    initHiltInternal();
  }

  open fun componentManager(): GeneratedComponentManager<Any?> = componentManagerInternal()

  fun componentManagerInternal(): ActivityComponentManager {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager()
        }
      }
    }
    return componentManager!!
  }

  open fun createComponentManager(): ActivityComponentManager = ActivityComponentManager(this)

  open fun inject() {
    // The flag makes every later call a no-op, so injection happens at most once per instance.
    if (!injected) {
      injected = true
      // The cast is nullable, so a null component skips injection instead of throwing.
      val _injector: MainActivity_GeneratedInjector? = generatedComponent() as MainActivity_GeneratedInjector?
      _injector?.injectMainActivity(this@Hilt_MainActivity as MainActivity)
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initSavedStateHandleHolder()
  }

  public override fun onDestroy() {
    super.onDestroy()
    this.savedStateHandleHolder?.clear()
  }

  // Fetches the holder from the activity-retained view model and gives it creation extras if it has none.
  private fun initSavedStateHandleHolder() {
    // If the application exposes no component manager, the holder stays null and the clear in
    // onDestroy does nothing.
    if (application is GeneratedComponentManager<*>) {
      val holder: SavedStateHandleHolder = componentManagerInternal().savedStateHandleHolder
      savedStateHandleHolder = holder
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
    val defaultFactory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
    // Wrapping the default factory lets Hilt-annotated view models resolve while other view models
    // still use the default.
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
  }

  final override fun generatedComponent(): Any = componentManagerInternal().generatedComponent()
}
