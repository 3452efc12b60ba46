package workspace

import androidx.lifecycle.ViewModel
import app.consent.state.ViewState
import app.consent.state.ViewStateIdle
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateNone
import nz.co.dravonia.app.clean.data.model.response.HttpErrorResponse
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import app.repository2.UserInfoRepository
import app.storage.WorkspaceCreationPort
import app.storage.Logger2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException

@HiltViewModel
class CreateWorkspaceViewModel @Inject constructor(
	private val userInfoRepo: UserInfoRepository,
	private val createWorkspaceInteractor: WorkspaceCreationPort,
	private val userLimitsInteractor: Logger2,
) : ViewModel() {
	private val _loading = MutableStateFlow(false)
	val loading = _loading

	private val _uiState = MutableStateFlow<ViewState>(ViewStateNone.instance)
	val uiState = _uiState

	/**
	 * Combines all non-empty HTTP error messages from [errors] into a single string.
	 */
	private fun joinErrorMessages(errors: List<HttpErrorResponse>) =
		errors.filter { !it.message.isNullOrEmpty() }.joinToString(transform = WorkspaceStateReducer)

	suspend fun createWorkspace(
		workspaceName: String
	) {
		// Loading is set before the call, and each branch below replaces it.
		_uiState.value = ViewStateLoading.instance
		createWorkspaceInteractor.createWorkspace(workspaceName)
			.onSuccess {
				//Get list of workspaces user is part of. Newly created workspace should be included
				userInfoRepo.refreshUserInfo(false)

				// User info is refreshed before Success is emitted, so the refreshed list includes
				// the new workspace when the invite page opens.
				_uiState.value = CreateWorkspaceSuccess(it.id)
			}
			.onFailure {
				// Early return if NoInternetException was encountered
				if (it is NoInternetException) {
					// No internet returns to idle without setting any error.
					_uiState.value = ViewStateIdle.instance
					return@onFailure
				}

				when (it) {
					is CeloHttpResponseException -> {
						// Any 402 reloads user limits, whether or not the body lists errors.
						if (402 == it.code)
							userLimitsInteractor.loadUserLimits()
						// Try pulling error messages from response body if possible
						it.body.errors?.also {
							// Check if there was an error indicating workspace limit was hit
							when (it.any { it.code == "402001" }) {
								// Code 402001 anywhere in the list selects UpgradeRequiredError.
								// Messages are joined the same way in both branches.
								true -> _uiState.value = UpgradeRequiredError(
									joinErrorMessages(it)
								)
								else -> _uiState.value = CreateWorkspaceError(
									joinErrorMessages(it)
								)
							}
							// Skips the generic fallback once an error built from the response
							// body is set.
							return@onFailure
						}
					}
				}
				// A null message makes the fragment show its default error text.
				_uiState.value = CreateWorkspaceError(null)
			}
	}
}
