/*
 * Routes every one-argument call to one of thirty unrelated bodies, picked by the integer kind
 * given at construction, so one class can stand in for many small closures. Each branch casts p1
 * and captured to the types it expects, so pairing a kind with the wrong captured value fails with
 * ClassCastException only when invoke runs. The branches copy graphics-layer properties, draw
 * layers with optional clipping, load and erase reflection types, update semantics and
 * configuration state, and cancel or resume pending work. The class itself keeps no state beyond
 * its two fields; all changes land on captured or p1.
 */
package app.dispatch

import android.content.res.Configuration
import android.content.res.Resources
import android.os.CancellationSignal

import androidx.compose.ui.semantics.SemanticsNode

import com.google.android.gms.tasks.CancellationTokenSource

import async.PendingContinuation
import awaiting.ContinuationSlot
import canvas.CanvasContext
import channels.SignalChannel
import classkeys.ClassLookupKey
import drawing.LayerDrawScope
import drawutil.DrawContexts
import effects.DisposableEffectHandle
import effects.FloatProvider
import erasure.ErasureKey
import events.EventDispatcher
import events.EventPayload
import intmaps.IntKeyedMap
import layers.LayerRecord
import modifiers.ModifierEntry
import permissions.PermissionCallback
import platform.EffectOwner
import platform.LayerDrawer
import platform.OwnerHolder
import platform.SemanticsDescriptions
import platform.SnapshotSendGuard
import references.ReferenceHolder
import semantics.PropertyHolder
import semantics.PropertyReceiver
import semantics.PropertySetters
import session.SelectionHandle
import session.SessionController
import session.SessionError
import state.MapEntryState
import tasks.CancellableOperation
import transform.ContextTransform
import vectors.ElementList

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

// One class serving several one-argument lambdas: `kind` selects the body,
// `captured` holds the value that body closes over.
class SwitchLambda(
  val captured: Any?,
  val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  /**
   * Branches run only for side effects return Unit, and kinds 12 and 25 return true. Any kind
   * outside 0 to 28 falls to the else branch.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val scope = p1 as LayerScope
      val c = captured as ScopeHolder
      // scaleX, scaleY, alpha, shadowElevation, transformOrigin, shape, clip and both shadow
      // colours are assigned here without raising any bit in mutatedFields.
      scope.scaleX = c.scaleX
      scope.scaleY = c.scaleY
      scope.alpha = c.alpha
      val translationX = c.translationX
      // A compared field ORs in its own bit only when the new value differs, so a call with
      // unchanged values leaves mutatedFields as it was. For example, translationX moving from 0f
      // to 4f adds 8, while 4f to 4f adds nothing.
      if (scope.translationX != translationX) { scope.mutatedFields = scope.mutatedFields or 8; scope.translationX = translationX }
      val translationY = c.translationY
      if (scope.translationY != translationY) { scope.mutatedFields = scope.mutatedFields or 0x10; scope.translationY = translationY }
      scope.shadowElevation = c.shadowElevation
      val rotationX = c.rotationX
      if (scope.rotationX != rotationX) { scope.mutatedFields = scope.mutatedFields or 0x100; scope.rotationX = rotationX }
      val rotationY = c.rotationY
      if (scope.rotationY != rotationY) { scope.mutatedFields = scope.mutatedFields or 0x200; scope.rotationY = rotationY }
      val rotationZ = c.rotationZ
      if (scope.rotationZ != rotationZ) { scope.mutatedFields = scope.mutatedFields or 0x400; scope.rotationZ = rotationZ }
      val cameraDistance = c.cameraDistance
      if (scope.cameraDistance != cameraDistance) { scope.mutatedFields = scope.mutatedFields or 0x800; scope.cameraDistance = cameraDistance }
      scope.transformOrigin = c.transformOrigin
      scope.shape = c.shape
      scope.clip = c.clip
      // No render effect is passed on, so this flag is never raised.
      val renderEffect: Any? = null
      if (renderEffect != null) scope.mutatedFields = scope.mutatedFields or 0x20000
      scope.ambientShadowColor = c.ambientShadowColor
      scope.spotShadowColor = c.spotShadowColor
      val compositingStrategy = c.compositingStrategy
      // compositingStrategy and blendMode are compared through LayerValueChecks rather than with
      // !=, and only a mismatch sets the bit and the field.
      if (!LayerValueChecks.compositingStrategyEquals(scope.compositingStrategy, compositingStrategy)) { scope.mutatedFields = scope.mutatedFields or 0x8000; scope.compositingStrategy = compositingStrategy }
      val blendMode = c.blendMode
      if (!LayerValueChecks.blendModeEquals(scope.blendMode, blendMode)) { scope.mutatedFields = scope.mutatedFields or 0x80000; scope.blendMode = blendMode }
      val colorFilter = c.colorFilter
      if (scope.colorFilter != colorFilter) { scope.mutatedFields = scope.mutatedFields or 0x40000; scope.colorFilter = colorFilter }
      Unit
    }
    1 -> {
      @Suppress("UNCHECKED_CAST")
      (captured as SmartSet<Any?>).add(p1)
      Unit
    }
    2 -> {
      val drawScope = p1 as LayerDrawScope
      val c = captured as LayerRecord
      val path = c.outlinePath
      // Clipping happens only when clip and usePathClip are both true and outlinePath is non-null.
      // If any of the three is missing, the record draws unclipped.
      if (c.clip && c.usePathClip && path != null) {
        val context = drawScope.drawContext
        // The size is read before drawing so that restore can put it back afterwards.
        val size = context.size
        // The save here is paired with the restore in finally, so the clip never outlives this
        // call, even if drawInto throws.
        context.canvas.save()
        try {
          ((context.transform as ContextTransform).context as CanvasContext).canvas.clipPath(path, 1)
          c.drawInto(drawScope)
        } finally {
          DrawContexts.restore(context, size)
        }
      } else {
        c.drawInto(drawScope)
      }
      Unit
    }
    3 -> {
      (p1 as ModuleDescriptor).n().q(captured as PrimitiveType)
    }
    4 -> {
      // p1 is ignored, and the captured value is returned after the cast.
      captured as KotlinType
    }
    5 -> {
      val event = p1 as EventPayload
      val c = captured as EventDispatcher
      c.handle(event)
      // handle always sees the event first. The listener is optional, and a null listener just
      // skips the second call.
      c.listener?.invoke(event)
      Unit
    }
    6 -> {
      val provider = captured as AbstractDeserializedPackageFragmentProvider
      // When the lookup on FqName returns null, that null is the result and I0 is never called.
      provider.e(p1 as FqName)?.also { it.I0(provider.d) }
    }
    7 -> {
      val key = p1 as ClassLookupKey
      val deserializer = captured as ClassDeserializer
      val components = deserializer.a_3
      val classId = key.classId
      // Factories are tried in list order, and the first non-null descriptor is returned without
      // reading any class data.
      for (factory in components.k) {
        val descriptor = factory.c(classId)
        if (descriptor != null) return descriptor
      }
      // A class id found in ClassDeserializer.d yields null before any class data is looked up.
      if (ClassDeserializer.d.contains(classId)) return null
      // Class data carried by the key wins over the components lookup. If neither source has data,
      // the result is null.
      val classData = key.classData ?: components.d.a(classId) ?: return null
      val outerClassId = classId.f()
      val metadataVersion = classData.c
      val nameResolver = classData.a
      val classProto = classData.b
      // A class with no outer id is placed in the first package fragment that either is not a
      // DeserializedPackageFragment or lists the class name. If no fragment qualifies, the result
      // is null.
      val context = if (outerClassId == null) {
        val fragment = PackageFragmentProviderKt.c(components.f, classId.g()).firstOrNull {
          it !is DeserializedPackageFragment ||
            ((it as DeserializedPackageFragmentImpl).p() as DeserializedMemberScope).m().contains(classId.i())
        } ?: return null
        val typeTable = TypeTable(classProto.E)
        val versionRequirementTable = VersionRequirementTable.Companion.a(classProto.G)
        deserializer.a_3.a(fragment, nameResolver, typeTable, versionRequirementTable, metadataVersion, null)
      } else {
        // For a nested class, the result for the outer id must be a DeserializedClassDescriptor
        // that lists this class name. Otherwise the result is null.
        val outerClass = deserializer.a(outerClassId, null) as? DeserializedClassDescriptor ?: return null
        if (!outerClass.I0().m().contains(classId.i())) return null
        outerClass.m
      }
      DeserializedClassDescriptor(context, classProto, nameResolver, metadataVersion, classData.d)
    }
    8 -> {
      val refiner = p1 as KotlinTypeRefiner
      val intersection = captured as IntersectionTypeConstructor
      var refinedAny = false
      // refinedAny becomes true as soon as b has any element. An empty b therefore returns the
      // original constructor's f() unchanged.
      val refinedTypes = intersection.b.map { type ->
        refinedAny = true
        type.M0(refiner)
      }
      var refinedConstructor: IntersectionTypeConstructor? = null
      if (refinedAny) {
        // The alternative type is refined with the same refiner and attached to the new
        // constructor.
        val alternative = intersection.a?.M0(refiner)
        refinedConstructor = IntersectionTypeConstructor(IntersectionTypeConstructor(refinedTypes).b)
        refinedConstructor.a = alternative
      }
      (refinedConstructor ?: intersection).f()
    }
    9 -> {
      val key = p1 as ErasureKey
      val typeParameter = key.typeParameter
      val eraser = captured as TypeParameterUpperBoundEraser
      val attributes = key.attributes
      val visitedParameters = attributes.c()
      // A type parameter already among the visited parameters short-circuits straight to
      // eraser.a(attributes), and no substitution is built.
      if (visitedParameters != null && visitedParameters.contains(typeParameter.a())) {
        eraser.a(attributes)
      } else {
        val defaultType = typeParameter.r()
        // LinkedHashSet keeps the order in which TypeUtilsKt.d collects parameters, and the
        // substitution map is built in that order.
        val parameters = LinkedHashSet<TypeParameterDescriptor>()
        TypeUtilsKt.d(defaultType, defaultType, parameters, visitedParameters)
        val substitutionMap = parameters.associate { descriptor ->
          val projection = if (visitedParameters != null && visitedParameters.contains(descriptor)) {
            TypeUtils.k(descriptor, attributes)
          } else {
            val erasedType = eraser.b(descriptor, attributes.d(typeParameter))
            eraser.a_3.a(descriptor, attributes, eraser, erasedType)
          }
          descriptor.j() to projection
        }
        val substitutor = TypeSubstitutor.e(TypeConstructorSubstitution.Companion.b(substitutionMap))
        val erasedUpperBounds = eraser.c(substitutor, typeParameter.upperBounds, attributes)
        // One erased bound is returned as is, two or more throw, and zero falls back to
        // eraser.a(attributes).
        if (erasedUpperBounds.isNotEmpty()) {
          if (erasedUpperBounds.size != 1) {
            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
          }
          erasedUpperBounds.single()
        } else {
          eraser.a(attributes)
        }
      }
    }
    10 -> {
      val cause = p1 as Throwable?
      val slot = captured as ContinuationSlot
      slot.continuation?.cancel(cause)
      // Clearing the slot after cancelling makes a repeat call do nothing, because the safe call
      // then skips cancel.
      slot.continuation = null
      Unit
    }
    11 -> {
      (captured as TypeRegistry).b.getAndIncrement()
    }
    12 -> {
      @Suppress("UNCHECKED_CAST")
      (captured as ElementList<ModifierEntry>).add(p1 as ModifierEntry)
      true
    }
    13 -> {
      (captured as IntKeyedMap).get((p1 as SemanticsNode).g)
    }
    14 -> {
      SemanticsDescriptions.describe(p1 as SemanticsNode, captured as Resources)
    }
    15 -> {
      @Suppress("UNCHECKED_CAST")
      (captured as MapEntryState<Configuration>).setValue(Configuration(p1 as Configuration))
      Unit
    }
    16 -> {
      // p1 is ignored, and each call builds a new handle for the captured owner.
      DisposableEffectHandle(captured as EffectOwner, 5)
    }
    17 -> {
      // Only the call that flips scheduled from false to true offers a signal. Every later call
      // does nothing until scheduled is false again.
      if (SnapshotSendGuard.scheduled.compareAndSet(false, true)) (captured as SignalChannel).offer(Unit)
      Unit
    }
    18 -> {
      val drawScope = p1 as LayerDrawScope
      val canvas = drawScope.drawContext.canvas
      val drawBlock = (captured as LayerDrawer).drawBlock
      // A null drawBlock draws nothing. The graphics layer must be a LayerRecord, or the cast
      // fails.
      drawBlock?.invoke(canvas, drawScope.drawContext.graphicsLayer as LayerRecord)
      Unit
    }
    19 -> {
      val reference = p1 as ReferenceHolder
      val pending = reference.pending
      if (pending != null) {
        // Any pending value is released and cleared before the reference leaves the observers.
        reference.release(pending)
        reference.pending = null
      }
      val holder = captured as OwnerHolder
      // Locate this reference among the observers and drop it.
      val content = holder.observers.content
      val size = holder.observers.size
      var index = -1
      // The search compares entries with ==, and an index of -1 means the reference was not found,
      // so nothing is removed.
      for (i in 0 until size) {
        if (content[i] == reference) {
          index = i
          break
        }
      }
      val observers = holder.observers
      if (index >= 0) observers.removeAt(index)
      // onEmpty runs whenever the list ends up empty, even if the reference was never in it. For
      // example, an empty list with no match still triggers the call.
      if (observers.size == 0) holder.onEmpty.invoke()
      Unit
    }
    20 -> {
      (captured as PermissionCallback).onResult()
      Unit
    }
    21 -> {
      (captured as PendingContinuation).resumeWith(Result.success(Unit))
      Unit
    }
    22 -> {
      // Only a non-null p1 cancels the signal, and a null argument is a no-op.
      if (p1 != null) (captured as CancellationSignal).cancel()
      Unit
    }
    23 -> {
      PropertySetters.applyValue(p1 as PropertyReceiver, (captured as PropertyHolder).value)
      Unit
    }
    24 -> {
      PropertySetters.applyText(p1 as PropertyReceiver, captured as String)
      Unit
    }
    25 -> {
      @Suppress("UNCHECKED_CAST")
      (p1 as MutableList<Float>).add((captured as FloatProvider).invoke() as Float)
      true
    }
    26 -> {
      // p1 is ignored, and the captured Int is returned.
      captured as Int
    }
    27 -> {
      val cause = p1 as Throwable?
      val controller = captured as SessionController
      // An error event is posted only when a cause is present.
      if (cause != null) controller.events.post(SessionError(cause))
      // The connection is closed only if it reports being initialized, so its value is never read
      // otherwise.
      if (controller.connection.isInitialized()) (controller.connection.value as SelectionHandle).close()
      Unit
    }
    28 -> {
      (captured as CancellableOperation).cancel()
      Unit
    }
    else -> {
      (captured as CancellationTokenSource).cancel()
      Unit
    }
  }
}
