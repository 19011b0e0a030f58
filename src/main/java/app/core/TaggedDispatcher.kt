/*
 * Bundles many unrelated callback, listener and factory interfaces into one class whose behaviour
 * depends on a single target object and, in a few places, an integer kind. Each constructor fixes
 * the kind and stores the target, sometimes building it first: a handler executor, a latch or
 * thread-local, an edit-text binding, or a stream reader. Every method casts target to the one
 * type it needs and delegates to it, so an instance only works for the methods that match the
 * object it was built with. Shared state lives outside instances: the watcher factory singleton,
 * the dispatcher registry, and session preferences that checkForeground, onAppStart and
 * startSession read and update.
 */
package app.core

import accessibility.ViewCommand
import adsbridge.AdViewHolder
import android.app.ActivityManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import appbar.ToolbarMenuBridge
import boundary.BoundaryProxies
import bridge.ProviderFactoryBridge
import bundles.BundleHelper
import callbacks.KindCallback
import checks.Checks
import co.garrebex.mladkit.loader.SwitchingFunction
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.zzcgm
import com.google.android.gms.internal.ads.zzcia
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.B_2
import component.ComponentFactory
import config.SettingsSource
import coroutines.ContinuationHandle
import delivery.DeliveryRunnable
import dispatch.ChannelFactory
import dispatch.Payload
import dispatch.PayloadEncoding
import dispatch.PayloadPriority
import dispatchimpl.DefaultChannelFactory
import emoji.EmojiLoader
import errors.HttpError
import exec.HandlerExecutor
import fido.RequestOptions
import fidoapi.TaskResultCallback
import hooks.CompletionHook
import http.ApiCall
import http.ApiCallback
import http.ApiResponse
import http.BodyConverter
import inject.Source
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.Reader
import java.util.Collections
import java.util.Optional
import java.util.UUID
import java.util.concurrent.CountDownLatch
import json.JsonTokenReader
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS
import lazyvalues.LazyValue
import measurement.ConsentState
import measurement.ConsentStates
import measurement.EventListener
import measurement.EventRecorder
import measurement.MeasurementHost
import measurement.NetworkCallback
import measurement.SessionManager
import measurement.UploadClient
import menu.MenuCallback
import menu.MenuModel
import navigation.BackStackEntry
import navigation.NavigationController
import netqueue.QueuedRequest
import netqueue.QueuedResponse
import okhttp3.ResponseBody
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import parsing.StreamReader
import provision.ComponentBundle
import registry.DispatcherRegistry
import runtime.Link
import runtime.RuntimeContainer
import state.MutableValueState
import state.StateFactory
import state.ValueState
import subtitle.CueTrack
import supply.ObjectSupplier
import telemetry.SessionEvent
import textstate.FixedBooleanState
import textstate.LoadCallback
import ui.EditTextBinding
import ui.PagerBinding
import widget.ItemClickListener
import timber.log.Timber
import widget.ToolbarItemListener

class TaggedDispatcher :
    RemoteCall<Any?, Any?>,
    DFS.Neighbors<Any?>,
    CueTrack,
    MenuCallback,
    ItemClickListener,
    ObjectSupplier,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    ProviderFactoryBridge,
    EventListener,
    NetworkCallback,
    ApiCallback,
    BodyConverter,
    ViewCommand,
    ComponentFactory,
    zzcia {

    /**
     * Chooses behaviour only in convert (24 versus anything else) and in the single-int
     * constructor (29 versus anything else); the other constructors hard-code it, for example 21,
     * 12, 6, 0, 14 and 3.
     */
    @JvmField
    val kind: Int

    /**
     * Each method casts this to a different type, so calling a method whose expected type differs
     * from what the constructor stored throws ClassCastException.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int, extra: Any?, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.target = null
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(client: UploadClient?, url: String?) {
        this.kind = 21
        this.target = client
    }

    constructor(navController: NavigationController, navBackStackEntry: BackStackEntry) {
        this.kind = 12
        this.target = navController
    }

    constructor(handler: Handler?) {
        this.kind = 6
        this.target = HandlerExecutor(handler, 3)
    }

    /**
     * Wraps the field in a binding with a text watcher, then installs a process-wide editable
     * factory. That factory is created lazily under a lock with a second null check, so concurrent
     * first calls build it only once.
     */
    constructor(editText: EditText) {
        this.kind = 0
        val binding = EditTextBinding()
        binding.editText = editText
        val watcher = EditTextWatcher(editText)
        binding.textWatcher = watcher
        editText.addTextChangedListener(watcher)
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // Passing false looks the class up without running its static initialiser.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional; the factory works without it.
                    }
                    // Published only after the lookup attempt, so a thread that sees the instance
                    // also finds watcherClass already tried.
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
        this.target = binding
    }

    constructor(id: UUID?, count: Int, payload: ByteArray?, ids: Array<UUID>?) {
        this.kind = 14
        this.target = id
    }

    /**
     * A latch with count 1 opens on the first countDown from onSuccess, onFailure(Exception) or
     * onCanceled, and later calls do nothing. The thread-local for 29 is what setTagForAll expects
     * to find.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Kind 29 keeps a per-thread tag; every other kind waits on a latch.
        when (kind) {
            29 -> this.target = ThreadLocal<Any?>()
            else -> this.target = CountDownLatch(1)
        }
    }

    constructor(stream: ByteArrayInputStream?) {
        this.kind = 3
        this.target = StreamReader(stream, Charsets.b)
    }

    /**
     * Only an empty or null origin is accepted. Because target is cast before the check, a wrong
     * target type fails with ClassCastException even for a non-empty origin. Accepted calls are
     * recorded as "_err" under origin "auto" with the current wall-clock time.
     */
    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val recorder = target as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * Casts the client, fetches its service and passes target as the request options, along with a
     * callback built around the supplied completion source.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val fidoClient: com.google.android.gms.common.internal.f_2 = client as zzp
        val source = completionSource as TaskCompletionSource<*>
        val callback = TaskResultCallback(source)
        (fidoClient.getService() as zzs).zzc(callback, target as RequestOptions?)
    }

    /**
     * Supplies graph edges for DFS: each supertype's classifier is mapped through a() and, if it
     * is a ClassDescriptor, through customizer.f. Only non-null results become neighbours, so a
     * type with no supertypes, or none that map, yields an empty list.
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val descriptor: ClassifierDescriptor = current as ClassDescriptor
        val customizer = target as JvmBuiltInsCustomizer
        val supertypes: Collection<KotlinType> = descriptor.typeConstructor.supertypes
        val list = ArrayList<Any?>()
        for (type in supertypes) {
            val classifier: ClassifierDescriptor? = type.K0().b()
            val original: ClassifierDescriptor? = classifier?.a()
            val classDescriptor: ClassDescriptor? = original as? ClassDescriptor
            val analogue: LazyJavaClassDescriptor? =
                if (classDescriptor != null) customizer.f(classDescriptor) else null
            if (analogue != null) {
                list.add(analogue)
            }
        }
        return list
    }

    /**
     * Models a track with one event at time 0. Any timeUs of 0 or more gives -1 (no later event),
     * a negative one gives index 0, and eventTime(0) then returns 0.
     */
    override fun nextEventTimeIndex(timeUs: Long): Int {
        return if (timeUs >= 0) -1 else 0
    }

    /**
     * Reads RuntimeContainer.shared before building. Note that the bundle fields are passed in a
     * different order than they are read: all four sources come first, then both links, then
     * settings.
     */
    override fun create(): Any {
        RuntimeContainer.shared
        val bundle = target as ComponentBundle
        val firstSource = bundle.firstSource as Source
        val firstLink = bundle.firstLink as Link
        val secondLink = bundle.secondLink as Link
        val secondSource = bundle.secondSource as Source
        val thirdSource = bundle.thirdSource as Source
        val fourthSource = bundle.fourthSource as Source
        val settings = bundle.settingsSource as SettingsSource
        return RuntimeContainer(
            firstSource,
            secondSource,
            thirdSource,
            fourthSource,
            firstLink,
            secondLink,
            settings
        )
    }

    /**
     * Wraps the raw object from the factory in a proxy implementing the boundary interface;
     * getStatics does the same for statics.
     */
    override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface {
        return BoundaryProxies.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * The page index comes from the view passed in, but the scroll happens on the bound pager.
     * With currentItem 2 it moves to 3, animated, only when r is true. True is returned either
     * way.
     */
    override fun perform(view: View): Boolean {
        val nextItem = (view as ViewPager2).currentItem + 1
        val viewPager2 = (target as PagerBinding).pager as ViewPager2
        if (viewPager2.r) {
            viewPager2.c(nextItem, true)
        }
        return true
    }

    /**
     * Forwards status, error and body to the upload client, always with true as the first
     * argument.
     */
    override fun onResult(
        url: String?,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as UploadClient).onUploadResult(true, status, error, body)
    }

    override fun eventTime(index: Int): Long {
        // Any index other than 0 fails the argument check, matching eventTimeCount's 1.
        Checks.checkArgument(index == 0)
        return 0L
    }

    /**
     * Kind 24 delegates to another converter and wraps the result in an Optional, so a null result
     * becomes Optional.empty(). Every other kind parses the body strictly as JSON through the
     * target adapter.
     */
    override fun convert(value: Any?): Any? {
        when (kind) {
            24 -> {
                val body = value as ResponseBody
                return Optional.ofNullable((target as BodyConverter).convert(body))
            }
            else -> {
                val body = value as ResponseBody
                val reader: Reader = body.charStream()
                val jsonReader = JsonTokenReader(reader)
                // Strict mode rejects malformed JSON instead of tolerating it.
                jsonReader.lenient = false
                val result: Any?
                try {
                    result = (target as B_2<*>).b(jsonReader)
                    // peekToken() reports 10 once the whole document has been read.
                    if (jsonReader.peekToken() != 10) {
                        throw com.google.gson.o_2("JSON document was not fully consumed.")
                    }
                } finally {
                    // Closes the body whether parsing succeeds, fails or leaves trailing content.
                    body.close()
                }
                return result
            }
        }
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryProxies.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    override fun onMenuItemSelected(menu: MenuModel?, menuItem: MenuItem): Boolean {
        val listener: ItemClickListener? = (target as ActionMenuView).A
        var handled = false
        if (listener != null) {
            val toolbar = (listener as TaggedDispatcher).target as Toolbar
            val selected: Boolean
            if (toolbar.G.a(menuItem)) {
                selected = true
            } else {
                val toolbarListener: ToolbarItemListener? = toolbar.I
                selected = if (toolbarListener != null) {
                    (toolbarListener as ToolbarMenuBridge).actionBar.callbackWrapper.delegate
                        .onMenuItemSelected(0, menuItem)
                } else {
                    false
                }
            }
            if (selected) {
                handled = true
            }
        }
        return handled
    }

    override fun cues(timeUs: Long): List<Any?> {
        // Negative times get an empty list; from 0 on, the whole target list is the active cue
        // set.
        return if (timeUs >= 0) target as List<Any?> else Collections.emptyList()
    }

    override fun eventTimeCount(): Int {
        return 1
    }

    override fun supportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Forwards only when the menu view's v callback is set.
     */
    override fun onMenuModeChanged(menu: MenuModel?) {
        val callback: MenuCallback? = (target as ActionMenuView).v
        if (callback != null) {
            callback.onMenuModeChanged(menu)
        }
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Resumes the suspended caller with the throwable, so it rethrows at the suspension point.
     */
    override fun onFailure(call: ApiCall, t: Throwable) {
        (target as ContinuationHandle).resumeWith(Result.failure(t))
    }

    override fun onFailure(exc: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Decides on the raw response's success flag: success resumes with the body, otherwise with an
     * HttpError carrying the whole response.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val successful = response.raw.isSuccessful
        val continuation = target as ContinuationHandle
        if (successful) {
            continuation.resumeWith(Result.success(response.body))
        } else {
            continuation.resumeWith(Result.failure(HttpError(response)))
        }
    }

    override fun onSuccess(obj: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Returns a state that is already true when the loader reports load state 1, otherwise a
     * false state that an init callback registered on the loader updates later.
     */
    fun loadDeferred(): ValueState {
        // Reads the loader state once; a state change after this check is seen only through the
        // registered callback.
        val loader = EmojiLoader.get()
        val deferredResult: ValueState
        if (loader.loadState() == 1) {
            deferredResult = FixedBooleanState(true)
        } else {
            val result: MutableValueState = StateFactory.mutable(false)
            loader.registerInitCallback(
                LoadCallback(
                    result,
                    this
                )
            )
            deferredResult = result
        }
        return deferredResult
    }

    /**
     * Target is resolved lazily into the channel factory on each call. The event is sent on the
     * named channel with json encoding, default priority, a SwitchingFunction built with kind 23
     * as transformer, and a KindCallback with kind 26 as completion.
     */
    fun sendSessionEvent(event: SessionEvent) {
        val factory = (target as LazyValue).get() as ChannelFactory
        val encoding = PayloadEncoding("json")
        val transformer = SwitchingFunction(this, 23)
        (factory as DefaultChannelFactory).channel("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(Payload(event, PayloadPriority.DEFAULT, null), KindCallback(26))
    }

    /**
     * Returns whatever popBackStack returns, so each call also performs the pop.
     */
    fun isReady(): Boolean {
        val isReady: Boolean =
            (target as NavigationController).popBackStack()
        return isReady
    }

    /**
     * The request is marked delivered and tagged "post-response" on the calling thread before the
     * delivery runnable is posted to the handler executor built by the Handler constructor.
     */
    fun deliverResponse(request: QueuedRequest, response: QueuedResponse?, completion: CompletionHook?) {
        request.markDelivered()
        request.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(request, response, completion, 7))
    }

    /**
     * Stores the tag in the thread-local of every registered dispatcher.
     */
    fun setTagForAll(tag: String) {
        // Every registered dispatcher must hold a ThreadLocal, as built with kind 29. Setting it
        // affects only the calling thread's value.
        val dispatchers = DispatcherRegistry.dispatchers
        val length = dispatchers.size
        var i = 0
        while (i < length) {
            val dispatcher = dispatchers[i]
            i++
            (dispatcher.target as ThreadLocal<String?>).set(tag)
        }
    }

    fun checkForeground() {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        val prefs = manager.prefs()
        // When a new session is due, pending is set before the foreground check. If importance is
        // not 100 (the value logged as foreground), pending stays true and the next onAppStart
        // starts the session.
        if (prefs.shouldStartNewSession(System.currentTimeMillis())) {
            manager.prefs().sessionPending.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                manager.logger().debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun onAppStart(time: Long, foreground: Boolean) {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        manager.checkInitialized()

        // Checked before lastActiveTime is overwritten with time below, so the check sees the
        // previous activity time.
        if (manager.prefs().shouldStartNewSession(time)) {
            manager.prefs().sessionPending.set(true)
            (manager.host as MeasurementHost).sessionTracker().onNewSession()
        }
        manager.prefs().lastActiveTime.set(time)

        // Also starts a session left pending by an earlier call, including one where startSession
        // returned early.
        if (manager.prefs().sessionPending.get()) {
            startSession(time)
        }
    }

    fun startSession(time: Long) {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        val host = manager.host as MeasurementHost

        // A disabled host returns before any state changes, so sessionPending keeps its value.
        if (!host.isEnabled()) {
            return
        }

        manager.prefs().lastActiveTime.set(time)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = manager.logger()
        logger.debug.log("Session started, time", elapsedRealtime)
        // The session id is the start time in whole seconds, for example 5_250 ms gives 5. It is
        // stored as the "_sid" user property, saved in prefs and sent with the "_s" event.
        val sessionId = time / 1000L
        manager.events().setUserProperty(time, sessionId, "auto", "_sid")
        manager.prefs().sessionId.set(sessionId)
        // Cleared only after the id is stored, so onAppStart does not start the same session
        // again.
        manager.prefs().sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        manager.events().logEvent("auto", "_s", bundle, time)
        val referrer = manager.prefs().firstOpenReferrer.get()
        // A non-empty first-open referrer adds a second event, "_ssr", with the referrer under
        // "_ffr".
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = BundleHelper.singleStringBundle("_ffr", referrer)
            manager.events().logEvent("auto", "_ssr", referrerBundle, time)
        }
    }

    /**
     * Calls zzY on the held ad view when there is one and ignores all arguments.
     */
    override fun zza(flag: Boolean, value: Int, text: String?, extra: String?) {
        val adView: zzcgm? = (target as AdViewHolder).adView
        if (adView != null) {
            adView.zzY()
        }
    }

    companion object {
        // Each of the following forwards the call once to every planted Timber tree.

        @JvmStatic
        fun notifyAllListeners(vararg args: Any?) {
            // joinToString uses ", " as separator, so args (1, "a") log "1, a" and no args log an
            // empty string; the same holds for the sibling methods below.
            for (tree in Timber.forest()) {
                tree.d(args.joinToString())
            }
        }

        @JvmStatic
        fun clearAll() {
            for (tree in Timber.forest()) {
                tree.d("clearAll")
            }
        }

        @JvmStatic
        fun notifyAllObservers(vararg args: Any?) {
            for (tree in Timber.forest()) {
                tree.d(args.joinToString())
            }
        }

        @JvmStatic
        fun postToAll(vararg args: Any?) {
            for (tree in Timber.forest()) {
                tree.d(args.joinToString())
            }
        }

        @JvmStatic
        fun reportToAll(vararg args: Any?) {
            for (tree in Timber.forest()) {
                tree.d(args.joinToString())
            }
        }

        @JvmStatic
        fun ofCharCode(code: String?): TaggedDispatcher {
            // Only a string of exactly one character is decoded. Null, empty or longer input such
            // as "ab" yields UNINITIALIZED. The state becomes the target of a kind-16 dispatcher.
            val state: ConsentState = if (!TextUtils.isEmpty(code) && code!!.length <= 1)
                ConsentStates.fromCode(code[0])
            else
                ConsentState.UNINITIALIZED
            return TaggedDispatcher(state, 16)
        }
    }
}
