/*
 * DispatchLambda is one Function1 that picks one of many bodies by the integer branch fixed at
 * construction. receiver and payload are captured once, and input arrives with each call. Each
 * body casts these three values to the types it expects, so a DispatchLambda built with the wrong
 * pairing fails with ClassCastException only when invoked. Bodies that register something (insets
 * listeners, lifecycle observers, active keys) return a DisposeAction or NoOpDisposeResult as
 * their result. Most others return Unit, while the grid, navigation and app-callback bodies return
 * computed values.
 */
package app.callbacks

import android.location.Location
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.activity.BackDispatcher
import app.collections.ItemVector
import app.coroutines.TaskScope
import app.drawing.DrawHelpers
import app.geometry.Offsets
import app.gestures.DragAxis
import app.gestures.DragDelta
import app.gestures.DraggableNode
import app.gestures.PendingRequest
import app.gestures.PendingScroll
import app.gestures.ScrollDispatcher
import app.gestures.ScrollingLogic
import app.graphics.FillBrush
import app.graphics.PathOutline
import app.graphics.ShapePath
import app.grid.GridItemFactory
import app.grid.GridMeasurer
import app.grid.GridSpan
import app.grid.GridSpanProvider
import app.interaction.InteractionEvent
import app.interaction.InteractionSink
import app.layout.PlaceableItem
import app.layout.PlacementContext
import app.lazylayout.LayoutResult
import app.lazylayout.LayoutState
import app.lazyscope.LazyScopeImpl
import app.lazyscope.SaveableItemsHolder
import app.measure.PlaceAll
import app.modifiers.CombinedInsets
import app.modifiers.DisposeAction
import app.modifiers.InsetsInput
import app.modifiers.OffsetLambdaNode
import app.modifiers.OffsetNode
import app.modifiers.PaddingNode
import app.modifiers.WindowInsetsHolder
import app.modifiers.WindowInsetsSource
import app.navcompose.ComposeNavigatorState
import app.navcompose.NoOpDisposeResult
import app.navigation.DestinationNavigator
import app.navigation.HostNavigationController
import app.navigation.NavHierarchy
import app.navigation.NavOptionsSpec
import app.navigation.NavigationController
import app.navigation.NavigationOptions
import app.navigation.RouteDestination
import app.navigation.RouteGraph
import app.navigation.StackEntry
import app.node.LayoutDrawScope
import app.requests.RequestQueue
import app.runtime.ComposeScope
import app.runtime.MutableFloatHolder
import app.runtime.ObservedState
import app.runtime.StateRef
import app.runtime.ValueHolder
import app.saveable.ParentRegistry
import app.saveable.SaveableRegistry
import app.semantics.AccessibilityActionValue
import app.semantics.SemanticsActions
import app.semantics.SemanticsConfig
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.sequences.Sequences
import app.sheet.AnchoredDragScope
import app.sheet.InsetsHolder
import app.sheet.SheetAction
import app.sheet.SheetDragScope
import app.sheet.SheetState
import app.sheet.SheetValue
import app.swipe.DismissibleItem
import app.text.EditorValue
import app.unit.ConstraintsBox
import app.unit.IntOffsetBox
import app.viewsupport.InsetsApi
import app.viewsupport.InsetsCompat
import co.garrebex.weather_radar.data.repository.GoogleServiceRepositoryImp
import co.garrebex.weather_radar.navigation.AppRouterBackCallback
import co.garrebex.weather_radar.navigation.routeBack
import co.garrebex.weather_radar.ui.features.search.presentation.SearchViewModel
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel
import com.google.android.gms.maps.model.LatLng
import kotlin.sequences.K

/**
 * Single-argument lambda shared by many call sites; [branch] selects which body runs,
 * [receiver] and [payload] are the captured values.
 */
class DispatchLambda(
    val branch: Int,
    val receiver: Any?,
    val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds a branch 11 instance with callback as receiver and state as payload, so invoking it
     * runs the child-walking body further down.
     */
    constructor(callback: Function1<*, *>?, flags: Int, state: LayoutState) : this(11, callback, state)

    /**
     * The suppression covers the unchecked casts to Function1<Any?, Any?> and Function0 in several
     * branches; the when expression's value is what invoke returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (branch) {
        // Draws the node's own content first and the shape path second, so the filled path is
        // painted on top of the content.
        0 -> {
            val scope = input as LayoutDrawScope
            scope.drawContent()
            DrawHelpers.drawPathWithDefaults(scope, receiver as ShapePath, payload as FillBrush, 0.0f, null, 60)
            Unit
        }

        // Same as branch 0, except the path comes from a PathOutline held in receiver.
        1 -> {
            val scope = input as LayoutDrawScope
            scope.drawContent()
            DrawHelpers.drawPathWithDefaults(scope, (receiver as PathOutline).path, payload as FillBrush, 0.0f, null, 60)
            Unit
        }

        // Input is ignored; the same captured event goes to the sink on every call, and whatever
        // tryEmit returns is discarded.
        2 -> {
            val event = payload as InteractionEvent
            (receiver as InteractionSink).tryEmit(event)
            Unit
        }

        // Input is ignored; the captured request is taken out of the queue's request vector.
        3 -> {
            ((receiver as RequestQueue).requests as ItemVector).remove(payload as PendingRequest)
            Unit
        }

        4 -> {
            // packed is a Long holding two Float bit patterns, x in the high 32 bits and y in the
            // low 32 bits.
            val delta = (input as DragDelta).packed
            val node = payload as DraggableNode
            // With reverseDirection set the whole delta is scaled by -1, so a vertical drag of (0,
            // 12) becomes (0, -12) and yields amount -12.
            val scaled = Offsets.times(delta, if (node.reverseDirection) -1.0f else 1.0f)
            val axis = node.orientation
            // Pick the component of the packed offset that lies along the drag axis
            val amount = Float.fromBits(
                (if (axis == DragAxis.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
            )
            // The delta is turned into a new offset by the sheet's anchored state, but the offset
            // and velocity are written into the state reached through its drag scope.
            val anchored = (receiver as SheetDragScope).state
            val dragScope = anchored.dragScope as AnchoredDragScope
            val newOffset = anchored.newOffsetForDelta(amount)
            // Every drag step stores the computed offset and resets the recorded velocity to 0.0f.
            val target = dragScope.state
            (target.offset as MutableFloatHolder).setFloatValue(newOffset)
            (target.lastVelocity as MutableFloatHolder).setFloatValue(0.0f)
            Unit
        }

        5 -> {
            // Builds a copy of the delta with one coordinate set to 0.0f, chosen by the scrolling
            // orientation. Only that copy is dispatched, with 1 as the first argument.
            val delta = (input as DragDelta).packed
            val single = if ((payload as ScrollingLogic).orientation == DragAxis.Horizontal) {
                Offsets.copyWithDefaults(delta, 0.0f, 1)
            } else {
                Offsets.copyWithDefaults(delta, 0.0f, 2)
            }
            (receiver as ScrollDispatcher).dispatchScroll(1, single)
            Unit
        }

        6 -> {
            // The pending amount is read and cleared before the callback runs. For a pending of
            // 5.5f the callback receives 5.5f and pending is 0.0f, so anything the callback adds
            // is kept for the next call.
            val pending = receiver as PendingScroll
            val amount = pending.pending
            pending.pending = 0.0f
            (payload as Function1<Any?, Any?>).invoke(amount)
            Unit
        }

        7 -> {
            // Offsets are converted with roundToPx on every placement. rtlAware picks the relative
            // placement helper, and the plain place call is used otherwise.
            val scope = input as PlacementContext
            val node = receiver as OffsetNode
            val rtlAware = node.rtlAware
            val placeable = payload as PlaceableItem
            if (rtlAware) {
                PlacementContext.placeRelativeWithDefaults(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
            } else {
                scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
            }
            Unit
        }

        8 -> {
            val scope = input as PlacementContext
            val node = receiver as OffsetLambdaNode
            // The offset lambda runs on each placement with the placement scope itself, so the
            // position reflects values current at that moment.
            val offset = (node.offset.invoke(scope) as IntOffsetBox).packed
            val rtlAware = node.rtlAware
            val placeable = payload as PlaceableItem
            if (rtlAware) {
                // For packed 0x0000000A_00000014 this places at x = 10, y = 20. toInt on the
                // masked low half keeps its sign, so a y of -5 survives.
                PlacementContext.placeRelativeWithLayerDefaults(
                    scope, placeable, (offset shr 32).toInt(), (0xffffffffL and offset).toInt()
                )
            } else {
                PlacementContext.placeWithLayerDefaults(
                    scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12
                )
            }
            Unit
        }

        9 -> {
            // The child is placed at the start and top padding converted to pixels. rtlAware again
            // chooses between the relative helper and plain place.
            val scope = input as PlacementContext
            val node = receiver as PaddingNode
            val rtlAware = node.rtlAware
            val placeable = payload as PlaceableItem
            if (rtlAware) {
                PlacementContext.placeRelativeWithDefaults(scope, placeable, scope.roundToPx(node.start), scope.roundToPx(node.top))
            } else {
                scope.place(placeable, scope.roundToPx(node.start), scope.roundToPx(node.top), 0.0f)
            }
            Unit
        }

        10 -> {
            // accessCount works as a user count. Only the call that finds it at 0 installs the
            // insets, attach-state and animation listeners, and every call increments it.
            val holder = receiver as WindowInsetsHolder
            val accessCount = holder.accessCount
            val view = payload as View
            // Listeners are attached only for the first user of the holder
            if (accessCount == 0) {
                val listener = holder.insetsListener
                InsetsApi.setOnApplyInsetsListener(view, listener)
                // When the view is already attached, insets are requested at once so the newly set
                // listener receives them without waiting for an attach event.
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener)
                InsetsCompat.setInsetsAnimationCallback(view, listener)
            }
            // The returned DisposeAction is built with code 0 and carries the same holder and
            // view.
            holder.accessCount++
            DisposeAction(0, holder, view)
        }

        11 -> {
            // With a null callback this body does nothing. Otherwise the callback is invoked
            // exactly once with a new LayoutResult, after the children are walked; a null children
            // list gives a count of 0.
            val callback = receiver as Function1<Any?, Any?>?
            if (callback != null) {
                val scope = input as LazyScopeImpl
                val children = scope.children
                val count = if (children != null) children.count() else 0
                for (index in 0 until count) {
                    if ((payload as LayoutState).orientation == DragAxis.Vertical) {
                        val current = scope.children
                        if (current != null) {
                            current.childAt(index)
                        }
                    } else {
                        val current = scope.children
                        if (current != null) {
                            current.childAt(index)
                        }
                    }
                }
                callback.invoke(LayoutResult())
            }
            Unit
        }

        12 -> {
            // Enter and exit animations are set to 0 for every destination, and only RouteGraph
            // destinations can also change the pop-up-to settings.
            val options = input as NavOptionsSpec
            val anim = options.anim
            anim.enter = 0
            anim.exit = 0
            val destination = receiver as RouteDestination
            if (destination is RouteGraph) {
                val hierarchy = NavHierarchy.hierarchyOf(destination).iterator()
                val controller = payload as NavigationController
                // Pop up to the graph's start unless the current destination already sits in this graph
                while (true) {
                    if (!hierarchy.hasNext()) {
                        val graph = controller.core.graph()
                        options.popUpToId =
                            (Sequences.generate(SelectorLambda(26), graph).K() as RouteDestination).identity.id
                        options.inclusive = true
                        break
                    }
                    val entry = hierarchy.next() as RouteDestination
                    val current = controller.core.currentDestination()
                    if (entry == (if (current != null) current.parent else null)) {
                        break
                    }
                }
            }
            Unit
        }

        13 -> {
            // The result stays null when the entry has no destination or the navigator returns
            // null.
            val entry = input as StackEntry
            var result: Any? = null
            val destination = entry.destination
            if (destination != null) {
                val arguments = entry.arguments
                val bundle = arguments.toBundle()
                val options = payload as NavigationOptions?
                val navigator = receiver as DestinationNavigator
                val target = navigator.navigate(destination, bundle, options)
                if (target != null) {
                    // If the navigator returns the same destination the original entry is reused.
                    // Otherwise a new entry is created for the returned destination, with its
                    // default arguments applied to a bundle made from the entry's arguments.
                    result = if (target == destination) {
                        entry
                    } else {
                        navigator.state().createEntry(target, target.withDefaultArgs(arguments.toBundle()))
                    }
                }
            }
            result
        }

        14 -> {
            // Produces one (item index, constraints) pair per span in the line. Keys run up from
            // the line's firstIndex, and each span starts where the previous one ended.
            val lineIndex = input as Int
            val line = (receiver as GridSpanProvider).lineOf(lineIndex)
            val spans = line.spans as List<*>
            val list = ArrayList<Any?>(spans.size)
            val size = spans.size
            var itemIndex = line.firstIndex
            var offset = 0
            for (index in 0 until size) {
                // Only the low 32 bits of the packed span are used.
                val span = (spans[index] as GridSpan).packed.toInt()
                val key: Int = itemIndex
                // Example: firstIndex 6 with spans [2, 1, 3] gives keys 6, 7, 8 with
                // childConstraints(0, 2), (2, 1) and (3, 3).
                val constraints = (payload as GridMeasurer).childConstraints(offset, span)
                list.add(Pair(key, ConstraintsBox(constraints)))
                itemIndex++
                offset += span
            }
            list
        }

        15 -> {
            // Each line holds a single item. Its span comes from the measurer's span provider, its
            // constraints start at offset 0, and the factory creates it with the line index as its
            // index.
            val lineIndex = input as Int
            val measurer = receiver as GridMeasurer
            val provider = measurer.spanProvider
            val span = provider.spanOf(lineIndex)
            val constraints = measurer.childConstraints(0, span)
            val factory = payload as GridItemFactory
            factory.createItem(lineIndex, 0, span, constraints, factory.spacing)
        }

        16 -> {
            // Input is ignored; returns a DisposeAction with code 2 over the captured state
            // reference and navigator state.
            DisposeAction(2, receiver as StateRef, payload as ComposeNavigatorState)
        }

        17 -> {
            // The controller's lifecycle observer moves only when the owner differs from the
            // stored one. It is removed from the previous owner (when there is one) and then added
            // to the new owner's lifecycle. The same owner passed twice changes nothing.
            val controller = receiver as HostNavigationController
            val owner = payload as LifecycleOwner
            val core = controller.core
            // Move the lifecycle observer over to the new owner
            if (owner != core.lifecycleOwner) {
                val previous = core.lifecycleOwner
                val observer = core.lifecycleObserver
                if (previous != null) {
                    previous.lifecycle?.removeObserver(observer)
                }
                core.lifecycleOwner = owner
                owner.lifecycle.addObserver(observer)
            }
            // Unlike the other registration branches, this one returns a NoOpDisposeResult, not a
            // DisposeAction.
            NoOpDisposeResult()
        }

        18 -> {
            // The captured key is added to the holder's active keys, and a DisposeAction with code
            // 3 over the same holder and key is returned.
            val holder = receiver as SaveableItemsHolder
            holder.activeKeys.add(payload)
            DisposeAction(3, holder, payload)
        }

        19 -> {
            // A new holder is built on each call from the captured registry and parent, with the
            // input map as its restored contents.
            SaveableItemsHolder(receiver as SaveableRegistry, input as Map<*, *>, payload as ParentRegistry)
        }

        20 -> {
            val scope = input as PlacementContext
            val placeAll = PlaceAll(payload as ArrayList<*>, 0)
            // isPlacing is true only while every captured placeable is placed. Afterwards the
            // observed state's value is read and discarded.
            scope.isPlacing = true
            placeAll.invoke(scope)
            scope.isPlacing = false
            (receiver as ObservedState).value
            Unit
        }

        21 -> {
            val value = input as EditorValue
            // The callback runs only when the new value is not equal to the captured one, so
            // passing in the same editor value does nothing.
            if ((receiver as EditorValue?) != value) {
                (payload as Function1<Any?, Any?>).invoke(value)
            }
            Unit
        }

        22 -> {
            // Input is ignored; returns a DisposeAction with code 4 over the captured state and
            // interaction sink.
            DisposeAction(4, receiver as ObservedState, payload as InteractionSink)
        }

        23 -> {
            val item = input as DismissibleItem
            (receiver as Function0<Any?>).invoke()
            val shouldClose = payload as Function0<Any?>?
            if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                item.close()
            }
            Unit
        }

        24 -> {
            val semantics = input as SemanticsReceiver
            val sheetState = receiver as SheetState
            // Actions are added only while the sheet is visible, and dismiss is always one of
            // them.
            if (sheetState.isVisible()) {
                val scope = payload as TaskScope
                SemanticsActions.dismiss(semantics, SheetAction(sheetState, scope, 3))
                val anchored = sheetState.anchoredState
                val current = (anchored.currentValue as ValueHolder).value
                val halfExpanded = SheetValue.HalfExpanded
                // The current value is compared by identity. HalfExpanded offers expand. Any other
                // value offers collapse, but only when a HalfExpanded anchor exists. With no such
                // anchor, dismiss is the only action.
                if (current === halfExpanded) {
                    val expand = SheetAction(sheetState, scope, 0)
                    val key = SemanticsKeys.expandAction
                    val action = AccessibilityActionValue(null, expand)
                    (semantics as SemanticsConfig).set(key, action)
                } else if ((anchored.anchors().positions as Map<*, *>).containsKey(halfExpanded)) {
                    val collapse = SheetAction(sheetState, scope, 1)
                    val key = SemanticsKeys.collapseAction
                    val action = AccessibilityActionValue(null, collapse)
                    (semantics as SemanticsConfig).set(key, action)
                }
            }
            Unit
        }

        25 -> {
            // Every call replaces the holder's insets with a new combination of the captured
            // source and the latest input.
            val insets = input as InsetsInput
            val combined = CombinedInsets(payload as WindowInsetsSource, insets)
            (receiver as InsetsHolder).insets.value = combined
            Unit
        }

        26 -> {
            // Hands the location and captured callback to the repository, and the repository's
            // return value becomes the result.
            val callback = payload as Function1<Any?, Any?>
            val location = input as Location
            GoogleServiceRepositoryImp.handleLocation(receiver as GoogleServiceRepositoryImp, callback, location)
        }

        27 -> {
            // Forwards the back dispatcher, callback and compose scope to routeBack and returns
            // its result.
            val callback = payload as AppRouterBackCallback
            val scope = input as ComposeScope
            routeBack(receiver as BackDispatcher, callback, scope)
        }

        28 -> {
            // Passes the resolved coordinates and callback to the search view model.
            val callback = payload as Function1<Any?, Any?>
            val latLng = input as LatLng
            SearchViewModel.onPlaceResolved(receiver as SearchViewModel, callback, latLng)
        }

        else -> {
            // Any branch value outside 0 to 28, negative ones included, lands here and forwards
            // the picked coordinates and web view to the web view model.
            val webView = payload as WebView
            val latLng = input as LatLng
            WebViewModel.onLocationPicked(receiver as WebViewModel, webView, latLng)
        }
    }
}
