/*
 * Packs many unrelated one-argument callbacks into a single function object: invoke switches on
 * kind and casts the two captured values fv and sv, and the argument p1, to the types that branch
 * expects. Most kinds deal with layout placement, touch and focus dispatch, future and channel
 * completion, platform callback registration and removal, lifecycle-bound content, and permission
 * or activity results. Kinds 2, 25, 27 and the fallback work on Kotlin type and annotation
 * descriptors instead. Branches share no state beyond what their captured objects hold, so a
 * caller must pair each kind with values of the matching types, or a cast fails with
 * ClassCastException when invoke runs.
 */
package app.dispatch

import app.activity.ActivityHandle
import app.animation.ScaleHolder
import app.callbacks.ComponentCallbackBinding
import app.channels.OptionalValue
import app.channels.SubscriberHolder
import app.channels.SubscriberSource
import app.codes.ResultCode
import app.collections.CollectionUtils
import app.collections.IterableUtils
import app.composable.ComposableLambda
import app.effect.DisposableEffectHandle
import app.errors.ExceptionWithCode
import app.events.EventHolder
import app.flow.ErrorHandler
import app.flow.FlowCollector
import app.focus.FocusDispatchLambda
import app.focus.FocusPredicate
import app.futures.ResultHolder
import app.input.DispatchState
import app.input.TouchHandler
import app.jobs.Subject
import app.jobs.ValueSource
import app.layout.EdgeInsets
import app.layout.LayoutDelegate
import app.layout.MeasureState
import app.layout.Placeable
import app.layout.PlaceableSlot
import app.layout.PlacementScope
import app.layout.SlotState
import app.listing.SingletonLists
import app.login.ResultHost
import app.modifiers.FloatHolder
import app.modifiers.SizeValue
import app.node.PlacementSink
import app.node.WeakRef
import app.permissions.PermissionCallback
import app.permissions.PermissionRequester
import app.platform.ComponentCallbackListener
import app.platform.ConfigurationCallbackListener
import app.platform.FocusFinder
import app.platform.FrameCallback
import app.platform.FrameCallbackHost
import app.platform.FrameCallbackOwner
import app.platform.LifecycleBinder
import app.platform.LifecycleOwnerHolder
import app.platform.OwnerHolder
import app.platform.PendingCallbacks
import app.platform.RecomposeLambda
import app.popup.PopupEffect
import app.popup.PopupLayout
import app.popup.PositionProvider
import app.references.ReferenceHolder
import app.results.ActivityResult
import app.rounding.ColorUtils
import app.runtime.ObservableState
import app.signatures.SignatureHolder
import app.signatures.TypeQualifierContext
import app.support.ResultSupport
import app.tasks.RunnableTask
import app.threading.PostedRunner
import app.units.BitMaskUtils
import app.views.ViewOwner
import app.work.CodeStopper

import java.util.concurrent.CancellationException

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.layout.b_2
import androidx.compose.ui.node.LayoutNode

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

/**
 * Arity-1 lambda whose behaviour is chosen entirely by kind; fv and sv are opaque until a branch
 * casts them, so the meaning of both depends on the kind they were created with.
 */
class SwitchLambda2(val kind: Int, val fv: Any?, val sv: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Builds a kind 2 instance with the type constructor as fv and the argument list as sv;
     * attributes and nullable are accepted but not stored.
     */
    constructor(typeConstructor: TypeConstructor, arguments: List<*>, attributes: TypeAttributes, nullable: Boolean) : this(2, typeConstructor, arguments)
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Places the captured Placeable at the origin of the incoming PlacementScope, drawing
            // it with the layer block read from sv at invoke time rather than at construction.
            val block = (sv as LayerBlockNode).layerBlock
            with(p1 as PlacementScope) {
                (fv as Placeable).placeWithLayer(0, 0, layerBlock = block)
            }
            Unit
        }
        1 -> {
            val block = (sv as LayerModifierNode).layerBlock
            with(p1 as PlacementScope) {
                (fv as Placeable).placeWithLayer(0, 0, layerBlock = block)
            }
            Unit
        }
        2 -> {
            // Passes the captured constructor and argument projections, plus the refiner supplied
            // as p1, to the factory; this branch then returns null whatever the call yields.
            KotlinTypeFactory.a(
                KotlinTypeFactory.a,
                fv as TypeConstructor,
                p1 as KotlinTypeRefiner,
                @Suppress("UNCHECKED_CAST") (sv as List<TypeProjection>),
            )
            null
        }
        3 -> {
            val event = p1 as MotionEvent
            val handler = sv as TouchHandler
            // actionMasked 0 is MotionEvent.ACTION_DOWN, so only a down event records the
            // handler's Boolean answer as Dispatching or NotDispatching; later events in the
            // gesture still reach the handler, but their results are ignored.
            if (event.actionMasked == 0) {
                (fv as TouchStateHolder).dispatchState = if (handler.onTouchEvent.invoke(event) as Boolean)
                    DispatchState.Dispatching else DispatchState.NotDispatching
            } else {
                handler.onTouchEvent.invoke(event)
            }
            Unit
        }
        4 -> {
            // A null throwable means success, so the completed value of sv is stored; a
            // CancellationException cancels the wrapped future instead of being recorded as a
            // failure.
            val t = p1 as Throwable?
            val rh = fv as ResultHolder
            if (t != null) {
                if (t is CancellationException) {
                    rh.completed = true
                    val fu = rh.future
                    // The future is cancelled with interruption allowed, and the tag, future and
                    // cancellation fields are cleared only if that cancel call returns true, so an
                    // already finished future keeps its references.
                    if (fu != null && fu.delegate.cancel(true)) {
                        rh.tag = null
                        rh.future = null
                        rh.cancellation = null
                    }
                } else {
                    rh.setException(t)
                }
            } else {
                rh.set((sv as ValueSource).getCompleted())
            }
            Unit
        }
        5 -> {
            val sink = p1 as PlacementSink
            val delegate = fv as LayoutDelegate
            // Nothing is written unless at least one ruler is registered; the sink is marked
            // placed before any values are put into it.
            if (delegate.state.rulers.count() > 0) {
                sink.placed = true
                val wrapper = sink.wrapper
                val coordinates = wrapper.coordinates()
                // When the position still equals this constant, it is replaced by the wrapper's
                // origin mapped to root coordinates and rounded, and the current size is recorded
                // with it.
                if (BitMaskUtils.isEqual(sink.position, 9223372034707292159L)) {
                    sink.position = ColorUtils.roundToOffset(coordinates.localToRoot(0L))
                    sink.size = coordinates.size()
                }
                wrapper.owner().placement.invalidate()
                val size = coordinates.size()
                val measureState = sv as MeasureState
                // The size is packed as width in the high and height in the low 32 bits.
                val width = (size shr 32).toInt()
                // For example, a packed size of 0x0000006400000032 gives width 100 and height 50.
                val height = (size and 0xffffffffL).toInt()
                // Each key must have a slot state (the !! throws otherwise); its start and end
                // offsets are always passed on with the size, and the inner start and end offsets
                // only while the slot's visible state is true.
                for (key in b_2.b) {
                    val slotState = measureState.slots.get(key)!! as SlotState
                    val slot = key as PlaceableSlot
                    b_2.a(sink, slot.startKey, slotState.startOffset, width, height)
                    if (slotState.visible.value as Boolean) {
                        b_2.a(sink, slotState.innerStartKey, slotState.innerStartOffset, width, height)
                        b_2.a(sink, slotState.innerEndKey, slotState.innerEndOffset, width, height)
                    }
                    b_2.a(sink, slot.endKey, slotState.endOffset, width, height)
                }
                if (delegate.state.insetStates.isNotEmpty()) {
                    val states = delegate.state.insetStates
                    val content = states.content
                    val count = states.size
                    // Inset states and inset keys are matched by index, so insetKeys must hold at
                    // least as many entries as insetStates; each Rect contributes its left, top,
                    // right and bottom edges under that entry's four keys.
                    for (index in 0 until count) {
                        val state = content[index] as ObservableState
                        val insets = delegate.state.insetKeys.get(index) as EdgeInsets
                        val value = state.value as Rect
                        sink.put(insets.leftKey(), value.left)
                        sink.put(insets.topKey(), value.top)
                        sink.put(insets.rightKey(), value.right)
                        sink.put(insets.bottomKey(), value.bottom)
                    }
                }
            }
            Unit
        }
        6 -> {
            val context = fv as Context
            val applicationContext = context.applicationContext
            val callback = sv as ComponentCallbackListener
            // The listener is registered on the application context, not the passed context, so it
            // outlives any single component; the returned binding keeps both the original context
            // and the callback.
            applicationContext.registerComponentCallbacks(callback)
            ComponentCallbackBinding(5, context, callback)
        }
        7 -> {
            val context = fv as Context
            val applicationContext = context.applicationContext
            val callback = sv as ConfigurationCallbackListener
            applicationContext.registerComponentCallbacks(callback)
            ComponentCallbackBinding(6, context, callback)
        }
        8 -> {
            // Wraps the captured frame-callback owner in a kind 26 FocusDispatchLambda and returns
            // a new OwnerHolder pairing it with the view owner.
            val dispatch = FocusDispatchLambda(sv as FrameCallbackOwner, 26)
            OwnerHolder(fv as ViewOwner, dispatch)
        }
        9 -> {
            val h = fv as OwnerHolder
            // Disposal runs under the holder's lock: it sets disposed, releases the state of every
            // reference not yet collected, skips cleared weak references, then empties the list.
            synchronized(h.lock) {
                h.disposed = true
                val references = h.references
                val content = references.content
                val size = references.size
                for (index in 0 until size) {
                    val ref = (content[index] as WeakRef).get() as ReferenceHolder?
                    if (ref != null) {
                        val view = ref.state
                        if (view != null) {
                            ref.release(view)
                            ref.state = null
                        }
                    }
                }
                h.references.clear()
            }
            // Subscription cleanup happens after the lock is released: the current value is nulled
            // and the observer cleared.
            val subscription = (sv as FrameCallbackOwner).subscription
            subscription.current.set(null)
            subscription.observer.clear()
            Unit
        }
        10 -> {
            val host = fv as PendingCallbacks
            val callback = sv as FrameCallback
            // The callback list is shared, so removal takes the host's lock, matching how other
            // code is expected to reach that list.
            synchronized(host.lock) {
                host.callbacks.remove(callback)
            }
            Unit
        }
        11 -> {
            (fv as FrameCallbackHost).choreographer.removeFrameCallback(sv as FrameCallback)
            Unit
        }
        12 -> {
            // Walks up the parents until a view matching the next forward focus id is found.
            var current = p1 as View
            // The predicate is built once from the starting view's next-focus-forward id, even
            // though the search then climbs to ancestors.
            val predicate = FocusPredicate(current.nextFocusForwardId, 3)
            var from: View? = null
            var found: View? = null
            while (true) {
                val next = FocusFinder.findMatching(current, predicate, from)
                // Each pass searches the current view, excluding the child it came from; with no
                // match it climbs one parent, unless it is already at the root fv or the parent is
                // not a View, and then found stays null.
                if (next == null && current !== (fv as ViewGroup?)) {
                    val parent = current.parent
                    if (parent != null && parent is View) {
                        from = current
                        current = parent
                        continue
                    }
                } else {
                    found = next
                }
                break
            }
            // Returns true only when the view found is the very instance in sv; if the climb ends
            // without a match, the result is true only when sv is also null.
            found === (sv as View?)
        }
        13 -> {
            val holder = p1 as LifecycleOwnerHolder
            val b = fv as LifecycleBinder
            // A disposed binder ignores new content; otherwise the content is stored before any
            // lifecycle handling, so later recompositions see it.
            if (!b.disposed) {
                val lifecycle = holder.owner.lifecycle
                val providedValue = sv as ComposableLambda
                b.content = providedValue
                // The first call records the owner's lifecycle and hands the binder to it; later
                // calls reset composition content only when the comparison against CREATED is
                // non-negative.
                if (b.lifecycle == null) {
                    b.lifecycle = lifecycle
                    lifecycle.a(b)
                } else if (lifecycle.b().compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                    val recompose = RecomposeLambda(b, providedValue, 1)
                    b.composition.setContent(ComposableLambda(recompose, 1330788943, true))
                }
            }
            Unit
        }
        14 -> {
            val handle = sv as ActivityHandle
            val requester = fv as PermissionRequester
            // Stores the activity handle as the launcher and returns a DisposableEffectHandle tied
            // to the requester.
            requester.launcher = handle
            DisposableEffectHandle(requester, 6)
        }
        15 -> {
            @Suppress("UNCHECKED_CAST") val permissionsResult = p1 as Map<String, Boolean>
            val launcher = fv as PermissionRequester
            // For each permission in the result, only the first callback registered for that
            // permission is refreshed, and only when the map holds a value for it; the whole map
            // then goes to sv.
            for (key in permissionsResult.keys) {
                val cb = (launcher.permissions as Iterable<*>)
                    .firstOrNull { (it as PermissionCallback).permission == key } as PermissionCallback?
                if (cb != null && permissionsResult[key] != null) cb.refresh()
            }
            @Suppress("UNCHECKED_CAST") (sv as (Map<String, Boolean>) -> Unit).invoke(permissionsResult)
            Unit
        }
        16 -> {
            // Refreshes the single permission callback before passing the granted flag to the
            // caller's handler, so the handler sees the refreshed state.
            val granted = p1 as Boolean
            (fv as PermissionCallback).refresh()
            @Suppress("UNCHECKED_CAST") (sv as (Boolean) -> Unit).invoke(granted)
            Unit
        }
        17 -> {
            (fv as PostedRunner).handler.removeCallbacks(sv as RunnableTask)
            Unit
        }
        18 -> {
            val t = p1 as Throwable?
            (fv as MapperFunction).invoke(t)
            // The channel is closed with the throwable as its cause before draining, so no new
            // elements can arrive while the loop runs.
            val collector = sv as FlowCollector
            collector.channel.close(false, t)
            // Hands every element still queued to the undelivered-element handler.
            do {
                // The loop ends on the first poll that valueOrNull turns into null; each non-null
                // element is handed to onUndelivered together with the same throwable.
                val element = OptionalValue.valueOrNull(collector.channel.poll())
                val delivered = if (element != null) {
                    ErrorHandler.onUndelivered.invoke(element, t)
                    Unit
                } else {
                    null
                }
            } while (delivered != null)
            Unit
        }
        19 -> {
            val result = p1 as ActivityResult
            val resultCode = result.resultCode
            // -1 is Activity.RESULT_OK: success is forwarded to the host's dispatcher with the
            // stored request code and the result data, and any other code finishes sv instead.
            if (resultCode == -1) {
                val dispatcher = (fv as ResultHost).dispatcher()
                ResultCode.shared
                ResultSupport.checkInitialized()
                dispatcher.onActivityResult(ResultCode.requestCode, resultCode, result.data)
            } else {
                (sv as androidx.fragment.app.I_2).finish()
            }
            Unit
        }
        20 -> {
            val error = p1 as Throwable?
            if (error is ExceptionWithCode) {
                val code = error.code
                (fv as CodeStopper).stop(code)
            }
            (sv as com.google.common.util.concurrent.E_2).cancel(false)
            Unit
        }
        21 -> {
            // Places the captured Placeable at the origin, using the z-index read from the
            // FloatHolder at placement time.
            val zIndex = (sv as FloatHolder).zIndex
            (p1 as PlacementScope).place(fv as Placeable, 0, 0, zIndex)
            Unit
        }
        22 -> {
            // Combines the incoming size with the captured one through then, with p1 first, and
            // passes the result to the layout node.
            val combined = (p1 as SizeValue).then(sv as SizeValue)
            (fv as LayoutNode).d0(combined)
            Unit
        }
        23 -> {
            val event = p1 as EventHolder
            (fv as Subject).cancel(null)
            (sv as SubscriberSource as SubscriberHolder).send(event)
            Unit
        }
        24 -> {
            val popup = fv as PopupLayout
            // The position provider is replaced before updatePosition, so the recomputed position
            // uses the new provider.
            popup.setPositionProvider(sv as PositionProvider)
            popup.updatePosition()
            PopupEffect(0)
        }
        25 -> {
            val name = p1 as Name
            val function = fv as SimpleFunctionDescriptor
            // A name equal to the captured function's name yields just that function; any other
            // name yields the concatenation of two lookups on the member scope.
            if (function.name == name) {
                SingletonLists.listOf(function) as Collection<*>
            } else {
                val scope = sv as LazyJavaClassMemberScope
                val list = LazyJavaClassMemberScope.v(scope, name)
                CollectionUtils.plus(LazyJavaClassMemberScope.w(scope, name), list)
            }
        }
        26 -> {
            val zIndex = (sv as ScaleHolder).state.floatValue()
            (p1 as PlacementScope).place(fv as Placeable, 0, 0, zIndex)
            Unit
        }
        27 -> {
            // Decides whether the annotation applies to the type use itself.
            val qualifier = sv as TypeQualifierContext
            val signature = fv as SignatureHolder
            val descriptor = p1 as AnnotationDescriptor
            // A PossiblyExternalAnnotationDescriptor whose b() is true applies at once; otherwise
            // a lazy Java annotation applies when its h flag is set or the signature targets type
            // parameter bounds.
            if (descriptor !is PossiblyExternalAnnotationDescriptor || !descriptor.b()) {
                if (descriptor is LazyJavaAnnotationDescriptor && (descriptor.h ||
                        signature.applicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS)
                ) {
                    true
                } else {
                    val type = qualifier.type
                    // Failing those checks, the annotation applies only if the qualified type
                    // passes KotlinBuiltIns.F and the argument resolved under
                    // StandardNames.FqNames.u contains the string TYPE.
                    if (type != null && KotlinBuiltIns.F(type as KotlinType)) {
                        val resolver = signature.annotationResolver()
                        val argument = resolver.c(descriptor, StandardNames.FqNames.u)
                        argument != null && resolver.a(argument, false).any { it == "TYPE" }
                    } else {
                        false
                    }
                }
            } else {
                true
            }
        }
        else -> {
            // Pairs each type parameter with its argument and the qualifiers enhanced for it.
            val qualifier = p1 as TypeQualifierContext
            val parts = fv as AbstractSignatureParts
            val skipRaw = parts.h()
            val context = sv as TypeSystemContext
            val type = qualifier.type
            // When parts.h() is true and the type passes both context checks, the result is null
            // instead of a list; a null type or a null constructor also gives null.
            if (skipRaw && type != null && context.B(type)?.let { context.r(it) } != null) {
                null
            } else if (type != null) {
                val constructor = context.o(type)
                if (constructor != null) {
                    val parameters = context.V(constructor) as Iterable<*>
                    val arguments = context.O(type) as Iterable<*>
                    val parameterIterator = parameters.iterator()
                    val argumentIterator = arguments.iterator()
                    // The capacity is the smaller of the two sizes, with 10 used for a side that
                    // is not a collection. For example, 2 parameters and 3 arguments give capacity
                    // 2, and the loop stops after two pairs.
                    val min = Math.min(IterableUtils.sizeOrDefault(parameters, 10), IterableUtils.sizeOrDefault(arguments, 10))
                    val list = ArrayList<TypeQualifierContext>(min)
                    while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                        val parameter = parameterIterator.next()
                        val argument = argumentIterator.next() as TypeArgumentMarker
                        val typeParameter = parameter as TypeParameterMarker
                        val qualifiers = qualifier.qualifiers
                        // An argument for which context.A is true keeps the outer qualifiers with
                        // no type. Other arguments carry their own type with the outer qualifiers
                        // combined with those derived from that type.
                        val item = if (context.A(argument)) {
                            TypeQualifierContext(null, qualifiers, typeParameter)
                        } else {
                            val argumentType = context.k0(argument)
                            TypeQualifierContext(argumentType, parts.b().b(qualifiers, parts.c(argumentType)), typeParameter)
                        }
                        list.add(item)
                    }
                    list
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
