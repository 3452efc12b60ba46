package app.ui.profile

import app.api.ApiException
import app.errors.unwrapCause
import app.result.getOrNull
import androidx.core.os.bundleOf
import app.consent.state.InvitationStateMapper
import app.consent.state.ViewEventDismiss
import app.consent.state.ViewEventOther
import app.consent.state.ViewState
import app.consent.state.ViewStateBase
import app.consent.state.ViewStateIdle
import app.consent.state.ViewStateLoading
import app.either.Left
import app.either.Right
import app.network.CeloApiService
import app.repository2.ContactRepository
import app.repository2.ConversationRepository
import app.repository2.WorkspaceRepository
import app.ui.viewmodel.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConfirmationType
import nz.co.dravonia.app.infrastructure.models.Invitation
import nz.co.dravonia.app.infrastructure.models.InvitationAction
import nz.co.dravonia.app.infrastructure.models.InvitationConfirm
import nz.co.dravonia.app.infrastructure.models.InvitationType
import nz.co.dravonia.app.infrastructure.models.getAnalyticsString
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.fetchResource
import nz.co.dravonia.app.infrastructure.utils.runSuspending
import retrofit2.HttpException

internal class InvitationViewModel(
    private val invitationId: String?,
    private val restAdapter: CeloApiService,
    private val conversationRepository: ConversationRepository,
    private val contactRepository: ContactRepository,
    private val workspaceRepo: WorkspaceRepository,
    private val analytics: FlagHolder,
    private val context: CoroutineDispatcher,
) : BaseViewModel(ViewStateLoading.instance, context) {

    /**
     * Set only by a successful load; the accept path reads it for analytics and the shown name.
     */
    private var invitation: Invitation? = null

    init {
        launchWithState(action = { loadInvitationLink() })
    }

    private suspend fun loadInvitationLink() {
        // Without an id nothing is requested and the screen is dismissed.
        if (invitationId == null) {
            setState(DismissViewState.instance)
            return
        }
        setState(when (val result = runSuspending(LoadProfileLambda(this)).map(InvitationStateMapper)) {
            is Right -> {
                invitation = result.value
                val linkType = result.value.type.getAnalyticsString()
                val linkGetParams = bundleOf(AnalyticsParam.LINK_TYPE.id to linkType)
                // Connect-user links carry no actioned flag
                if (result.value.type != InvitationType.CONNECT_USER) {
                    linkGetParams.putString(AnalyticsParam.IS_ACTIONED.id, result.value.isActioned.toString())
                }
                analytics.logEvent(AnalyticsEvent.LINK_GET, linkGetParams)
                // Check order decides the state: inactive beats actioned, actioned beats revoked,
                // and only then is the link offered for acceptance.
                when {
                    !result.value.isActive -> { // handle different state's
                        // Specific-workspace links are one-time use, so an inactive one shows the
                        // one-time state rather than revoked.
                        if(result.value.type == InvitationType.JOIN_SPECIFIC_WORKSPACE) {
                            OneTimeUseViewState(result.value.type, result.value.metadata.name)
                        } else {
                            RevokedViewState(result.value.type)
                        }
                    }
                    result.value.isActioned -> {
                        if(result.value.type == InvitationType.JOIN_SPECIFIC_WORKSPACE) {
                            OneTimeUseViewState(result.value.type, result.value.metadata.name)
                        } else {
                            ActionedViewState(result.value.metadata.name, result.value.metadata.id!!, result.value.type)
                        }
                    }
                    result.value.revokedBy != null -> {
                        RevokedViewState(result.value.type)
                    }
                    // Specific-workspace links are offered for acceptance only when enterprise
                    // confirmation is required; otherwise they fall through to dismiss.
                    result.value.type != InvitationType.JOIN_SPECIFIC_WORKSPACE
                            || (result.value.type == InvitationType.JOIN_SPECIFIC_WORKSPACE &&
                            result.value.isConfirmationRequired == true && result.value.confirmationType == ConfirmationType.Enterprise) -> {
                        UnactionedViewState(
                            result.value.metadata.name,
                            result.value.metadata.description,
                            result.value.type
                        )
                    } else -> {
                        DismissViewState.instance
                    }
                }
            }
            is Left -> when (result.value) {
                is ViewEventDismiss -> DismissViewState.instance
                is ViewEventOther -> ViewStateIdle.instance
                else -> ViewStateBase()
            }
        })
    }

    fun acceptInvitation() {
        launchWithState(action = { confirmInvitation() })
    }

    private suspend fun resolveInvitation(invitationAction: InvitationAction?): ViewState {
        // Logged before branching; success means the server returned an action. Nothing is logged
        // if no invitation was loaded.
        invitation?.type?.getAnalyticsString()?.let { item ->
            analytics.logEvent(AnalyticsEvent.LINK_ACTIONED, bundleOf(
                AnalyticsParam.LINK_TYPE.id to item,
                AnalyticsParam.SUCCESS.id to (invitationAction != null).toString()))
        }
        if (invitationAction == null) return ViewStateBase()
        return when (invitationAction.type) {
            InvitationType.JOIN_WORKSPACE, InvitationType.JOIN_SPECIFIC_WORKSPACE -> ralnoRel(invitationAction)
            InvitationType.JOIN_GROUP, InvitationType.JOIN_CASE -> joinConversation(invitationAction)
            InvitationType.CONNECT_USER -> {
                contactRepository.syncConnectedContacts()
                ViewStateBase()
            }
        }
    }

    private suspend fun ralnoRel(invitationAction: InvitationAction): ViewState {
        // A failed fetch yields the base state and leaves the repositories untouched.
        val workspace = runSuspending {
            fetchResource(
                restAdapter,
                invitationAction.resourceUri,
                WorkspaceResponseModel::class.java
            )
        }.getOrNull() ?: return ViewStateBase()
        // Stored before syncing contacts so the sync targets a known workspace id.
        workspaceRepo.updateWorkspace(workspace.toDomainModel())
        contactRepository.syncCompanyContacts(workspace.workspace.id)
        return ActionedViewState(invitation!!.metadata.name, workspace.workspace.id, invitationAction.type)
    }

    private suspend fun joinConversation(invitationAction: InvitationAction): ViewState {
        val conversation = runSuspending {
            fetchResource(
                restAdapter,
                invitationAction.resourceUri,
                Conversation::class.java
            )
        }.getOrNull() ?: return ViewStateBase()
        conversationRepository.insertConversation(conversation)
        // A conversation without an id is reported with an empty id.
        return ActionedViewState(invitation!!.metadata.name, conversation.id ?: "", invitationAction.type)
    }

    private suspend fun runCatchingCelo(block: suspend () ->  InvitationAction): Result<InvitationAction> {
        return try {
            Result.success(block())
        } catch (error: Throwable) {
            Result.failure(convertHttpError(error))
        }
    }

    private suspend fun actOnInvitation(): Result<InvitationAction> = runCatchingCelo { restAdapter.actOnInvitation(invitationId!!, InvitationConfirm(true)) }

    /**
     * Non-HTTP errors pass through unchanged; an HTTP error is kept as-is when its body is absent
     * or cannot be parsed.
     */
    private fun convertHttpError(error: Throwable): Throwable = if (error !is HttpException) error else try {
        // The response body stream can be read only once, so it is read here into a string before
        // parsing.
        val errorBody = error.response()?.errorBody()?.string()
        if(null != errorBody) {
            CeloHttpResponseException(error.code(), Gson().fromJson(errorBody, CeloHttpErrorsResponse::class.java))
        } else {
            error
        }
    } catch (e: Exception) { // use base HttpException if cannot parse the errorBody
        error
    }

    private suspend fun confirmInvitation() {
        // Loading is shown for the whole request and follow-up fetch.
        setState(ViewStateLoading.instance)
        actOnInvitation()
            .onSuccess { setState(resolveInvitation(it)) }
            .onFailure { error ->
                val unwrappedError = error.unwrapCause()
                // A failed action is logged with success false before the error state is chosen.
                invitation?.type?.getAnalyticsString()?.let { item ->
                    analytics.logEvent(AnalyticsEvent.LINK_ACTIONED, bundleOf(
                        AnalyticsParam.LINK_TYPE.id to item,
                        AnalyticsParam.SUCCESS.id to false.toString()))
                }
                setState(when (unwrappedError) {
                    is ApiException -> {
                        // Only the first reported error decides the state.
                        val celoError = unwrappedError.body.errors?.firstOrNull()
                        // Codes arrive as strings; a non-numeric code becomes null and matches no
                        // branch.
                        val errorCode = celoError?.code?.toIntOrNull()
                        // The no-mass-invite code is checked before the 404 test, so it wins even
                        // on a 404; the two max-limit codes only apply when the status is not 404.
                        when {
                            errorCode == CELO_API_ERROR_CODE_NO_MASS_INVITE -> ErrorViewState()
                            unwrappedError.statusCode == 404 -> DismissViewState.instance
                            errorCode == CELO_API_ERROR_CODE_NO_MASS_INVITE_ADD_MAX -> InviteWorkspaceMaxUsersError(invitation?.metadata?.name, celoError?.message)
                            errorCode == CELO_API_ERROR_CODE_NO_MASS_INVITE_MAX_WORKSPACE -> ExceedSinglePaidWorkspace(invitation?.metadata?.name, celoError?.message)
                            else -> ViewStateBase()
                        }
                    }
                    else  -> ViewStateBase()
                })
            }
    }

    override fun provideDispatcher(): CoroutineDispatcher = context

}

/**
 * Backend error codes compared against the first error's numeric code.
 */
const val CELO_API_ERROR_CODE_NO_MASS_INVITE = 400312
const val CELO_API_ERROR_CODE_NO_MASS_INVITE_ADD_MAX = 403117
const val CELO_API_ERROR_CODE_NO_MASS_INVITE_MAX_WORKSPACE = 403122
