/*
 * Draws either a scaffold or a bottom-sheet layout wrapping that scaffold, chosen by the
 * constructor through kind. Kind 1 builds the sheet body from the sheet controller, participants
 * and bodyContent, then passes a new kind-0 ScaffoldContent with the same values as the sheet's
 * main content. Kind 0 gives the scaffold a top bar from TopBarContent and a body from a kind-0
 * PatientScreenContent, so the lists, states and callbacks stored here all reach that body.
 */
package app.consent5

import Mb.C_2
import androidx.compose.ui.platform.U0_2
import colors.ColorResources
import dimens.DimensionResources
import kotlin.jvm.internal.Lambda
import lazylist.ItemAction
import app.concurrency.m_2
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import runtime.GroupComposer
import runtime.StateHolder
import shapes.ShapeFactory
import sheets.ScaffoldLayouts
import sheets.SheetBodyContent
import sheets.SheetController
import sheets.SheetLayouts
import ui.EmptyModifier
import ui.alignment.p_2

/**
 * Kind 0 draws the scaffold with its top bar and form body,
 * kind 1 wraps that scaffold in a bottom sheet layout.
 */
class ScaffoldContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor: 1 for the overload that begins with scaffoldState, and 0 for the
     * one that begins with modifier.
     */
    @JvmField val kind: Int
    @JvmField val scaffoldState: SheetController?
    @JvmField val participants: List<*>?
    @JvmField val bodyContent: Function2<*, *, *>?
    @JvmField val modifier: p_2?
    @JvmField val hostView: U0_2?
    @JvmField val onBack: Function0<*>?
    @JvmField val isEnabled: Boolean
    /**
     * items reaches PatientScreenContent as its second list. participants serves both as the
     * sheet's list and as the consent list.
     */
    @JvmField val items: List<*>?
    @JvmField val onItemClick: Function1<*, *>?
    @JvmField val patient: PatientData?
    @JvmField val onChangeText: Function1<*, *>?
    @JvmField val selectedState: StateHolder?
    @JvmField val consentForm: ConsentForm?
    @JvmField val session: C_2?
    @JvmField val toggleState: StateHolder?
    @JvmField val onSubmit: Function2<*, *, *>?

    constructor(
        scaffoldState: SheetController?,
        participants: List<*>?,
        bodyContent: ItemAction?,
        modifier: p_2?,
        hostView: U0_2?,
        onBack: Function0<*>?,
        isEnabled: Boolean,
        items: List<*>?,
        onItemClick: Function1<*, *>?,
        patient: PatientData?,
        onChangeText: Function1<*, *>?,
        selectedState: StateHolder?,
        consentForm: ConsentForm?,
        session: C_2?,
        toggleState: StateHolder?,
        onSubmit: Function2<*, *, *>?,
    ) : super(2) {
        kind = 1
        this.scaffoldState = scaffoldState
        this.participants = participants
        this.bodyContent = bodyContent
        this.modifier = modifier
        this.hostView = hostView
        this.onBack = onBack
        this.isEnabled = isEnabled
        this.items = items
        this.onItemClick = onItemClick
        this.patient = patient
        this.onChangeText = onChangeText
        this.selectedState = selectedState
        this.consentForm = consentForm
        this.session = session
        this.toggleState = toggleState
        this.onSubmit = onSubmit
    }

    constructor(
        modifier: p_2?,
        hostView: U0_2?,
        onBack: Function0<*>?,
        isEnabled: Boolean,
        participants: List<*>?,
        onItemClick: Function1<*, *>?,
        patient: PatientData?,
        onChangeText: Function1<*, *>?,
        selectedState: StateHolder?,
        consentForm: ConsentForm?,
        session: C_2?,
        items: List<*>?,
        scaffoldState: SheetController?,
        bodyContent: Function2<*, *, *>?,
        toggleState: StateHolder?,
        onSubmit: Function2<*, *, *>?,
    ) : super(2) {
        kind = 0
        this.modifier = modifier
        this.hostView = hostView
        this.onBack = onBack
        this.isEnabled = isEnabled
        this.participants = participants
        this.onItemClick = onItemClick
        this.patient = patient
        this.onChangeText = onChangeText
        this.selectedState = selectedState
        this.consentForm = consentForm
        this.session = session
        this.items = items
        this.scaffoldState = scaffoldState
        this.bodyContent = bodyContent
        this.toggleState = toggleState
        this.onSubmit = onSubmit
    }

    /**
     * Both kinds share one skip rule: when changed and 0xb equals 2 and the composer is skipping,
     * nothing is drawn. For example, changed 2 skips, while changed 3 masks to 3 and draws.
     */
    fun render(composer: m_2?, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as GroupComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // The top bar is built from hostView and onBack, with the code 0 passed to
                // TopBarContent.
                val topBar = kotlin.jvm.internal.j_2.n(composer, -349541862, TopBarContent(hostView, onBack, 0))
                // Arguments map by position into PatientScreenContent's kind-0 constructor.
                // participants becomes the consent list and items the second list. selectedState
                // enables the submit button and toggleState shows the dialog. bodyContent becomes
                // onConfirm, and onSubmit becomes the submit callback.
                val content = kotlin.jvm.internal.j_2.n(
                    composer,
                    740090177,
                    PatientScreenContent(
                        isEnabled, participants, onItemClick, patient, onChangeText, selectedState,
                        consentForm, session, items, scaffoldState, bodyContent, toggleState, onSubmit,
                    ),
                )
                // Only modifier, the top bar and the body are supplied; every other scaffold
                // argument is null, false or zero.
                ScaffoldLayouts.scaffold(
                    modifier, null, topBar, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    content, composer, 384, 12582912, 131066,
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as GroupComposer
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val fullWidth = androidx.compose.foundation.layout.d_2.b(EmptyModifier.instance, 1.0f)
                // Both rounded corners use the same dimension resource.
                val sheetShape = ShapeFactory.topRounded(
                    DimensionResources.dimension(2131165271, composer),
                    DimensionResources.dimension(2131165271, composer),
                )
                val scrimColor = ColorResources.color(2131099699, composer)
                val sheetBackgroundColor = ColorResources.color(2131100595, composer)
                // The sheet body receives only the controller, participants and bodyContent; the
                // remaining values go to the inner scaffold.
                val sheetContent = kotlin.jvm.internal.j_2.n(
                    composer,
                    -592140584,
                    SheetBodyContent(scaffoldState, participants, bodyContent),
                )
                // The inner scaffold uses the kind-0 constructor, whose order differs. Each list
                // goes into its matching slot.
                SheetLayouts.sheetLayout(
                    sheetContent, fullWidth, scaffoldState, false, sheetShape, 0.0f, sheetBackgroundColor, 0L, scrimColor,
                    kotlin.jvm.internal.j_2.n(
                        composer,
                        -17345985,
                        ScaffoldContent(
                            modifier, hostView, onBack, isEnabled, participants, onItemClick, patient, onChangeText,
                            selectedState, consentForm, session, items, scaffoldState, bodyContent,
                            toggleState, onSubmit,
                        ),
                    ),
                    composer, 805306934, 168,
                )
                return
            }
        }
    }

    /**
     * p2 must be a Number or the cast throws. Both branches make the same call because render
     * switches on kind itself.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                render(p1 as m_2?, (p2 as Number).toInt())
                Unit
            }
            else -> {
                render(p1 as m_2?, (p2 as Number).toInt())
                Unit
            }
        }
    }
}
