/*
 * Renders one slot of a Compose list or pager, and kind decides what is drawn. Kinds 0, 1 and 2 go
 * to renderItem as lazy-list item bodies, kind 3 draws one selectable participant row, and any
 * other kind lays out one pager page as a grid of participant tiles. The content and owner fields
 * are cast to a different type for each kind, so a caller must pair each kind with matching
 * objects or the casts fail. Each branch closes every Composer group it opens before it returns.
 */
package app.ui.list

import call.model.VideoCallParticipant
import app.compose.errors.ComposeErrorHelper
import app.compose.graphics.ShapeDefaults
import app.compose.helpers.LayoutHelpers
import app.compose.layout.LazyItemScope
import app.compose.node.NodeSetters
import app.compose.outlines.ComposerOutlines
import app.compose.pager.PagerState
import app.compose.ui.AlignmentCompanion
import app.compose.ui.ModifierCompanion
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.layout.RowScopeInstance
import app.layout.Spacers
import app.media6.ClinicalRecord
import app.ixrera.PickerParticipant
import app.ixrera.SelectionForwarder
import app.ui.components.ParticipantViews
import app.concurrency.Applier
import app.concurrency.Composer
import app.concurrency.ComposerEmpty
import app.concurrency.ComposerImpl
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeDimensions
import app.ui.theme.ThemeLocals
import app.util4.ConversationCreateContract
import kotlin.jvm.internal.Lambda

class LazyItemContentLambda(val kind: Int, val content: Any?, val owner: Any?) :
    Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0, 1, 2 -> {
                // Kinds 0 to 2 read the four arguments as item scope, index, composer and changed
                // flags.
                renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            }

            3 -> {
                // Kind 3 uses only the second and third arguments. A null participant draws
                // nothing and still returns Unit.
                val participant = p2 as PickerParticipant?
                val composer = p3 as Composer
                if (participant != null) {
                    // For kind 3, content must be the list of selected participants and owner the
                    // two-argument selection callback. A row counts as selected when any entry has
                    // the same id, so an equal object is not needed. An empty list marks no row as
                    // selected.
                    @Suppress("UNCHECKED_CAST")
                    val participants = content as List<PickerParticipant>
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = owner as (Any?, Any?) -> Any?
                    val selected = participants.any { it.id == participant.id }
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-12322852)
                    val changed = impl.changed(onSelect)
                    var callback = impl.rememberedValue()
                    // The forwarding callback is kept in the composition. It is rebuilt only when
                    // onSelect differs from the previous composition or nothing is remembered yet,
                    // so later recompositions with the same onSelect pass the same instance to
                    // selectableRow.
                    if (changed || callback === ComposerEmpty.marker) {
                        callback = SelectionForwarder(onSelect, 10)
                        impl.updateRememberedValue(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = callback as (Any?, Any?) -> Any?
                    impl.end(false)
                    // The remember group is closed before the row is drawn, so the row's groups
                    // sit beside it, not inside it.
                    ParticipantViews.selectableRow(
                        androidx.compose.foundation.layout.d_2.a,
                        false,
                        participant,
                        selected,
                        null,
                        onClick,
                        impl,
                        566,
                        16
                    )
                }
            }

            else -> {
                // In the pager branch, the second argument is the page index and content is a list
                // of per-page item lists. A page index past the end of content throws from the
                // list lookup.
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                val pageItems = (content as List<*>)[page] as List<*>
                var columns = 2
                // The first page sizes its grid to its items; every other page has six cells
                val cellCount = if (page == 0) {
                    // One item gives one cell. Any other odd count is rounded up to the next even
                    // number, so two-column rows fill. Zero items give zero cells and no rows.
                    if (pageItems.size == 1) 1
                    else if (pageItems.size % 2 == 0) pageItems.size
                    else pageItems.size + 1
                } else 6
                // Page 0 with one or two items uses one column, so two items stack vertically.
                // Example: page 0 with 3 items has 4 cells in rows [0,1] and [2,3], and cell 3
                // becomes a spacer.
                if (page == 0) {
                    val size = pageItems.size
                    if (size == 1 || size == 2) {
                        columns = 1
                    }
                }
                val columnModifier = androidx.compose.foundation.layout.d_2.b(ModifierCompanion.INSTANCE, 1.0f)
                // owner must be the pager state. Each tile receives its own page number and the
                // pager's current page.
                val pagerState = owner as PagerState
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.Top, AlignmentCompanion.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnFactory = NodeSetters.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.k(columnModifier)
                // The applier check is done once here and reused for every row. When it fails, the
                // error helper is called before the node is started.
                val hasApplier = impl.applier is Applier
                if (!hasApplier) {
                    ComposeErrorHelper.invalidApplier()
                }
                impl.startReusableNode()
                // A node is created only while the composer is inserting. On recomposition the
                // existing node is reused. Either way, the measure policy and composition locals
                // are then applied through the node setters.
                if (impl.inserting) {
                    impl.createNode(columnFactory)
                } else {
                    impl.useNode()
                }
                com.bumptech.glide.f_2.w(impl, columnPolicy, NodeSetters.SetMeasurePolicy)
                com.bumptech.glide.f_2.w(impl, columnLocals, NodeSetters.SetResolvedCompositionLocals)
                val columnSetKeyHash = NodeSetters.SetCompositeKeyHash
                // The key hash is written on first insertion, or when the remembered value differs
                // from the current compound key hash.
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    ComposerOutlines.updateKeyHash(columnKeyHash, impl, columnKeyHash, columnSetKeyHash)
                }
                LayoutHelpers.materializeContent(impl, columnContent, impl, 0, 2058660585)
                // Cells 0 to cellCount-1 are cut into rows of columns cells. For example, 6 cells
                // in 2 columns give rows [0,1], [2,3] and [4,5].
                impl.startReplaceableGroup(-692371256)
                (0 until cellCount).chunked(columns).mapIndexed { _, row ->
                    val rowModifier = LayoutHelpers.rowModifier(androidx.compose.foundation.layout.d_2.a)
                    impl.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.Start, AlignmentCompanion.Top, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowFactory = NodeSetters.Constructor
                    val rowContent = androidx.compose.ui.layout.a_2.k(rowModifier)
                    if (!hasApplier) {
                        ComposeErrorHelper.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(rowFactory)
                    } else {
                        impl.useNode()
                    }
                    com.bumptech.glide.f_2.w(impl, rowPolicy, NodeSetters.SetMeasurePolicy)
                    com.bumptech.glide.f_2.w(impl, rowLocals, NodeSetters.SetResolvedCompositionLocals)
                    val rowSetKeyHash = NodeSetters.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        ComposerOutlines.updateKeyHash(rowKeyHash, impl, rowKeyHash, rowSetKeyHash)
                    }
                    LayoutHelpers.materializeContent(impl, rowContent, impl, 0, 2058660585)
                    val rowScope = RowScopeInstance.INSTANCE
                    impl.startReplaceableGroup(1535057133)
                    // Cells are looked up with getOrNull, so positions past the page's items
                    // become spacers instead of failing. On a page holding four items, cells 4 and
                    // 5 are spacers.
                    row.mapIndexed { _, cell ->
                        val participant = pageItems.getOrNull(cell) as VideoCallParticipant?
                        if (participant != null) {
                            impl.startReplaceableGroup(-353913333)
                            // Every cell gets weight 1.0, so the cells share the row width
                            // equally. The tile's flags keep the caller's bits under 0x70 and add
                            // 0x1000.
                            ParticipantViews.participantTile(
                                LayoutHelpers.weight(
                                    rowScope,
                                    androidx.compose.foundation.layout.d_2.b(
                                        androidx.compose.foundation.a_2.c(
                                            ModifierCompanion.INSTANCE,
                                            ThemeColors.tileBackground,
                                            ShapeDefaults.Rectangle
                                        ),
                                        1.0f
                                    ),
                                    1.0f
                                ),
                                page,
                                pagerState.scrollPosition.currentPageState.intValue,
                                participant,
                                impl,
                                changedFlags and 0x70 or 0x1000,
                                0
                            )
                            impl.end(false)
                        } else {
                            // Empty cell keeps the row's columns aligned
                            impl.startReplaceableGroup(-353912696)
                            Spacers.spacer(
                                LayoutHelpers.weight(
                                    rowScope,
                                    androidx.compose.foundation.layout.d_2.b(ModifierCompanion.INSTANCE, 1.0f),
                                    1.0f
                                ),
                                impl,
                                0
                            )
                            impl.end(false)
                        }
                    }
                    // These closing calls pair with the groups and node opened for this row, so
                    // they must stay in this order.
                    ComposerOutlines.endGroups(impl, false, false, true, false)
                    impl.end(false)
                }
                ComposerOutlines.endGroups(impl, false, false, true, false)
                impl.end(false)
            }
        }
        return Unit
    }

    /**
     * Draws one lazy-list item. Kind 0 takes the first branch, kind 1 the second, and every other
     * kind the last. Each branch first fills in the changed flags the caller left at 0 by asking
     * the composer: 4 or 2 for the scope, and 32 or 16 for the index.
     */
    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var mask = flags
        when (kind) {
            0 -> {
                if (mask and 14 == 0) {
                    mask = mask or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                if (flags and 112 == 0) {
                    mask = mask or if ((composer as ComposerImpl).changedInt(index)) 32 else 16
                }
                // The body is skipped only when the bits selected by 731 equal exactly 146 and the
                // composer is skipping. That needs scope unchanged (2), index unchanged (16) and
                // bit 128 from the caller. Example: flags 128 with nothing changed gives 128|2|16
                // = 146.
                if (mask and 731 == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val itemContent = content as (Any?, Any?, Any?, Any?) -> Any?
                    val stateOwner = owner as FragmentClickLambda

                    // The presenter's access is called with the index before the snapshot value at
                    // that index is read. Only the scope bits (mask and 14) are forwarded.
                    stateOwner.presenter.access(index)
                    itemContent.invoke(scope, stateOwner.snapshotState.value.get(index), composer, mask and 14)
                }
            }

            1 -> {
                if (mask and 14 == 0) {
                    mask = mask or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                if (flags and 112 == 0) {
                    mask = mask or if ((composer as ComposerImpl).changedInt(index)) 32 else 16
                }
                if (mask and 731 == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val itemContent = content as (Any?, Any?, Any?, Any?, Any?) -> Any?
                    val stateOwner = owner as FragmentClickLambda

                    stateOwner.presenter.access(index)
                    // Kind 1 also passes the index, and forwards both the scope bits and the index
                    // bits (mask and 112).
                    itemContent.invoke(
                        scope,
                        index,
                        stateOwner.snapshotState.value.get(index),
                        composer,
                        mask and 14 or (mask and 112)
                    )
                }
            }

            else -> {
                if (mask and 14 == 0) {
                    mask = mask or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                if (flags and 112 == 0) {
                    mask = mask or if ((composer as ComposerImpl).changedInt(index)) 32 else 16
                }
                if (mask and 731 == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val records = content as List<ClinicalRecord>
                    // Kind 2 reads content as a list of records, so it must hold at least index+1
                    // records. owner is passed through as the three-argument callback for the
                    // render call.
                    val item = records[index]
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(1249776249)
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        ModifierCompanion.INSTANCE,
                        (impl.consume(ThemeLocals.dimensions) as ThemeDimensions).horizontalPadding,
                        (impl.consume(ThemeLocals.dimensions) as ThemeDimensions).verticalPadding
                    )
                    @Suppress("UNCHECKED_CAST")
                    ConversationCreateContract.render(
                        modifier.then(androidx.compose.foundation.layout.d_2.a),
                        item,
                        owner as (Any?, Any?, Any?) -> Any?,
                        impl,
                        0,
                        0
                    )
                    impl.end(false)
                }
            }
        }
    }
}
