package profile

import androidx.core.os.bundleOf
import app.repository2.UserInfoRepositoryImpl
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class UserInfoFetchAction(private val viewModel: ContactConnectionViewModel) {

    suspend operator fun invoke() {
        val result = (viewModel.userInfoRepo as UserInfoRepositoryImpl).acceptInvitation()
        // A null result logs no analytics and sends ProfileRetryEvent (the sheet's check-internet
        // toast) instead of setting a profile state.
        if (result != null) {
            viewModel.analytics.logEvent(
                AnalyticsEvent.LINK_GET,
                bundleOf(
                    Pair(AnalyticsParam.LINK_TYPE.id, "user")
                )
            )
            viewModel.setState(BasicProfileViewState(result))
        } else {
            viewModel.eventFlow.emit(ProfileRetryEvent.instance)
        }
    }
}
