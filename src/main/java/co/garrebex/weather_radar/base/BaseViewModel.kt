package co.garrebex.weather_radar.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State, event and action pattern of the screens: the screen posts actions, the view model handles
 * them in processAction, posts events for what happened, and onEventTriggered turns each event into
 * a new state with setState. S is the screen state, E the events, A the actions.
 */
abstract class BaseViewModel<S, E, A> : ViewModel() {

    /**
     * The state starts as initState(), made on first read, so a subclass can build it from its own
     * fields.
     */
    private val _viewState: MutableStateFlow<S> by lazy { MutableStateFlow(initState()) }
    val viewState: StateFlow<S> by lazy { _viewState.asStateFlow() }

    private val _events = MutableSharedFlow<E>(extraBufferCapacity = 64)

    /**
     * Every posted event, after onEventTriggered has handled it. Nothing is replayed to a late
     * collector.
     */
    val events: SharedFlow<E> = _events.asSharedFlow()

    private val _baseViewLoading = MutableStateFlow(BaseViewStatus())

    /**
     * Loading status for BaseView: showLoading and hideLoading switch it.
     */
    val baseViewLoading: StateFlow<BaseViewStatus> = _baseViewLoading.asStateFlow()

    abstract fun initState(): S

    abstract fun onEventTriggered(event: E)

    abstract fun processAction(action: A)

    /**
     * Safe from any thread: the state is replaced atomically.
     */
    fun setState(state: S) {
        _viewState.value = state
    }

    /**
     * Handles the event at once, on the caller's thread, then emits it on events.
     */
    fun postEvent(event: E) {
        onEventTriggered(event)
        _events.tryEmit(event)
    }

    fun postAction(action: A) {
        processAction(action)
    }

    fun onAction(action: A) = postAction(action)

    fun showLoading() {
        _baseViewLoading.value = BaseViewStatus(ViewStatus.Loading)
    }

    fun hideLoading() {
        _baseViewLoading.value = BaseViewStatus(ViewStatus.Idle)
    }

    fun showError(message: String) {
        _baseViewLoading.value = BaseViewStatus(ViewStatus.Error(message))
    }
}
