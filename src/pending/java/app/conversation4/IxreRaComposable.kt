/*
 * Draws one of several Compose pieces from a single class whose generic slots are filled
 * differently by each public constructor, with kind recording which constructor ran. The
 * conversation-info and participant-list kinds go through renderItem, which casts the slots back
 * to their real types; the team-creator kind hands its slots to TeamCreatorViews.teamCreator, and
 * the search kind builds its text field inline in invoke. Callers invoke the object with a scope,
 * a composer and an Int flag word, which kinds 0, 1 and 3 test before drawing. Because every slot
 * is typed Any?, a mismatch between a constructor's argument order and the casts shows up only as
 * a ClassCastException at draw time.
 */
package app.conversation4

import androidx.compose.ui.platform.U0_2
import app.buttons.LinkButtons
import app.clicks.ClickLambda
import app.components.Avatars
import app.components.Dividers
import app.components.InfoFields
import app.components.ParticipantRows
import app.model.SelectionModel
import app.pickeritems.ParticipantItem
import app.search.SearchActionLambda
import app.selection.ParticipantClickLambda
import app.shared.AppTheme
import app.shared.PatientDetailsViews
import app.shared.SettingRows
import app.teams.TeamCreatorViews
import app.theme.AppColors
import app.theme.AppDimensions
import app.theme.ColorLocals
import app.theme.DimensionLocals
import app.theme.TypographyLocals
import app.toolbar.SearchFieldLambda
import app.ui2.F3_2
import app.sync.G3_2
import app.sync.T1_2
import app.sync.a2_2
import app.sync.i3_2
import app.concurrency.L0_2
import nz.co.dravonia.app.clean.presentation.ixrera.create.ConstrainLambda
import nz.co.dravonia.app.clean.presentation.ixrera.create.CreatorCallbacks
import nz.co.dravonia.app.clean.presentation.ixrera.create.CreatorUIModel
import nz.co.dravonia.app.clean.presentation.ixrera.create.TextLambda

/**
 * Composable content shared by several screens; [kind] selects which one is rendered:
 * 0 = conversation info item, 1 = participant list item, 2 = team creator content, 3 = search bar content.
 */
class IxreRaComposable private constructor(
    val kind: Int,
    val model: Any?,
    val onValue: Function1<*, *>,
    val host: Any?,
    val secondary: Any?,
    val content: Any?,
    val extra: Any?,
    val action: Any?,
) : Bb.c_2 {

    /**
     * Search-bar kind 3: focusRequester goes to model, onSearch to onValue, keyboardController to
     * host, focusedState to secondary, queryState to content, placeholder to extra and onClear to
     * action. The kind-3 branch of invoke reads them back from exactly these slots.
     */
    constructor(
        focusRequester: C0.o_2,
        onSearch: Function1<*, *>,
        keyboardController: U0_2,
        focusedState: m0.f0_2<*>,
        queryState: m0.f0_2<*>,
        placeholder: String,
        onClear: Function0<*>,
    ) : this(3, focusRequester, onSearch, keyboardController, focusedState, queryState, placeholder, onClear)

    /**
     * Conversation-info kind 0. The argument order differs from the slot order: state to model,
     * onToggle to onValue, column to host, onPhotoClick to secondary, onNameClick to content,
     * onPatientClick to extra and onShareLink to action.
     */
    constructor(
        state: ConversationInfoState,
        column: Y.v_2,
        onShareLink: Function0<*>,
        onPhotoClick: Function0<*>,
        onNameClick: Function2<*, *, *>,
        onToggle: Function1<*, *>,
        onPatientClick: Function1<*, *>,
    ) : this(0, state, onToggle, column, onPhotoClick, onNameClick, onPatientClick, onShareLink)

    /**
     * Participant-list kind 1: item to model, onSelect to onValue, selection to host, sheetState
     * to secondary, itemContent to content, expandedState to extra and list to action. Reordering
     * either this call or the casts in renderItem without the other makes a cast fail.
     */
    constructor(
        item: ParticipantItem,
        selection: SelectionModel,
        onSelect: Function1<*, *>,
        list: List<*>,
        sheetState: T1_2,
        itemContent: Bb.c_2,
        expandedState: m0.f0_2<*>,
    ) : this(1, item, onSelect, selection, sheetState, itemContent, expandedState, list)

    /**
     * Team-creator kind 2: creator to model, onChange to onValue, sheetState to host, onSecondary
     * to secondary, onContent to content, reference to extra and onDismiss to action. invoke later
     * requires creator to be a TeamCreatorUIModel.
     */
    constructor(
        creator: CreatorUIModel,
        sheetState: T1_2,
        onContent: Function2<*, *, *>,
        onChange: Function1<*, *>,
        onDismiss: Function0<*>,
        onSecondary: Function0<*>,
        reference: w2.J_2,
    ) : this(2, creator, onChange, sheetState, onSecondary, onContent, reference, onDismiss)

    /**
     * Draws kind 0 in the first branch; every other kind falls into the second branch, which reads
     * the kind-1 slots. For that reason invoke calls this method only for kinds 0 and 1. changed
     * is the caller's flag word, passed through unchanged.
     */
    fun renderItem(itemScope: Z.b_2, composer: m0.m_2, changed: Int) {
        val modifierCompanion = y0.m_2.b
        when (kind) {
            0 -> {
                // 0x51 keeps bits 0, 4 and 6, and the result is 16 only when bit 4 is the only one
                // of those set. For example, changed = 16 or 18 reaches B(), while changed = 0 or
                // 17 always draws. When B() is true, the call ends after P() and emits nothing.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as m0.q_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                val composerImpl = composer as m0.q_2
                composerImpl.U(-781444813)
                // state is read once: isGroup selects every group-versus-single resource id below,
                // and readOnly gates the banner.
                val state = model as ConversationInfoState
                val readOnly = state.isReadOnly
                val topCenter = y0.a_2.q
                val isGroup = state.isGroup
                // Read-only banner: a full-width box with a palette.i() background and small
                // padding, aligned top-centre in the column taken from host. It holds text
                // formatted by F3_2.m with one argument and coloured warningText.
                if (readOnly) {
                    val column = host as Y.v_2
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val colorsLocal = ColorLocals.localColors
                    val bannerModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.c(
                            fillMaxWidth,
                            (composerImpl.m(colorsLocal) as AppColors).palette.i(),
                            E0.H_2.a,
                        ),
                        (composerImpl.m(DimensionLocals.localDimensions) as AppDimensions).small,
                    )
                    val alignedModifier = (column as Y.w_2).a(bannerModifier, topCenter)
                    val args = arrayOfNulls<Any>(1)
                    val kindLabel: String
                    // The resource chosen by isGroup becomes args[0]. Each branch opens with U and
                    // closes with t(false), so both paths keep the same pairing.
                    if (isGroup) {
                        composerImpl.U(-781444113)
                        kindLabel = F3_2.l(2132017346, composerImpl)
                        composerImpl.t(false)
                    } else {
                        composerImpl.U(-781443988)
                        kindLabel = F3_2.l(2132017738, composerImpl)
                        composerImpl.t(false)
                    }
                    args[0] = kindLabel
                    val bannerText = F3_2.m(2132017942, args, composerImpl)
                    val bannerBase = (composerImpl.m(TypographyLocals.localTypography) as G3_2).i
                    val bannerStyle = Z0.L_2.a(
                        16777214, (composerImpl.m(colorsLocal) as AppColors).warningText, 0L, 0L, 0L, null,
                        bannerBase, null, null, null, null,
                    )
                    app.sync.F3_2.b(
                        bannerText, alignedModifier, 0L, 0L, null, null, null, 0L, null, k1.i_2(3), 0L, 0, false, 0, 0,
                        null, bannerStyle, composerImpl, 0, 0, 65020,
                    )
                }
                // Closes the U opened at the top of this branch. Each later optional section is
                // wrapped the same way, with U before its condition and t(false) after it, so the
                // calls stay paired whether or not the section is drawn.
                composerImpl.t(false)
                composerImpl.U(-781443667)
                val isReadOnlyNow = state.isReadOnly
                // Photo block, drawn only when showPhoto is true: a full-width box sized from a
                // dimension resource, padded with the large and extraSmall dimensions, with its
                // content centred.
                if (state.showPhoto) {
                    val column = host as Y.v_2
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val sizedModifier = androidx.compose.foundation.layout.d_2.f(
                        (column as Y.w_2).a(fillMaxWidth, topCenter),
                        a6.w_2.o(2131165402, composerImpl),
                    )
                    val dimensionsLocal = DimensionLocals.localDimensions
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                        sizedModifier, 0.0f, (composerImpl.m(dimensionsLocal) as AppDimensions).large, 0.0f,
                        (composerImpl.m(dimensionsLocal) as AppDimensions).extraSmall, 5,
                    )
                    val center = y0.a_2.e
                    val onPhotoClick = secondary as Function0<*>
                    // Box layout around the photo
                    composerImpl.U(733328855)
                    val measurePolicy = Y.p_2.c(center, false, composerImpl)
                    composerImpl.U(-1323940314)
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.p()
                    val nodeFactory = T0.k_2.b
                    val layoutContent = androidx.compose.ui.layout.a_2.k(paddedModifier)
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
                    val setCompoundKey = T0.k_2.h
                    // The compound key is written when O is true or when K() returns something
                    // other than the key captured above.
                    if (composerImpl.O || composerImpl.K() != compoundKey) {
                        A.h_2.F(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    A.h_2.G(0, layoutContent, L0_2(composerImpl), composerImpl, 2058660585)
                    // Read-only disables the avatar three ways: enabled is false, photoUrl is null
                    // and onClick is null. In that case neither the stored URL nor the secondary
                    // slot's handler reaches Avatars.avatar.
                    val enabled = !isReadOnlyNow
                    val photoUrl = if (isReadOnlyNow) null else state.photoUrl
                    val onClick = if (isReadOnlyNow) null else onPhotoClick
                    Avatars.avatar(
                        null, 0L, photoUrl, enabled, InfoComposables.photoPlaceholder, onClick, composerImpl, 24576, 3,
                    )
                    A.h_2.J(composerImpl, false, true, false, false)
                }
                composerImpl.t(false)
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(modifierCompanion, AppTheme.dimensions(composerImpl).medium),
                    composerImpl,
                )
                val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                // Name row: the whole field is clickable through ClickLambda(25, state,
                // onNameClick), and its label id depends on isGroup. The text-change handler is
                // the shared NameChangeHandler.instance, not a slot of this object.
                val onNameClick = content as Function2<*, *, *>
                val nameModifier = androidx.compose.foundation.a_2.g(
                    fillMaxWidth, false, null, ClickLambda(25, state, onNameClick), 7,
                )
                val nameLabel = F3_2.l(if (isGroup) 2132017763 else 2132017764, composerImpl)
                val trailingIcon = InfoComposables.nameTrailingIcon
                val onNameChange = NameChangeHandler.instance
                InfoFields.infoField(
                    nameModifier, false, state.name, nameLabel, null, trailingIcon, null, false, onNameChange, true, 0,
                    null, null, null, composerImpl, 906166320, 0, 15568,
                )
                composerImpl.U(-781440833)
                // Editable section, skipped entirely for read-only state. It draws a spacer, a
                // header, a setting row whose click is ClickLambda(26, onToggle, state), an
                // optional share-link button and a divider.
                if (!isReadOnlyNow) {
                    androidx.compose.foundation.layout.a_2.b(
                        androidx.compose.foundation.layout.d_2.c(
                            modifierCompanion,
                            AppTheme.dimensions(composerImpl).medium,
                        ),
                        composerImpl,
                    )
                    val headerModifier = androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion,
                        AppTheme.dimensions(composerImpl).medium,
                    )
                    val headerBase = AppTheme.typography(composerImpl).d
                    val headerStyle = Z0.L_2.a(
                        16777214, AppTheme.colors(composerImpl).secondaryText, 0L, 0L, 0L, null, headerBase, null,
                        null, null, null,
                    )
                    app.sync.F3_2.b(
                        F3_2.l(if (isGroup) 2132017344 else 2132017743, composerImpl), headerModifier, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composerImpl, 0, 0, 65532,
                    )
                    val onToggle = onValue
                    SettingRows.settingRow(null, ClickLambda(26, onToggle, state), composerImpl, 0, 1)
                    composerImpl.U(-781439780)
                    val shareLink = state.shareLink
                    // The link button needs a non-null, non-empty link. Null or an empty string
                    // leaves it out; any text of length 1 or more shows it, and clicking it calls
                    // the action slot's onShareLink.
                    if (shareLink != null && shareLink.length != 0) {
                        LinkButtons.linkButton(
                            null, F3_2.l(if (isGroup) 2132017799 else 2132017800, composerImpl),
                            action as Function0<*>, composerImpl, 0, 1,
                        )
                    }
                    composerImpl.t(false)
                    Dividers.divider(composerImpl, 0)
                }
                composerImpl.t(false)
                composerImpl.U(-781439023)
                // Patient section, drawn only when patientData is non-null and the conversation is
                // a group. A non-group conversation with patient data still passes through its
                // U/t(false) pair but draws nothing.
                val patient = state.patientData
                if (patient != null) {
                    val onPatientClick = extra as Function1<*, *>
                    composerImpl.U(-781438974)
                    if (isGroup) {
                        androidx.compose.foundation.layout.a_2.b(
                            androidx.compose.foundation.layout.d_2.c(
                                modifierCompanion,
                                AppTheme.dimensions(composerImpl).medium,
                            ),
                            composerImpl,
                        )
                        val headerModifier = androidx.compose.foundation.layout.a_2.m(
                            modifierCompanion,
                            AppTheme.dimensions(composerImpl).medium,
                        )
                        val headerBase = AppTheme.typography(composerImpl).d
                        val headerStyle = Z0.L_2.a(
                            16777214, AppTheme.colors(composerImpl).secondaryText, 0L, 0L, 0L, null, headerBase, null,
                            null, null, null,
                        )
                        app.sync.F3_2.b(
                            F3_2.l(2132017964, composerImpl), headerModifier, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, headerStyle, composerImpl, 0, 0, 65532,
                        )
                        PatientDetailsViews.patientDetails(null, patient, composerImpl, 64, 1)
                        composerImpl.U(1531246325)
                        // The edit text appears only when canEditPatient is true. Clicking it runs
                        // ClickLambda(27, onPatientClick, patient), so the same patient object
                        // shown above is passed on. It fills the width and is coloured with
                        // palette.g().
                        if (state.canEditPatient) {
                            val editModifier = androidx.compose.foundation.layout.a_2.m(
                                androidx.compose.foundation.a_2.g(
                                    modifierCompanion, false, null, ClickLambda(27, onPatientClick, patient), 7,
                                ).j(fillMaxWidth),
                                AppTheme.dimensions(composerImpl).medium,
                            )
                            val editBase = AppTheme.typography(composerImpl).e
                            val editStyle = Z0.L_2.a(
                                16777214, AppTheme.colors(composerImpl).palette.g(), 0L, 0L, 0L, null, editBase, null,
                                null, null, null,
                            )
                            app.sync.F3_2.b(
                                F3_2.l(2132017883, composerImpl), editModifier, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, editStyle, composerImpl, 0, 0, 65532,
                            )
                        }
                        composerImpl.t(false)
                        Dividers.divider(composerImpl, 0)
                    }
                    composerImpl.t(false)
                }
                composerImpl.t(false)
                // For a non-empty participants list only a spacer and a header text are drawn;
                // this branch emits no per-participant rows. An empty list draws nothing here.
                if (!state.participants.isEmpty()) {
                    androidx.compose.foundation.layout.a_2.b(
                        androidx.compose.foundation.layout.d_2.c(
                            modifierCompanion,
                            AppTheme.dimensions(composerImpl).medium,
                        ),
                        composerImpl,
                    )
                    val headerModifier = androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion,
                        AppTheme.dimensions(composerImpl).medium,
                    )
                    val headerBase = AppTheme.typography(composerImpl).d
                    val headerStyle = Z0.L_2.a(
                        16777214, AppTheme.colors(composerImpl).secondaryText, 0L, 0L, 0L, null, headerBase, null,
                        null, null, null,
                    )
                    app.sync.F3_2.b(
                        F3_2.l(2132018790, composerImpl), headerModifier, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, headerStyle, composerImpl, 0, 0, 65532,
                    )
                }
                return
            }

            else -> {
                // Same flag test as kind 0: when changed & 0x51 == 16 and B() is true, the item
                // draws nothing.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as m0.q_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // Layout from top to bottom: divider, medium spacer, title text with medium
                // padding, small spacer, then the participant row.
                Dividers.divider(composer, 0)
                val dimensionsLocal = DimensionLocals.localDimensions
                val composerImpl = composer as m0.q_2
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(
                        modifierCompanion,
                        (composerImpl.m(dimensionsLocal) as AppDimensions).medium,
                    ),
                    composer,
                )
                val titleModifier = androidx.compose.foundation.layout.a_2.o(
                    modifierCompanion,
                    (composerImpl.m(dimensionsLocal) as AppDimensions).medium,
                    0.0f,
                    2,
                )
                val titleBase = (composerImpl.m(TypographyLocals.localTypography) as G3_2).d
                val titleStyle = Z0.L_2.a(
                    16777214, (composerImpl.m(ColorLocals.localColors) as AppColors).secondaryText, 0L, 0L, 0L, null,
                    titleBase, null, null, null, null,
                )
                app.sync.F3_2.b(
                    F3_2.l(2132017860, composer), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 0, 0, 65532,
                )
                androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(
                        modifierCompanion,
                        (composerImpl.m(dimensionsLocal) as AppDimensions).small,
                    ),
                    composer,
                )
                // All six object slots and onValue are cast back to their kind-1 types here, so
                // any mismatch with the kind-1 constructor throws before the row is drawn.
                val item = model as ParticipantItem
                val selection = host as SelectionModel
                val list = action as List<*>
                val sheetState = secondary as T1_2
                val itemContent = content as Bb.c_2
                val expandedState = extra as m0.f0_2<*>
                val onSelect = onValue
                // The row's click wraps ParticipantClickLambda with every kind-1 value plus the
                // constant 1. After the click modifier, the row gets medium padding and is filled
                // to width, and it displays item.info.
                ParticipantRows.participantRow(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.g(
                            modifierCompanion, false, null,
                            ParticipantClickLambda(item, selection, onSelect, list, sheetState, itemContent, expandedState, 1),
                            7,
                        ),
                        (composerImpl.m(dimensionsLocal) as AppDimensions).medium,
                    ).j(androidx.compose.foundation.layout.d_2.a),
                    item.info,
                    composer,
                    64,
                    0,
                )
                return
            }
        }
    }

    /**
     * Entry point for callers: o is the scope, o1 the composer and o2 an Int flag word delivered
     * as a Number. Kinds 0 and 1 forward to renderItem, while kinds 2 and 3 draw here. Only the
     * four public constructors use the private one, so kind is always 0 to 3.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                renderItem(o as Z.b_2, o1 as m0.m_2, (o2 as Number).toInt())
                return Unit
            }

            1 -> {
                renderItem(o as Z.b_2, o1 as m0.m_2, (o2 as Number).toInt())
                return Unit
            }

            // Team creator: model must be a CreatorUIModel.TeamCreatorUIModel, or the cast throws.
            // No flag test runs for this kind, so it always calls TeamCreatorViews.teamCreator.
            2 -> {
                val composer = o1 as m0.m_2
                val creator = model as CreatorUIModel
                val teamCreator = creator as CreatorUIModel.TeamCreatorUIModel
                val sheetState = host as T1_2
                val title = F3_2.l(2132017936, composer)
                val onContent = content as Function2<*, *, *>
                val onDismiss = action as Function0<*>
                val reference = extra as w2.J_2
                // The two ConstrainLambda instances share the same reference and differ only by 2
                // and 3. CreatorCallbacks.none fills one callback slot, and onChange goes in as
                // onValue.
                val firstConstraint = ConstrainLambda(reference, 2)
                val secondConstraint = ConstrainLambda(reference, 3)
                val noCallback = CreatorCallbacks.none
                val onSecondary = secondary as Function0<*>
                TeamCreatorViews.teamCreator(
                    sheetState, title, teamCreator, onContent, onValue, onDismiss, firstConstraint, secondConstraint,
                    noCallback, onSecondary, composer, 100663304,
                )
                return Unit
            }

            else -> {
                val rowScope = o as Y.e0_2
                val composer = o1 as m0.m_2
                val changed = (o2 as Number).toInt()
                // If bits 1 to 3 of changed are clear, g(rowScope) decides: true adds 4 and false
                // adds 2; otherwise changed is kept. Mask 0x5b keeps bits 0, 1, 3, 4 and 6, and 18
                // means bits 1 and 4. For example, changed 16 with g false gives 18, so B() is
                // asked; with g true it gives 20 and draws.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as m0.q_2).g(rowScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as m0.q_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                val rowModifier = (rowScope as Y.f0_2).a(fillMaxWidth)
                val composerImpl = composer as m0.q_2
                composerImpl.U(1588054256)
                val focusedState = secondary as m0.f0_2<*>
                // The focus callback is built once. If K() returns the empty sentinel, a new
                // g0.l_2 over focusedState with 12 is stored through f0; otherwise the returned
                // value is used as is.
                var focusCallback = composerImpl.K()
                val empty = m0.l_2.a
                if (focusCallback == empty) {
                    focusCallback = g0.l_2(focusedState, 12)
                    composerImpl.f0(focusCallback)
                }
                val onFocusChanged = focusCallback as Function1<*, *>
                composerImpl.t(false)
                // The field modifier fills the row width, then adds the focus-change callback,
                // then attaches the focus requester from model, in that order.
                val fieldModifier = androidx.compose.ui.focus.a_2.j(
                    androidx.compose.ui.focus.a_2.t(rowModifier, onFocusChanged),
                    model as C0.o_2,
                )
                val queryState = content as m0.f0_2<*>
                // queryState must hold a non-null String, or the cast throws. The shown text is
                // read from it on each call, and edits go back through the cached g0.l_2 callback
                // created with 13.
                val value = queryState.value as String
                val bodyStyle = (composerImpl.m(TypographyLocals.localTypography) as G3_2).d
                val fontWeight = e1.m_2.d
                val colorsLocal = ColorLocals.localColors
                val textStyle = Z0.L_2.a(
                    16777210, (composerImpl.m(colorsLocal) as AppColors).secondaryText, 0L, 0L, 0L, null, bodyStyle,
                    null, null, fontWeight, null,
                )
                val transparent = E0.r_2.g
                val fieldColors = i3_2.e(
                    0L, 0L, transparent, (composerImpl.m(colorsLocal) as AppColors).palette.g(), transparent,
                    transparent, 0L, 0L, 0L, composerImpl, 2097043,
                )
                val defaultOptions = g0.m0_2.e
                // Copies fields a, b and c of the default options and puts 3 in the last position.
                val keyboardOptions = g0.m0_2(defaultOptions.a, defaultOptions.b, defaultOptions.c, 3)
                composerImpl.U(1588056239)
                val onSearch = onValue
                // The search callback is rebuilt when g() returns true for onSearch or for
                // keyboardController, or when nothing was stored yet. This keeps
                // SearchActionLambda bound to the current onSearch and keyboard controller along
                // with queryState.
                val searchChanged = composerImpl.g(onSearch)
                val keyboardController = host as U0_2
                val anyChanged = searchChanged or composerImpl.g(keyboardController)
                var searchCallback = composerImpl.K()
                if (anyChanged || searchCallback == empty) {
                    searchCallback = SearchActionLambda(onSearch, keyboardController, queryState)
                    composerImpl.f0(searchCallback)
                }
                val onDone = searchCallback as Function1<*, *>
                composerImpl.t(false)
                // onDone goes into g0.l0_2 with null before it and 47 after it.
                val keyboardActions = g0.l0_2(null, onDone, 47)
                composerImpl.U(1588054652)
                var valueCallback = composerImpl.K()
                if (valueCallback == empty) {
                    valueCallback = g0.l_2(queryState, 13)
                    composerImpl.f0(valueCallback)
                }
                val onValueChange = valueCallback as Function1<*, *>
                composerImpl.t(false)
                // Placeholder content is TextLambda over the extra slot's String, and the other
                // lambda is SearchFieldLambda with rowScope, focusedState, the action slot's
                // onClear and queryState. Both are wrapped by j_2.n under fixed keys.
                a2_2.a(
                    value, onValueChange, fieldModifier, false, false, textStyle, null,
                    kotlin.jvm.internal.j_2.n(composerImpl, -1345021819, TextLambda(extra as String, 6)), null,
                    kotlin.jvm.internal.j_2.n(
                        composerImpl, -1353020793,
                        SearchFieldLambda(rowScope, focusedState, action as Function0<*>, queryState, 5),
                    ),
                    false, null, keyboardOptions, keyboardActions, true, 1, 0, null, null, fieldColors, composerImpl,
                    817889328, 221184, 462168,
                )
                return Unit
            }
        }
    }
}
