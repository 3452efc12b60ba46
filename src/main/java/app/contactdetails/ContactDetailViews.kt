package app.contactdetails

import android.view.ViewGroup
import app.repository2.LoginStatusRepository
import app.ui.binding.ContactDetailBinding
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption
import nz.co.dravonia.app.ui.widgets.ProfileImageView

/**
 * The contact's photo and initials at the top of contact_detail. ProfileImageView is not in the
 * build yet, so neither the src/main layout nor its binding can name it: the layout holds an empty
 * frame (profile_header_container), the view is made into it on first use and found there after.
 */
internal val ContactDetailBinding.profileHeader: ProfileImageView
    get() = profileHeaderContainer.getChildAt(0) as? ProfileImageView
        ?: ProfileImageView(root.context, null).also { header ->
            profileHeaderContainer.addView(
                header,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }

/** The signed-in user's session, which the Hilt base injects as sessionManager. */
internal val ContactConversationFragment.loginStatusRepo: LoginStatusRepository
    get() = sessionManager

/** The image URL resolver (MediaUrlBuilder), which the Hilt base injects as marker. */
internal val ContactConversationFragment.resolver: Marker
    get() = checkNotNull(marker)

/** A profile photo path resolved to its full URL, as the other profile screens do. */
internal fun Marker.resolveProfileUrl(path: String, size: SizeOption): String? = resolveMediaUrl(path, size)
