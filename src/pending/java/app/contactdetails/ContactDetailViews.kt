package app.contactdetails

import androidx.core.view.ViewCompat
import app.repository2.LoginStatusRepository
import app.ui.binding.ContactDetailBinding
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption
import nz.co.dravonia.app.ui.widgets.ProfileImageView

/**
 * The contact's photo and initials at the top of contact_detail. ProfileImageView is not in the
 * build yet, so the src/main binding can't hold it: it is found in the binding's root by id.
 */
internal val ContactDetailBinding.profileHeader: ProfileImageView
    get() = ViewCompat.requireViewById(root, R.id.profile_header)

/** The signed-in user's session, which the Hilt base injects as sessionManager. */
internal val ContactConversationFragment.loginStatusRepo: LoginStatusRepository
    get() = sessionManager

/** The image URL resolver (MediaUrlBuilder), which the Hilt base injects as marker. */
internal val ContactConversationFragment.resolver: Marker
    get() = checkNotNull(marker)

/** A profile photo path resolved to its full URL, as the other profile screens do. */
internal fun Marker.resolveProfileUrl(path: String, size: SizeOption): String? = resolveMediaUrl(path, size)
