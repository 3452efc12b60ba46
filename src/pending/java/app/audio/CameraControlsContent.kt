/*
 * Renders a control panel, an optional badge and a box holding action buttons, as a composable
 * lambda called with a composer and change flags. Each call either skips the whole group or runs
 * the full body in a fixed order: ControlPanel gets a new ControlActions and a setter remembered
 * in a slot, Badges renders only when prefixOffset is non-null, and a box node is created or
 * reused before ActionButtons renders inside it. Every startGroup is paired with an endGroup, and
 * the groups are opened in the same order on every run because slots are read by position.
 */
package app.audio

import actions.ControlActions
import boxes.BoxPolicies
import callbacks.StateSetter
import components.ActionButtons
import composeutil.ComposerSteps
import composition.ComposeContext
import composition.ComposeContextImpl
import composition.NodeApplier
import composition.Slots
import composition.StateHolder
import composition.UpdaterScope
import content.HostContent
import errors.ComposeErrors
import hosts.HostState
import input.InputValue
import model.ControlsState
import nodes.NodeOps
import panels.ControlPanel
import screens.Badges
import selection.Selection
import tasks.TaskScope
import text.DisplayText
import theme.Spacing
import theme.SpacingLocals
import ui.Alignments
import ui.EmptyUiModifier
import ui.UiModifier

class CameraControlsContent(
    val label: String,
    val state: DisplayText,
    val showRetry: Boolean,
    val retryMessage: List<String>,
    val facingCameraProvider: Selection,
    val code: Boolean,
    val join: Boolean,
    val item: DisplayText,
    val flipSurfaceProvider: Function0<Unit>,
    val toggleDisabledProvider: Function0<Unit>,
    val previewProvider: Function0<Unit>,
    val tableProvider: Function0<Unit>,
    val prefixOffset: Int?,
    val prefix: Float,
    val surface: StateHolder,
    val container: TaskScope,
    val cameraSelectorProvider: ControlsState,
    val theme: HostState,
    val already: UiModifier,
    val api: Float,
    val build: Function0<Unit>,
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        val current: ComposeContextImpl
        // The right side of the && runs only when the bits of changed selected by mask 11 equal 2,
        // so the ComposeContextImpl cast happens here only in that case. If the composer also
        // reports skipping, nothing is emitted; otherwise the full body runs and casts the
        // composer again at 187.
        if ((changed and 11) == 2 && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyUiModifier.INSTANCE
            // The state is read on every non-skipped run and must hold an InputValue; any other
            // value type makes this cast throw.
            val backgroundColor = surface.getValue() as InputValue
            val actions = ControlActions(13, container, cameraSelectorProvider, theme)
            current = composer as ComposeContextImpl
            current.startGroup(-1597985010)
            // On the first run the slot holds Slots.EMPTY, so a StateSetter for surface is created
            // and stored. Later runs reuse that stored instance, because nothing here compares
            // surface against what the setter was built with.
            var supplier = current.nextSlot()
            if (supplier === Slots.EMPTY) {
                supplier = StateSetter(surface, 8)
                current.updateSlot(supplier)
            }
            val onValueChange = supplier as Function1<Any?, Unit>
            current.endGroup(false)
            ControlPanel.render(
                modifier,
                label,
                state,
                showRetry,
                retryMessage,
                facingCameraProvider,
                code,
                join,
                item,
                actions,
                flipSurfaceProvider,
                toggleDisabledProvider,
                previewProvider,
                tableProvider,
                backgroundColor,
                onValueChange,
                current,
                134251014,
                196608,
                0,
            )
            // The group is opened and closed whether or not prefixOffset is null, so the slots
            // read after it stay at the same positions in both cases.
            current.startGroup(-1597984901)
            prefixOffset?.let { offset ->
                val spacingLocal = SpacingLocals.local
                val horizontalInset = (current.consume(spacingLocal) as Spacing).edgePadding
                // The vertical inset is the sum of two fields: for example, api 8f and prefix 4f
                // give 12f. The other three insets all read the same Spacing.edgePadding.
                val verticalInset = api + prefix
                val insetBottom = (current.consume(spacingLocal) as Spacing).edgePadding
                val insetEnd = (current.consume(spacingLocal) as Spacing).edgePadding
                Badges.render(
                    androidx.compose.foundation.layout.a_2.p(already, horizontalInset, verticalInset, insetBottom, insetEnd)
                        .then(androidx.compose.foundation.layout.d_2.a),
                    offset,
                    current,
                    0,
                    0,
                )
            }
            current.endGroup(false)
            // The box modifier starts from the empty modifier, with prefix as the only non-zero
            // float argument.
            val wrapped = androidx.compose.foundation.layout.a_2.q(
                modifier,
                0f,
                prefix,
                0f,
                0f,
                13,
            )
            // Box layout around the action button, written out inline
            current.startGroup(733328855)
            val alignment = Alignments.DEFAULT
            val inParentRegistry = BoxPolicies.remember(alignment, false, current)
            current.startGroup(-1323940314)
            val stub: Int = current.keyHash
            val terminator = current.currentLocals()
            val factory = NodeOps.CONSTRUCTOR
            val rendererListener = androidx.compose.ui.layout.a_2.k(wrapped)
            // The applier is checked before any node work. If it is not a NodeApplier,
            // ComposeErrors.invalidApplier is called before the node is started.
            if (current.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            current.startReusableNode()
            // On first insertion a new node is built with NodeOps.CONSTRUCTOR. On later runs the
            // existing node at this position is reused.
            if (current.inserting) {
                current.createNode(factory)
            } else {
                current.useNode()
            }
            com.bumptech.glide.f_2.w(current, inParentRegistry, NodeOps.SET_MEASURE_POLICY)
            com.bumptech.glide.f_2.w(current, terminator, NodeOps.SET_LOCALS)
            val stubId = NodeOps.SET_KEY_HASH
            // The key hash is written when inserting, or when the value stored in the next slot
            // differs from the current keyHash.
            if (current.inserting || current.nextSlot() != stub) {
                ComposerSteps.updateKeyHash(stub, current, stub, stubId)
            }
            ComposerSteps.materialize(0, rendererListener, UpdaterScope(current), current, 2058660585)
            val toggleRecording = androidx.compose.foundation.layout.b_2.a.a(
                androidx.compose.foundation.layout.d_2.a,
                alignment,
            )
            val computedDimension = HostContent(4, theme, container)
            ActionButtons.render(toggleRecording, build, computedDimension, current, 0)
            // Closes the groups and the node opened for the box, so it must stay after
            // ActionButtons.render.
            ComposerSteps.endNodeGroups(current, false, true, false, false)
        }
    }
}
