/*
 * Lays out five image buttons (audio output, camera, mute, flip camera and leave) as constrained
 * children of a ConstraintScope and joins them in one horizontal chain helper. Each non-skipped
 * run resets the scope, then recreates the refs in display order starting from firstId. Each ref's
 * modifier is built from cached constraint and click lambdas, and an Image is emitted for it. A
 * running helper hash is rebuilt from the chain's contents; when it differs from the previous
 * run's hash, countUpdate is scheduled as a side effect. The first four buttons take both their
 * enabled flag and their tint from caption; leave uses neither.
 */
package app.audio

import clicks.ClickForwarder
import composition.ComposeContext
import composition.ComposeContextImpl
import composition.RuntimeHelpers
import composition.Slots
import composition.StateHolder
import constraints.ChainStyle
import constraints.ConstraintScope
import constraints.HelperId
import constraints.c_2
import graphics.ColorFilters
import holders.ScopeHolder
import parser.ArrayElement
import parser.ContainerElement
import parser.Element
import parser.NumberElement
import parser.StringElement
import resources.Painters
import theme.AppColors
import theme.Spacing
import theme.SpacingLocals
import theme.ThemeColors
import ui.EmptyUiModifier

class CameraControlsScreen(
    val audioState: StateHolder,
    val count: ConstraintScope,
    countUpdate: RelayoutCallback,
    val caption: Boolean,
    val active: Int,
    val limit: Boolean,
    val block: Boolean,
    val showCaption: Function0<Unit>,
    val prefix: Function0<Unit>,
    val suffix: Function0<Unit>,
    val callback: Function0<Unit>,
    val onLeave: Function0<Unit>,
) : Function2<ComposeContext, Int, Unit> {
    /**
     * The constructor takes a RelayoutCallback and stores it as a Function0<Unit>. The only use is
     * the side effect at the end of invoke.
     */
    val countUpdate: Function0<Unit> = countUpdate

    override fun invoke(composer: ComposeContext, context: Int) {
        // The skip path returns before audioState is written or the scope is reset, so a skipped
        // run leaves the previous layout data untouched.
        if ((context and 11) == 2) {
            val skipping = composer as ComposeContextImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return
            }
        }
        audioState.setValue(Unit)
        val scope = count
        // The hash is captured before the reset below sets it to 0, so the end of invoke can tell
        // whether the rebuilt chain differs.
        val previousHash = scope.helpersHash
        // Reset the scope before the references are created again
        scope.state.elements.clear()
        // Restarting nextId at firstId gives the five refs and the chain helper the same ids on
        // every run. Without this reset the ids would keep growing and the helper hash would
        // change on every recomposition.
        scope.nextId = scope.firstId
        scope.helpersHash = 0
        scope.helperIndex = 0
        val current = composer as ComposeContextImpl
        current.startGroup(-1663559589)
        // refFactory is created once per scope and reused afterwards. All five refs are made
        // through its target, in the order the chain lists them.
        var holder = scope.refFactory
        if (holder == null) {
            holder = ScopeHolder(8, scope)
            scope.refFactory = holder
        }
        val audioRef = (holder.target as ConstraintScope).createRef()
        val cameraRef = (holder.target as ConstraintScope).createRef()
        val muteRef = (holder.target as ConstraintScope).createRef()
        val flipRef = (holder.target as ConstraintScope).createRef()
        val leaveRef = (holder.target as ConstraintScope).createRef()
        val base = EmptyUiModifier.INSTANCE
        // The first button uses the shared ControlConstraints.first, so only buttons two to five
        // need cached constraint lambdas.
        val audioModifier = ConstraintScope.constrainAs(base, audioRef, ControlConstraints.first)

        current.startGroup(-1663559317)
        val flags = active
        // Each click lambda is rebuilt when its three bits of active hold binary 010, or when its
        // slot is empty. Here 0xe000 selects bits 13 to 15 and 16384 sets bit 14. The later masks
        // move up three bits each: 0x70000 with 131072, 0x380000 with 1048576, 0x1c00000 with
        // 8388608, and 0xe000000 with 67108864.
        val audioClickChanged = (0xe000 and flags) == 16384
        var audioClickSlot = current.nextSlot()
        val empty = Slots.EMPTY
        if (audioClickChanged || audioClickSlot === empty) {
            audioClickSlot = ClickForwarder(27, showCaption)
            current.updateSlot(audioClickSlot)
        }
        val onAudioClick = audioClickSlot as Function0<Unit>
        current.endGroup(false)
        // caption is passed as the enabled argument to a_2.g and chooses the tint for the first
        // four buttons.
        val enabled = caption
        // Only the audio button's modifier goes through a_2.o, which takes the verticalPadding
        // read from SpacingLocals.
        val audioPadded = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.a_2.g(audioModifier, enabled, null, onAudioClick, 6),
            0.0f,
            (current.consume(SpacingLocals.local) as Spacing).verticalPadding,
            1,
        )
        // All five buttons are sized with this one value through d_2.k.
        val buttonSize = 36f
        val audioSized = androidx.compose.foundation.layout.d_2.k(audioPadded, buttonSize)
        val audioPainter = Painters.load(2131231110, current)
        current.startGroup(-1663559001)
        // The theme colours are read only when enabled is true; otherwise ThemeColors.disabled is
        // used. This conditional read sits inside its own group, and the same pattern repeats for
        // each tinted button.
        val audioTint = if (enabled) (current.consume(ThemeColors.local) as AppColors).palette.accent() else ThemeColors.disabled
        current.endGroup(false)
        androidx.compose.foundation.a_2.b(audioPainter, "audio output", audioSized, null, null, 0.0f, ColorFilters.tint(audioTint), current, 56, 56)

        current.startGroup(-1663558810)
        // The camera's constraint lambda follows audioRef. It is rebuilt only when the composer
        // reports that audioRef changed, or when the slot is empty. The same rule holds for mute,
        // flip and leave, each keyed on the ref before it.
        val audioRefChanged = current.changed(audioRef)
        var cameraConstraintSlot = current.nextSlot()
        if (audioRefChanged || cameraConstraintSlot === empty) {
            cameraConstraintSlot = FollowingConstraint(audioRef, 0)
            current.updateSlot(cameraConstraintSlot)
        }
        val cameraConstraint = cameraConstraintSlot as Function1<Any?, Unit>
        current.endGroup(false)
        val cameraModifier = ConstraintScope.constrainAs(base, cameraRef, cameraConstraint)
        current.startGroup(-1663558600)
        val cameraClickChanged = (0x70000 and flags) == 131072
        var cameraClickSlot = current.nextSlot()
        if (cameraClickChanged || cameraClickSlot === empty) {
            cameraClickSlot = ClickForwarder(28, prefix)
            current.updateSlot(cameraClickSlot)
        }
        val onCameraClick = cameraClickSlot as Function0<Unit>
        current.endGroup(false)
        val cameraSized = androidx.compose.foundation.layout.d_2.k(
            androidx.compose.foundation.a_2.g(cameraModifier, enabled, null, onCameraClick, 6),
            buttonSize,
        )
        // limit chooses the icon and the description: true gives "camera off", false gives "camera
        // on".
        val cameraOff = limit
        val cameraPainter = Painters.load(if (cameraOff) 2131231307 else 2131231306, current)
        current.startGroup(-1663558241)
        val cameraTint = if (enabled) (current.consume(ThemeColors.local) as AppColors).palette.accent() else ThemeColors.disabled
        current.endGroup(false)
        val cameraFilter = ColorFilters.tint(cameraTint)
        val cameraDescription = "camera " + (if (cameraOff) "off" else "on")
        androidx.compose.foundation.a_2.b(cameraPainter, cameraDescription, cameraSized, null, null, 0.0f, cameraFilter, current, 8, 56)

        current.startGroup(-1663558026)
        val cameraRefChanged = current.changed(cameraRef)
        var muteConstraintSlot = current.nextSlot()
        if (cameraRefChanged || muteConstraintSlot === empty) {
            muteConstraintSlot = FollowingConstraint(cameraRef, 1)
            current.updateSlot(muteConstraintSlot)
        }
        val muteConstraint = muteConstraintSlot as Function1<Any?, Unit>
        current.endGroup(false)
        val muteModifier = ConstraintScope.constrainAs(base, muteRef, muteConstraint)
        current.startGroup(-1663557913)
        val muteClickChanged = (0x380000 and flags) == 1048576
        var muteClickSlot = current.nextSlot()
        if (muteClickChanged || muteClickSlot === empty) {
            muteClickSlot = ClickForwarder(29, suffix)
            current.updateSlot(muteClickSlot)
        }
        val onMuteClick = muteClickSlot as Function0<Unit>
        current.endGroup(false)
        val muteSized = androidx.compose.foundation.layout.d_2.k(
            androidx.compose.foundation.a_2.g(muteModifier, enabled, null, onMuteClick, 6),
            buttonSize,
        )
        // block chooses the icon and the description: true gives "unmute", false gives "mute".
        val muted = block
        val mutePainter = Painters.load(if (muted) 2131231197 else 2131231199, current)
        current.startGroup(-1663557569)
        val muteTint = if (enabled) (current.consume(ThemeColors.local) as AppColors).palette.accent() else ThemeColors.disabled
        current.endGroup(false)
        androidx.compose.foundation.a_2.b(mutePainter, if (muted) "unmute" else "mute", muteSized, null, null, 0.0f, ColorFilters.tint(muteTint), current, 8, 56)

        current.startGroup(-1663557357)
        val muteRefChanged = current.changed(muteRef)
        var flipConstraintSlot = current.nextSlot()
        if (muteRefChanged || flipConstraintSlot === empty) {
            flipConstraintSlot = FollowingConstraint(muteRef, 2)
            current.updateSlot(flipConstraintSlot)
        }
        val flipConstraint = flipConstraintSlot as Function1<Any?, Unit>
        current.endGroup(false)
        val flipModifier = ConstraintScope.constrainAs(base, flipRef, flipConstraint)
        current.startGroup(-1663557247)
        val flipClickChanged = (0x1c00000 and flags) == 8388608
        var flipClickSlot = current.nextSlot()
        if (flipClickChanged || flipClickSlot === empty) {
            // The flip button alone uses ForwardingAction around callback; the other click lambdas
            // use ClickForwarder.
            flipClickSlot = ForwardingAction(0, callback)
            current.updateSlot(flipClickSlot)
        }
        val onFlipClick = flipClickSlot as Function0<Unit>
        current.endGroup(false)
        val flipSized = androidx.compose.foundation.layout.d_2.k(
            androidx.compose.foundation.a_2.g(flipModifier, enabled, null, onFlipClick, 6),
            buttonSize,
        )
        val flipPainter = Painters.load(2131231170, current)
        current.startGroup(-1663557041)
        val flipTint = if (enabled) (current.consume(ThemeColors.local) as AppColors).palette.accent() else ThemeColors.disabled
        current.endGroup(false)
        androidx.compose.foundation.a_2.b(flipPainter, "flip camera", flipSized, null, null, 0.0f, ColorFilters.tint(flipTint), current, 56, 56)

        current.startGroup(-1663556869)
        val flipRefChanged = current.changed(flipRef)
        var leaveConstraintSlot = current.nextSlot()
        if (flipRefChanged || leaveConstraintSlot === empty) {
            leaveConstraintSlot = FollowingConstraint(flipRef, 3)
            current.updateSlot(leaveConstraintSlot)
        }
        val leaveConstraint = leaveConstraintSlot as Function1<Any?, Unit>
        current.endGroup(false)
        val leaveModifier = ConstraintScope.constrainAs(base, leaveRef, leaveConstraint)
        current.startGroup(-1663556746)
        val leaveClickChanged = (flags and 0xe000000) == 67108864
        var leaveClickSlot = current.nextSlot()
        if (leaveClickChanged || leaveClickSlot === empty) {
            leaveClickSlot = ClickForwarder(26, onLeave)
            current.updateSlot(leaveClickSlot)
        }
        val onLeaveClick = leaveClickSlot as Function0<Unit>
        current.endGroup(false)
        // The leave button passes false and 7 to a_2.g where the others pass enabled and 6. It
        // also passes a null colour filter at 492, so caption affects neither its click nor its
        // tint.
        val leaveSized = androidx.compose.foundation.layout.d_2.k(
            androidx.compose.foundation.a_2.g(leaveModifier, false, null, onLeaveClick, 7),
            buttonSize,
        )
        androidx.compose.foundation.a_2.b(Painters.load(2131231186, current), "leave", leaveSized, null, null, 0.0f, null, current, 56, 120)

        // Horizontal chain across all five buttons
        val refs = arrayOf(audioRef, cameraRef, muteRef, flipRef, leaveRef)
        val style = ChainStyle.DEFAULT
        // The helper takes the next id after the five refs and then advances nextId.
        val helperId = HelperId(scope.nextId++)
        val contains: ContainerElement = ArrayElement(CharArray(0))
        // Each ref's id is added as a string in chain order, so the helper lists audio, camera,
        // mute, flip and leave from start to end. The value read from the ref's attributes is not
        // used.
        for (i in 0 until 5) {
            val ref = refs[i]
            ref.attributes.get(c_2::class.java.simpleName)
            contains.add(StringElement.of(ref.id().toString()))
        }
        val styleElement: ContainerElement = ArrayElement(CharArray(0))
        styleElement.add(StringElement.of(style.name))
        // A style with no bias is written with 0.5f.
        styleElement.add(NumberElement(style.bias ?: 0.5f))
        val helper = scope.helperObject(helperId)
        val chainType: Element = StringElement("hChain".toCharArray())
        chainType.start = 0L
        chainType.setEnd(5)
        helper.put("type", chainType)
        helper.put("contains", contains)
        helper.put("style", styleElement)
        // The hash is folded as h = (h * 1009 + x) mod 1000000007, starting from 0 after the
        // reset. The first step gives 16, then each ref's hashCode and finally the style's
        // hashCode are folded in, in this order.
        scope.helpersHash = (scope.helpersHash * 1009 + 16) % 1000000007
        for (i in 0 until 5) {
            val hashCode = refs[i].hashCode()
            scope.helpersHash = (scope.helpersHash * 1009 + hashCode) % 1000000007
        }
        val styleHash = style.hashCode()
        scope.helpersHash = (scope.helpersHash * 1009 + styleHash) % 1000000007
        current.endGroup(false)
        // A changed helper hash means the layout has to be measured again
        if (scope.helpersHash != previousHash) {
            RuntimeHelpers.sideEffect(countUpdate, current)
        }
    }
}
