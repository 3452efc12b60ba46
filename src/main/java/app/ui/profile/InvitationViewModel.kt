/*
 * Drives an invitation screen: on creation it loads the invitation for invitationId and maps it to
 * a view state, and acceptInvitation acts on it through the API and then applies the result to
 * local repositories. Loading, refresh and accepting all run through launchAction on the injected
 * dispatcher and report through setState. The loaded invitation is kept in a field that the accept
 * path later reads for its name and analytics type, so accepting relies on an earlier successful
 * load. Load and action outcomes are logged as link analytics events, and failures become dismiss,
 * idle or base states.
 */
package app.ui.profile

import androidx.core.os.bundleOf
import app.consent.state.ViewEventDismiss
import app.consent.state.ViewState
import app.consent.state.ViewStateBase
import app.consent.state.ViewStateIdle
import app.consent.state.ViewStateLoading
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
import nz.co.dravonia.app.infrastructure.models.InvitationKt
import nz.co.dravonia.app.infrastructure.models.domain.WorkspaceDomainMapperKt
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import java.io.IOException
import retrofit2.HttpException

class InvitationViewModel(
    val invitationId: String?,
    val restAdapter: CeloApiService,
    private val conversationRepository: ConversationRepository,
    private val contactRepository: ContactRepository,
    private val workspaceRepo: WorkspaceRepository,
    private val analytics: FlagHolder,
    private val context: CoroutineDispatcher,
) : BaseViewModel(ViewStateLoading.instance, context) {

    /**
     * Null until a load succeeds; the accept path reads it for the metadata name and the analytics
     * link type.
     */
    var invitation: Invitation? = null
        private set

    init {
        // Loading starts as soon as the view model is created, replacing the initial
        // ViewStateLoading with the load result.
        launchAction { loadInvitationLink() }
    }

    private suspend fun loadInvitationLink() {
        // Without an id there is nothing to fetch, so the screen is dismissed straight away.
        if (invitationId == null) {
            setState(DismissViewState.INSTANCE)
            return
        }
        // Exceptions from the fetch are captured in result rather than thrown, so the failure
        // branch below can pick a state from the exception type.
        val result = runCatching { LoadProfileLambda(this).invoke() }
        setState(when {
            result.isSuccess -> {
                val loaded = result.getOrThrow()
                invitation = loaded
                val linkType = InvitationKt.getAnalyticsString(loaded.type)
                val linkGetParams = bundleOf(AnalyticsParam.LINK_TYPE.id to linkType)
                // Connect-user links carry no actioned flag
                if (loaded.type != InvitationType.CONNECT_USER) {
                    linkGetParams.putString(AnalyticsParam.IS_ACTIONED.id, loaded.isActioned.toString())
                }
                analytics.logEvent(AnalyticsEvent.LINK_GET, linkGetParams)
                // Checks run in priority order: inactive, then actioned, then revoked, then
                // whether it can be shown as unactioned. Example: an active, unactioned
                // JOIN_SPECIFIC_WORKSPACE invitation with no revoker shows UnactionedViewState
                // only when it requires Enterprise confirmation, and otherwise falls through to
                // the dismiss state.
                when {
                    !loaded.isActive -> { // handle different state's
                        if(loaded.type == InvitationType.JOIN_SPECIFIC_WORKSPACE) {
                            OneTimeUseViewState(loaded.type, loaded.metadata.name)
                        } else {
                            RevokedViewState(loaded.type)
                        }
                    }
                    loaded.isActioned -> {
                        if(loaded.type == InvitationType.JOIN_SPECIFIC_WORKSPACE) {
                            OneTimeUseViewState(loaded.type, loaded.metadata.name)
                        } else {
                            // Requires metadata.id to be non-null for actioned invitations that
                            // are not JOIN_SPECIFIC_WORKSPACE.
                            ActionedViewState(loaded.metadata.name, loaded.metadata.id!!, loaded.type)
                        }
                    }
                    loaded.revokedBy != null -> {
                        RevokedViewState(loaded.type)
                    }
                    loaded.type != InvitationType.JOIN_SPECIFIC_WORKSPACE
                            || (loaded.type == InvitationType.JOIN_SPECIFIC_WORKSPACE &&
                            loaded.isConfirmationRequired == true && loaded.confirmationType == ConfirmationType.Enterprise) -> {
                        UnactionedViewState(
                            loaded.metadata.name,
                            loaded.metadata.description,
                            loaded.type
                        )
                    } else -> {
                        DismissViewState.INSTANCE
                    }
                }
            }
            // An unknown invitation (404) dismisses the screen; a network failure leaves it idle.
            else -> when (val error = result.exceptionOrNull()) {
                is HttpException -> if (error.code() == 404) DismissViewState.INSTANCE else ViewStateBase()
                is IOException -> ViewStateIdle.instance
                else -> ViewStateBase()
            }
        })
    }

    /** Loads the invitation again (the profile sheet's retry). */
    fun refresh() {
        launchAction { loadInvitationLink() }
    }

    fun acceptInvitation() {
        launchAction { confirmInvitation() }
    }

    /**
     * Logs LINK_ACTIONED with success set to whether an action came back, then picks the follow-up
     * by the action's type; a null action yields the base state.
     */
    private suspend fun resolveInvitation(invitationAction: InvitationAction?): ViewState {
        invitation?.type?.let { InvitationKt.getAnalyticsString(it) }?.let { item ->
            analytics.logEvent(AnalyticsEvent.LINK_ACTIONED, bundleOf(
                AnalyticsParam.LINK_TYPE.id to item,
                AnalyticsParam.SUCCESS.id to (invitationAction != null).toString()))
        }
        if (invitationAction == null) return ViewStateBase()
        return when (invitationAction.type) {
            InvitationType.JOIN_WORKSPACE, InvitationType.JOIN_SPECIFIC_WORKSPACE -> ralnoRel(invitationAction)
            InvitationType.JOIN_GROUP, InvitationType.JOIN_CASE -> joinConversation(invitationAction)
            InvitationType.CONNECT_USER -> {
                // Connecting a user only refreshes connected contacts and returns the base state
                // rather than an actioned one.
                contactRepository.syncConnectedContacts()
                ViewStateBase()
            }
        }
    }

    /**
     * Fetches the workspace the action points at, stores its domain form and syncs that
     * workspace's company contacts before reporting it as actioned; a failed or null fetch returns
     * the base state without touching the repositories.
     */
    private suspend fun ralnoRel(invitationAction: InvitationAction): ViewState {
        val workspace = runCatching {
            fetchResource(invitationAction.resourceUri, WorkspaceResponseModel::class.java)
        }.getOrNull() ?: return ViewStateBase()
        workspaceRepo.updateWorkspace(WorkspaceDomainMapperKt.toDomainModel(workspace))
        contactRepository.syncCompanyContacts(workspace.workspace.id)
        // Takes the name from the loaded invitation but the id from the fetched workspace.
        return ActionedViewState(invitation!!.metadata.name, workspace.workspace.id, invitationAction.type)
    }

    private suspend fun joinConversation(invitationAction: InvitationAction): ViewState {
        val conversation = runCatching {
            fetchResource(invitationAction.resourceUri, Conversation::class.java)
        }.getOrNull() ?: return ViewStateBase()
        conversationRepository.insertConversation(conversation)
        // A conversation without an id is reported with an empty id.
        return ActionedViewState(invitation!!.metadata.name, conversation.id ?: "", invitationAction.type)
    }

    /**
     * Works like runCatching, but failures pass through convertHttpError so callers see the parsed
     * backend error where one exists.
     */
    private suspend fun runCatchingCelo(block: suspend () ->  InvitationAction): Result<InvitationAction> {
        return try {
            Result.success(block())
        } catch (error: Throwable) {
            Result.failure(convertHttpError(error))
        }
    }

    /**
     * Sends a confirmation of true for invitationId, which must be non-null here.
     */
    private suspend fun actOnInvitation(): Result<InvitationAction> = runCatchingCelo { restAdapter.actOnInvitation(invitationId!!, InvitationConfirm(true)) }

    /**
     * Non-HTTP errors pass through unchanged; for an HTTP error with a body, the body is parsed as
     * JSON into CeloHttpErrorsResponse and wrapped with the status code. A missing body or a parse
     * failure keeps the original HttpException.
     */
    private fun convertHttpError(error: Throwable): Throwable = if (error !is HttpException) error else try {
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
        // Shows loading before the network call so the screen reflects the pending action.
        setState(ViewStateLoading.instance)
        actOnInvitation()
            .onSuccess { setState(resolveInvitation(it)) }
            .onFailure { error ->
                val unwrappedError = error
                invitation?.type?.let { InvitationKt.getAnalyticsString(it) }?.let { item ->
                    analytics.logEvent(AnalyticsEvent.LINK_ACTIONED, bundleOf(
                        AnalyticsParam.LINK_TYPE.id to item,
                        AnalyticsParam.SUCCESS.id to false.toString()))
                }
                // Only the first backend error is used: its code string is parsed to an int and
                // compared with the constants below. Example: a 404 whose first error code equals
                // CELO_API_ERROR_CODE_NO_MASS_INVITE still shows ErrorViewState, because that
                // check comes before the 404 check; any other 404 dismisses.
                setState(when (unwrappedError) {
                    is CeloHttpResponseException -> {
                        val celoError = unwrappedError.body.errors?.firstOrNull()
                        val errorCode = celoError?.code?.toIntOrNull()
                        when {
                            errorCode == CELO_API_ERROR_CODE_NO_MASS_INVITE -> ErrorViewState()
                            unwrappedError.code == 404 -> DismissViewState.INSTANCE
                            errorCode == CELO_API_ERROR_CODE_NO_MASS_INVITE_ADD_MAX -> InviteWorkspaceMaxUsersError(invitation?.metadata?.name, celoError?.message)
                            errorCode == CELO_API_ERROR_CODE_NO_MASS_INVITE_MAX_WORKSPACE -> ExceedSinglePaidWorkspace(invitation?.metadata?.name, celoError?.message)
                            else -> ViewStateBase()
                        }
                    }
                    else  -> ViewStateBase()
                })
            }
    }

    /**
     * Returns the constructor's dispatcher, the same one handed to BaseViewModel.
     */
    override fun getDispatcher(): CoroutineDispatcher = context

    /** Runs action in the view model's scope on its dispatcher. */
    private fun launchAction(action: suspend () -> Unit) {
        launchWithState(action as Function1<*, *>, null)
    }

    /** Reads the resource the backend points at and parses it as the given type. */
    private suspend fun <T> fetchResource(resourceUri: String, type: Class<T>): T =
        Gson().fromJson(restAdapter.fetchUrlRaw(resourceUri), type)

}

/**
 * Backend error codes that confirmInvitation compares with the first error in a failed action's
 * response body.
 */
const val CELO_API_ERROR_CODE_NO_MASS_INVITE = 400312
const val CELO_API_ERROR_CODE_NO_MASS_INVITE_ADD_MAX = 403117
const val CELO_API_ERROR_CODE_NO_MASS_INVITE_MAX_WORKSPACE = 403122
