/*
 * Runs one of several Compose UI bodies behind a single three-argument function object. The
 * integer switchCase, fixed at construction, picks the body, and the four capture fields hold
 * whatever that body needs, cast to the expected type only when it runs. invoke receives a scope
 * or value, a composer and a changed-flags integer. Cases 6 to 8 go to columnScopeContent, case 3
 * and every value outside 0 to 8 go to paddingContent, and the rest are handled inline. A
 * switchCase must be paired with captures of the types its branch casts to, or a
 * ClassCastException is thrown when it runs.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.buttons.ConfirmButtonContent
import app.choices.Choice
import app.choices.ChoiceSheetModel
import app.choices.FormattedChoice
import app.components.BottomSheets
import app.components.FormFields
import app.consent.ConsentClickAction
import app.consent.ConsentFieldLeading
import app.consent.ConsentFieldTrailing
import app.consent.ConsentFormUiState
import app.flow.SheetSelection
import app.menus.DropdownItemLabel
import app.options.DropdownItemClick
import app.options.SelectableListContent
import app.options.SheetOption
import app.patients.Labels
import app.patients.PatientCards
import app.sheets.SheetActions
import app.theme.AppColors
import app.theme.AppDimensions
import app.theme.ColorTokens
import app.theme.DimensionTokens
import app.theme.TypographyTokens
import kotlin.jvm.internal.Lambda

/** Several composable lambdas merged into one class; [switchCase] selects the body that runs. */
class ComposeLambda(
    @JvmField val captureB: Any?,
    @JvmField val captureC: Any?,
    @JvmField val captureD: Any?,
    @JvmField val captureE: Any?,
    @JvmField val switchCase: Int,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * Lets a caller pass the m0.k1_2 capture second: it is stored as captureE, not captureC, and
     * the next two arguments go to captureC and captureD. Because this second parameter is more
     * specific than Any?, a call whose second argument has static type m0.k1_2 resolves here
     * rather than to the primary constructor.
     */
    constructor(captureB: Any?, captureE: m0.k1_2, captureC: Any?, captureD: Any?, switchCase: Int) :
        this(captureB, captureC, captureD, captureE, switchCase)

    /**
     * Holds the bodies for switchCase 6, 7 and 8; 8 takes the else branch, since invoke routes
     * only 6 to 8 here. Each body starts with the same early exit: if changed masked with 0x51
     * equals 16 and skipping.B() returns true, P() is called and nothing else runs. For example,
     * changed = 16 gives 16, so the check is made, while changed = 17 gives 17 and the body always
     * draws.
     */
    fun columnScopeContent(scope: Y.v_2, composer: m0.m_2, changed: Int) {
        when (switchCase) {
            6 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as m0.q_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                // Case 6 passes captureE's current list through unchanged, and its cast allows
                // null. The selection object uses tag 12 around captureC and captureD.
                BottomSheets.OptionSheet(
                    captureB as app.sync.T1_2?, app.ui2.F3_2.l(2132018015, composer), (captureE as m0.k1_2).getValue() as List<*>?,
                    SheetSelection(12, captureC as SheetActions?, captureD as Function3<*, *, *, *>?), composer, 520
                )
            }
            7 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as m0.q_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val sheetState = captureB as app.sync.T1_2?
                val title = app.ui2.F3_2.l(2132018947, composer)
                val composerImpl = composer as m0.q_2
                composerImpl.U(-620416266)
                // Unlike case 6, the list cast here is non-null, so a null value held by captureE
                // throws.
                val options = (captureE as m0.k1_2).getValue() as List<*>
                // Formatted choices get their label filled into a string resource
                val labelled = options.map { element ->
                    var option = element as SheetOption
                    val kind = option.value as Choice?
                    composerImpl.U(-620416240)
                    // Only FormattedChoice values are rewritten: a copy gets a new label built
                    // from option.label by F3_2.m. Other options, including those with a null
                    // value, are kept as they are. For example, three options with one
                    // FormattedChoice yield three options, one of them relabelled.
                    if (kind is FormattedChoice) {
                        option = option.copy(label = app.ui2.F3_2.m(2132018062, arrayOf<Any?>(option.label), composerImpl))
                    }
                    composerImpl.t(false)
                    option
                }
                composerImpl.t(false)
                // Makes the same sheet call as case 6, but with the rewritten list and selection
                // tag 16 wrapping a ChoiceSheetModel and a w2.J_2.
                BottomSheets.OptionSheet(
                    sheetState, title, labelled,
                    SheetSelection(16, captureC as ChoiceSheetModel?, captureD as w2.J_2?), composerImpl, 520
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as m0.q_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                // captureB must be a non-null List, and an empty list renders no items. Each
                // element, which may be a null Pair, becomes one item. Its click object carries
                // the element's index, the callback, the pair and both f0_2 captures.
                val entries = captureB as List<*>
                val onSelect = captureC as Function1<*, *>?
                val expanded = captureD as m0.f0_2?
                val selection = captureE as m0.f0_2?
                entries.forEachIndexed { index, element ->
                    val pair = element as Pair<*, *>?
                    j0.x0_2.g(
                        DropdownItemClick(index, onSelect, pair, expanded, selection), null, false, null, null,
                        kotlin.jvm.internal.j_2.n(composer, 1545791881, DropdownItemLabel(14, pair)), composer, 196608, 30
                    )
                }
            }
        }
    }

    /**
     * Holds the bodies for switchCase 3 and for every switchCase that invoke sends to its else
     * branch. Both first complete the flags: when the bits under mask 0xe are clear, 4 or 2 is
     * ORed in according to g(padding). The skip test then runs only when flags masked with 0x5b
     * equals 18. For example, changed = 16 with g false gives 18, so the test runs; with g true it
     * gives 20, and the body always draws.
     */
    fun paddingContent(padding: Y.W_2, composer: m0.m_2, changed: Int) {
        val modifierCompanion = y0.m_2.b
        when (switchCase) {
            3 -> {
                val flags = if ((changed and 0xe) == 0) changed or (if ((composer as m0.q_2).g(padding)) 4 else 2) else changed
                if ((flags and 0x5b) == 18) {
                    val skipping = composer as m0.q_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                // The Box content is inset by the incoming padding, applied to the modifier
                // companion.
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding)
                val title = captureB as String?
                val subtitle = captureC as String?
                val labels = captureD as Array<*>
                val selectedIndex = captureE as m0.e0_2
                val composerImpl = composer as m0.q_2
                composerImpl.U(733328855)
                val measurePolicy = Y.p_2.c(y0.a_2.a, false, composerImpl)
                // Box layout node
                composerImpl.U(-1323940314)
                val compositeKey = composerImpl.P
                val localMap = composerImpl.p()
                val nodeFactory = T0.k_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.k(paddedModifier)
                // When composerImpl.a is not an m0.e_2, O4.B_2.D() is called and a
                // NullPointerException is thrown, so nothing after this point runs.
                if (composerImpl.a !is m0.e_2) {
                    O4.B_2.D()
                    throw NullPointerException()
                }
                composerImpl.X()
                // O chooses between o(nodeFactory) and i0(), and exactly one of them runs on each
                // call.
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                com.bumptech.glide.f_2.w(composerImpl, measurePolicy, T0.k_2.f)
                com.bumptech.glide.f_2.w(composerImpl, localMap, T0.k_2.e)
                val setKeyHash = T0.k_2.h
                // The key hash is written when O is true or when K() returns something other than
                // compositeKey. It is skipped when they already match.
                if (composerImpl.O || composerImpl.K() != compositeKey) {
                    A.h_2.F(compositeKey, composerImpl, compositeKey, setKeyHash)
                }
                S.n_2.K(composerImpl, skippableContent, composerImpl, 0, 2058660585)
                // The label shown is the one in labels at the index returned by f() on the
                // selected-index capture. That index must lie in 0 until labels.size or an
                // ArrayIndexOutOfBoundsException is thrown; with three labels, only 0, 1 or 2
                // work.
                Labels.SwitchingLabel(title, subtitle, composerImpl, labels[(selectedIndex as app.concurrency.U0_2).f()])
                A.h_2.J(composerImpl, false, true, false, false)
            }
            else -> {
                // Applies the same flag completion and 0x5b skip test as case 3, with the same
                // worked values.
                val flags = if ((changed and 0xe) == 0) changed or (if ((composer as m0.q_2).g(padding)) 4 else 2) else changed
                if ((flags and 0x5b) == 18) {
                    val skipping = composer as m0.q_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val contentModifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding), 1.0f
                )
                val alignStart = y0.a_2.q
                val selected = captureB as Set<*>
                val onConfirm = captureC as Function0<*>?
                val items = captureD as List<*>?
                val onToggle = captureE as Function1<*, *>?
                val composerImpl = composer as m0.q_2
                composerImpl.U(-483455358)
                val measurePolicy = Y.u_2.a(Y.j_2.c, alignStart, composerImpl)
                // Column layout node
                composerImpl.U(-1323940314)
                val compositeKey = composerImpl.P
                val localMap = composerImpl.p()
                val nodeFactory = T0.k_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.k(contentModifier)
                // Applies the same guard as in case 3: any composerImpl.a that is not an m0.e_2
                // ends the call with a NullPointerException.
                if (composerImpl.a !is m0.e_2) {
                    O4.B_2.D()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                com.bumptech.glide.f_2.w(composerImpl, measurePolicy, T0.k_2.f)
                com.bumptech.glide.f_2.w(composerImpl, localMap, T0.k_2.e)
                val setKeyHash = T0.k_2.h
                if (composerImpl.O || composerImpl.K() != compositeKey) {
                    A.h_2.F(compositeKey, composerImpl, compositeKey, setKeyHash)
                }
                S.n_2.K(composerImpl, skippableContent, composerImpl, 0, 2058660585)
                // The list's modifier joins an appended semantics element (second argument false)
                // with the fill element before S.n_2.P. The list body receives items, selected and
                // onToggle under tag 12.
                val semanticsElement: T0.b0_2 = AppendedSemanticsElement(e0.a_2.a, false)
                val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                com.bumptech.glide.d_2.b(
                    S.n_2.P(semanticsElement.j(fill)), null, null, false, null, null, null, false,
                    SelectableListContent(12, items, selected, onToggle), composerImpl, 0, 254
                )
                // Two a_2.b calls bracket the button, each sized through d_2.c from a value read
                // by a6.w_2.o.
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(modifierCompanion, a6.w_2.o(2131165295, composerImpl)), composerImpl
                )
                val buttonModifier = androidx.compose.foundation.layout.a_2.m(fill, a6.w_2.o(2131165291, composerImpl))
                val elevation = app.sync.T_2.b(0, composerImpl, 30)
                // The third argument is true only when selected has at least one element: an empty
                // set passes false, a set of two items passes true. onConfirm may be null, as its
                // cast allows.
                j0.x0_2.c(
                    onConfirm, buttonModifier, !selected.isEmpty(), null, elevation, null, null,
                    app.sync.T_2.a(m4.c_2.b(2131099759, composerImpl), m4.c_2.b(2131099760, composerImpl), composerImpl, 0, 10),
                    null, ConfirmButtonContent.content, composerImpl, 805306368, 360
                )
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(modifierCompanion, a6.w_2.o(2131165299, composerImpl)), composerImpl
                )
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
            }
        }
    }

    /**
     * Dispatches on switchCase. Every branch casts p1 to the composer and reads p2 as a Number,
     * even where the flags go unused, so a non-Number p2 always throws. Every branch returns Unit
     * except case 1, which returns a modifier.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val modifierCompanion: y0.p_2 = y0.m_2.b
        // empty is the sentinel that every value read back by K() is compared against, by identity
        // (===).
        val empty = m0.l_2.a
        return when (switchCase) {
            0 -> {
                val holder = p0 as v0.f_2?
                val composer = p1 as m0.m_2
                (p2 as Number).toInt()
                val itemProvider = captureE as m0.k1_2?
                val composerImpl = composer as m0.q_2
                composerImpl.U(-492369756)
                // factory is built from holder and the item provider only when K() returns the
                // sentinel; otherwise the earlier object is used. Later changes to holder or
                // captureE therefore do not rebuild it here.
                var factory: Any? = composerImpl.K()
                if (factory === empty) {
                    factory = b0.v_2(holder, Z.r_2(itemProvider, 2))
                    composerImpl.f0(factory)
                }
                composerImpl.t(false)
                val contentFactory = factory as b0.v_2
                composerImpl.U(-492369756)
                var layoutState: Any? = composerImpl.K()
                if (layoutState === empty) {
                    // layoutState is created once in the same way. It is built from
                    // contentFactory, so the two reads must stay in this order.
                    layoutState = R0.m0_2(b0.y_2(contentFactory))
                    composerImpl.f0(layoutState)
                }
                composerImpl.t(false)
                val subcomposeState = layoutState as R0.m0_2
                val prefetchState = captureB as app.compose.lambdas.J_2?
                composerImpl.U(-1523807258)
                // The prefetch call runs only when captureB is non-null. The U and t(false) calls
                // around it run either way.
                if (prefetchState != null) {
                    app.util4.V3_2.c(prefetchState, contentFactory, subcomposeState, composerImpl, 576)
                }
                composerImpl.t(false)
                val modifier = captureC as y0.p_2?
                val measurePolicy = captureD as Function2<*, *, *>?
                composerImpl.U(511388516)
                // Using or instead of || makes both g calls run on every pass. policy is rebuilt
                // when either returns true or on first use; for example, a new measurePolicy with
                // an unchanged factory still rebuilds it.
                val changed = composerImpl.g(contentFactory) or composerImpl.g(measurePolicy)
                var policy: Any? = composerImpl.K()
                if (changed || policy === empty) {
                    policy = V.S_2(5, contentFactory, measurePolicy)
                    composerImpl.f0(policy)
                }
                composerImpl.t(false)
                R0.j0_2.a(subcomposeState, modifier, policy as Function2<*, *, *>?, composerImpl, 8, 0)
                Unit
            }
            1 -> {
                val modifier = p0 as y0.p_2?
                val composer = p1 as m0.m_2
                (p2 as Number).toInt()
                val composerImpl = composer as m0.q_2
                var alphaHolder: Any? = A.h_2.o(composerImpl, 1634330012, -492369756)
                if (alphaHolder === empty) {
                    alphaHolder = T.e_2.a(1.0f)
                    composerImpl.f0(alphaHolder)
                }
                composerImpl.t(false)
                val cursorAlpha = alphaHolder as T.d_2
                val brush = captureB as E0.n_2?
                val isBrushSpecified = !(brush is E0.O_2 && brush.a == E0.r_2.h)
                val state = captureC as app.contacts.sync.P0_2
                // result starts as modifierCompanion and is replaced only when state.b() is true,
                // Z0.K_2.b(value.b) is true and the brush is specified. If any of these fails,
                // modifierCompanion is returned and the incoming modifier is not used.
                var result: y0.p_2 = modifierCompanion
                if (state.b()) {
                    val value = captureD as f1.y_2
                    if (Z0.K_2.b(value.b) && isBrushSpecified) {
                        val selection = Z0.K_2(value.b)
                        // m0.r_2.c receives value.a, the selection and a g0.x0_2 built over
                        // cursorAlpha, and only reaches this call on the path where all three
                        // conditions hold.
                        val blink = g0.x0_2(cursorAlpha, null)
                        m0.r_2.c(value.a, selection, blink, composerImpl)
                        result = androidx.compose.ui.draw.a_2.f(
                            modifier, b.d_2(cursorAlpha, captureE as f1.r_2?, value, state, brush, 1)
                        )
                    }
                }
                composerImpl.t(false)
                result
            }
            2 -> {
                val content = p0 as Function2<*, *, *>?
                val composer = p1 as m0.m_2
                var changedFlags = (p2 as Number).toInt()
                // When the bits under mask 0xe are clear, 4 or 2 is ORed in according to
                // i(content). This branch uses i, while the other branches use g.
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if ((composer as m0.q_2).i(content)) 4 else 2)
                }
                if ((changedFlags and 0x5b) == 18) {
                    val skipping = composer as m0.q_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val key = captureB as app.sync.F2_2?
                val isCurrent = key == (captureC as app.sync.F2_2?)
                // A current key animates with duration 150, and its delay is 0 when the list has
                // exactly one non-null element, else 75. Any other key uses 75 and 0. For example,
                // a list [a, null] gives 150 and 0, while [a, b] gives 150 and 75.
                val duration = if (isCurrent) 150 else 75
                val delay: Int
                if (isCurrent) {
                    val list = captureD as List<*>
                    // Nulls are dropped only to count the rest; the captured list itself is not
                    // changed.
                    val nonNull = ArrayList<Any>(list.size)
                    val size = list.size
                    for (i in 0 until size) {
                        val item = list[i]
                        if (item != null) {
                            nonNull.add(item)
                        }
                    }
                    delay = if (nonNull.size != 1) 75 else 0
                } else {
                    delay = 0
                }
                val alphaEasing = T.C_2.c
                val alphaSpec = T.y0_2(duration, delay, alphaEasing)
                val onAnimationEnd = app.sync.D_2(4, key, captureE as j0.c1_2?)
                val composerImpl = composer as m0.q_2
                var alphaHolder: Any? = A.h_2.o(composerImpl, 1016418159, -492369756)
                if (alphaHolder === empty) {
                    // The starting alpha is 0 for the current key and 1 otherwise. It is applied
                    // only when no value is stored yet, so a later change of isCurrent does not
                    // reset it here.
                    alphaHolder = T.e_2.a(if (!isCurrent) 1.0f else 0.0f)
                    composerImpl.f0(alphaHolder)
                }
                composerImpl.t(false)
                val alpha = alphaHolder as T.d_2
                // D2_2 gets the alpha holder, isCurrent, the spec and onAnimationEnd, which wraps
                // key and captureE with tag 4.
                m0.r_2.d(isCurrent, app.sync.D2_2(alpha, isCurrent, alphaSpec, onAnimationEnd, null), composerImpl)
                val alphaState = alpha.c
                composerImpl.t(false)
                val scaleEasing = T.C_2.a
                val scaleSpec = T.y0_2(duration, delay, scaleEasing)
                composerImpl.U(2003504988)
                composerImpl.U(-492369756)
                var scaleHolder: Any? = composerImpl.K()
                if (scaleHolder === empty) {
                    // Scale starts at 0.8 for the current key and 1 otherwise, following the same
                    // first-use rule as alpha.
                    scaleHolder = T.e_2.a(if (!isCurrent) 1.0f else 0.8f)
                    composerImpl.f0(scaleHolder)
                }
                composerImpl.t(false)
                val scale = scaleHolder as T.d_2
                m0.r_2.d(isCurrent, app.sync.E2_2(scale, isCurrent, scaleSpec, null), composerImpl)
                val scaleState = scale.c
                composerImpl.t(false)
                // The scale value feeds both the first and second float arguments and alpha the
                // third, each read from c.b of its holder.
                val boxModifier = X0.l_2.a(
                    androidx.compose.ui.graphics.a_2.l(
                        modifierCompanion, (scaleState.b.getValue() as Number).toFloat(),
                        (scaleState.b.getValue() as Number).toFloat(), (alphaState.b.getValue() as Number).toFloat(), 0.0f,
                        null, false, 131064
                    ), false, app.sync.A2_2(key, 0)
                )
                composerImpl.U(733328855)
                val measurePolicy = Y.p_2.c(y0.a_2.a, false, composerImpl)
                // Box layout node
                composerImpl.U(-1323940314)
                val compositeKey = composerImpl.P
                val localMap = composerImpl.p()
                val nodeFactory = T0.k_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.k(boxModifier)
                if (composerImpl.a !is m0.e_2) {
                    O4.B_2.D()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                com.bumptech.glide.f_2.w(composerImpl, measurePolicy, T0.k_2.f)
                com.bumptech.glide.f_2.w(composerImpl, localMap, T0.k_2.e)
                val setKeyHash = T0.k_2.h
                if (composerImpl.O || composerImpl.K() != compositeKey) {
                    A.h_2.F(compositeKey, composerImpl, compositeKey, setKeyHash)
                }
                A.h_2.G(0, skippableContent, app.concurrency.L0_2(composerImpl), composerImpl, 2058660585)
                // content gets only its own flag bits, changedFlags masked with 0xe; for example,
                // flags 22 pass 6.
                A.h_2.E(changedFlags and 0xe, content, composerImpl, false, true)
                composerImpl.t(false)
                composerImpl.t(false)
                Unit
            }
            3 -> {
                paddingContent(p0 as Y.W_2, p1 as m0.m_2, (p2 as Number).toInt())
                Unit
            }
            4 -> {
                val route = p0 as String?
                val composer = p1 as m0.m_2
                val changedFlags = (p2 as Number).toInt()
                val flags = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if ((composer as m0.q_2).g(route)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((flags and 0x5b) == 18) {
                    val skipping = composer as m0.q_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val backStackState = captureE as m0.k1_2
                val entries = backStackState.getValue() as List<*>
                // Walks the list from the end, so when several entries have g equal to route, the
                // last one wins. A null route matches an entry whose g is null, and an empty list
                // leaves found null.
                val iterator = entries.listIterator(entries.size)
                var found: Any? = null
                while (iterator.hasPrevious()) {
                    val candidate = iterator.previous()
                    if (route == (candidate as w2.q_2).g) {
                        found = candidate
                        break
                    }
                }
                val entry = found as w2.q_2?
                val visibleState = captureB as m0.f0_2?
                val navigator = captureC as y2.f_2?
                val composerImpl = composer as m0.q_2
                composerImpl.U(-3686095)
                // Using or keeps all three g calls running. effect is rebuilt when any of them
                // returns true or on first use.
                val changed = composerImpl.g(visibleState) or composerImpl.g(backStackState) or composerImpl.g(navigator)
                var effect: Any? = composerImpl.K()
                if (changed || effect === empty) {
                    effect = b.f_2(22, visibleState, backStackState, navigator)
                    composerImpl.f0(effect)
                }
                composerImpl.t(false)
                // The effect call runs whether or not a matching entry was found.
                m0.r_2.b(Unit, effect as Function1<*, *>?, composerImpl)
                // Content is drawn only for a found entry; captureD goes with it as a v0.f_2.
                if (entry != null) {
                    a6.w_2.a(
                        entry, captureD as v0.f_2?,
                        kotlin.jvm.internal.j_2.n(composerImpl, -631736544, Y.q0_2(10, entry)), composerImpl, 456
                    )
                }
                Unit
            }
            5 -> {
                // p0 is only cast, so a value of another type throws even though it is never used.
                p0 as Z.b_2
                val composer = p1 as m0.m_2
                val changedFlags = (p2 as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val skipping = composer as m0.q_2
                    if (skipping.B()) {
                        skipping.P()
                        return Unit
                    }
                }
                val composerImpl = composer as m0.q_2
                composerImpl.U(1249771022)
                val state = captureB as ConsentFormUiState
                val consentForm = state.consentForm
                val patientData = state.patientData
                // Notice shown when the form belongs to a different patient
                if (consentForm != null && !Kb.o_2.L1(patientData.uid, consentForm.patientData.uid)) {
                    val columnScope = captureC as Y.v_2
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val colorsLocal = ColorTokens.LocalColors
                    val noticeModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.c(
                            fill, (composerImpl.m(colorsLocal) as AppColors).materialColors.i(), E0.H_2.a
                        ), (composerImpl.m(DimensionTokens.LocalDimensions) as AppDimensions).noticePadding
                    )
                    val alignStart = y0.a_2.q
                    // captureC is cast twice, to Y.v_2 and then Y.w_2, so it must be both. The
                    // notice's background, padding and fill are set before alignment.
                    val alignedModifier = (columnScope as Y.w_2).a(noticeModifier, alignStart)
                    val notice = app.ui2.F3_2.l(2132018166, composerImpl)
                    val bodyStyle = (composerImpl.m(TypographyTokens.LocalTypography) as app.sync.G3_2).i
                    val noticeStyle = Z0.L_2.a(
                        16777214, (composerImpl.m(colorsLocal) as AppColors).warningText, 0L, 0L, 0L, null, bodyStyle,
                        null, null, null, null
                    )
                    app.sync.F3_2.b(
                        notice, alignedModifier, 0L, 0L, null, null, null, 0L, null, k1.i_2(3), 0L, 0, false, 0, 0, null,
                        noticeStyle, composerImpl, 0, 0, 65020
                    )
                }
                // Runs on both paths, whether or not the notice was drawn, matching the
                // U(1249771022) call above.
                composerImpl.t(false)
                val dimensionsLocal = DimensionTokens.LocalDimensions
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(
                        modifierCompanion, (composerImpl.m(dimensionsLocal) as AppDimensions).spacing
                    ), composerImpl
                )
                composerImpl.U(1249772079)
                // isEditable decides both the text field and the closing link. When it is false,
                // only the spacer, header and patient card are drawn.
                val editable = state.isEditable
                if (editable) {
                    val fieldModifier = androidx.compose.foundation.a_2.g(
                        androidx.compose.foundation.layout.d_2.a, false, null,
                        ConsentClickAction(0, captureD as Function1<*, *>?, state), 7
                    )
                    val text = state.fieldText
                    // A null fieldText is shown as an empty string.
                    FormFields.FormTextField(
                        fieldModifier, false, text ?: "", app.ui2.F3_2.l(2132017526, composerImpl), null,
                        ConsentFieldLeading.content, null, false, ConsentFieldTrailing.content, true, 0, null, null, null,
                        composerImpl, 906166320, 0, 15568
                    )
                }
                composerImpl.t(false)
                val headerModifier = androidx.compose.foundation.layout.a_2.m(
                    modifierCompanion, (composerImpl.m(dimensionsLocal) as AppDimensions).spacing
                )
                val typographyLocal = TypographyTokens.LocalTypography
                val headerTypography = (composerImpl.m(typographyLocal) as app.sync.G3_2).d
                val colorsLocal = ColorTokens.LocalColors
                val headerStyle = Z0.L_2.a(
                    16777214, (composerImpl.m(colorsLocal) as AppColors).textPrimary, 0L, 0L, 0L, null, headerTypography,
                    null, null, null, null
                )
                app.sync.F3_2.b(
                    app.ui2.F3_2.l(2132017964, composerImpl), headerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, headerStyle, composerImpl, 0, 0, 65532
                )
                // The patient card always shows the state's own patientData, not the form's.
                PatientCards.PatientCard(null, patientData, composerImpl, 64, 1)
                if (editable) {
                    val linkModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.g(
                            modifierCompanion, false, null,
                            ConsentClickAction(1, captureE as Function3<*, *, *, *>?, state), 7
                        ).j(androidx.compose.foundation.layout.d_2.a),
                        (composerImpl.m(dimensionsLocal) as AppDimensions).spacing
                    )
                    val linkTypography = (composerImpl.m(typographyLocal) as app.sync.G3_2).e
                    val linkStyle = Z0.L_2.a(
                        16777214, (composerImpl.m(colorsLocal) as AppColors).materialColors.g(), 0L, 0L, 0L, null,
                        linkTypography, null, null, null, null
                    )
                    app.sync.F3_2.b(
                        app.ui2.F3_2.l(2132017883, composerImpl), linkModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, linkStyle, composerImpl, 0, 0, 65532
                    )
                }
                Unit
            }
            6 -> {
                // Cases 6, 7 and 8 share columnScopeContent, which switches on switchCase again to
                // pick its body.
                columnScopeContent(p0 as Y.v_2, p1 as m0.m_2, (p2 as Number).toInt())
                Unit
            }
            7 -> {
                columnScopeContent(p0 as Y.v_2, p1 as m0.m_2, (p2 as Number).toInt())
                Unit
            }
            8 -> {
                columnScopeContent(p0 as Y.v_2, p1 as m0.m_2, (p2 as Number).toInt())
                Unit
            }
            else -> {
                // Any switchCase outside 0 to 8 lands here and runs the else body of
                // paddingContent: the list and the confirm button.
                paddingContent(p0 as Y.W_2, p1 as m0.m_2, (p2 as Number).toInt())
                Unit
            }
        }
    }
}
