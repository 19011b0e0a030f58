package co.garrebex.weather_radar.activity

import Cb.a_2
import Cb.g_2

import Db.i_2

import android.content.Context
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider

abstract class Hilt_MainActivity : ComponentActivity, Fb.b_2<Any?> {
  private var savedStateHandleHolder: i_2? = null

  @Volatile
  private var componentManager: Db.b_2? = null
  private val componentManagerLock: Any = Any(

                                                                                                                                                                           )
  private var injected: Boolean = false

  @Suppress("LeakingThis")
  private fun initHiltInternal() {
    // ComponentActivity reports the context during its own onCreate, so injection is done before
    // MainActivity's code after super.onCreate runs.
    addOnContextAvailableListener(object : OnContextAvailableListener{
      override fun onContextAvailable(context: Context) {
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

  open fun componentManager(): Fb.b_2<Any?> = componentManagerInternal()

  fun componentManagerInternal(): Db.b_2 {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager()
        }
      }
    }
    return componentManager!!
  }

  open fun createComponentManager(): Db.b_2 = Db.b_2(this)

  open fun inject() {
    // The flag is set before injecting, so a repeated callback never injects twice.
    if (!injected) {
      injected = true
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
    // Clears what onCreate set, after super.onDestroy, so the holder keeps nothing from this
    // instance.
    this.savedStateHandleHolder?.a = null
  }

  // Fetches the holder from the activity-retained view model and gives it creation extras if it has none.
  private fun initSavedStateHandleHolder() {
    // Skipped unless the application implements the interface, and then the holder stays null.
    if (application is Fb.b_2<*>) {
      val retainedComponentManager = componentManagerInternal().d
      val viewModelStoreOwner: ComponentActivity = retainedComponentManager.a
      val factory = Cb.d_2(retainedComponentManager.b, 1)
      val provider = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory,
          viewModelStoreOwner.defaultViewModelCreationExtras)
      val modelClass = Db.d_2::class
      val canonicalName: String = modelClass.qualifiedName
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      // The key matches the default one ViewModelProvider builds for a class, so an unkeyed get
      // elsewhere returns this same instance.
      val holder: i_2 = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
          modelClass.java).b
      savedStateHandleHolder = holder
      // Extras already present on the holder are kept, not replaced.
      if (holder.a == null) {
        holder.a = defaultViewModelCreationExtras
      }
    }
  }

  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val defaultFactory: ViewModelProvider.Factory = super.getDefaultViewModelProviderFactory()
    val factoryFactory: Cb.b_2 = (s6.e0_2.l(this, a_2::class.java) as a_2).getHiltInternalFactoryFactory()
    return g_2(factoryFactory.a, defaultFactory, factoryFactory.b)
  }

  final override fun generatedComponent(): Any = componentManagerInternal().generatedComponent()
}
