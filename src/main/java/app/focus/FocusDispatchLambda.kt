/*
 * Wraps one of many deferred zero-argument computations in a single function object, with the
 * computation chosen by an integer kind fixed at construction. Each call to invoke casts the
 * stored target to the type its branch expects. It then either runs a side effect and returns
 * Unit, or computes and returns a value such as a renderer, a type, a name set or a selected node.
 * The branches cover focus refresh, descriptor and type work over the Kotlin reflection metadata
 * classes, layout and measurement invalidation, and batched focus search followed by node
 * invalidation. The object keeps no state beyond target and kind, so every call redoes its
 * branch's work.
 */
package app.focus

import tracking.ChangeCounterHolder
import collectionutils.CollectionUtils
import collectionutils.ListUtilsKt
import collectionutils.SetUtilsKt
import layoutstate.MeasureStateHolder
import layoutstate.StateProvider
import nodes.LazyValueSupplier
import nodes.MeasurableNode
import nodes.OwnerRegistry
import retained.RetainedHolder
import retained.RetainedLambda
import frames.EmptyHolder
import frames.FrameCallbackOwner
import disposal.Disposer
import selection.IntegerNodeValue
import selection.NodeCandidate
import selection.NodeSearchHolder
import selection.NodeSelectorFunction
import depth.NodeDepthInfo
import rendering.RendererConfigurer
import deserialized.DeserializationSource
import deserialized.DeserializedMemberHolder
import typeholders.TypeBuilder
import typeholders.TypeHolder
import typeiteration.TypeIterable
import providers.ValueProvider
import values.ValueNode
import app.dispatch.ComposerState
import text.StringUtilsKt
import focussearch.FocusSearchEntry
import focussearch.FocusSearchState
import runtime.DisposableTarget
import vectors.ElementList
import vectors.NodeChain
import androidx.compose.ui.node.LayoutNode
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.properties.ObservableProperty
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.`GivenFunctionsMemberScope$createFakeOverrides$4`
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

/**
 * The kind must match the target's runtime type. A mismatched pair fails with a ClassCastException
 * only when invoke runs, not at construction. Any kind outside 0 to 28, including a negative one,
 * reaches the final branch.
 */
class FocusDispatchLambda(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as FocusModifier).refresh()
            Unit
        }
        1 -> {
            val block = RendererConfigurer.instance
            val originRenderer = target as DescriptorRendererImpl
            val opts = originRenderer.e
            // The new options start as a fresh instance, and only fields whose current value in
            // the source options is an ObservableProperty are carried over. Every other non-static
            // field keeps the value the fresh instance was constructed with.
            val newOpts = DescriptorRendererOptionsImpl()
            val fields = DescriptorRendererOptionsImpl::class.java.declaredFields
            var i = 0
            var j = fields.size
            // Copies every observable, non-static option into the new options instance
            while (i < j) {
                val f = fields[i]
                i++
                if ((f.modifiers and Modifier.STATIC) == 0) {
                    f.isAccessible = true
                    val ob = (f.get(opts) as? ObservableProperty<*>) ?: continue
                    StringUtilsKt.startsWith(f.name, "is", false)
                    PropertyReference1Impl(
                        DescriptorRendererOptionsImpl::class, f.name,
                        "get${f.name.replaceFirstChar { it.uppercaseChar() }}"
                    )
                    f.set(newOpts, newOpts.q(ob.a))
                }
            }
            // The configurer runs after the copy, so anything it sets overrides the values taken
            // from the source renderer. The renderer is built only after that configuration step.
            block(newOpts)
            newOpts.a = true
            DescriptorRendererImpl(newOpts)
        }
        2 -> {
            val proj = target as TypeProjection
            proj.type
        }
        3 -> {
            target as IntegerLiteralTypeConstructor
            throw NullPointerException()
        }
        4 -> {
            val scope = target as NodeSearchHolder
            // Every child is mapped to a candidate and all candidates are scanned. The last one
            // whose depth is at most the threshold the predicate returns for it wins, so later
            // matches replace earlier ones. Example: depths 1, 3, 2 against a threshold of 2 each
            // select the third. With no match the result is null.
            val candidates = CollectionUtils.asSequence(scope.root.node().children as Iterable<*>)
                .map(NodeSelectorFunction.instance)
            var last: Any? = null
            for (element in candidates) {
                val candidate = element as NodeCandidate
                if ((candidate.info as NodeDepthInfo).depth <= (scope.predicate.invoke(scope, candidate) as Number).toInt()) {
                    last = element
                }
            }
            last as NodeCandidate?
        }
        5 -> {
            val holder = target as ChangeCounterHolder
            // The counter advances only while last still equals it. Example: last 4 and counter 4
            // gives 5; a second call compares 4 with 5 and does nothing.
            if (holder.last == holder.counter.intValue()) {
                holder.counter.setIntValue(holder.counter.intValue() + 1)
            }
            Unit
        }
        6 -> {
            val res = (target as GivenFunctionsMemberScope)
            val functions = res.h()
            val fakeOverrides = ArrayList<Any?>(3)
            val types = res.b.j().a()
            val contributed = ArrayList<Any?>()
            for (type in types as Iterable<KotlinType>) {
                // Descriptors from every type in the list are gathered into one flat list before
                // any grouping.
                ListUtilsKt.addAllTo(ResolutionScope.DefaultImpls.a(type.p(), null, 3), contributed)
            }
            // Grouping by name and then by whether a descriptor is a function sends each name and
            // kind to the overriding utility separately. Only the function group is matched
            // against entries of functions with the same name; the property group gets an empty
            // list. Any fake overrides that come out of this reach fakeOverrides through the
            // callback object.
            contributed.filterIsInstance<CallableMemberDescriptor>().groupBy { it.name }
                .forEach { (name, descriptorsWithSameName) ->
                    descriptorsWithSameName.groupBy { it is FunctionDescriptor }
                        .forEach { (isFun, fs) ->
                            OverridingUtil.e.h(
                                name, fs, if (isFun) functions.filter { it.name == name } else emptyList(),
                                res.b, `GivenFunctionsMemberScope$createFakeOverrides$4`(fakeOverrides, res))
                        }
                }
            // The result lists the collected fake overrides first, followed by functions.
            CollectionUtils.concat(CollectionsKt.b(fakeOverrides), functions)
        }
        7 -> {
            val members = target as Function0<*>
            val scope = members.invoke() as MemberScope
            // Only one level of adapter is unwrapped; any other scope is returned as it is.
            if (scope is AbstractScopeAdapter) scope.h() else scope
        }
        8 -> {
            val subs = target as TypeSubstitutor
            TypeSubstitutor.e(subs.g())
        }
        9 -> {
            val ctx = target as LazyValueSupplier
            ctx()
        }
        10 -> {
            val sc = target as DeserializationSource
            sc.loader.load(sc.key)
        }
        11 -> {
            val cls = target as DeserializedClassDescriptor
            TypeParameterUtilsKt.b(cls)
        }
        12 -> {
            val res = (target as DeserializedMemberHolder)
            val names = HashSet<Any?>()
            val classDescriptor = res.classDescriptor
            // From each type in the list, only simple functions and properties contribute their
            // names; every other kind of declaration is skipped.
            for (type in classDescriptor.o.a() as List<KotlinType>) {
                for (declaration in ResolutionScope.DefaultImpls.a(type.p(), null, 3)) {
                    if (declaration !is SimpleFunctionDescriptor && declaration !is PropertyDescriptor) {
                        continue
                    }
                    names.add(declaration.name)
                }
            }
            val classProto = classDescriptor.f
            val context = classDescriptor.m
            // Function and property names from classProto are resolved through the context and
            // added to the same set, so a name found in both sources is kept once.
            for (function in classProto.q as Iterable<ProtoBuf.Function>) {
                names.add(NameResolverUtilKt.b(context.b, function.f))
            }
            for (property in classProto.r as List<ProtoBuf.Property>) {
                names.add(NameResolverUtilKt.b(context.b, property.f))
            }
            SetUtilsKt.union(names, names)
        }
        13 -> {
            val res = (target as DeserializedMemberScope)
            val names = res.n()
            // A null name set makes the whole result null; otherwise three sets are merged.
            if (names == null) {
                null
            } else {
                SetUtilsKt.union(SetUtilsKt.union(res.m(), res.c.e() as Iterable<*>), names as Iterable<*>)
            }
        }
        14 -> {
            val argument = target as TypeHolder
            argument.type
        }
        15 -> {
            val projection = target as TypeBuilder
            projection.buildType()
        }
        16 -> {
            val x = (target as AbstractTypeConstructor)
            TypeIterable(x.g())
        }
        17 -> StarProjectionImplKt.b((target as StarProjectionImpl).a)
        // Builds an error type of kind CANNOT_COMPUTE_ERASED_BOUND, labelled with the eraser's
        // toString text.
        18 -> ErrorUtils.c(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (target as TypeParameterUpperBoundEraser).toString())
        19 -> {
            val ceft = target as NewCapturedTypeConstructor
            // The result is null when b is null; otherwise the function's result is cast to a
            // list.
            ceft.b?.invoke() as List<*>?
        }
        20 -> {
            val arg1 = target as MeasureStateHolder
            // The handle is disposed only when flag is false. With flag true, or with no handle,
            // nothing happens.
            if (!arg1.flag.value) {
                arg1.handle?.let { (it as DisposableTarget).dispose() }
            }
            Unit
        }
        21 -> {
            val tm = (target as StateProvider).state()
            val node = tm.node
            val size = ((node.n() as NodeChain).vector as ElementList).size
            // Work happens only when the element count of the node chain differs from lastSize;
            // equal counts leave everything untouched.
            if (tm.lastSize != size) {
                val map = tm.map
                val elements = map.elements
                val metadata = map.metadata
                val lastIndex = metadata.size - 2
                // Scans the metadata words for occupied slots and marks their holders dirty
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word is examined byte by byte only when the masked value differs from
                        // the mask. A byte below 128 marks an occupied slot, and the holder at
                        // index i times 8 plus j is flagged dirty.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for each word before lastIndex and 7 at lastIndex. Before
                            // lastIndex, i minus lastIndex is negative, so its inverse is
                            // non-negative and the shift gives 0. At lastIndex the difference is
                            // 0, its inverse is -1, and the shift gives 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((0xffL and slot) < 128L) {
                                    (elements[(i shl 3) + j] as MeasureStateHolder).dirty = true
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 means the final word has been scanned, so the loop
                            // stops there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Which request is made depends on node state. S is called when g is set and
                // F.pending is false, and U is called when g is null and q() returns false. In the
                // other two cases no request is made.
                if (node.g != null) {
                    if (!node.F.pending) {
                        LayoutNode.S(node, false, 7)
                    }
                } else if (!node.q()) {
                    LayoutNode.U(node, false, 7)
                }
            }
            Unit
        }
        22 -> {
            val res = (target as FocusSearchState)
            // The scheduled flag is cleared before any searching starts.
            res.scheduled = false
            val ids = HashSet<MeasurableNode>()
            val layoutNodes = res.nodes
            val layoutNodeArray = layoutNodes.content
            val layoutNodeCount = layoutNodes.size
            // nodes and nodeEntries are read as parallel lists by index, so both must hold the
            // same number of items. Detached nodes are skipped, but their entries are discarded
            // when both lists are cleared.
            for (index in 0 until layoutNodeCount) {
                val layout = layoutNodeArray[index] as LayoutNode
                val entry = res.nodeEntries.content[index] as FocusSearchEntry
                val props = layout.E.f
                if (props.isAttached) {
                    FocusSearchState.search(props, entry, ids)
                }
            }
            layoutNodes.clear()
            res.nodeEntries.clear()
            val modifierNodes = res.modifierNodes
            val modifierArray = modifierNodes.content
            val modifierCount = modifierNodes.size
            for (index in 0 until modifierCount) {
                val props = modifierArray[index] as MeasurableNode
                val entry = res.modifierEntries.content[index] as FocusSearchEntry
                if (props.isAttached) {
                    FocusSearchState.search(props, entry, ids)
                }
            }
            modifierNodes.clear()
            res.modifierEntries.clear()
            // ids is a set, so a node added by several searches is invalidated once. This happens
            // only after both list pairs have been searched and cleared.
            for (measurableNode in ids) {
                measurableNode.invalidate()
            }
            Unit
        }
        23 -> {
            val ioOrThrow = (target as LayoutNode).F
            // pass is always flagged, and state is flagged only when it is not null.
            ioOrThrow.pass.needsUpdate = true
            ioOrThrow.state?.needsUpdate = true
            Unit
        }
        24 -> {
            val composer = OwnerRegistry.current
            (target as Function1<ComposerState, *>).invoke(composer)
            // The target runs first with the current composer, so whatever it sets on arg1 to arg3
            // is what the factory receives. The created value replaces result.
            composer.result = composer.factory.create(composer.arg1, composer.arg2, composer.arg3)
            Unit
        }
        25 -> {
            // Returns a new function of kind 0 over the holder instead of running anything now.
            RetainedLambda(target as RetainedHolder, 0)
        }
        26 -> {
            // Disposes callback, passing null as the second argument.
            Disposer.dispose((target as FrameCallbackOwner).callback, null)
            Unit
        }
        27 -> {
            target as EmptyHolder
            Unit
        }
        // Returns null unless the node is an IntegerNodeValue with a non-null state.
        28 -> ((target as ValueNode) as? IntegerNodeValue)?.state?.value
        else -> {
            val sink = target as ValueProvider
            // Reached by every kind not matched above.
            sink.provideValue()
        }
    }
}
