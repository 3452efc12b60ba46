package app.connections

import nz.co.dravonia.app.infrastructure.models.UserInfo

/** Refreshes the contacts for a received user info. */
internal class RefreshConnectionsLambda(
    private val viewModel: NetworkViewModel
) {

    /**
     * Every call triggers the same refresh, whatever userInfo holds.
     */
    suspend operator fun invoke(userInfo: UserInfo) {
        viewModel.refresh()
    }
}
