package app.ui.verification

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.either.Left
import app.repository2.UserInfoRepository
import app.chat.externalchat.OneShotValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.safeCall
import nz.co.dravonia.app.ui.service.worker.IdentityVerificationWorker

class UserInfoSyncCoroutine(private val viewModel: IdentityVerificationViewModel) :
  suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val request = RefreshCoroutine(viewModel)

    // A failed check is retried in the background once a network is available
    if (request.safeCall() is Left) {
      val request = OneTimeWorkRequestBuilder<IdentityVerificationWorker>()
        .addTag("IdentityVerificationWorker")
        .setConstraints(
          Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        )
        .build()

      // The unique name with REPLACE keeps at most one queued retry, and a later failure replaces
      // the earlier request.
      viewModel.context.also {
        WorkManager.getInstance(it).enqueueUniqueWork(
            "IdentityVerificationWorker",
            ExistingWorkPolicy.REPLACE,
            listOf(request)
            )
      }
    }

    // Status is set to PENDING locally whether or not the check succeeded. Nothing is saved when
    // fetchUserInfo returns null.
    // The graph hands the user info repository out as a SessionMarker.
    val userInfoRepo = viewModel.userInfoRepo as UserInfoRepository
    userInfoRepo.fetchUserInfo()?.let {
      userInfoRepo.saveUserInfo(it.copy(identityVerificationStatus = VerificationStatus.PENDING))
    }

    // A LiveData value may only be set on the main thread, so the navigation state is posted from
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
      viewModel.stateLiveData.value = OneShotValue(NavigateToChat)
    }
  }
}
