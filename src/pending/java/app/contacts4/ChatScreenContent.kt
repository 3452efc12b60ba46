/*
 * Renders one of two screens from a single function object. Tab index 0 or 1 shows the new chat
 * screen built from the view model; any other index shows a team name and description form with an
 * optional loader and confirm dialog. The private constructor stores nine slots, most typed Any?,
 * and each public constructor fills them with different meanings. invoke chooses the meaning by
 * tabIndex and casts every slot back. The form constructor always sets tabIndex to 2; the chat
 * constructor must be given 0 or 1, or invoke casts its values to the form's types and a cast
 * fails.
 */
package app.contacts4

import adapters.ArgumentDroppingCallback
import app.ui.screens.ScreenComponents
import app.ui2.F3_2
import callbacks.StateAction
import callbacks.StateSetter
import components.ConversationScreens
import components.TextInputs
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import app.ixrera.CategoryItemClickAction
import app.ixrera.ParticipantItemClickAction
import app.ixrera.IxreRaViewModel
import app.media6.ToggleAction
import theme.CeloDimensions
import theme.CeloLocals
import app.team.ui.TeamDetailsScreenKt

/**
 * Composable content: tab index 0 and 1 show the new chat screen, any other index shows
 * the team name and description form.
 */
class ChatScreenContent private constructor(
    private val tabIndex: Int,
    private val viewModelOrDialogState: Any?,
    private val fileDetailsOrLoadingState: Any?,
    private val mediaModelOrTeamName: Any?,
    private val patientDataOrTeamDescription: Any?,
    private val forwardedDataOrFocusRequester: Any?,
    private val onDismiss: () -> Unit,
    private val onSendOrTeamNameState: Any?,
    private val navControllerOrDescriptionState: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes tabIndex at 2 and fills the slots in order: showDialog, isLoading, teamName,
     * teamDescription, focusRequester, onConfirm (stored in onDismiss), then the name and
     * description states. The form branch of invoke reads them back in that order.
     */
    constructor(
        showDialog: m0.f0_2,
        onConfirm: () -> Unit,
        isLoading: m0.f0_2,
        teamName: String?,
        teamDescription: String?,
        focusRequester: C0.o_2,
        teamNameState: m0.f0_2,
        teamDescriptionState: m0.f0_2,
    ) : this(
        2,
        showDialog,
        isLoading,
        teamName,
        teamDescription,
        focusRequester,
        onConfirm,
        teamNameState,
        teamDescriptionState,
    )

    /**
     * Slot order matches the private constructor with tabIndex moved to the front; onSend lands in
     * onSendOrTeamNameState and later becomes NewChatScreen's Function0 argument.
     */
    constructor(
        viewModel: IxreRaViewModel,
        patientFileDetails: PatientFileDetails?,
        mediaModel: MediaModel?,
        mediaPatientData: NewMediaPatientData?,
        forwardedMessageData: ForwardedMessageData?,
        onDismiss: () -> Unit,
        onSend: () -> Unit,
        navController: w2.J_2,
        tabIndex: Int,
    ) : this(
        tabIndex,
        viewModel,
        patientFileDetails,
        mediaModel,
        mediaPatientData,
        forwardedMessageData,
        onDismiss,
        onSend,
        navController,
    )

    /**
     * Reached only from invoke for tab index 0 or 1. isCaseChat is true only for 0, so index 0
     * picks titleNewControlTower and action code 2, while index 1 picks titleNewGroupChat and code
     * 3.
     */
    fun showChatScreen(entry: w2.q_2, composer: m0.m_2) {
        val empty = m0.l_2.a
        val isCaseChat = tabIndex == 0
        val title = F3_2.l(
            if (isCaseChat) R.string.titleNewControlTower else R.string.titleNewGroupChat,
            composer,
        )
        // In chat mode the first slot holds the view model, and uiState() is read once per call
        // and passed straight to NewChatScreen.
        val viewModel = viewModelOrDialogState as IxreRaViewModel
        val state = viewModel.uiState()
        val patientFileDetails = fileDetailsOrLoadingState as PatientFileDetails?
        val mediaModel = mediaModelOrTeamName as MediaModel?
        val mediaPatientData = patientDataOrTeamDescription as NewMediaPatientData?
        val forwardedMessageData = forwardedDataOrFocusRequester as ForwardedMessageData?
        val onCategoryClick = CategoryItemClickAction(viewModel, if (isCaseChat) 2 else 3)
        val onPersonClick = ParticipantItemClickAction(viewModel, if (isCaseChat) 2 else 3)
        val composerImpl = composer as m0.q_2
        composerImpl.U(if (isCaseChat) 1906587173 else 1906588411)
        val dismissChanged = composerImpl.g(onDismiss)
        // The callback is read back from the composer and rebuilt only when g(onDismiss) returns
        // true or the stored value is the one held in empty; f0 stores the new one for later
        // calls. It wraps onDismiss, with code 3 for tab 0 and 4 for tab 1.
        var onSearchQueryInputChanged = composerImpl.K()
        if (dismissChanged || onSearchQueryInputChanged === empty) {
            onSearchQueryInputChanged = ArgumentDroppingCallback(if (isCaseChat) 3 else 4, onDismiss)
            composerImpl.f0(onSearchQueryInputChanged)
        }
        composerImpl.t(false)
        // Back handling is ChatActionCallback with index 0 or 1, and both indices take the
        // action.q() branch on the nav controller, so the two tabs behave alike there.
        ConversationScreens.NewChatScreen(
            title,
            isCaseChat,
            patientFileDetails,
            mediaModel,
            mediaPatientData,
            forwardedMessageData,
            state,
            onCategoryClick,
            onPersonClick,
            onSearchQueryInputChanged as Function1<*, *>,
            onSendOrTeamNameState as Function0<*>,
            ChatActionCallback(navControllerOrDescriptionState as w2.J_2, if (isCaseChat) 0 else 1),
            composerImpl,
            299568,
            0,
        )
    }

    /**
     * Arguments arrive untyped. For the chat tabs, p1 is the w2.q_2 entry, p2 is the composer and
     * p3 is not read. For the form, p1 is the padding, p2 the composer and p3 a Number holding the
     * changed mask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (tabIndex == 0 || tabIndex == 1) {
            showChatScreen(p1 as w2.q_2, p2 as m0.m_2)
            return Unit
        }
        val padding = p1 as Y.W_2
        val composer = p2 as m0.m_2
        val changed = (p3 as Number).toInt()
        var dirty = changed
        // If none of the 0xe bits are set in changed, 4 or 2 is added depending on g(padding). For
        // example, changed 16 with g false gives dirty 18.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as m0.q_2).g(padding)) 4 else 2)
        }
        // The early return needs dirty and 0x5b to equal exactly 18 and B() to return true; then
        // P() runs and no part of the form is built. Dirty 18 qualifies, while dirty 20 (16 or 4)
        // masks to 16 and does not.
        if ((dirty and 0x5b) == 18) {
            val skippingComposer = composer as m0.q_2
            if (skippingComposer.B()) {
                skippingComposer.P()
                return Unit
            }
        }
        val modifier = y0.m_2.b
        // Padding goes only into boxModifier; the Column below is given fillModifier alone.
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
        val fillModifier = androidx.compose.foundation.layout.d_2.a
        val boxModifier = paddedModifier.j(fillModifier)
        // In form mode, the second slot is the loading flag, the third and fourth are the initial
        // name and description strings, and the fifth is the focus requester.
        val isLoading = fileDetailsOrLoadingState as m0.f0_2
        val teamName = mediaModelOrTeamName as String?
        val teamDescription = patientDataOrTeamDescription as String?
        val focusRequester = forwardedDataOrFocusRequester as C0.o_2
        val teamNameState = onSendOrTeamNameState as m0.f0_2
        val teamDescriptionState = navControllerOrDescriptionState as m0.f0_2
        val composerImpl = composer as m0.q_2

        // Box
        composerImpl.U(733328855)
        val boxPolicy = Y.p_2.c(y0.a_2.a, false, composerImpl)
        composerImpl.U(-1323940314)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.p()
        val nodeFactory = T0.k_2.b
        val boxContent = androidx.compose.ui.layout.a_2.k(boxModifier)
        // hasValidApplier is computed once and checked again before the Column. If it is false,
        // O4.B_2.D() runs and a NullPointerException is thrown before any node is made.
        val hasValidApplier = composerImpl.a is m0.e_2
        if (!hasValidApplier) {
            O4.B_2.D()
            throw NullPointerException()
        }
        composerImpl.X()
        // When O is true a node comes from nodeFactory through o, otherwise i0 is called; O being
        // true also forces the key hash write two steps below, as does K() differing from boxHash.
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = T0.k_2.f
        com.bumptech.glide.f_2.w(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = T0.k_2.e
        com.bumptech.glide.f_2.w(composerImpl, boxLocals, setLocals)
        val setCompositeKeyHash = T0.k_2.h
        if (composerImpl.O || composerImpl.K() != boxHash) {
            A.h_2.F(boxHash, composerImpl, boxHash, setCompositeKeyHash)
        }
        A.h_2.G(0, boxContent, app.concurrency.L0_2(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // Column
        composerImpl.U(-483455358)
        val columnPolicy = Y.u_2.a(Y.j_2.c, y0.a_2.p, composerImpl)
        composerImpl.U(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val columnContent = androidx.compose.ui.layout.a_2.k(fillModifier)
        if (!hasValidApplier) {
            O4.B_2.D()
            throw NullPointerException()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        com.bumptech.glide.f_2.w(composerImpl, columnPolicy, setMeasurePolicy)
        com.bumptech.glide.f_2.w(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.K() != columnHash) {
            A.h_2.F(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        A.h_2.G(0, columnContent, app.concurrency.L0_2(composerImpl), composerImpl, 2058660585)
        // teamName and teamDescription appear only in this string; the inputs below display
        // teamNameState and teamDescriptionState, so the string carries the constructor values,
        // not the current state values.
        cg.c_2.a.a("teamName $teamName, teamDescription = $teamDescription")

        val localDimensions = CeloLocals.LocalDimensions
        // The name and description modifiers attach the same focusRequester and the same
        // fieldTopPadding, read from LocalDimensions through composerImpl.m.
        val nameModifier = androidx.compose.ui.focus.a_2.j(
            androidx.compose.foundation.layout.a_2.q(
                fillModifier,
                0.0f,
                (composerImpl.m(localDimensions) as CeloDimensions).fieldTopPadding,
                0.0f,
                0.0f,
                13,
            ),
            focusRequester,
        )
        val nameValue = teamNameState.value as String?
        val nameLabel = F3_2.l(2132018248, composerImpl)
        composerImpl.U(-447481773)
        // onNameChange is built only when the stored value is empty, not when teamNameState
        // changes, so it keeps the first teamNameState it was built with; StateSetter gets code 15
        // here and 16 for the description.
        var onNameChange = composerImpl.K()
        val empty = m0.l_2.a
        if (onNameChange === empty) {
            onNameChange = StateSetter(teamNameState, 15)
            composerImpl.f0(onNameChange)
        }
        composerImpl.t(false)
        // The two TextInput calls differ in the flag after the change callback (true here, false
        // for the description) and in the trailing integers.
        TextInputs.TextInput(
            nameModifier, false, nameValue, nameLabel, null, null, null, false,
            onNameChange as Function1<*, *>, true, 0, null, null, null, composerImpl,
            905969664, 0, 15602,
        )
        androidx.compose.foundation.layout.a_2.b(
            androidx.compose.foundation.layout.d_2.c(
                modifier,
                (composerImpl.m(localDimensions) as CeloDimensions).sectionSpacing,
            ),
            composerImpl,
        )
        TeamDetailsScreenKt.SectionDivider(composerImpl, 0)

        val descriptionModifier = androidx.compose.ui.focus.a_2.j(
            androidx.compose.foundation.layout.a_2.q(
                fillModifier,
                0.0f,
                (composerImpl.m(localDimensions) as CeloDimensions).fieldTopPadding,
                0.0f,
                0.0f,
                13,
            ),
            focusRequester,
        )
        val descriptionValue = teamDescriptionState.value as String?
        val descriptionLabel = F3_2.l(2132017526, composerImpl)
        composerImpl.U(-447481132)
        var onDescriptionChange = composerImpl.K()
        if (onDescriptionChange === empty) {
            onDescriptionChange = StateSetter(teamDescriptionState, 16)
            composerImpl.f0(onDescriptionChange)
        }
        composerImpl.t(false)
        TextInputs.TextInput(
            descriptionModifier, false, descriptionValue, descriptionLabel, null, null, null, false,
            onDescriptionChange as Function1<*, *>, false, 0, null, null, null, composerImpl,
            100663296, 0, 16114,
        )
        // The loader check below sits between this A.h_2.J call and the next one, and it is placed
        // with boxScope.a using y0.a_2.e.
        A.h_2.J(composerImpl, false, true, false, false)

        composerImpl.U(-1422707500)
        // The loader is built only while isLoading.value is true; it uses dimension resource
        // 2131165419 for both size calls and reads lottie_progress_bar.json.
        if (isLoading.value as Boolean) {
            ScreenComponents.LottieLoader(
                6,
                0,
                composerImpl,
                androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.d_2.o(
                        boxScope.a(modifier, y0.a_2.e),
                        a6.w_2.o(2131165419, composerImpl),
                    ),
                    a6.w_2.o(2131165419, composerImpl),
                ),
                "lottie_progress_bar.json",
            )
        }
        A.h_2.J(composerImpl, false, false, true, false)
        composerImpl.t(false)

        // In form mode the first slot is the dialog flag, and the dialog is built only while its
        // value is true.
        val dialogVisible = viewModelOrDialogState as m0.f0_2
        if (dialogVisible.value as Boolean) {
            val dialogTitle = F3_2.l(2132019077, composerImpl)
            val dialogMessage = F3_2.l(2132019010, composerImpl)
            val confirmText = F3_2.l(2132017828, composerImpl)
            val dismissText = F3_2.l(2132017542, composerImpl)
            composerImpl.U(-1422706676)
            // onDialogDismiss is a StateAction on dialogVisible with code 19, built once when the
            // stored value is empty and reused after that.
            var onDialogDismiss = composerImpl.K()
            if (onDialogDismiss === empty) {
                onDialogDismiss = StateAction(dialogVisible, 19)
                composerImpl.f0(onDialogDismiss)
            }
            composerImpl.t(false)
            composerImpl.U(-1422706575)
            // The confirm action is the onDismiss field, which the form constructor filled from
            // onConfirm. ToggleAction pairs it with dialogVisible and is rebuilt when g reports
            // onConfirm changed or the stored value is empty.
            val onConfirm = onDismiss
            val confirmChanged = composerImpl.g(onConfirm)
            var onDialogConfirm = composerImpl.K()
            if (confirmChanged || onDialogConfirm === empty) {
                onDialogConfirm = ToggleAction(dialogVisible, onConfirm)
                composerImpl.f0(onDialogConfirm)
            }
            composerImpl.t(false)
            ConversationScreens.ConfirmDialog(
                dialogTitle,
                dialogMessage,
                confirmText,
                dismissText,
                onDialogDismiss as Function0<*>,
                onDialogConfirm as Function0<*>,
                composerImpl,
                24576,
                0,
            )
        }
        return Unit
    }
}
