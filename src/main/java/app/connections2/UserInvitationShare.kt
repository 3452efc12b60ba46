package app.connections2

import app.consent.state.ViewState
import app.consent.state.ViewStateError
import app.consent.state.ViewStateLoading
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity

/**
 * The add-colleagues screen's state once [load] has fetched the user's own invitation.
 */
class UserInvitationLoaded(val invitation: InvitationResponseModel) : ViewState()

/**
 * Fetches the user's invitation link (POST api/v2/user/invitation). The state is loading while
 * the request runs (the screen shows its progress bar), then holds the invitation, or the error
 * when the request failed.
 */
suspend fun AddColleaguesViewModel.load() {
    @Suppress("UNCHECKED_CAST")
    val states = mutableState as MutableStateFlow<ViewState>
    states.value = ViewStateLoading.instance
    states.value = try {
        UserInvitationLoaded(restAdapter.requestUserInvitation())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ViewStateError(e)
    }
}

/**
 * The "share via SMS" button: stores the user's invitation link when the stored user info has
 * none, then hands the invite text with it to the SMS app.
 */
class SmsShareCoroutine(private val activity: AddColleaguesActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        InvitationUriLoader(activity)()
        activity.AddColleaguesShareInviteCoroutine()
    }
}

/** The share button: as [SmsShareCoroutine], offering the invite text through the share sheet. */
class ShareLinkCoroutine(private val activity: AddColleaguesActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        InvitationUriLoader(activity)()
        activity.AddColleaguesShareAnalyticsCoroutine()
    }
}
