/*
 * Emits three kinds of composable content, chosen by kind. Kind 0 draws the audio device sheet.
 * Kind 1 draws an options list with three rows and a section whose visibility comes from a
 * BooleanRef. Any other kind draws a text-input form with a submit button and a status overlay.
 * invoke dispatches on kind, and every kind but 0 goes through renderContent, which tests kind
 * again. The six fields hold different types per kind and are cast where they are read, so an
 * object must be built with values that match its kind or the casts throw.
 */
package app.audio

import android.app.Activity
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.platform.U0_2
import app.actions.SubmitClick
import app.callbacks.SheetAction
import app.components.AudioSheets
import app.components.OptionRows
import app.input.InputComposables
import app.input.InputViewModel
import app.keyboard.KeyboardAction
import app.lottie.LottieAnimations
import app.navigation.ActivityAction
import app.options.OptionClick
import app.options.OptionsActions
import app.sheets.OptionsSheetContent
import app.status.ErrorStatus
import app.status.LoadingStatus
import app.text.TextChangeAction
import app.theme.Dimensions
import app.theme.LocalDimensions
import app.videocall.VideoCallViewModel
import app.widgets.ErrorViews
import app.widgets.FieldDecorations
import app.widgets.FormComponents
import app.ui2.F3_2
import app.contacts.sync.l0_2
import app.contacts.sync.m0_2
import app.sync.G3_2
import app.sync.H3_2
import app.sync.T1_2
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import app.concurrency.f0_2
import U.R0_2
import unnamed.Buttons

// Composable content lambdas; kind selects which of them runs. The captured values are read per kind.
class AudioSheetContent(
    val scrollState: Any?,
    val onItemClick: Any?,
    val visibilityRef: Any?,
    val scope: Any?,
    val stateRef: Any?,
    val actions: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Moves its arguments into the primary constructor's slots, with scope placed before stateRef,
     * and fixes kind at 1 so that the kind 1 casts in renderContent line up.
     */
    constructor(
        scrollState: R0_2,
        onItemClick: KFunction<*>,
        visibilityRef: Ref.BooleanRef,
        stateRef: Ref.BooleanRef,
        actions: OptionsActions,
        scope: CoroutineScope,
    ) : this(scrollState, onItemClick, visibilityRef, scope, stateRef, actions, 1)

    /**
     * Each branch first derives dirty flags from changed and may return early. It then emits its
     * layout and closes every layout it opened.
     */
    fun renderContent(padding: Y.W_2, composer: m0.m_2, changed: Int) {
        val horizontalAlignment = y0.a_2.p
        val modifierCompanion = y0.m_2.b
        // empty is the sentinel compared with the value read back by app.core.K() when deciding
        // whether a callback must be created again.
        val empty = m0.l_2.a
        when (kind) {
            1 -> {
                var dirty = changed
                // If the bits in 0xe are clear, dirty gets 4 or 2 depending on the g check of
                // padding. For example, changed 16 becomes 20 or 18.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as m0.q_2).g(padding)) 4 else 2
                }
                // 0x5b keeps bits 0, 1, 3, 4 and 6, and only a result of 18 can reach the early
                // return. Tracing changed 16: with 2 added it is 18 and qualifies. With 4 added it
                // is 20, which masks to 16, so the content is emitted.
                if ((dirty and 0x5b) == 18) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return
                    }
                }
                val fillMax = androidx.compose.foundation.layout.d_2.a
                val direction = m1.l_2.Ltr
                // Start and end each add screenPadding from LocalDimensions to the value taken
                // from padding for Ltr. Top and bottom are passed on unchanged as padding.c() and
                // padding.b().
                val startPadding = androidx.compose.foundation.layout.a_2.g(padding, direction)
                val dimensions = LocalDimensions
                val q = composer as m0.q_2
                val start = startPadding + (q.m(dimensions) as Dimensions).screenPadding
                val end = androidx.compose.foundation.layout.a_2.f(padding, direction) +
                    (q.m(dimensions) as Dimensions).screenPadding
                val paddingModifier = androidx.compose.foundation.layout.a_2.p(fillMax, start, padding.c(), end, padding.b())
                // From here the fields are cast to their kind 1 types, and an object holding other
                // types throws ClassCastException at these lines.
                val scroll = scrollState as R0_2
                val scrollModifier = androidx.compose.foundation.a_2.j(paddingModifier, scroll)
                val onClick = onItemClick as KFunction<*>
                val visible = visibilityRef as Ref.BooleanRef
                val state = stateRef as Ref.BooleanRef
                val optionsActions = actions as OptionsActions
                val coroutineScope = scope as CoroutineScope
                app.core.U(-483455358)
                val measurePolicy = Y.u_2.a(Y.j_2.c, horizontalAlignment, q)
                app.core.U(-1323940314)
                val compositeKey = app.core.P
                val localMap = q.p()
                val constructor = T0.k_2.b
                val content = androidx.compose.ui.layout.a_2.k(scrollModifier)
                // If the composer's a is not an m0.e_2, O4.B_2.D() runs and a NullPointerException
                // is thrown, so nothing below is emitted.
                if (q.a !is m0.e_2) {
                    O4.B_2.D()
                    throw NullPointerException()
                }
                app.core.X()
                // app.core.O chooses between q.o(constructor) and q.i0(). The composite key is
                // written only when O is set or the value read back differs from compositeKey.
                if (app.core.O) {
                    q.o(constructor)
                } else {
                    q.i0()
                }
                com.bumptech.glide.f_2.w(q, measurePolicy, T0.k_2.f)
                com.bumptech.glide.f_2.w(q, localMap, T0.k_2.e)
                val setCompositeKey = T0.k_2.h
                if (app.core.O || app.core.K() != compositeKey) {
                    A.h_2.F(compositeKey, q, compositeKey, setCompositeKey)
                }
                S.n_2.K(q, content, q, 0, 2058660585)
                androidx.compose.foundation.a_2.b(Q5.a_2.x(2131230970, q), null,
                    androidx.compose.foundation.layout.d_2.c(fillMax, 250f), null, null, 0.0f, null, q, 440, 120)
                app.sync.F3_2.b(F3_2.l(2132017192, q), null, 0L, 0L, null, null, null, 0L, null, k1.i_2(3), 0L, 0,
                    false, 0, 0, null, null, q, 0, 0, 130558)
                OptionRows.sectionTitle(2132017487, q, 6)
                // The three rows share one onClick and are told apart by the tag 1, 2 or 3 given
                // to OptionClick. Each OptionClick is built and stored through q.f0 only when the
                // g check on onClick is true or empty is read back; otherwise the stored instance
                // is reused.
                app.core.U(1499654146)
                val firstChanged = q.g(onClick)
                var firstAction = app.core.K()
                if (firstChanged || firstAction === empty) {
                    firstAction = OptionClick(onClick, 1)
                    q.f0(firstAction)
                }
                val onFirstClick = firstAction as Function0<*>
                q.t(false)
                OptionRows.optionRow(2131231340, 2132018971, 2131231084, null, onFirstClick, q, 438, 8)
                OptionRows.sectionTitle(2132017810, q, 6)
                app.core.U(1499654575)
                val secondChanged = q.g(onClick)
                var secondAction = app.core.K()
                if (secondChanged || secondAction === empty) {
                    secondAction = OptionClick(onClick, 2)
                    q.f0(secondAction)
                }
                val onSecondClick = secondAction as Function0<*>
                q.t(false)
                OptionRows.optionRow(2131231341, 2132019118, 2131231084, null, onSecondClick, q, 438, 8)
                // The tint becomes a color filter with mode 5, built through E0.l_2 from SDK 29
                // and as a PorterDuffColorFilter before that. Only the third row gets this filter;
                // the first two pass null.
                val tint = m4.c_2.b(2131099739, q)
                val colorFilter = E0.k_2(tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) E0.l_2.a.a(tint, 5)
                    else PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.s(tint),
                        androidx.compose.ui.graphics.a_2.u(5)))
                app.core.U(1499655070)
                val thirdChanged = q.g(onClick)
                var thirdAction = app.core.K()
                if (thirdChanged || thirdAction === empty) {
                    thirdAction = OptionClick(onClick, 3)
                    q.f0(thirdAction)
                }
                val onThirdClick = thirdAction as Function0<*>
                q.t(false)
                OptionRows.optionRow(2131231342, 2132017706, 2131231180, colorFilter, onThirdClick, q, 438, 0)
                // The nested OptionsSheetContent gets the same state, actions, scope and scroll
                // values. visible.element is read once, at this call.
                FormComponents.visibleSection(visible.element, null,
                    kotlin.jvm.internal.j_2.n(q, -676781359, OptionsSheetContent(state, optionsActions, coroutineScope, scroll, 6)),
                    q, 384, 2)
                // Closes the column opened before the image, matching the single S.n_2.K call in
                // this branch.
                A.h_2.J(q, false, true, false, false)
            }

            else -> {
                // Uses the same dirty-flag test as kind 1. For example, changed 16 with the g
                // check false gives 18 and can return early.
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as m0.q_2).g(padding)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return
                    }
                }
                val paddingModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding)
                val fillMax = androidx.compose.foundation.layout.d_2.a
                val boxModifier = paddingModifier.j(fillMax)
                // In this kind the fields do not hold what their names suggest. scrollState is the
                // InputViewModel, onItemClick the scroll state, visibilityRef the text holder,
                // scope goes to the field's focus modifier, stateRef to the done action, and
                // actions is the Activity.
                val viewModel = scrollState as InputViewModel
                val scroll = onItemClick as R0_2
                val text = visibilityRef as f0_2
                val focusRequester = scope as C0.o_2
                val keyboardController = stateRef as U0_2
                val activity = actions as Activity
                val q = composer as m0.q_2
                app.core.U(733328855)
                val boxPolicy = Y.p_2.c(y0.a_2.a, false, q)
                app.core.U(-1323940314)
                val boxKey = app.core.P
                val boxLocals = q.p()
                val constructor = T0.k_2.b
                val boxContent = androidx.compose.ui.layout.a_2.k(boxModifier)
                // The applier check is made once, and its result is reused for all three nested
                // layouts, each of which throws the same way when it fails.
                val validApplier = q.a is m0.e_2
                if (!validApplier) {
                    O4.B_2.D()
                    throw NullPointerException()
                }
                app.core.X()
                if (app.core.O) {
                    q.o(constructor)
                } else {
                    q.i0()
                }
                val setMeasurePolicy = T0.k_2.f
                com.bumptech.glide.f_2.w(q, boxPolicy, setMeasurePolicy)
                val setLocals = T0.k_2.e
                com.bumptech.glide.f_2.w(q, boxLocals, setLocals)
                val setCompositeKey = T0.k_2.h
                if (app.core.O || app.core.K() != boxKey) {
                    A.h_2.F(boxKey, q, boxKey, setCompositeKey)
                }
                // Three layouts are nested here: a box over the padded area, a column inside it,
                // and a scrolling column inside that. The three A.h_2.J calls further down close
                // them, innermost first.
                S.n_2.K(q, boxContent, q, 0, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.m(fillMax, a6.w_2.o(2131165291, q))
                app.core.U(-483455358)
                val top = Y.j_2.c
                val columnPolicy = Y.u_2.a(top, horizontalAlignment, q)
                app.core.U(-1323940314)
                val columnKey = app.core.P
                val columnLocals = q.p()
                val columnContent = androidx.compose.ui.layout.a_2.k(columnModifier)
                if (!validApplier) {
                    O4.B_2.D()
                    throw NullPointerException()
                }
                app.core.X()
                if (app.core.O) {
                    q.o(constructor)
                } else {
                    q.i0()
                }
                com.bumptech.glide.f_2.w(q, columnPolicy, setMeasurePolicy)
                com.bumptech.glide.f_2.w(q, columnLocals, setLocals)
                if (app.core.O || app.core.K() != columnKey) {
                    A.h_2.F(columnKey, q, columnKey, setCompositeKey)
                }
                S.n_2.K(q, columnContent, q, 0, 2058660585)
                val scrollModifier = androidx.compose.foundation.a_2.j(S.n_2.P(modifierCompanion).j(fillMax), scroll)
                app.core.U(-483455358)
                val innerPolicy = Y.u_2.a(top, horizontalAlignment, q)
                app.core.U(-1323940314)
                val innerKey = app.core.P
                val innerLocals = q.p()
                val innerContent = androidx.compose.ui.layout.a_2.k(scrollModifier)
                if (!validApplier) {
                    O4.B_2.D()
                    throw NullPointerException()
                }
                app.core.X()
                if (app.core.O) {
                    q.o(constructor)
                } else {
                    q.i0()
                }
                com.bumptech.glide.f_2.w(q, innerPolicy, setMeasurePolicy)
                com.bumptech.glide.f_2.w(q, innerLocals, setLocals)
                if (app.core.O || app.core.K() != innerKey) {
                    A.h_2.F(innerKey, q, innerKey, setCompositeKey)
                }
                S.n_2.K(q, innerContent, q, 0, 2058660585)
                val imageModifier = androidx.compose.foundation.layout.d_2.c(fillMax, 206f)
                androidx.compose.foundation.a_2.b(Q5.a_2.x(2131231139, q), F3_2.l(2132017202, q), imageModifier, null, null,
                    0.0f, null, q, 392, 120)
                val descriptionModifier = androidx.compose.foundation.layout.a_2.q(fillMax, 0.0f, a6.w_2.o(2131165301, q), 0.0f,
                    a6.w_2.o(2131165293, q), 5)
                val description = F3_2.l(2132017503, q)
                val baseStyle = (q.m(H3_2.b) as G3_2).e
                val style = Z0.L_2.a(16777214, m4.c_2.b(2131100635, q), 0L, 0L, 0L, null, baseStyle, null, null, null,
                    null)
                app.sync.F3_2.b(description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, k1.i_2(3), 0L, 0, false, 0, 0,
                    null, style, q, 0, 0, 65020)
                FieldDecorations.header(fillMax, q, 6, 0)
                val fieldModifier = androidx.compose.ui.focus.a_2.j(androidx.compose.foundation.layout.a_2.q(fillMax, 0.0f,
                    a6.w_2.o(2131165299, q), 0.0f, 0.0f, 13), focusRequester)
                // text.value is cast to String here and to CharSequence for hasInput, so the
                // holder must contain a String.
                val value = text.value as String
                val label = F3_2.l(2132017501, q)
                // The value-change callback is built only when empty is read back, because the
                // text holder it captures is fixed for this instance. The done callback is rebuilt
                // whenever the g check on stateRef's controller is true.
                app.core.U(1821721874)
                var valueChange = app.core.K()
                if (valueChange === empty) {
                    valueChange = TextChangeAction(text, 17)
                    q.f0(valueChange)
                }
                val onValueChange = valueChange as Function1<*, *>
                q.t(false)
                val keyboardOptions = m0_2(0, 0, 7, 23)
                app.core.U(1821722201)
                val keyboardChanged = q.g(keyboardController)
                var doneAction = app.core.K()
                if (keyboardChanged || doneAction === empty) {
                    doneAction = KeyboardAction(keyboardController, 5)
                    q.f0(doneAction)
                }
                val onDone = doneAction as Function1<*, *>
                q.t(false)
                FormComponents.textInput(fieldModifier, false, value, label, onValueChange, true, 0, keyboardOptions,
                    l0_2(onDone, null, 62), q, 12804096, 66)
                FieldDecorations.footer(androidx.compose.foundation.layout.a_2.q(fillMax, 0.0f, a6.w_2.o(2131165299, q), 0.0f,
                    0.0f, 13), q, 0, 0)
                // Closes the scrolling column, so the button below sits outside the scrolled area
                // but still inside the padded column.
                A.h_2.J(q, false, true, false, false)
                val buttonColor = m4.c_2.b(2131099741, q)
                val buttonContentColor = m4.c_2.b(2131100652, q)
                // The button's fourth argument follows the text length: length 0 gives false and
                // length 3 gives true. SubmitClick carries the view model and the text holder.
                val hasInput = (text.value as CharSequence).length > 0
                Buttons.primaryButton(SubmitClick(25, viewModel, text), fillMax, null, hasInput, null, null, null,
                    buttonColor, buttonContentColor, 0L, null, InputComposables.submitContent, q, 48, 48, 1652)
                A.h_2.J(q, false, true, false, false)
                // A loading status shows the lottie_progress_bar.json animation, placed with the
                // box scope's modifier. An error shows an error view whose action holds the
                // Activity. Any other status draws nothing. Every path opens its own app.core.U
                // key and ends with q.t(false), so the calls stay paired.
                if (viewModel.status.value is LoadingStatus) {
                    app.core.U(-112047343)
                    LottieAnimations.assetAnimation(6, 0, q,
                        androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.o(boxScope.a(
                            modifierCompanion, y0.a_2.e), a6.w_2.o(2131165419, q)), a6.w_2.o(2131165419, q)),
                        "lottie_progress_bar.json")
                    q.t(false)
                } else if (viewModel.status.value is ErrorStatus) {
                    app.core.U(-112046880)
                    ErrorViews.errorView(null, null, null, ActivityAction(activity, 11), q, 0, 7)
                    q.t(false)
                } else {
                    app.core.U(-112046714)
                    q.t(false)
                }
                // Closes the outer box; after this, every layout this branch opened is closed.
                A.h_2.J(q, false, true, false, false)
            }
        }
    }

    /**
     * This is the entry point for all kinds, and the third argument must be a Number, which is
     * read as the int changed mask.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val composerImpl = composer as m0.m_2
                val changedFlags = (changed as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6, and only a result of 16 can return early. For
                // example, changed 16 qualifies, while 17 masks to 17 and the sheet is drawn.
                if ((changedFlags and 0x51) == 16) {
                    val q = composerImpl as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return
                    }
                }
                // Kind 0 passes the fields on as the device type, two lists, and a SheetAction
                // with tag 29 built from the scope, the T1_2 object and the call view model.
                AudioSheets.audioSheetContent(null, scrollState as AudioDeviceType, onItemClick as List<*>,
                    visibilityRef as List<*>,
                    SheetAction(29, scope as CoroutineScope, stateRef as T1_2, actions as VideoCallViewModel),
                    composerImpl, 4608, 1)
            }

            // Kind 1 and every other kind share renderContent, which tests kind again to choose
            // the layout.
            1 -> renderContent(receiver as Y.W_2, composer as m0.m_2, (changed as Number).toInt())

            else -> renderContent(receiver as Y.W_2, composer as m0.m_2, (changed as Number).toInt())
        }
    }
}
