package app.profile.settings

import app.either.Left
import app.repository2.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.UserInfo
import profile.ContactProfileSheet
import profile.newContactFragment
import share.ShareProfileArgs

/**
 * Whether the settings screen offers the optional phone verification (its verify-phone row): allowed while the
 * access token asks for it and the phone is not verified, with the token's prompt as the row's status text.
 */
sealed class AllowOptionalVerifyState {
    data class Allowed(val expiredAtDateString: String) : AllowOptionalVerifyState()
    object NotAllowed : AllowOptionalVerifyState()
}

/** The workplace the settings header shows under the name: the user's first active workspace that is not a partner's. */
val UserInfo.mainPlaceName: String?
    get() = workspaces?.firstOrNull { it.isActive && !it.isPartner }?.name

/** The name the settings header shows: the full name with the title. */
val UserInfo.titleName: String
    get() = PersonNameFormatter.formatFullNameWithTitle(this)

/** The stored user info (the signed-in user), updated on every change. */
fun UserInfoRepository.observeUser(): Flow<UserInfo?> = getAllUserInfoFlow()

/** The share-profile sheet of [args]' user: the signed-in user's own profile when it names none. */
fun ContactProfileSheet.Companion.newInstance(args: ShareProfileArgs): ContactProfileSheet =
    newContactFragment(Left(args.userId))
