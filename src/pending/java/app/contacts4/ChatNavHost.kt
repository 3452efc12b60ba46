/*
 * Supplies the chat host content. When invoked with a composer and a changed mask, it either calls
 * the composer's P() and builds nothing, or calls t4_2.f with the nav controller, the route
 * "oneOnOne", two nulls, a fresh ChatNavGraph and the composer. Every constructor value goes
 * unchanged into ChatNavGraph, in the order that class declares them.
 */
package app.contacts4

import face.parcel.t4_2
import app.sync.T1_2
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import app.ixrera.IxreRaViewModel

class ChatNavHost(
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
) : (m0.m_2, Int) -> Unit {

    override fun invoke(composer: m0.m_2, changed: Int) {
        // The skip branch needs changed masked with 0xb to equal 2 and B() to return true. For
        // example, changed 2 gives 2 and may skip, while changed 3 gives 3 and never does.
        if ((changed and 0xb) == 2 && (composer as m0.q_2).B()) {
            composer.P()
        } else {
            // "oneOnOne" equals the first route string that ChatNavGraph registers.
            t4_2.f(
                navController,
                "oneOnOne",
                null,
                null,
                ChatNavGraph(
                    sheetState,
                    navController,
                    onCreateChat,
                    onBack,
                    onOpenCamera,
                    onCancel,
                    onSelectOneOnOne,
                    onSelectTeam,
                    onTeamChat,
                    viewModel,
                    newChatHost,
                    mediaModel,
                    patientFileDetails,
                    forwardedMessageData,
                    mediaPatientData,
                ),
                composer,
                8,
                12,
            )
        }
    }
}
