/*
 * Holds the arguments for one of three screen bodies and draws it when invoked with content
 * padding, a composer and an int. Kind 0 lays out a box containing a column with a lazy consent
 * list and a submit button, plus an optional progress animation and an optional confirmation
 * dialog. Kind 1 builds the new-chat screen from a NewChatViewModel, and kind 2 builds the edit
 * screen. Fields hold different types per kind, so render casts them back. Group starts and ends
 * must pair exactly, and remembered callbacks are rebuilt only when the slot is empty or their
 * input changed.
 */
package app.consent5

import Mb.C_2
import animation.AnimationViews
import buttons.ActionButtons
import chatactions.TwoArgForwarder
import clicks.ClickAction
import colors.ColorResources
import composeutil.ComposeOutlines
import composeutil.OneArgForwarder
import editing.EditWidgets
import errors.ComposeErrors
import functional.TriFunction
import groups.GroupHelpers
import kotlin.jvm.internal.Lambda
import launchers.ResultLauncher
import layoutkit.Arrangements
import layoutkit.BoxPolicies
import layoutkit.ColumnPolicies
import layoutkit.ContentPadding
import layoutkit.ViewModelAction
import lazylist.ListSettings
import lists.ListWidgets
import logging.Logs
import app.concurrency.m_2
import navigation.ScreenNavigator
import newchat.NewChatViewModel
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import runtime.ComposerConstants
import runtime.GroupComposer
import runtime.NodeApplier
import runtime.StateHolder
import sending.SendAction
import sheets.SheetController
import theme.Dimensions
import theme.ThemeLocals
import toggles.StateUpdateAction
import ui.Alignments
import ui.EmptyModifier
import uinode.NodeSlots
import widgets.SharedWidgets
import widgets.StringResources

/** Scaffold body for three screens; [kind] picks which one is drawn. */
class PatientScreenContent : Lambda<Any?>, TriFunction {
    /**
     * Set by the constructor: 1 for the NewChatViewModel overload, 2 for the overload led by
     * enabled and a ScreenNavigator, and 0 for the one led by enabled and a List.
     */
    @JvmField val kind: Int
    /**
     * first holds a List in kind 0, a NewChatViewModel in kind 1 and a ScreenNavigator in kind 2;
     * the other untyped fields shift type per kind in the same way.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val onConfirm: Function2<*, *, *>?
    @JvmField val onChange: Function1<*, *>?
    @JvmField val onDismiss: Function<*>?
    @JvmField val isLoading: StateHolder?
    @JvmField val isVisible: StateHolder?
    @JvmField val data: Any?
    @JvmField val enabled: Boolean
    /**
     * In kind 2, form, details, extra and extra2 all hold Function0 callbacks that are passed
     * straight to EditWidgets.editScreen.
     */
    @JvmField val form: Any?
    @JvmField val details: Any?
    @JvmField val extra: Any?
    @JvmField val extra2: Any?

    constructor(
        first: NewChatViewModel?,
        second: ScreenNavigator?,
        onConfirm: Function2<*, *, *>?,
        onChange: Function1<*, *>?,
        onDismiss: Function0<*>?,
        isLoading: StateHolder?,
        isVisible: StateHolder?,
        data: ResultLauncher?,
        enabled: Boolean,
        form: MediaModel?,
        details: PatientFileDetails?,
        extra: NewMediaPatientData?,
        extra2: ForwardedMessageData?,
    ) : super(3) {
        kind = 1
        this.first = first
        this.second = second
        this.onConfirm = onConfirm
        this.onChange = onChange
        this.onDismiss = onDismiss
        this.isLoading = isLoading
        this.isVisible = isVisible
        this.data = data
        this.enabled = enabled
        this.form = form
        this.details = details
        this.extra = extra
        this.extra2 = extra2
    }

    /**
     * Kind 2 stores a Function1 in onDismiss even though the field is typed Function<*>, and
     * render casts it back to Function1.
     */
    constructor(
        enabled: Boolean,
        first: ScreenNavigator?,
        onChange: Function1<*, *>?,
        onDismiss: Function1<*, *>?,
        onConfirm: Function2<*, *, *>?,
        second: Function1<*, *>?,
        data: Function0<*>?,
        form: Function0<*>?,
        details: Function0<*>?,
        extra: Function0<*>?,
        extra2: Function0<*>?,
        isLoading: StateHolder?,
        isVisible: StateHolder?,
    ) : super(3) {
        kind = 2
        this.enabled = enabled
        this.first = first
        this.onChange = onChange
        this.onDismiss = onDismiss
        this.onConfirm = onConfirm
        this.second = second
        this.data = data
        this.form = form
        this.details = details
        this.extra = extra
        this.extra2 = extra2
        this.isLoading = isLoading
        this.isVisible = isVisible
    }

    /**
     * In kind 0, isLoading must hold a Boolean that enables the submit button, and isVisible a
     * Boolean that shows the dialog. Both are read with !!, so null holders throw.
     */
    constructor(
        enabled: Boolean,
        first: List<*>?,
        onChange: Function1<*, *>?,
        data: PatientData?,
        onDismiss: Function1<*, *>?,
        isLoading: StateHolder?,
        form: ConsentForm?,
        details: C_2?,
        second: List<*>?,
        extra: SheetController?,
        onConfirm: Function2<*, *, *>?,
        isVisible: StateHolder?,
        extra2: Function2<*, *, *>?,
    ) : super(3) {
        kind = 0
        this.enabled = enabled
        this.first = first
        this.onChange = onChange
        this.data = data
        this.onDismiss = onDismiss
        this.isLoading = isLoading
        this.form = form
        this.details = details
        this.second = second
        this.extra = extra
        this.onConfirm = onConfirm
        this.isVisible = isVisible
        this.extra2 = extra2
    }

    /**
     * padding is applied to the outer modifier in every kind. changed carries the caller's change
     * bits that the skip check reads.
     */
    fun render(padding: ContentPadding, composer: m_2?, changed: Int) {
        // This is the sentinel the composer returns for a slot with nothing remembered; the dialog
        // callbacks are created only when a slot equals it.
        val empty = ComposerConstants.empty
        val baseModifier = EmptyModifier.instance
        when (kind) {
            0 -> {
                // If the padding bits of changed are unset, they are filled with 4 when the
                // composer reports that padding changed, and with 2 otherwise. Only a masked
                // result of 18 allows skipping, and only while the composer is skipping. Example:
                // changed 16 with unchanged padding gives 16 or 2 = 18, and 18 and 0x5b = 18, so
                // the group is skipped; changed 0 gives 2, so the branch draws.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as GroupComposer).changed(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val skipComposer = composer as GroupComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.d_2.a
                val boxModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, padding)
                    .j(fillMaxSize)
                    .j(androidx.compose.foundation.layout.d_2.b)
                val consentItems = first as List<*>?
                val patientData = data as PatientData?
                val onItemChange = onDismiss as Function1<*, *>?
                val consentForm = form as ConsentForm?
                val scope = details as C_2?
                val otherItems = second as List<*>?
                val sheetState = extra as SheetController?
                val onSubmit = extra2 as Function2<*, *, *>?
                val groupComposer = composer as GroupComposer

                // Outer box node
                groupComposer.startGroup(733328855)
                // This top-start policy for the box is written into the node further down through
                // setPolicy.
                val boxPolicy = BoxPolicies.rememberPolicy(Alignments.topStart, false, groupComposer)
                groupComposer.startGroup(-1323940314)
                // The compound key is written to the node only when inserting or when it differs
                // from the remembered value.
                val boxKey = groupComposer.compoundKey
                val boxLocals = groupComposer.currentLocals()
                val create = NodeSlots.create
                val boxContent = androidx.compose.ui.layout.a_2.k(boxModifier)
                // The applier check is computed once and reused for the column below. A mismatch
                // is only reported; node creation still goes ahead afterwards.
                val validApplier = groupComposer.applier is NodeApplier
                if (!validApplier) {
                    ComposeErrors.reportInvalidApplier()
                }
                groupComposer.startNode()
                // A new node is created only while inserting; otherwise the existing node is used.
                if (groupComposer.inserting) {
                    groupComposer.createNode(create)
                } else {
                    groupComposer.useNode()
                }
                val setPolicy = NodeSlots.setPolicy
                // Writes the box policy and then the current locals into the node through the
                // NodeSlots setters.
                com.bumptech.glide.f_2.w(groupComposer, boxPolicy, setPolicy)
                val setLocals = NodeSlots.setLocals
                com.bumptech.glide.f_2.w(groupComposer, boxLocals, setLocals)
                val setKeyHash = NodeSlots.setKeyHash
                if (groupComposer.inserting || groupComposer.rememberedValue() != boxKey) {
                    GroupHelpers.applyKeyHash(boxKey, groupComposer, boxKey, setKeyHash)
                }
                // Opens the content group for the box; the column, the animation and the dialog
                // are all emitted inside it.
                ComposeOutlines.startContent(groupComposer, boxContent, groupComposer, 0, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a

                // Column with the consent list and the submit button
                groupComposer.startGroup(-483455358)
                // The column repeats the box's sequence of group, node, policy, locals and key
                // with its own values, reusing the setters read above.
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, groupComposer)
                groupComposer.startGroup(-1323940314)
                val columnKey = groupComposer.compoundKey
                val columnLocals = groupComposer.currentLocals()
                val columnContent = androidx.compose.ui.layout.a_2.k(baseModifier)
                if (!validApplier) {
                    ComposeErrors.reportInvalidApplier()
                }
                groupComposer.startNode()
                if (groupComposer.inserting) {
                    groupComposer.createNode(create)
                } else {
                    groupComposer.useNode()
                }
                com.bumptech.glide.f_2.w(groupComposer, columnPolicy, setPolicy)
                com.bumptech.glide.f_2.w(groupComposer, columnLocals, setLocals)
                if (groupComposer.inserting || groupComposer.rememberedValue() != columnKey) {
                    GroupHelpers.applyKeyHash(columnKey, groupComposer, columnKey, setKeyHash)
                }
                ComposeOutlines.startContent(groupComposer, columnContent, groupComposer, 0, 2058660585)
                val listModifier = ComposeOutlines.fillModifier(fillMaxSize)
                val dimensionsLocal = ThemeLocals.dimensions
                // Start and end padding both come from sidePadding, with spacing passed between
                // them, so a change to Dimensions moves both list edges together.
                val startPadding = (groupComposer.consume(dimensionsLocal) as Dimensions).sidePadding
                val endPadding = (groupComposer.consume(dimensionsLocal) as Dimensions).sidePadding
                val paddedList = androidx.compose.foundation.layout.a_2.q(
                    listModifier,
                    startPadding,
                    (groupComposer.consume(dimensionsLocal) as Dimensions).spacing,
                    endPadding,
                    0.0f,
                    8,
                )
                // The list body is a ConsentListContent built from the stored lists, patient data,
                // form, sheet controller and both StateHolders, so list items work on the same
                // state that the button and the dialog read.
                ListWidgets.lazyList(
                    ListSettings(), paddedList, null, null, false, null, null, null, false,
                    ConsentListContent(
                        consentItems, onChange, patientData, onItemChange, isLoading, consentForm, scope,
                        otherItems, sheetState, onConfirm, isVisible,
                    ),
                    groupComposer, 0, 508,
                )
                val buttonModifier = androidx.compose.foundation.layout.a_2.m(
                    fillMaxSize,
                    (groupComposer.consume(dimensionsLocal) as Dimensions).spacing,
                )
                // Container and content colors are resolved from resource ids through the current
                // composer.
                val containerColor = ColorResources.color(2131099741, groupComposer)
                val contentColor = ColorResources.color(2131100652, groupComposer)
                // The button's enabled flag is read from isLoading, so in kind 0 that holder must
                // contain a Boolean.
                val buttonEnabled = isLoading!!.value as Boolean
                // ClickAction carries the onSubmit callback taken from extra2, together with the
                // patient data and consent form.
                ActionButtons.actionButton(
                    ClickAction(9, onSubmit, patientData, consentForm), buttonModifier, null, buttonEnabled, null, null,
                    null, containerColor, contentColor, 0L, null, ButtonLabelContent.content, groupComposer, 0, 48, 1652,
                )
                // Closes the column's groups and node before the overlays, so the animation and
                // the dialog sit beside the column inside the box.
                GroupHelpers.endContainer(groupComposer, false, true, false, false)

                // Progress animation over the box
                groupComposer.startGroup(-1863489558)
                // The animation is emitted only when enabled is true. Its group is opened and
                // closed either way, so the group structure stays the same across passes.
                if (enabled) {
                    AnimationViews.progressAnimation(
                        6,
                        0,
                        groupComposer,
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.d_2.o(
                                boxScope.a(baseModifier, Alignments.center),
                                (groupComposer.consume(dimensionsLocal) as Dimensions).loaderSize,
                            ),
                            (groupComposer.consume(dimensionsLocal) as Dimensions).loaderSize,
                        ),
                        "lottie_progress_bar.json",
                    )
                }
                groupComposer.endGroup(false)

                // Confirmation dialog
                groupComposer.startGroup(50950038)
                // The dialog, its three strings and its two remembered callbacks are emitted only
                // while isVisible holds true.
                if (isVisible!!.value as Boolean) {
                    val title = StringResources.string(2132019056, groupComposer)
                    val message = StringResources.string(2132018165, groupComposer)
                    val confirmLabel = StringResources.string(2132018317, groupComposer)
                    groupComposer.startGroup(-1863488758)
                    // Each dialog callback is a StateUpdateAction on isVisible. It is created once
                    // for its slot and then read back from the composer on later passes, so the
                    // dialog gets the same instance each time.
                    var firstAction = groupComposer.rememberedValue()
                    if (firstAction === empty) {
                        firstAction = StateUpdateAction(isVisible, 1)
                        groupComposer.updateRememberedValue(firstAction)
                    }
                    val onFirstAction = firstAction as Function0<*>?
                    var secondAction = ComposeOutlines.endGroupAndRemembered(groupComposer, false, -1863488621)
                    if (secondAction === empty) {
                        // The second callback differs from the first only in the code 2 passed to
                        // StateUpdateAction.
                        secondAction = StateUpdateAction(isVisible, 2)
                        groupComposer.updateRememberedValue(secondAction)
                    }
                    val onSecondAction = secondAction as Function0<*>?
                    groupComposer.endGroup(false)
                    SharedWidgets.confirmDialog(
                        title, message, confirmLabel, null, onFirstAction, onSecondAction, groupComposer, 221184, 8,
                    )
                }
                // Ends the box container before the branch's outermost group is closed on the next
                // line.
                GroupHelpers.endContainer(groupComposer, false, false, true, false)
                groupComposer.endGroup(false)
                return
            }
            1 -> {
                // Uses the same skip rule and worked example as kind 0.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as GroupComposer).changed(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val skipComposer = composer as GroupComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // Logs the selected participants on every pass that is not skipped. viewModel must
                // be non-null or the !! throws here.
                val logTree = Logs.tree
                val viewModel = first as NewChatViewModel?
                logTree.debug(
                    "newChatViewModel.selectedParticipants = " + (viewModel!!.selectedParticipants.value as List<*>?),
                )
                val screenModifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.a_2.l(baseModifier, padding),
                    1.0f,
                )
                val navigator = second as ScreenNavigator?
                val query = isLoading!!.value as String?
                val selected = viewModel.selectedParticipants.value as List<*>?
                val participantAction = ViewModelAction(15, viewModel)
                val toggled = isVisible!!.value as Boolean
                val groupComposer = composer as GroupComposer
                groupComposer.startGroup(-2039244565)
                // The forwarder around onConfirm is remembered and rebuilt only when the composer
                // reports that the callback changed or the slot is empty. The screen therefore
                // gets a stable instance while the callback stays the same.
                val confirmCallback = onConfirm
                val confirmChanged = groupComposer.changed(confirmCallback)
                var rememberedConfirm = groupComposer.rememberedValue()
                if (confirmChanged || rememberedConfirm === empty) {
                    rememberedConfirm = TwoArgForwarder(confirmCallback, 7)
                    groupComposer.updateRememberedValue(rememberedConfirm)
                }
                val onConfirmRemembered = rememberedConfirm as Function2<*, *, *>?
                groupComposer.endGroup(false)
                groupComposer.startGroup(-2039244416)
                val changeCallback = onChange
                val changeChanged = groupComposer.changed(changeCallback)
                var rememberedChange = groupComposer.rememberedValue()
                if (changeChanged || rememberedChange === empty) {
                    // Applies the same remember rule to onChange, which is wrapped in a
                    // OneArgForwarder.
                    rememberedChange = OneArgForwarder(21, changeCallback)
                    groupComposer.updateRememberedValue(rememberedChange)
                }
                val onChangeRemembered = rememberedChange as Function1<*, *>?
                groupComposer.endGroup(false)
                val dismiss = onDismiss as Function0<*>?
                val launcher = data as ResultLauncher?
                val media = form as MediaModel?
                val fileDetails = details as PatientFileDetails?
                val mediaPatient = extra as NewMediaPatientData?
                val forwarded = extra2 as ForwardedMessageData?
                SharedWidgets.newChatScreen(
                    screenModifier, navigator, query, selected, participantAction, toggled, onConfirmRemembered,
                    onChangeRemembered, dismiss,
                    SendAction(launcher, enabled, media, fileDetails, mediaPatient, forwarded, 4),
                    groupComposer, 4096,
                )
                return
            }
            else -> {
                // Uses the same skip rule and worked example as kind 0.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as GroupComposer).changed(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val skipComposer = composer as GroupComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val screenModifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.a_2.l(baseModifier, padding),
                    1.0f,
                )
                // Kind 2 reads isLoading as a String and isVisible as a Boolean, like kind 1.
                val text = isLoading!!.value as String?
                val toggled = isVisible!!.value as Boolean
                val navigator = first as ScreenNavigator?
                val onFirstChange = onDismiss as Function1<*, *>?
                val onSecondChange = second as Function1<*, *>?
                val dataCallback = data as Function0<*>?
                val formCallback = form as Function0<*>?
                val detailsCallback = details as Function0<*>?
                val extraCallback = extra as Function0<*>?
                val extra2Callback = extra2 as Function0<*>?
                EditWidgets.editScreen(
                    screenModifier, text, enabled, navigator, onChange, onFirstChange, toggled, onConfirm,
                    onSecondChange, dataCallback, formCallback, detailsCallback, extraCallback, extra2Callback,
                    composer, 0, 0,
                )
                return
            }
        }
    }

    /**
     * p1 must be a ContentPadding and p3 a Number, or the casts throw. Every branch makes the same
     * call because render switches on kind itself.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                render(p1 as ContentPadding, p2 as m_2?, (p3 as Number).toInt())
                Unit
            }
            1 -> {
                render(p1 as ContentPadding, p2 as m_2?, (p3 as Number).toInt())
                Unit
            }
            else -> {
                render(p1 as ContentPadding, p2 as m_2?, (p3 as Number).toInt())
                Unit
            }
        }
    }
}
