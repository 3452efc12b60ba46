/*
 * Composes a button body for one composer pass. Kind 0 sizes the modifier and adds an indication
 * tied to interactionSource plus contentPadding. It then emits or reuses one row node, sets its
 * measure rule, locals and hash, and runs content in that row. Other kinds read labelStyle from
 * the current typography and run a new kind-0 instance under it. Both kinds return early when the
 * skip test passes.
 */
package unnamed

import composition.ComposerUpdater
import composition.NodeApplier
import composition.UiComposer
import composition.UiComposerImpl
import effects.IndicationFactory
import feedback.Feedbacks
import helpers.ComposeSteps
import indicators.IndicatorLocals
import interaction.InteractionState
import lambdas.TriFunction
import nodes.NodeOps
import rowlayout.Arrangements
import rowlayout.PaddingSpec
import rowlayout.RowReceiver
import rowlayout.RowRules
import theme.ButtonSizes
import theme.TextComposables
import theme.TypographyLocals
import theme.TypographySet
import uicore.Alignments
import uicore.UiModifier
import widgets.WidgetHelpers

/**
 * Kind 0 lays out the button's row and runs [content] in it; any other kind wraps
 * kind 0 in the button text style.
 */
class ButtonContent(
    private val modifier: UiModifier,
    private val interactionSource: InteractionState,
    private val contentPadding: PaddingSpec,
    private val content: TriFunction,
    private val kind: Int,
) : Function2<UiComposer, Int, Unit> {
    fun compose(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipping needs both (changed and 0xb) == 2 and canSkip. For example, changed = 6
                // gives 6 and 11 = 2 and may skip, while changed = 3 gives 3 and always composes.
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToEnd()
                        return
                    }
                }
                val width = ButtonSizes.width
                val height = ButtonSizes.height
                val sized = androidx.compose.foundation.layout.d_2.a(this.modifier, width, height)
                val indication = Feedbacks.create(false, 0.0f, composer, 0, 7)
                val indicatorKey = IndicatorLocals.key
                val padded = androidx.compose.foundation.layout.a_2.l(
                    com.bumptech.glide.f_2.f(
                        sized,
                        androidx.compose.ui.platform.s_2.m,
                        IndicationFactory(1, indication, interactionSource),
                    ),
                    contentPadding,
                )
                val arrangement = Arrangements.rowDefault
                val alignment = Alignments.rowDefault
                val impl = composer as UiComposerImpl
                impl.startGroup(693286680)
                val rule = RowRules.create(arrangement, alignment, impl)
                impl.startGroup(-1323940314)
                val hash = impl.groupHash
                val locals = impl.currentLocals()
                val factory = NodeOps.create
                val block = androidx.compose.ui.layout.a_2.k(padded)
                // An applier that is not a NodeApplier cannot take this node, so the method
                // reports it and throws before startNode is reached.
                if (impl.applier !is NodeApplier) {
                    WidgetHelpers.failInvalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                // While inserting, a fresh node comes from NodeOps.create; otherwise the node
                // already at this position is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.f_2.w(impl, rule, NodeOps.setMeasureRule)
                com.bumptech.glide.f_2.w(impl, locals, NodeOps.setLocals)
                val setHash = NodeOps.setHash
                // The group hash is written only when inserting or when the next slot holds a
                // different value, so an unchanged hash causes no write.
                if (impl.inserting || impl.nextSlot() != hash) {
                    ComposeSteps.storeHash(hash, impl, hash, setHash)
                }
                ComposeSteps.materialize(0, block, ComposerUpdater(impl), impl, 2058660585)
                val scope = RowReceiver.instance
                content.invoke(scope, impl, 6)
                ComposeSteps.finishRow(impl, false, true, false, false)
            }
            else -> {
                // This is the same skip test as kind 0, applied before the typography is read.
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToEnd()
                        return
                    }
                }
                val key = TypographyLocals.key
                // The style comes from the TypographySet stored under TypographyLocals.key; any
                // other value type there fails the cast.
                val style = ((composer as UiComposerImpl).read(key) as TypographySet).labelStyle
                val rowContent = content
                // The nested ButtonContent carries the same modifier, interactionSource,
                // contentPadding and content with kind 0, so the row layout runs under the label
                // style.
                TextComposables.withStyle(
                    style,
                    kotlin.jvm.internal.j_2.n(
                        composer,
                        2105301467,
                        ButtonContent(this.modifier, interactionSource, contentPadding, rowContent, 0),
                    ),
                    composer,
                    48,
                )
            }
        }
    }

    override fun invoke(composer: UiComposer, changed: Int) {
        compose(composer, changed)
    }
}
