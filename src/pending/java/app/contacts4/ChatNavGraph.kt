/*
 * Builds the chat navigation graph. When invoked with a w2.H_2 builder, it makes four content
 * objects and hands each to R4_2.f together with a route string, an empty list and a value from
 * A.h_2.a. The routes are "oneOnOne", "newCaseChat", "newGroupChat" and "newTeamChat". The two
 * middle routes both use ChatScreenContent and differ only by tab index 0 or 1. The constructor
 * values are only passed through to the content objects.
 */
package app.contacts4

import app.util4.R4_2
import app.sync.T1_2
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import oneonone.ChatScreenContentWrapper
import app.ixrera.IxreRaViewModel
import app.conversation4.IxreRaComposable

class ChatNavGraph(
    private val sheetState: T1_2,
    private val navController: w2.J_2,
    private val onCreateChat: () -> Unit,
    private val onBack: () -> Unit,
    private val onOpenCamera: () -> Unit,
    private val onCancel: () -> Unit,
    private val onSelectOneOnOne: Function1<*, *>,
    private val onSelectTeam: Function1<*, *>,
    private val onTeamChat: Function2<*, *, *>,
    private val viewModel: IxreRaViewModel,
    private val newChatHost: NewChatHost,
    private val mediaModel: MediaModel?,
    private val patientFileDetails: PatientFileDetails?,
    private val forwardedMessageData: ForwardedMessageData?,
    private val mediaPatientData: NewMediaPatientData?,
) : (w2.H_2) -> Unit {

    override fun invoke(navGraphBuilder: w2.H_2) {
        // The same empty list is passed as the third argument of all four R4_2.f calls.
        val safeArgs = emptyList<Any?>()
        val onlineArgs = A.h_2.a(OneOnOneDestination)
        val oneOnOneContent = ChatScreenContentWrapper(
            newChatHost,
            viewModel,
            sheetState,
            onSelectOneOnOne,
            onSelectTeam,
            onCreateChat,
            onBack,
            onOpenCamera,
            navController,
        )
        R4_2.f(navGraphBuilder, "oneOnOne", safeArgs, onlineArgs, u0.d_2(oneOnOneContent, true, -1452655202))
        val newCaseArgs = A.h_2.a(ContactsLoaded)
        // Tab index 0 makes ChatScreenContent show the case chat screen with the
        // titleNewControlTower title; ContactsLoaded is also the object ChatActionCallback index 2
        // passes to P1_2.f.
        val newCaseContent = ChatScreenContent(
            viewModel,
            patientFileDetails,
            mediaModel,
            mediaPatientData,
            forwardedMessageData,
            onCancel,
            onCreateChat,
            navController,
            0,
        )
        R4_2.f(navGraphBuilder, "newCaseChat", safeArgs, newCaseArgs, u0.d_2(newCaseContent, true, 2079958805))
        val groupArgs = A.h_2.a(NewGroupChatTab)
        // Same values as the case chat except tab index 1, which selects titleNewGroupChat and
        // click action code 3.
        val groupContent = ChatScreenContent(
            viewModel,
            patientFileDetails,
            mediaModel,
            mediaPatientData,
            forwardedMessageData,
            onCancel,
            onCreateChat,
            navController,
            1,
        )
        R4_2.f(navGraphBuilder, "newGroupChat", safeArgs, groupArgs, u0.d_2(groupContent, true, 819150678))
        val teamArgs = A.h_2.a(NewTeamChatItem)
        // The team route uses IxreRaComposable, the only content object given onTeamChat.
        val teamContent = IxreRaComposable(
            newChatHost,
            sheetState,
            onTeamChat,
            onSelectTeam,
            onCreateChat,
            onCancel,
            navController,
        )
        R4_2.f(navGraphBuilder, "newTeamChat", safeArgs, teamArgs, u0.d_2(teamContent, true, -441657449))
    }
}
