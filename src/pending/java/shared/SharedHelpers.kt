/*
 * Gathers static helpers that shorten repeated call sequences: string building, provider wrapping,
 * camera config access and merging, lazy list items and sticky headers, row weights, intrinsic
 * measurement through a layout modifier node, modifier-local lookup, and calls that fill default
 * arguments from a bit mask. The helpers keep no state of their own. Several of them mutate what
 * they are given: the StringBuilder, the map, the lazy list content or the composer. The Config
 * wrappers all read through readableConfig.config. The composer helpers open groups in a fixed
 * order, and callers rely on that order.
 */
package shared

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.M_2
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.ReadableConfig
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.node.LayoutNode
import coroutine.context.Continuation
import collection.MutableVector
import com.ixsafen.android.sdk.capture.ui.a_2
import common.Common
import constraints.ConstraintsFactory
import datasource.DataSource
import datasource.DataSourceImpl
import di.DoubleCheck
import di.Provider
import injection.AppComponent
import app.inject.SwitchingProvider
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.o_2
import lambda.ComposableLambdaImpl
import layout.RowScope
import lazy.LazyListIntervalContent
import lazy.LazyListScope
import measure.DefaultIntrinsicMeasurable
import measure.IntrinsicMeasurable
import measure.IntrinsicMeasureScope
import measure.IntrinsicsMeasureScope
import modifierlocal.ModifierLocal
import modifierlocal.ModifierLocalModifierNode
import network.ApiCalls
import node.DelegatableNodes
import node.DelegatingNode
import node.IntrinsicMinMax
import node.IntrinsicWidthHeight
import node.LayoutModifierNode
import remote.RemoteRepository
import repository.Repository
import app.concurrency.ComposerImpl
import runtime.SkippableUpdater
import timing.Deadline
import ui.alignment.Modifier
import ui.ModifierNode

/**
 * Exists only to hold the companion's static functions. Nothing here uses an instance.
 */
abstract class SharedHelpers {
    companion object {
        /**
         * Returns the builder's whole content, not just the appended part, and leaves the builder
         * holding the new text.
         */
        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * A null text is appended as "null", per StringBuilder.append on the JVM.
         */
        @JvmStatic
        fun builderOf(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun concatBuilder(text: String?, other: String?): StringBuilder {
            return StringBuilder().append(text).append(other)
        }

        @JvmStatic
        fun propertyReference(owner: Class<*>?, name: String?, signature: String?, flags: Int, factory: E_2): o_2 {
            return o_2(owner, name, signature, flags)
        }

        /**
         * The id is handed unchanged to SwitchingProvider, and the result is wrapped by
         * DoubleCheck.provider.
         */
        @JvmStatic
        fun cachedProvider(component: AppComponent?, id: Int): Provider {
            return DoubleCheck.provider(SwitchingProvider(component, id))
        }

        /**
         * The values are boxed into the map. If key equals otherKey, otherValue replaces value
         * because it is put second.
         */
        @JvmStatic
        fun putTwo(value: Int, map: HashMap<Any?, Any?>, key: String?, otherValue: Int, otherKey: String?) {
            map.put(key, value)
            map.put(otherKey, otherValue)
        }

        /**
         * Returns normally only for null. Any non-null value throws ClassCastException.
         */
        @JvmStatic
        fun checkNullCast(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        /**
         * Mutates the builder and returns nothing. Each null argument is appended as "null".
         */
        @JvmStatic
        fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        /**
         * Order matters: content runs first with a SkippableUpdater over composer, then a
         * replaceable group is opened with key, and the caller must close it.
         */
        @JvmStatic
        fun invokeSkippableUpdate(composer: ComposerImpl, content: ComposableLambdaImpl, contentComposer: ComposerImpl?, changed: Int?, key: Int) {
            content.invoke(SkippableUpdater(composer), contentComposer, changed)
            composer.startReplaceableGroup(key)
        }

        /**
         * Plain Int addition, so an overflow wraps. For example, Int.MAX_VALUE plus 1 plus 0 plus
         * 0 gives Int.MIN_VALUE.
         */
        @JvmStatic
        fun sumOfFour(first: Int, second: Int, third: Int, fourth: Int): Int {
            return first + second + third + fourth
        }

        /** Options of [extendedConfig] override those of [baseConfig]. */
        @JvmStatic
        fun mergeConfigs(extendedConfig: Config?, baseConfig: Config?): OptionsBundle {
            // With no input at all, OptionsBundle.c is returned without building a new bundle.
            if (extendedConfig == null && baseConfig == null) {
                return OptionsBundle.c
            }
            val mergedConfig: MutableOptionsBundle
            if (baseConfig != null) {
                // The base options are copied first, so every later insert from extendedConfig
                // goes into a bundle that already holds them.
                mergedConfig = MutableOptionsBundle.from(baseConfig)
            } else {
                mergedConfig = MutableOptionsBundle.create()
            }
            if (extendedConfig != null) {
                for (option in extendedConfig.listOptions()) {
                    @Suppress("UNCHECKED_CAST")
                    val typedOption = option as Config.Option<Any?>
                    // Each option keeps the priority extendedConfig gives it, so how conflicts
                    // resolve follows insertOption's priority handling.
                    mergedConfig.insertOption(typedOption, extendedConfig.getOptionPriority(typedOption), extendedConfig.retrieveOption(typedOption))
                }
            }
            // The merge happens in a mutable bundle and is returned as an OptionsBundle built from
            // it.
            return OptionsBundle.from(mergedConfig)
        }

        @JvmStatic
        fun stickyHeader(scope: LazyListScope, key: String?, content: ComposableLambdaImpl?) {
            // headerIndexes is created on first use and then reused by later calls on the same
            // content.
            val intervalContent = scope as LazyListIntervalContent
            var headerIndexes = intervalContent.headerIndexes
            if (headerIndexes == null) {
                headerIndexes = ArrayList()
                intervalContent.headerIndexes = headerIndexes
            }
            // Records intervals.size before item is called. For example, with three intervals
            // present, 3 is recorded for this header.
            headerIndexes.add(intervalContent.intervals.size)
            intervalContent.item(key, null, content)
        }

        @JvmStatic
        fun rowWeight(rowScope: RowScope, modifier: Modifier, weight: Float): Modifier {
            // Zero, negatives and NaN fail here, since NaN > 0.0 is false.
            require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
            // An infinite weight is lowered to Float.MAX_VALUE. The true argument is
            // LayoutWeightElement's fill flag.
            return modifier.then(LayoutWeightElement(Common.coerceAtMost(weight, Float.MAX_VALUE), true))
        }

        @JvmStatic
        fun fullWeight(modifier: Modifier): Modifier {
            // Applies the same rule as rowWeight with a fixed weight of 1.
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            return modifier.then(LayoutWeightElement(Common.coerceAtMost(1.0f, Float.MAX_VALUE), true))
        }

        /**
         * This and the other ReadableConfig helpers forward to readableConfig.config with their
         * arguments unchanged.
         */
        @JvmStatic
        fun containsOption(readableConfig: ReadableConfig, option: Config.Option<*>): Boolean {
            return readableConfig.config.containsOption(option)
        }

        @JvmStatic
        fun scanConfig(readableConfig: ReadableConfig, matcher: a_2?) {
            readableConfig.config.D(matcher)
        }

        @JvmStatic
        fun retrieveIntOrUnset(imageConfig: M_2): Int {
            return imageConfig.M(M_2.i0, -1) as Int
        }

        /** Returns the value of the closest ancestor that provides [local], or its default. */
        @JvmStatic
        fun readModifierLocal(localNode: ModifierLocalModifierNode, local: ModifierLocal): Any? {
            val node = (localNode as ModifierNode).node
            val attached = node.isAttached
            // An unattached node stops here with IllegalArgumentException before any ancestor is
            // visited.
            require(attached) { "ModifierLocal accessed from an unattached node" }
            check(attached) { "visitAncestors called on an unattached node" }
            // The search begins at node's parent, so node itself is not checked.
            var current: ModifierNode? = node.parent
            var layoutNode: LayoutNode? = DelegatableNodes.requireLayoutNode(localNode)
            while (layoutNode != null) {
                // 0x20 marks modifier-local nodes
                if ((layoutNode.Y.head.aggregateChildKindSet and 0x20) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x20) != 0) {
                            // candidate and stack form a depth-first search through current and
                            // its delegates. The search returns at the first
                            // ModifierLocalModifierNode that provides local.
                            var candidate: ModifierNode? = current
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is ModifierLocalModifierNode) {
                                    if (candidate.providedValues.contains(local)) {
                                        return candidate.providedValues.get(local)
                                    }
                                } else if ((candidate.kindSet and 0x20) != 0 && candidate is DelegatingNode) {
                                    // Counts the delegates that carry the bit. With exactly one,
                                    // candidate moves to it without touching the stack. With
                                    // several, the earlier candidate and every later such delegate
                                    // are pushed.
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x20) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // continue re-examines the single delegate directly. Otherwise
                                    // the next candidate comes from the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // A provider that lacks local, or a node without matching
                                // delegates, also reaches this line.
                                candidate = DelegatableNodes.pop(stack)
                            }
                        }
                        // Once current is fully searched, the walk moves to its parent within the
                        // same layoutNode.
                        current = current.parent
                    }
                }
                // The outer loop ends once q() returns null. current is reset from the new
                // layoutNode, or to null when there is none.
                layoutNode = layoutNode.q()
                current = layoutNode?.Y?.tail
            }
            // No provider was found. The factory runs on every such miss, so this function caches
            // nothing.
            return local.defaultFactory.invoke()
        }

        @JvmStatic
        fun getOptionPriority(readableConfig: ReadableConfig, option: Config.Option<*>): Config.OptionPriority {
            return readableConfig.config.getOptionPriority(option)
        }

        @JvmStatic
        fun getPriorities(readableConfig: ReadableConfig, option: Config.Option<*>): Set<*> {
            return readableConfig.config.getPriorities(option)
        }

        @JvmStatic
        fun retrieveIntOrZero(imageConfig: M_2): Int {
            return imageConfig.M(M_2.h0, 0) as Int
        }

        /**
         * The comparison is inclusive: with timeMillis 1000, a value of 1000 counts as reached and
         * 999 does not.
         */
        @JvmStatic
        fun hasReached(deadline: Deadline, value: Long): Boolean {
            return value >= deadline.timeMillis()
        }

        @JvmStatic
        fun listOptions(readableConfig: ReadableConfig): Set<*> {
            return readableConfig.config.listOptions()
        }

        /**
         * These four helpers wrap the measurable as a Min or Max, Width or Height intrinsic and
         * run node.measure with the given size. They return the measured height or width.
         */
        @JvmStatic
        fun maxIntrinsicHeight(node: LayoutModifierNode, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
            val intrinsic = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 1)
            val constraints = ConstraintsFactory.create(width, 0, 13)
            return node.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsic, constraints).height
        }

        @JvmStatic
        fun maxIntrinsicWidth(node: LayoutModifierNode, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
            val intrinsic = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 1)
            val constraints = ConstraintsFactory.create(0, height, 7)
            return node.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsic, constraints).width
        }

        @JvmStatic
        fun minIntrinsicHeight(node: LayoutModifierNode, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
            val intrinsic = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 1)
            val constraints = ConstraintsFactory.create(width, 0, 13)
            return node.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsic, constraints).height
        }

        @JvmStatic
        fun minIntrinsicWidth(node: LayoutModifierNode, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
            val intrinsic = DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 1)
            val constraints = ConstraintsFactory.create(0, height, 7)
            return node.measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsic, constraints).width
        }

        @JvmStatic
        fun retrieveOption(readableConfig: ReadableConfig, option: Config.Option<*>): Any? {
            return readableConfig.config.retrieveOption(option)
        }

        @JvmStatic
        fun <T> retrieveOptionOrDefault(readableConfig: ReadableConfig, option: Config.Option<T>, defaultValue: T): Any? {
            return readableConfig.config.retrieveOption(option, defaultValue)
        }

        @JvmStatic
        fun <T> retrieveOptionWithPriority(readableConfig: ReadableConfig, option: Config.Option<T>, priority: Config.OptionPriority): Any? {
            return readableConfig.config.retrieveOptionWithPriority(option, priority)
        }

        /**
         * Bits 4 and 8 of mask null out text and otherText, so mask 12 drops both and mask 4 drops
         * only text. No other bit has an effect here.
         */
        @JvmStatic
        fun fetchPageDefault(repository: Repository, first: Int, second: Int, text: String?, otherText: String?, continuation: Continuation?, mask: Int): Any? {
            val resolvedText = if ((mask and 4) != 0) null else text
            val resolvedOtherText = if ((mask and 8) != 0) null else otherText
            // first and second are always passed through, and the three following arguments are
            // always null.
            return ApiCalls.fetchPage((repository as RemoteRepository).api, first, second, resolvedText, resolvedOtherText, null, null, null, continuation, 80)
        }

        @JvmStatic
        fun loadDefault(source: DataSource, key: String?, continuation: Continuation?): Any? {
            // The two middle arguments of load are always null.
            return (source as DataSourceImpl).load(key, null, null, continuation)
        }

        @JvmStatic
        fun itemDefault(scope: LazyListScope, key: String?, content: ComposableLambdaImpl?, mask: Int) {
            // Bit 1 of mask drops the key. For example, mask 1 passes a null key to item.
            val itemKey = if ((mask and 1) != 0) null else key
            (scope as LazyListIntervalContent).item(itemKey, null, content)
        }

        /**
         * Uses the raw IEEE bits of value, and the arithmetic wraps on overflow. For example, 0f
         * has bits 0, so offset 3 with multiplier 31 gives 93.
         */
        @JvmStatic
        fun hashStep(value: Float, offset: Int, multiplier: Int): Int {
            return (value.toBits() + offset) * multiplier
        }

        @JvmStatic
        fun stepCount(end: Int, start: Int, step: Int, extra: Int): Int {
            // Integer division truncates toward zero: end 10, start 3, step 2, extra 1 gives 7 / 2
            // = 3, then 4. A step of 0 throws ArithmeticException.
            return (end - start) / step + extra
        }

        /**
         * Ends the current group, opens a replaceable group with key, and then reads the
         * remembered value at the start of that new group. The caller must close the group.
         */
        @JvmStatic
        fun endAndRemember(composer: ComposerImpl, isNode: Boolean, key: Int): Any? {
            composer.end(isNode)
            composer.startReplaceableGroup(key)
            return composer.rememberedValue()
        }

        /**
         * A null suffix is appended as "null". For example, prefix "a", value 5 and suffix "b"
         * give "a5b".
         */
        @JvmStatic
        fun concatIntBetween(prefix: String, value: Int, suffix: String?): String {
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun concatTwoInts(prefix: String, value: Int, middle: String?, otherValue: Int): String {
            return StringBuilder(prefix).append(value).append(middle).append(otherValue).toString()
        }

        /**
         * Kotlin string concatenation writes a null operand as "null". For example, null and "x"
         * give "nullx".
         */
        @JvmStatic
        fun concat(text: String?, other: String?): String {
            return text + other
        }

        /**
         * The boolean is appended as "true" or "false" after the prefix.
         */
        @JvmStatic
        fun appendBoolean(prefix: String, value: Boolean): String {
            return StringBuilder(prefix).append(value).toString()
        }
    }
}
