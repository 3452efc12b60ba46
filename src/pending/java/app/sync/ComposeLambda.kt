/*
 * Draws one of several composable UI pieces from a single three-argument lambda, chosen by the
 * integer kind given at construction. The stored values first, second and third carry different
 * data for each kind. invoke casts them, along with the scope, composer and changed flags it
 * receives, and then runs the matching inline block or private render method. Several branches
 * share one node-emission sequence on the composer. They also share a remember pattern that
 * rebuilds a callback only when its inputs change. Every path that does not throw returns Unit.
 */
package app.sync

import android.os.Bundle
import app.functions.ComposableLambda
import callbacks.CallbackLambda
import app.media6.MediaDetails2
import kotlin.jvm.internal.Lambda
import links.LinkClickLambda
import lists.ListContentLambda
import nz.co.dravonia.app.infrastructure.utils.ComposeUtils
import people.Person
import screens.ParticipantPicker
import states.StateSetterLambda
import theme.AppColors
import theme.ColorLocals
import theme.Spacing
import theme.SpacingLocals
import theme.TypographyLocals
import ui.BottomSheets
import app.ui2.ComposeResources
import ui.PersonCards
import ui.SheetHandle
import app.chat.externalchat.CreateConversationViewModel
import widgets.ActionButton
import app.util4.ScreenComponents

/**
 * The meaning of first, second and third depends on kind: kind 3 expects a MediaDetails2, a state
 * holder and a composable, while kind 4 expects a Function0, a Function1 and a state holder. A
 * value of the wrong type throws ClassCastException only when invoke reaches the cast, not at
 * construction.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Lambda<Any?>(3), ComposableLambda {

    /**
     * Builds kind 2 and reorders the arguments: onSubmit becomes first, sheetState second and
     * participants third, which is the layout the kind 2 branch of renderContent reads.
     */
    constructor(
        sheetState: T1_2?,
        participants: List<*>?,
        onSubmit: Function2<*, *, *>?,
    ) : this(2, onSubmit, sheetState, participants)

    /**
     * Builds kind 3 with viewModel as first, state as second and data as third; the kind 3 branch
     * reads first as MediaDetails2, third as the composable handed to the action and second as the
     * state holder.
     */
    constructor(
        viewModel: MediaDetails2?,
        data: ComposableLambda?,
        state: m0.f0_2?,
    ) : this(3, viewModel, state, data)

    /**
     * p1 is the receiving scope, p2 the composer and p3 the changed bit flags as a Number. Kinds 0
     * and 3 run inline, 4, 5 and 6 call private helpers, 1, 2 and 7 go to renderContent, and any
     * other value, including negatives, falls through to renderScaffold.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val rowScope = p1 as Y.e0_2
                val composer = p2 as m0.m_2
                val changed = (p3 as Number).toInt()
                // Skip recomposition when nothing relevant changed
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as m0.q_2).g(rowScope)) 4 else 2) else changed
                // The early exit needs dirty masked by 0x5b to be exactly 18, meaning bits 2 and
                // 16 set and bits 1, 8 and 64 clear; with changed 18, dirty stays 18 and impl.B()
                // decides whether impl.P() runs and the block returns.
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as m0.q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                // first is the optional leading slot; when null only a single layout call with
                // S_2.c is made, otherwise a nested layout holding it is emitted.
                val navigationIcon = first as Function2<*, *, *>?
                val centerVertically = y0.a_2.m
                if (navigationIcon == null) {
                    val impl = composer as m0.q_2
                    // Each branch opens its own key with impl.U and closes with impl.t(false), so
                    // the two paths stay under separate keys and the open and close calls stay
                    // paired.
                    impl.U(-512812154)
                    androidx.compose.foundation.layout.a_2.b(S_2.c, impl)
                    impl.t(false)
                } else {
                    val impl = composer as m0.q_2
                    impl.U(-512812095)
                    val iconModifier = S_2.d
                    impl.U(693286680)
                    val measurePolicy = Y.d0_2.a(Y.j_2.a, centerVertically, impl)
                    impl.U(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.p()
                    val nodeFactory = T0.k_2.b
                    val content = androidx.compose.ui.layout.a_2.k(iconModifier)
                    // This node-emission sequence is repeated for the title, in renderScaffold and
                    // in renderAnimated. It requires impl.a to be an m0.e_2, otherwise it calls
                    // O4.B_2.D() and throws. It then creates a node through nodeFactory when
                    // impl.O is set, or calls impl.i0() instead.
                    if (impl.a !is m0.e_2) {
                        O4.B_2.D()
                        throw NullPointerException()
                    }
                    impl.X()
                    if (impl.O) {
                        impl.o(nodeFactory)
                    } else {
                        impl.i0()
                    }
                    // The measure policy and local map are written in this order, and A.h_2.F runs
                    // only when impl.O is set or the value from impl.K() differs from the key hash
                    // read from impl.P.
                    com.bumptech.glide.f_2.w(impl, measurePolicy, T0.k_2.f)
                    com.bumptech.glide.f_2.w(impl, localMap, T0.k_2.e)
                    val setKeyHash = T0.k_2.h
                    if (impl.O || impl.K() != keyHash) {
                        A.h_2.F(keyHash, impl, keyHash, setKeyHash)
                    }
                    S.n_2.K(impl, content, impl, 0, 2058660585)
                    // The icon is drawn with the modifier derived from x0_2.D(impl); A.h_2.J then
                    // closes what the U calls above opened, so these calls must stay balanced when
                    // editing.
                    Q5.a_2.c(j0_2.a.b(x0_2.D(impl)), navigationIcon, impl, 0)
                    A.h_2.J(impl, false, true, false, false)
                    impl.t(false)
                }
                // The title layout is emitted whether or not second is null, with a modifier built
                // from the row scope, d_2.b and 1.0f.
                val titleModifier = S.n_2.O(rowScope, androidx.compose.foundation.layout.d_2.b, 1.0f)
                val title = second as Function2<*, *, *>?
                val impl = composer as m0.q_2
                impl.U(693286680)
                val measurePolicy = Y.d0_2.a(Y.j_2.a, centerVertically, impl)
                impl.U(-1323940314)
                val keyHash = impl.P
                val localMap = impl.p()
                val nodeFactory = T0.k_2.b
                val content = androidx.compose.ui.layout.a_2.k(titleModifier)
                if (impl.a !is m0.e_2) {
                    O4.B_2.D()
                    throw NullPointerException()
                }
                impl.X()
                if (impl.O) {
                    impl.o(nodeFactory)
                } else {
                    impl.i0()
                }
                com.bumptech.glide.f_2.w(impl, measurePolicy, T0.k_2.f)
                com.bumptech.glide.f_2.w(impl, localMap, T0.k_2.e)
                val setKeyHash = T0.k_2.h
                if (impl.O || impl.K() != keyHash) {
                    A.h_2.F(keyHash, impl, keyHash, setKeyHash)
                }
                S.n_2.K(impl, content, impl, 0, 2058660585)
                // The title slot is wrapped in ContentSlotLambda and passed through j_2.n with a
                // fixed key, alongside the style field f read from the H3_2.b local.
                F3_2.a(
                    (impl.m(H3_2.b) as G3_2).f,
                    kotlin.jvm.internal.j_2.n(impl, -1654084516, ContentSlotLambda(title, 4)),
                    impl,
                    48
                )
                A.h_2.J(impl, false, true, false, false)
                // third is the trailing slot: it is wrapped in ScopedSlotLambda and drawn after
                // the title layout is closed, using the modifier from x0_2.E(impl).
                Q5.a_2.c(
                    j0_2.a.b(x0_2.E(impl)),
                    kotlin.jvm.internal.j_2.n(impl, 2129753671, ScopedSlotLambda(third as ComposableLambda?, 0)),
                    impl,
                    48
                )
            }
            // These three kinds share renderContent, which switches on kind again; kind 7 reaches
            // its else branch there.
            1, 2, 7 -> {
                renderContent(p1 as Y.v_2, p2 as m0.m_2, (p3 as Number).toInt())
            }
            3 -> {
                p1 as Z.b_2
                val composer = p2 as m0.m_2
                val changed = (p3 as Number).toInt()
                // 0x51 masks bits 1, 16 and 64, so the skip path is tried only when 16 is set and
                // the other two are clear, for example changed 16 or 18; unlike kind 0, p1 is only
                // cast and never compared.
                if ((changed and 0x51) == 16) {
                    val impl = composer as m0.q_2
                    if (impl.B()) {
                        impl.P()
                        return Unit
                    }
                }
                val modifier = y0.m_2.b
                // Emission order: handle, a layout call sized by contentPadding, the header text,
                // a layout call sized by itemGap, then the optional action button.
                SheetHandle.render(composer, 0)
                val localSpacing = SpacingLocals.localSpacing
                val impl = composer as m0.q_2
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(modifier, (impl.m(localSpacing) as Spacing).contentPadding),
                    composer
                )
                val headerModifier = androidx.compose.foundation.layout.a_2.o(
                    modifier, (impl.m(localSpacing) as Spacing).contentPadding, 0.0f, 2
                )
                val baseStyle = (impl.m(TypographyLocals.localTypography) as G3_2).d
                // The header style is built from typography entry d with textPrimary as its
                // colour.
                val headerStyle = Z0.L_2.a(
                    16777214, (impl.m(ColorLocals.localColors) as AppColors).textPrimary, 0L, 0L, 0L, null,
                    baseStyle, null, null, null, null
                )
                F3_2.b(
                    ComposeResources.getString(2132017369, composer), headerModifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65532
                )
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(modifier, (impl.m(localSpacing) as Spacing).itemGap),
                    composer
                )
                val mediaDetails = first as MediaDetails2
                // The action button appears only when showAction is true; its handler Z.s_2
                // captures the details, the composable in third and the state in second.
                if (mediaDetails.showAction) {
                    ActionButton.render(
                        null,
                        Z.s_2(10, mediaDetails, third as ComposableLambda?, second as m0.f0_2?),
                        composer,
                        0,
                        1
                    )
                }
            }
            4 -> {
                // p3 is converted but not used, and this kind has no skip check, so it renders on
                // every invocation.
                val entry = p1 as w2.q_2
                val composer = p2 as m0.m_2
                (p3 as Number).toInt()
                renderNavEntry(entry, composer)
            }
            5 -> {
                renderDraggable(p1 as Y.t_2, p2 as m0.m_2, (p3 as Number).toInt())
            }
            6 -> {
                // As with kind 4, changed is ignored and no skip check runs.
                val scope = p1 as S.r_2
                val composer = p2 as m0.m_2
                (p3 as Number).toInt()
                renderAnimated(scope, composer)
            }
            else -> {
                // Any kind not matched above, such as 8 or -1, ends up here.
                renderScaffold(p1 as Y.W_2, p2 as m0.m_2, (p3 as Number).toInt())
            }
        }
        return Unit
    }

    /**
     * Pads the body by the scaffold padding plus contentPadding on every side, and shows the text
     * from second with a click handler built from the annotated text and third.
     */
    private fun renderScaffold(padding: Y.W_2, composer: m0.m_2, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as m0.q_2).g(padding)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18) {
            val impl = composer as m0.q_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        // The direction is fixed to Ltr instead of being read from the composition, so both side
        // paddings are computed for left-to-right.
        val direction = m1.l_2.Ltr
        val startPadding = androidx.compose.foundation.layout.a_2.g(padding, direction)
        val localSpacing = SpacingLocals.localSpacing
        val impl = composer as m0.q_2
        // Worked example: a start padding of 8 and contentPadding of 16 give start 24; top and
        // bottom add the same contentPadding to padding.c() and padding.b().
        val start = startPadding + (impl.m(localSpacing) as Spacing).contentPadding
        val end = androidx.compose.foundation.layout.a_2.f(padding, direction) + (impl.m(localSpacing) as Spacing).contentPadding
        val top = padding.c() + (impl.m(localSpacing) as Spacing).contentPadding
        val bottom = padding.b() + (impl.m(localSpacing) as Spacing).contentPadding
        // first is the caller's base modifier and may be null.
        val contentModifier = androidx.compose.foundation.layout.a_2.p(first as y0.p_2?, start, top, end, bottom)
        val text = second as String?
        val onLinkClick = third as Function1<*, *>?
        impl.U(-483455358)
        val measurePolicy = Y.u_2.a(Y.j_2.c, y0.a_2.p, impl)
        impl.U(-1323940314)
        val keyHash = impl.P
        val localMap = impl.p()
        val nodeFactory = T0.k_2.b
        val content = androidx.compose.ui.layout.a_2.k(contentModifier)
        if (impl.a !is m0.e_2) {
            O4.B_2.D()
            throw NullPointerException()
        }
        impl.X()
        if (impl.O) {
            impl.o(nodeFactory)
        } else {
            impl.i0()
        }
        com.bumptech.glide.f_2.w(impl, measurePolicy, T0.k_2.f)
        com.bumptech.glide.f_2.w(impl, localMap, T0.k_2.e)
        val setKeyHash = T0.k_2.h
        if (impl.O || impl.K() != keyHash) {
            A.h_2.F(keyHash, impl, keyHash, setKeyHash)
        }
        // Here content is invoked directly with an L0_2 wrapper, and impl.U(2058660585) is called
        // separately, whereas the other blocks pass this key to S.n_2.K.
        content.invoke(app.concurrency.L0_2(impl), impl, 0)
        impl.U(2058660585)
        val localColors = ColorLocals.localColors
        // Text with an underlined span in the accent colour
        val annotated = ComposeUtils.annotate(
            text,
            Z0.D_2(
                (impl.m(localColors) as AppColors).accent.g(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, k1.j_2.c, null, 61438
            )
        )
        val bodyStyle = (impl.m(TypographyLocals.localTypography) as G3_2).i
        val textStyle = Z0.L_2.a(
            16777214, (impl.m(localColors) as AppColors).textSecondary, 0L, 0L, 0L, null, bodyStyle,
            null, null, null, null
        )
        impl.U(1884939281)
        // The handler is rebuilt only when impl.g reports a change in the annotated text or in
        // onLinkClick, or when the slot from impl.K() still holds the m0.l_2.a marker; impl.f0
        // stores the new instance, otherwise the stored one is reused.
        val argsChanged = impl.g(annotated) or impl.g(onLinkClick)
        var remembered = impl.K()
        if (argsChanged || remembered === m0.l_2.a) {
            remembered = LinkClickLambda(0, annotated, onLinkClick)
            impl.f0(remembered)
        }
        val onClick = remembered as Function1<*, *>?
        impl.t(false)
        // The text call receives the annotated string, the textSecondary style and the remembered
        // handler.
        m8.a_2.a(annotated, null, textStyle, false, 0, 0, null, onClick, impl, 0, 122)
        A.h_2.J(impl, false, true, false, false)
    }

    /**
     * Shows the participant picker with a title from resources, passing first and second as its
     * two callbacks.
     */
    private fun renderNavEntry(entry: w2.q_2, composer: m0.m_2) {
        val title = ComposeResources.getString(2132017836, composer)
        val arguments: Bundle? = entry.c
        // Bundle.getStringArrayList returns null when the key is absent, so a missing key and a
        // missing bundle both fall back to the list held in third.
        val preSelected: ArrayList<String>? = if (arguments != null) {
            arguments.getStringArrayList("pre_selected_participant")
        } else {
            null
        }
        // On that fallback third must be a non-null m0.f0_2 whose value is a List or null, or the
        // cast throws.
        ParticipantPicker.show(
            title,
            null,
            true,
            null,
            preSelected ?: (third as m0.f0_2).value as List<*>?,
            first as Function0<*>?,
            second as Function1<*, *>?,
            composer,
            33152,
            10
        )
    }

    /**
     * Shows the person card for first, sized by the pixel values from second and third converted
     * to dp, and placed in the box with y0.a_2.k.
     */
    private fun renderDraggable(boxScope: Y.t_2, composer: m0.m_2, changed: Int) {
        // Same dirty-bit test as kind 0, comparing boxScope instead of a row scope.
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as m0.q_2).g(boxScope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18) {
            val impl = composer as m0.q_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        PersonCards.showPersonNameCard(
            boxScope.a(
                androidx.compose.foundation.layout.d_2.l(
                    y0.m_2.b,
                    ComposeUtils.pxToDp((second as app.concurrency.U0_2).f(), composer),
                    ComposeUtils.pxToDp((third as app.concurrency.U0_2).f(), composer)
                ),
                y0.a_2.k
            ),
            first as Person?,
            composer,
            64,
            0
        )
    }

    /**
     * Emits a layout with a divider above a list that ListContentLambda builds from items, query
     * and onItemClick, any of which may be null as passed.
     */
    private fun renderAnimated(scope: S.r_2, composer: m0.m_2) {
        val items = first as List<*>?
        val query = second as String?
        val onItemClick = third as Function1<*, *>?
        val impl = composer as m0.q_2
        impl.U(-483455358)
        val measurePolicy = Y.u_2.a(Y.j_2.c, y0.a_2.p, impl)
        impl.U(-1323940314)
        val keyHash = impl.P
        val localMap = impl.p()
        val nodeFactory = T0.k_2.b
        val content = androidx.compose.ui.layout.a_2.k(y0.m_2.b)
        if (impl.a !is m0.e_2) {
            O4.B_2.D()
            throw NullPointerException()
        }
        impl.X()
        if (impl.O) {
            impl.o(nodeFactory)
        } else {
            impl.i0()
        }
        com.bumptech.glide.f_2.w(impl, measurePolicy, T0.k_2.f)
        com.bumptech.glide.f_2.w(impl, localMap, T0.k_2.e)
        val setKeyHash = T0.k_2.h
        if (impl.O || impl.K() != keyHash) {
            A.h_2.F(keyHash, impl, keyHash, setKeyHash)
        }
        S.n_2.K(impl, content, impl, 0, 2058660585)
        ScreenComponents.Divider(impl, 0)
        com.bumptech.glide.d_2.b(
            null, null, null, false, null, null, null, false,
            ListContentLambda(9, items, query, onItemClick), impl, 0, 255
        )
        A.h_2.J(impl, false, true, false, false)
    }

    /**
     * Public entry for kinds 1, 2 and 7 that switches on kind itself, so calling it on an instance
     * of another kind takes the else branch and casts second to CreateConversationViewModel.
     */
    fun renderContent(scope: Y.v_2, composer: m0.m_2, changed: Int) {
        // m0.l_2.a is read once as the marker that both remember checks compare the stored slot
        // against.
        val empty = m0.l_2.a
        if ((changed and 0x51) == 16) {
            val impl = composer as m0.q_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        when (kind) {
            // Kind 1 passes third straight through as the selection callback, with no remembered
            // wrapper.
            1 -> BottomSheets.showBottomSheet(
                first as T1_2?,
                ComposeResources.getString(2132018016, composer),
                second as List<*>?,
                third as Function1<*, *>?,
                composer,
                520
            )
            2 -> {
                val sheetState = second as T1_2?
                val title = ComposeResources.getString(2132018015, composer)
                val participants = third as List<*>?
                val impl = composer as m0.q_2
                impl.U(-1282412685)
                // CallbackLambda is rebuilt only when impl.g reports a change in callback or the
                // slot still holds the marker, so the sheet keeps the same handler otherwise.
                val callback = first as Function2<*, *, *>?
                val callbackChanged = impl.g(callback)
                var remembered = impl.K()
                if (callbackChanged || remembered === empty) {
                    remembered = CallbackLambda(callback, 2)
                    impl.f0(remembered)
                }
                val onSelect = remembered as Function1<*, *>?
                impl.t(false)
                BottomSheets.showBottomSheet(sheetState, title, participants, onSelect, impl, 520)
            }
            else -> {
                // The team list is read from the view model's state on every call, while the
                // selection setter is remembered against selection alone.
                val sheetState = first as T1_2?
                val teams = (second as CreateConversationViewModel).teamList.value as List<*>?
                val impl = composer as m0.q_2
                impl.U(201340293)
                val selection = third as m0.f0_2?
                val selectionChanged = impl.g(selection)
                var remembered = impl.K()
                if (selectionChanged || remembered === empty) {
                    remembered = StateSetterLambda(selection, 14)
                    impl.f0(remembered)
                }
                val onSelect = remembered as Function1<*, *>?
                impl.t(false)
                // O4.B_2.g receives the sheet state, the team list and the remembered setter.
                O4.B_2.g(null, sheetState, teams, onSelect, impl, 576, 1)
            }
        }
    }

}
