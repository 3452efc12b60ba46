/*
 * Composable body with two modes, chosen by kind. Kind 0 rebuilds a call's constraint layout. It
 * resets the LayoutScope helper bookkeeping and creates three refs. The first non-null participant
 * is shown as video with an overlay holding an avatar and either a title or a name label. A
 * picture-in-picture tile is added for secondary only when primary is also set. If helpersHash
 * differs from its starting value, onDismiss (the ToggleAction from the first constructor) is
 * handed to sideEffect. Kind 1 only forwards its captured callbacks to callControls.
 */
package app.audio

import app.components.NameLabels
import app.concurrency.ComposeRuntime
import app.concurrency.Composer
import app.concurrency.ComposerBackend
import app.concurrency.ComposerDefaults
import app.concurrency.MutableIntState
import app.concurrency.MutableOffsetState
import app.concurrency.NodeApplier
import app.concurrency.NodeUpdater
import app.concurrency.SnapshotIntState
import app.helpers.LayoutScope
import app.ui2.Avatars
import app.ui2.ComposeScreens
import call.model.VideoCallParticipant
import errors.ComposeErrors
import holders.ScopeRefs
import interop.ViewInterop
import layouts.BoxPolicies
import nz.co.dravonia.app.infrastructure.utils.DimensionUtils
import outlines.ComposeOutlines
import overlay.OverlayConstraintLambda
import sizing.SizeListener
import ui.alignment.Alignments
import ui.alignment.BaseModifier
import ui.alignment.Modifier
import ui.graphics.Shapes
import ui.node.NodeOps
import ui.theme.CallColors
import ui.theme.Dimens
import ui.theme.ThemeLocals
import units.DensityInfo
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * The fields are shared by both modes with different types. For kind 0, host is the tracker state,
 * scope the LayoutScope, primary and secondary are participants and title is a String. For kind 1,
 * host is the Modifier, and scope, primary, secondary and title hold the retry, cancel, action and
 * more callbacks. renderContent casts them back according to kind.
 */
class MediaCardContent private constructor(
    val kind: Int,
    val host: Any?,
    val scope: Any?,
    val onDismiss: () -> Unit,
    val primary: Any?,
    val secondary: Any?,
    val expanded: Boolean,
    val title: Any?,
    val isError: Boolean,
    val changed: Int,
    val showActions: Boolean,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Builds kind 0 with changedFlags fixed at 0; onHelpersChanged becomes onDismiss, the action
     * scheduled when the helpers hash changes.
     */
    constructor(
        tracker: MutableOffsetState<Unit>,
        layoutScope: LayoutScope,
        onHelpersChanged: ToggleAction,
        primary: VideoCallParticipant?,
        secondary: VideoCallParticipant?,
        expanded: Boolean,
        title: String?,
        isError: Boolean,
        changed: Int,
        showActions: Boolean
    ) : this(0, tracker, layoutScope, onHelpersChanged, primary, secondary, expanded, title, isError, changed, showActions, 0)

    /**
     * Builds kind 1, storing onRetry, onCancel, onAction and onMore in scope, primary, secondary
     * and title, so callControls receives them in that order after onDismiss.
     */
    constructor(
        modifier: Modifier,
        expanded: Boolean,
        isError: Boolean,
        showActions: Boolean,
        onDismiss: () -> Unit,
        onRetry: () -> Unit,
        onCancel: () -> Unit,
        onAction: () -> Unit,
        onMore: () -> Unit,
        changedFlags: Int,
        changed: Int
    ) : this(1, modifier, onRetry, onDismiss, onCancel, onAction, expanded, onMore, isError, changed, showActions, changedFlags)

    /**
     * Hands the composer and p2 straight to renderContent, which reads kind itself.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when(kind) {
            0 -> renderContent(p1, p2)
            else -> renderContent(p1, p2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(p1: Composer, p2: Int) {
        when(kind) {
            0 -> {
                // Masking p2 with 0xb and getting 2 permits a skip. p2 = 2 gives 2, so the group
                // is skipped if the composer reports skipping. p2 = 3 gives 3, so composition
                // always proceeds. Kind 1 has no such check.
                if ((p2 and 0xb) == 2) {
                    val skipping = p1 as ComposerBackend
                    if (skipping.skipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                (host as MutableOffsetState<Unit>).value = Unit
                // previousHash is captured before the reset so the final comparison sees whether
                // this pass produced a different helper hash.
                val layoutScope = scope as LayoutScope
                val previousHash = layoutScope.helpersHash
                // Clearing helpers and resetting nextId, helpersHash and helperCount makes each
                // pass start from an empty helper set, so the hash compared at the end reflects
                // only this pass.
                layoutScope.state.helpers.clear()
                layoutScope.nextId = layoutScope.firstId
                layoutScope.helpersHash = 0
                layoutScope.helperCount = 0
                val composer = p1 as ComposerBackend
                composer.startReplaceGroup(1808705922)
                // ScopeRefs is created once per LayoutScope and stored back on it, so later passes
                // reuse the same instance.
                var refs = layoutScope.refs
                if (refs == null) {
                    refs = ScopeRefs(8, layoutScope)
                    layoutScope.refs = refs
                }
                // The three refs are created in this fixed order on every pass, after nextId has
                // been reset.
                val videoRef = (refs.scope as LayoutScope).createRef()
                val overlayRef = (refs.scope as LayoutScope).createRef()
                val pipRef = (refs.scope as LayoutScope).createRef()
                // main falls back to secondary when primary is null. With primary null and
                // secondary B, B fills the main area, and the tile block below is skipped because
                // primaryParticipant is null, so B is not drawn twice.
                val primaryParticipant = primary as VideoCallParticipant?
                val main = primaryParticipant ?: secondary as VideoCallParticipant?
                composer.startReplaceGroup(1808706079)
                val center = Alignments.center
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val topStart = Alignments.topStart
                val base = BaseModifier
                val rectangle = Shapes.rectangle
                // The applier is read once and checked against NodeApplier before each of the two
                // nodes below is started.
                val applier = composer.applier
                // When both participants are null the main area stays empty, but the group opened
                // above is still closed after this block.
                if (main != null) {
                    // Main participant: full-size video with an overlay on top.
                    val videoModifier = androidx.compose.foundation.layout.d_2.b(
                        LayoutScope.constrainAs(base, videoRef, OverlayActionLambda(main, 2)), 1.0f
                    )
                    // The video view is always created. Constraint lambda kind 2 hides it while
                    // the camera is off, and update lambda kind 3 attaches the canvas only while
                    // the camera is on.
                    val update = OverlayActionLambda(main, 3)
                    ViewInterop.androidView(
                        VideoCallLambdas.createVideoView, videoModifier, null,
                        VideoCallLambdas.releaseVideoView, update, composer, 3078, 4
                    )
                    // expanded decides whether the overlay shows the title or the participant's
                    // name label, and it is also passed to the overlay's constraint lambda.
                    val showLabel = expanded
                    val overlayModifier = androidx.compose.foundation.a_2.c(
                        androidx.compose.foundation.layout.d_2.b(
                            LayoutScope.constrainAs(base, overlayRef, OverlayConstraintLambda(main, showLabel, 2)), 1.0f
                        ),
                        CallColors.overlayBackground,
                        rectangle
                    )
                    // These two groups have no endGroup in this method; closeNode follows after
                    // the avatar is emitted.
                    composer.startReplaceGroup(733328855)
                    val policy = BoxPolicies.rememberPolicy(topStart, false, composer)
                    composer.startReplaceGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val factory = NodeOps.create
                    val materializer = androidx.compose.ui.layout.a_2.k(overlayModifier)
                    // Any applier other than NodeApplier leads to ComposeErrors.invalidApplier
                    // before a node is started.
                    if (applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A node is created when the composer is inserting; otherwise the existing
                    // node is reused.
                    if (composer.isInserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    com.bumptech.glide.f_2.w(composer, policy, NodeOps.setPolicy)
                    com.bumptech.glide.f_2.w(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written on insertion or when it differs from the remembered
                    // value, and is left alone otherwise.
                    if (composer.isInserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOutlines.materialize(0, materializer, NodeUpdater(composer), composer, 2058660585)
                    val avatarModifier = androidx.compose.foundation.layout.d_2.k(boxScope.a(base, center), 50f)
                    val color = main.avatarColor
                    // colorValue is null when the participant has no avatarColor.
                    val colorValue = color?.argb()
                    Avatars.avatar(avatarModifier, main.avatarUrl, main.firstName, main.lastName, colorValue, composer, 0, 0)
                    ComposeOutlines.closeNode(composer, false, true, false, false)
                    val outerChanged = changed
                    // The title flags shift changed right by nine, keep bits 7 to 9 and add 0xc00.
                    // For example, changed = 0x10000 gives 0x80, so 0xc80 is passed.
                    if (showLabel) {
                        composer.startReplaceGroup(2001309432)
                        // title must be non-null whenever expanded is true, or the !! below throws
                        // NullPointerException.
                        val text = title as String?
                        H5.j_2.e(null, null, isError, false, text!!, composer, ((outerChanged shr 9) and 0x380) or 0xc00, 3)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(2001309669)
                        val labelModifier = androidx.compose.foundation.layout.a_2.o(
                            base, 0.0f, (composer.consume(ThemeLocals.localDimens) as Dimens).paddingLarge, 1
                        )
                        // The name-label flags move bits 10 to 12 of changed down to bits 7 to 9,
                        // so changed = 0x400 yields 0x80.
                        NameLabels.nameLabel(labelModifier, main.displayName, showActions, composer, (outerChanged shr 3) and 0x380, 0)
                        composer.endGroup(false)
                    }
                }
                // Closes the main-area group on both the null and non-null paths.
                composer.endGroup(false)
                composer.startReplaceGroup(-145823434)
                // The tile is drawn only when both secondary and primary are non-null.
                val pip = secondary as VideoCallParticipant?
                if (pip != null) {
                    composer.startReplaceGroup(1808708073)
                    if (primaryParticipant != null) {
                        // Picture-in-picture tile for the second participant.
                        composer.startReplaceGroup(2001310030)
                        // The size state is created only while the remembered slot still holds
                        // ComposerDefaults.EMPTY, and is then kept across recompositions.
                        var stored = composer.rememberedValue()
                        val empty = ComposerDefaults.EMPTY
                        if (stored === empty) {
                            stored = kotlin.jvm.internal.j_2.C(0)
                            composer.updateRememberedValue(stored)
                        }
                        val sizeState = stored as MutableIntState
                        composer.endGroup(false)
                        // sizePx is density times 36, truncated: a density of 2.625 gives 94.5,
                        // stored as 94.
                        val sizePx = ((composer.consume(androidx.compose.ui.platform.s0_2.e) as DensityInfo).density * 36).toInt()
                        val pipModifier = LayoutScope.constrainAs(
                            androidx.compose.foundation.a_2.c(
                                androidx.compose.foundation.layout.d_2.b(
                                    androidx.compose.ui.draw.a_2.h(base, 10f, null, 30), 0.4f
                                ),
                                CallColors.overlayBackground,
                                rectangle
                            ),
                            pipRef,
                            VideoCallLambdas.pipConstraints
                        )
                        composer.startReplaceGroup(2001310570)
                        // The SizeListener is rebuilt only when sizePx changed since the last
                        // composition or none is remembered yet. Otherwise the same instance,
                        // bound to the same sizeState, is reused.
                        val sizeChanged = composer.changed(sizePx)
                        var listener = composer.rememberedValue()
                        if (sizeChanged || listener === empty) {
                            listener = SizeListener(sizePx, sizeState, 2)
                            composer.updateRememberedValue(listener)
                        }
                        val onSize = listener as (Any?) -> Unit
                        composer.endGroup(false)
                        val measuredModifier = androidx.compose.ui.layout.a_2.l(pipModifier, onSize)
                        composer.startReplaceGroup(733328855)
                        val policy = BoxPolicies.rememberPolicy(topStart, false, composer)
                        composer.startReplaceGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentLocals()
                        val factory = NodeOps.create
                        val materializer = androidx.compose.ui.layout.a_2.k(measuredModifier)
                        if (applier !is NodeApplier) {
                            ComposeErrors.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.isInserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        com.bumptech.glide.f_2.w(composer, policy, NodeOps.setPolicy)
                        com.bumptech.glide.f_2.w(composer, locals, NodeOps.setLocals)
                        val setKeyHash = NodeOps.setKeyHash
                        if (composer.isInserting || composer.rememberedValue() != keyHash) {
                            ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeOutlines.materialize(0, materializer, NodeUpdater(composer), composer, 2058660585)
                        // With the camera on, the tile shows the pip video view, whose update
                        // lambda kind 4 attaches the canvas unconditionally. Otherwise it shows an
                        // avatar sized from sizeState's current pixel value converted to dp.
                        if (pip.isCameraOn) {
                            composer.startReplaceGroup(-44971367)
                            val pipViewModifier = androidx.compose.foundation.layout.d_2.b(base, 1.0f)
                            ViewInterop.androidView(
                                VideoCallLambdas.createPipView, pipViewModifier, null,
                                VideoCallLambdas.releasePipView, OverlayActionLambda(pip, 4), composer, 3126, 4
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-44970864)
                            val avatarModifier = androidx.compose.foundation.layout.a_2.m(
                                androidx.compose.foundation.layout.d_2.k(
                                    boxScope.a(base, center),
                                    DimensionUtils.pxToDp((sizeState as SnapshotIntState).currentValue(), composer)
                                ),
                                (composer.consume(ThemeLocals.localDimens) as Dimens).paddingSmall
                            )
                            val color = pip.avatarColor
                            val colorValue = color?.argb()
                            Avatars.avatar(avatarModifier, pip.avatarUrl, pip.firstName, pip.lastName, colorValue, composer, 0, 0)
                            composer.endGroup(false)
                        }
                        // The tile's name label passes false where the main label passes
                        // showActions, and uses the small padding.
                        NameLabels.nameLabel(
                            androidx.compose.foundation.layout.a_2.o(
                                base, 0.0f, (composer.consume(ThemeLocals.localDimens) as Dimens).paddingSmall, 1
                            ),
                            pip.displayName, false, composer, 384, 0
                        )
                        ComposeOutlines.closeNode(composer, false, true, false, false)
                    }
                    // Closes the group opened for a non-null pip, whether or not the tile was
                    // drawn.
                    composer.endGroup(false)
                }
                // These two calls close the group opened before the tile block and the outermost
                // group of this mode.
                composer.endGroup(false)
                composer.endGroup(false)
                // helpersHash is rebuilt during this pass; if it differs from previousHash,
                // onDismiss is handed to ComposeRuntime.sideEffect.
                if (layoutScope.helpersHash != previousHash) {
                    ComposeRuntime.sideEffect(onDismiss, composer)
                }
                return
            }
            else -> {
                // Kind 1 does no skip check and no layout work. It casts host to Modifier and
                // forwards every captured value, with 1 ORed into changedFlags.
                val modifier = host as Modifier
                ComposeScreens.callControls(
                    modifier,
                    expanded,
                    isError,
                    showActions,
                    onDismiss,
                    scope as (() -> Unit)?,
                    primary as (() -> Unit)?,
                    secondary as (() -> Unit)?,
                    title as (() -> Unit)?,
                    p1,
                    ComposeRuntime.updateChangedFlags(1 or changedFlags),
                    changed
                )
                return
            }
        }
    }
}
