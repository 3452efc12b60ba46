/*
 * Packs many unrelated two-argument behaviours into one function class, chosen by kind and fed by
 * three untyped captured values whose meaning depends on kind. invoke handles kind 0 (measuring
 * the four columns of a vertical grid), kind 6 (opening a rename text dialog) and kind 7
 * (launching a consent intent) itself, and hands every other kind to render as composable content
 * with a composer and changed mask. The render branches build columns, a box, local providers,
 * clickable labels, a title bar and an emphasised sentence, each opening and closing composer
 * groups and nodes in a fixed order. Callers must pass the captures in the order each kind casts
 * them, or the casts fail at run time.
 */
package app.ui

import actions.ActionLambda
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.platform.s0_2
import androidx.fragment.app.FragmentActivity
import checks.ApplierChecks
import colorres.ColorResources
import common.RenameHost
import app.dialog.TextInputDialog
import dimensions.DimensionResources
import font.FontWeight
import geometry.Size
import graphics.Color
import groups.GroupOps
import intents.ConsentIntents
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.HorizontalArrangement
import layout.IntrinsicSize
import layout.PaddingValues
import material.ColoredContentLambda
import material.ContentColorLocal
import material.HeaderLayout
import material.MinSizes
import material.SlotLambda
import material.TextViews
import material.Typography
import material.TypographyLocal
import modifier.Alignments
import modifier.BaseModifier
import ui.alignment.Modifier
import node.NodeSetters
import nz.co.dravonia.app.infrastructure.models.PatientData
import provide.LocalProviders
import rename.RenameListener
import rename.RenameTarget
import results.Launcher
import app.concurrency.Applier
import app.concurrency.Composer
import runtime.EmptySlot
import app.concurrency.MutableState
import runtime.SlotComposer
import runtime.State
import selection.SelectionColors
import selection.SelectionColorsLocal
import shapes.BorderDrawLambda
import shapes.Stroke
import skippable.SkippableOps
import slots.SlotContent
import strings.StringResources
import strings.TitleBar
import text.AnnotatedBuilder
import app.ui.callbacks.TextStyle
import theme.AppColors
import theme.AppColorsLocal
import theme.AppTypographyLocal
import theme.MetricsLocal
import theme.ThemeMetrics
import app.geometry2.Constraints
import unit.Density
import unit.LayoutDirection

/**
 * Two-argument lambdas (composable content, grid measuring and callbacks) selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ConsentScreenLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores padding in first, the size state in second and content in third, which is the order
     * kind 4 casts them in. The parameter order differs from the primary constructor, so callers
     * must not mix the two up.
     */
    constructor(sizeState: MutableState<*>, padding: PaddingValues, content: Function<*>, kind: Int) :
        this(kind, padding, sizeState, content)

    /**
     * Emits composable content for the kinds not handled directly in invoke. Each branch first
     * checks whether the composer may skip. It then casts first, second and third as that branch
     * expects, emits its content and returns.
     */
    fun render(composer: Composer, changed: Int) {
        val columnScope = ColumnScopeImpl.INSTANCE
        val start = Alignments.start
        val baseModifier = BaseModifier.INSTANCE
        // Zero is passed as the changed mask to nested content and as an argument to startContent.
        val zero: Int = 0
        when (kind) {
            1 -> {
                // Bits 0xb of changed equal 2 when the caller reports nothing changed. For
                // example, changed = 2 gives 2 and 0xb = 2, which allows a skip, while changed = 3
                // gives 3 and always recomposes. Even then, the skip happens only if the composer
                // is also skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // headline and supporting may be null, in which case the header receives a null
                // slot for them; content is cast without a null check and must be present.
                val headline = first as Function2<Any?, Any?, Any?>?
                val supporting = second as Function2<Any?, Any?, Any?>?
                val content = third as Function2<Any?, Any?, Any?>
                val impl = composer as SlotComposer
                // The column is built step by step: a replaceable group, the column measure
                // policy, a second group, then a reusable layout node whose policy, locals and key
                // hash are set before its children are emitted.
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.factory
                val skippableContent = androidx.compose.ui.layout.a_2.k(baseModifier)
                // Goes through ApplierChecks when the composer's applier is not the expected
                // Applier type, before any node is started.
                if (impl.applier !is Applier) {
                    ApplierChecks.invalidApplier()
                }
                impl.startReusableNode()
                // On first composition a new node is created with the factory; on recomposition
                // the existing node is reused instead.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The measure policy and the current composition locals are applied to the node
                // through the node setters.
                com.bumptech.glide.f_2.w(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                com.bumptech.glide.f_2.w(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash, so an unchanged node is not updated again.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupOps.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // Opens the content group for the node's modifier; everything emitted until the
                // first end call below becomes the column's children.
                SkippableOps.startContent(impl, skippableContent, impl, zero, 2058660585)
                // Each present slot is wrapped in a composable lambda under its own fixed key
                // before reaching the header, which gets 6 as its changed mask.
                HeaderLayout.header(
                    columnScope,
                    if (headline != null) kotlin.jvm.internal.j_2.n(impl, 620104160, SlotLambda(headline, 1)) else null,
                    if (supporting != null) kotlin.jvm.internal.j_2.n(impl, 1965858367, SlotLambda(supporting, 3)) else null,
                    impl,
                    6
                )
                // Content is emitted after the header inside the same column node.
                content.invoke(impl, zero)
                // Closes what was opened above, in reverse order: the content group, the node
                // (true marks the node end), then the two replaceable groups. Adding or removing a
                // start above needs the matching change here.
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
                return
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Provides the content color, read from the state in second during this
                // composition, to the padded content wrapped by ColoredContentLambda. A change of
                // that state therefore reaches the content through recomposition of this branch.
                LocalProviders.provide(
                    ContentColorLocal.local.provides(Color.box(((second as State<*>).value as Color).value)),
                    kotlin.jvm.internal.j_2.n(
                        composer,
                        -1699085201,
                        ColoredContentLambda(first as PaddingValues, third as SlotContent, 1)
                    ),
                    composer,
                    48
                )
                return
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Wraps the caller's modifier three times, passing MinSizes.height, then
                // IntrinsicSize.Max, then the stroke held in second.
                val columnModifier = androidx.compose.foundation.a_2.j(
                    androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.foundation.layout.a_2.o(first as Modifier, 0.0f, MinSizes.height, 1),
                        IntrinsicSize.Max
                    ),
                    second as Stroke
                )
                val content = third as SlotContent
                val impl = composer as SlotComposer
                // The same node sequence as kind 1, but applied with the wrapped modifier and with
                // no header.
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.factory
                val skippableContent = androidx.compose.ui.layout.a_2.k(columnModifier)
                if (impl.applier !is Applier) {
                    ApplierChecks.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.f_2.w(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                com.bumptech.glide.f_2.w(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupOps.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                SkippableOps.startContent(impl, skippableContent, impl, zero, 2058660585)
                // Content receives the column scope and a changed mask of 6.
                content.invoke(columnScope, impl, 6)
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
                return
            }

            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val borderModifier = androidx.compose.ui.layout.a_2.i(baseModifier, "border")
                // The size is read from the state in second during composition and handed to the
                // draw lambda as a packed value together with the padding. A later size change
                // reaches the drawing only after this branch recomposes.
                val packedSize = ((second as MutableState<*>).value as Size).packed
                val padding = first as PaddingValues
                val drawModifier =
                    androidx.compose.ui.draw.a_2.f(borderModifier, BorderDrawLambda(4, packedSize, padding))
                val content = third as Function2<Any?, Any?, Any?>?
                val impl = composer as SlotComposer
                // A box rather than a column: the measure policy aligns children top-start, but
                // the node setup follows the same order as the column branches.
                impl.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, true, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val factory = NodeSetters.factory
                val skippableContent = androidx.compose.ui.layout.a_2.k(drawModifier)
                if (impl.applier !is Applier) {
                    ApplierChecks.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.f_2.w(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                com.bumptech.glide.f_2.w(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupOps.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                SkippableOps.startContent(impl, skippableContent, impl, zero, 2058660585)
                // The optional content sits in its own replaceable group, so the group structure
                // is the same whether or not content is present.
                impl.startReplaceableGroup(1661575907)
                if (content != null) {
                    content.invoke(impl, zero)
                }
                // Five starts are open here. endGroups closes, innermost first, the content group,
                // the startContent group, the node (true) and the second replaceable group; the
                // last end closes the outer box group.
                GroupOps.endGroups(impl, false, false, true, false)
                impl.end(false)
                return
            }

            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Hands the three captures straight to s0_2.a together with the composer and a
                // mask of 72.
                s0_2.a(
                    first as AndroidComposeView,
                    second as androidx.compose.ui.platform.j0_2,
                    third as Function2<Any?, Any?, Any?>,
                    composer,
                    72
                )
                return
            }

            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Selection colors and app colors come from the captures. Metrics and typography
                // are re-provided with the values currently consumed from the composer, so the
                // content sees them unchanged alongside the new locals.
                val selectionColors = SelectionColorsLocal.local.provides(first as SelectionColors)
                val metricsLocal = MetricsLocal.local
                val impl = composer as SlotComposer
                val metrics = metricsLocal.provides(impl.consume(metricsLocal) as ThemeMetrics)
                val colors = AppColorsLocal.local.provides(second as AppColors)
                val typographyLocal = AppTypographyLocal.local
                LocalProviders.provideAll(
                    arrayOf(
                        selectionColors,
                        metrics,
                        colors,
                        typographyLocal.provides(impl.consume(typographyLocal) as Typography)
                    ),
                    third as Function2<Any?, Any?, Any?>,
                    composer,
                    8
                )
                return
            }

            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val trailing = first as Function2<Any?, Any?, Any?>?
                val empty = EmptySlot.marker
                // With trailing content, the label and the trailing content share one clickable
                // column. Without it, a single clickable text is shown.
                if (trailing != null) {
                    val impl = composer as SlotComposer
                    impl.startReplaceableGroup(-1338326873)
                    impl.startReplaceableGroup(-1338326836)
                    val onClick = second as Function0<*>
                    val onClickChanged = impl.changed(onClick)
                    var remembered = impl.rememberedValue()
                    // The click action is rebuilt only when onClick changed or the slot is empty,
                    // so recompositions with the same onClick reuse the remembered ActionLambda.
                    if (onClickChanged || remembered === empty) {
                        remembered = ActionLambda(4, onClick)
                        impl.updateRememberedValue(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    impl.end(false)
                    val clickableModifier = androidx.compose.foundation.a_2.g(baseModifier, false, null, clickAction, 7)
                    val label = third as String
                    // The column node sequence matches kind 1, with the clickable modifier applied
                    // to the node.
                    impl.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val factory = NodeSetters.factory
                    val skippableContent = androidx.compose.ui.layout.a_2.k(clickableModifier)
                    if (impl.applier !is Applier) {
                        ApplierChecks.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    com.bumptech.glide.f_2.w(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                    com.bumptech.glide.f_2.w(impl, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupOps.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    SkippableOps.startContent(impl, skippableContent, impl, zero, 2058660585)
                    // The label uses the headline style and the theme text color with the strong
                    // weight, and is emitted before the trailing content.
                    val headlineStyle = (impl.consume(AppTypographyLocal.local) as Typography).headline
                    TextViews.text(
                        label, null, (impl.consume(AppColorsLocal.local) as AppColors).text, 0L, null,
                        FontWeight.strong, null, 0L, null, null, 0L, 0, false, 1, 0, null, headlineStyle,
                        impl, 196608, 3072, 57306
                    )
                    trailing.invoke(impl, zero)
                    // Five ends close the content group, the node, the two column groups and the
                    // outer group opened at the start of this branch; the inner remember group was
                    // already closed after the click action was read.
                    impl.end(false)
                    impl.end(true)
                    impl.end(false)
                    impl.end(false)
                    impl.end(false)
                } else {
                    val impl = composer as SlotComposer
                    impl.startReplaceableGroup(-1338326430)
                    impl.startReplaceableGroup(-1338326374)
                    val onClick = second as Function0<*>
                    val onClickChanged = impl.changed(onClick)
                    var remembered = impl.rememberedValue()
                    if (onClickChanged || remembered === empty) {
                        // This branch remembers an ActionLambda of kind 5 rather than kind 4,
                        // under different group keys, so each branch keeps its own remembered
                        // action.
                        remembered = ActionLambda(5, onClick)
                        impl.updateRememberedValue(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    impl.end(false)
                    val clickableModifier = androidx.compose.foundation.a_2.g(baseModifier, false, null, clickAction, 7)
                    // Without trailing content, the text itself carries the clickable modifier and
                    // uses the body style with the hint color from the color scheme.
                    val bodyStyle = (impl.consume(AppTypographyLocal.local) as Typography).body
                    val hintColor =
                        ((impl.consume(AppColorsLocal.local) as AppColors).scheme.hint.value as Color).value
                    val weight = FontWeight.strong
                    TextViews.text(
                        third as String, clickableModifier, hintColor, 0L, null, weight, null, 0L, null, null,
                        0L, 0, false, 2, 0, null, bodyStyle, impl, 196608, 3072, 57304
                    )
                    // Closes the outer group; the remember group inside it was closed after the
                    // action was read.
                    impl.end(false)
                }
                return
            }

            10 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer as SlotComposer
                impl.startReplaceableGroup(-1635451389)
                val name = first as String
                // An empty name makes the title fall back to a string resource.
                val title = if (name.length == 0) StringResources.get(2132017201, impl) else name
                impl.end(false)
                val selected = second as Set<*>
                val size = selected.size
                // The count is used both as the quantity that picks the plural form and as the
                // only format argument. For example, a set of 3 items selects the form for 3 and
                // formats 3 into it.
                val formatArgs = arrayOf<Any>(selected.size)
                impl.startReplaceableGroup(-560008034)
                // The Context is read from the composer through c0_2.b, and its resources supply
                // the plural string.
                val quantityString = (impl.consume(c0_2.b) as Context).resources
                    .getQuantityString(2131886093, size, *formatArgs)
                impl.end(false)
                // third is the Function0 passed to the title bar, along with the title and the
                // count text.
                TitleBar.render(title, quantityString, third as Function0<*>, null, impl, 0, 8)
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as SlotComposer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Builds a padded sentence of the form before, highlighted, after, with one space
                // on each side of the highlighted part; only that part gets the strong weight.
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.d_2.a,
                    DimensionResources.get(2131165296, composer)
                )
                val typographyLocal = TypographyLocal.local
                val impl = composer as SlotComposer
                val labelStyle = (impl.consume(typographyLocal) as Typography).label
                // The whole text uses the label style with a color taken from resources.
                val textStyle = TextStyle.withDefaults(
                    16777214, ColorResources.get(2131100635, composer), 0L, 0L, 0L, null, labelStyle,
                    null, null, null, null
                )
                impl.startReplaceableGroup(-1936729333)
                val before = first as String
                val after = second as String
                val highlighted = third as String
                // For example, before = "Sign", highlighted = "form" and after = "today" produce
                // "Sign form today" with only "form" emphasised.
                val builder = AnnotatedBuilder()
                builder.append("$before ")
                val styleIndex = builder.pushStyle(
                    TextStyle.withDefaults(
                        16777211, 0L, 0L, 0L, 0L, null, (impl.consume(typographyLocal) as Typography).label,
                        null, null, FontWeight.strong, null
                    ).spanStyle
                )
                // The finally block pops the style even if append throws, so the builder is never
                // left with an open style.
                try {
                    builder.append(highlighted)
                } finally {
                    builder.pop(styleIndex)
                }
                builder.append(" $after")
                val annotated = builder.build()
                impl.end(false)
                TextViews.annotatedText(
                    annotated, paddedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, textStyle, impl, 0, 0, 131068
                )
                return
            }
        }
    }

    /**
     * Kinds 0, 6 and 7 are handled here and return directly; every other kind goes to render with
     * p1 as the composer and p2 as the changed mask.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as Density
                val constraints = (p2 as Constraints).value
                // An unbounded width cannot be divided into columns, so it fails with an exception
                // before any measuring.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val padding = first as PaddingValues
                // Padding is resolved left to right whatever the real layout direction is, and the
                // arrangement below also uses Ltr.
                val layoutDirection = LayoutDirection.Ltr
                val startPadding = androidx.compose.foundation.layout.a_2.g(padding, layoutDirection)
                val totalHorizontalPadding =
                    androidx.compose.foundation.layout.a_2.f(padding, layoutDirection) + startPadding
                // The width left for columns is the maximum width minus the start and end padding
                // converted to pixels.
                val availableWidth = Constraints.maxWidth(constraints) - scope.roundToPx(totalHorizontalPadding)
                val arrangement = third as HorizontalArrangement
                val horizontalSpacing = scope.roundToPx(arrangement.spacing)
                // Four fixed columns; the remainder is spread over the first columns.
                val gridWidth = availableWidth - 3 * horizontalSpacing
                // For example, availableWidth 1003 and spacing 8 give gridWidth 979,
                // baseColumnWidth 244 and extraWidthCount 3, so the widths are 245, 245, 245 and
                // 244, which add back up to 979.
                val baseColumnWidth = gridWidth / 4
                val extraWidthCount = gridWidth % 4
                val widths = ArrayList<Int>(4)
                for (index in 0 until 4) {
                    widths.add((if (index < extraWidthCount) 1 else 0) + baseColumnWidth)
                }
                val columnWidths = widths.toIntArray()
                val columnPositions = IntArray(columnWidths.size)
                // The arrangement fills columnPositions with each column's offset across
                // availableWidth; the result pairs the widths with those positions.
                arrangement.arrange(scope, availableWidth, columnWidths, LayoutDirection.Ltr, columnPositions)
                return CrossAxisSlots(columnWidths, columnPositions)
            }

            6 -> {
                val title = p1 as String
                val checked = p2 as Boolean
                val activity = first as FragmentActivity
                // checked chooses between two title strings, and the maximum text length comes
                // from an integer resource.
                val dialogTitle = activity.getString(if (checked) 2132017763 else 2132017764)
                val maxLength = activity.resources.getInteger(2131427347)
                val dialog = TextInputDialog()
                // The arguments are attached first because requireArguments throws when a fragment
                // has none.
                dialog.arguments = Bundle()
                val bundle: BaseBundle = dialog.requireArguments()
                bundle.putString(TextInputDialog.KEY_TITLE, dialogTitle)
                bundle.putString(TextInputDialog.KEY_TEXT, title)
                bundle.putInt(TextInputDialog.KEY_MAX_LENGTH, maxLength)
                bundle.putBoolean(TextInputDialog.KEY_FLAG, true)
                bundle.putInt(TextInputDialog.KEY_BUTTON_TEXT, 2132017608)
                val host = second as RenameHost
                val target = third as RenameTarget
                // The listener is set on the dialog instance rather than stored in the arguments
                // bundle, which holds only the title, text, length, flag and button text.
                dialog.listener = RenameListener(host, target, 0)
                dialog.show(activity.supportFragmentManager, "edit-name-dialog")
                return Unit
            }

            7 -> {
                val formKey = p1 as String
                val formName = p2 as String
                // Builds the consent intent from the captured context and patient data plus the
                // form key and name passed in, then hands it to the captured launcher.
                val intent = ConsentIntents.create(first as Context, second as PatientData, formKey, formName)
                (third as Launcher).launch(intent)
                return Unit
            }

            // All remaining kinds are composable content.
            else -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
