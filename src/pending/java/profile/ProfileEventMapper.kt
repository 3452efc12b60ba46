/*
 * Turns channel events into UserInfoState values and passes each one to the upstream collector. A
 * ProfileData event is compared with the saved user info: a changed name is routed by the current
 * verification status, and an unchanged name yields UIEventShowColorSchemePicker. A
 * UIEventSetColorScheme event updates the verification state with its name and value. Any other
 * event throws, so nothing is emitted upstream for it.
 */
package profile

import kotlinx.coroutines.flow.FlowCollector
import logging.CrashReporter
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

class ProfileEventMapper(
    private val upstream: FlowCollector<UserInfoState>,
    private val owner: VerificationViewModel,
) : FlowCollector<ChannelEvent> {
    override suspend fun emit(value: ChannelEvent) {
        val event: UserInfoState = when (value) {
            is ProfileData -> {
                val savedInfo = owner.userInfoRepo.getUserInfoOrRefresh()
                // When no saved info is found, a name counts as changed unless the incoming value
                // is also null.
                val firstNameChanged = value.firstName != savedInfo?.legalFirstName
                val lastNameChanged = value.lastName != savedInfo?.lastName
                if (firstNameChanged || lastNameChanged) {
                    // Any state other than ReceivedUserInfo becomes null here, which falls through
                    // to the logged else branch.
                    val receivedState = owner.userInfoState.value as? ReceivedUserInfo
                    when (receivedState?.userInfo?.identityVerificationStatus) {
                        VerificationStatus.NOT_VERIFIED -> {
                            owner.updateVerificationState(
                                firstName = value.firstName,
                                lastName = value.lastName,
                            )
                        }
                        VerificationStatus.VERIFIED -> {
                            owner.verifyNames(
                                firstName = value.firstName,
                                lastName = value.lastName,
                            )
                        }
                        // PENDING makes no call on the owner; the change is reported as not
                        // allowed.
                        VerificationStatus.PENDING -> ChangeNameOutcome.NOT_ALLOWED
                        else -> {
                            CrashReporter.log("Change full name in wrong status: ${owner.userInfoState.value}")
                            ChangeNameOutcome.FALLBACK
                        }
                    }
                } else {
                    UIEventShowColorSchemePicker
                }
            }
            is UIEventSetColorScheme -> {
                owner.updateVerificationState(
                    firstName = value.name,
                    lastName = value.value,
                )
            }
            else -> throw RuntimeException("Attempting to map UIEvent to Event.")
        }
        upstream.emit(event)
    }
}
