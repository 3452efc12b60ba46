package app.connections2

import app.consent.state.ViewState
import app.consent.state.ViewStateError
import app.consent.state.ViewStateLoading
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity

/**
 * The add-colleagues screen's state once [load] has fetched the user's own invitation: the link
 * the SMS and share buttons send.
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
 * The link to share: the one [load] fetched, or, when that has not succeeded yet, the result of
 * loading again. Null when the backend gives no link.
 */
internal suspend fun AddColleaguesViewModel.invitationLink(): String? {
    if (state.value !is UserInvitationLoaded) load()
    return (state.value as? UserInvitationLoaded)?.invitation?.uri
}

/** The "share via SMS" button: hands the invitation link to the SMS app. */
class SmsShareCoroutine(private val activity: AddColleaguesActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        val link = activity.viewModel.invitationLink() ?: return
        activity.navigator.sendSms(activity, link)
    }
}

/** The share button: offers the invitation link to any app through the share sheet. */
class ShareLinkCoroutine(private val activity: AddColleaguesActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        val link = activity.viewModel.invitationLink() ?: return
        activity.navigator.shareText(activity, link)
    }
}
