/*
 * Renders a contact-detail ViewState onto the fragment's view binding. A loading state fades in
 * the progress animation and hides the scrolling content. A ContactDetailsViewState fills in the
 * name, profession, phone and email, avatar, workspace list, connection buttons and block controls
 * from the contact; any other state is ignored. The steps run in a fixed order and later ones
 * override visibility set earlier, so the block checks at the end win over the contact info and
 * connection settings. Every render makes new click listeners, each given the fragment and an
 * integer code.
 */
package app.contactdetails

import android.os.AsyncTask
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import app.consent.state.ViewState
import app.consent.state.ViewStateLoading
import app.either.Right
import app.ui.profile2.ProfileDetails
import java.util.ArrayDeque
import java.util.UUID
import kotlinx.coroutines.asCoroutineDispatcher
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConnectionState
import nz.co.dravonia.app.infrastructure.models.formatFullNameWithTitle
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.LinkSpan
import nz.co.dravonia.app.infrastructure.utils.SizeOption
import nz.co.dravonia.app.infrastructure.utils.TaggedPayload
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import nz.co.dravonia.app.infrastructure.utils.setEndIcon
import nz.co.dravonia.app.infrastructure.utils.setVisible
import profile.ContactProfileSheet
import profile.newContactFragment

internal fun ContactDetailUpdate(
    fragment: ContactDetailFragment,
    state: ViewState,
) {
    when (state) {
        is ViewStateLoading -> {
            // The indicator starts fully transparent, then fades to opaque over 200 ms after a 200
            // ms delay, so a short load may never show it.
            fragment.binding.lottieProgressBar.apply {
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).setStartDelay(200L).setDuration(200L)
            }
            fragment.binding.nestedScrollView.setVisible(false)
        }
        is ContactDetailsViewState -> {
            val binding = fragment.binding
            val contact = state.contact

            // Hide the loader and show the content
            binding.lottieProgressBar.setVisible(false)
            binding.nestedScrollView.setVisible(true)
            // Elvis binds tighter than the comparison, so this is (result ?: -1) > 0. A null end
            // time gives -1 and hides the notice, and the notice shows only while the end time is
            // after now.
            binding.doNotDisturbContent.setVisible(contact.doNotDisturbToUtc?.compareTo(getCurrentUtcDate()) ?: -1 > 0)

            val nameAndTitle = contact.formatFullNameWithTitle()
            with(binding) {
                name.text = nameAndTitle
                firstName.text = contact.firstName
                legalFullName.text = contact.legalFullName
                // The end icon comes from the contact's badge. The separate nameVerificationBadge
                // below depends only on identity verification.
                name.setEndIcon(contact.userVerificationBadge(BadgeSize.LARGE))

                if (contact.identityVerificationStatus == VerificationStatus.VERIFIED) {
                    nameVerificationBadge.setVisible(true)
                    nameVerificationBadge.setImageResource(R.drawable.ic_badge_verification_large)
                } else {
                    nameVerificationBadge.setVisible(false)
                }

                // When profession is null, nothing here touches professionLayout or
                // professionTitle, so they keep whatever visibility they already had.
                if (contact.profession != null) {
                    binding.professionLayout.setVisible(true)
                    professionTitle.setVisible(true)
                    when(contact.profession?.verificationStatus) {
                        VerificationStatus.PENDING -> {
                            val professionTitleText = SpannableString(fragment.getString(R.string.title_contact_detail_profession_pending, contact.profession!!.name))
                            // Colours every character after the first name.length characters. For
                            // a 5-character name, the span runs from index 5 to the end of the
                            // formatted string.
                            professionTitleText.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.black_70)),
                                contact.profession!!.name.length,
                                professionTitleText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            professionName.text = professionTitleText
                            // The title gets the same formatted string without the colour span.
                            professionTitle.text = fragment.getString(R.string.title_contact_detail_profession_pending, contact.profession!!.name)
                        }
                        VerificationStatus.VERIFIED -> {
                            professionName.text = contact.profession!!.name
                            professionTitle.text = contact.profession!!.name
                            // The verified icon is only ever set here. The other branches leave
                            // the icon as it was.
                            professionIcon.setImageResource(R.drawable.ic_badge_verification_filled_24)
                        }
                        null -> {
                            professionName.text = contact.profession!!.name
                            professionTitle.text = contact.profession!!.name
                        }
                        else -> Unit
                    }
                }
                // The section shows if at least one of phone or email is present. Later, if the
                // contact has blocked the user, it is hidden again.
                contactInfoLayout.setVisible(!contact.phoneNumber.isNullOrEmpty() || !contact.email.isNullOrEmpty())
                if (!contact.phoneNumber.isNullOrEmpty()) {
                    phoneNumberLayout.setVisible(true)
                    phoneNumberText.text = contact.phoneNumber
                    // The integer code passed to ContactActionListener picks the action. Phone,
                    // email and the connected button each pass a different code.
                    phoneNumberLayout.setOnClickListener(ContactActionListener(fragment, contact, 1))
                } else {
                    phoneNumberLayout.setVisible(false)
                }
                if (!contact.email.isNullOrEmpty()) {
                    emailLayout.setVisible(true)
                    emailText.text = contact.email
                    emailLayout.setOnClickListener(ContactActionListener(fragment, contact, 2))
                } else {
                    emailLayout.setVisible(false)
                }
                onCallContent.setVisible(contact.isOnCall)
            }

            // user image
            val profilePic = contact.profilePic
            // The URL is resolved only when a picture exists. Otherwise ProfileDetails gets a null
            // URL.
            val profilePicUrl = profilePic?.let { fragment.resolver.resolveProfileUrl(it, SizeOption.Medium) }
            val profileDetails = ProfileDetails(
                profilePicUrl,
                contact.firstName,
                contact.lastName
            )
            binding.profileHeader.setDetails(profileDetails)
            // This hides the recycler for a null or empty list and shows it otherwise.
            if (contact.activeWorkspaces.isNullOrEmpty()) {
                binding.companiesRecycler.setVisible(false)
                binding.noWorkspacesText.setVisible(true)
            } else {
                binding.companiesRecycler.setVisible(true)
                binding.noWorkspacesText.setVisible(false)
            }

            // setup companies
            if (contact.activeWorkspaces != null) {
                val adapter = fragment.contactListAdapter
                // Builds a new list from each workspace's copy(), so the adapter never receives
                // the contact's own list object.
                val workspaces = contact.activeWorkspaces!!.map { it.copy() }.toTypedArray()
                // A non-null empty list is still submitted.
                adapter.submitList(workspaces.toList())
            }

            // setup onclicks
            val newProfile = ContactProfileSheet.newContactFragment(Right(contact))
            // One sheet instance and one id are shared by all four listeners below. The last
            // argument (0 to 3) is the only thing that tells them apart.
            val uuid = UUID.randomUUID().toString()

            binding.name.setOnClickListener(ShowDialogClickListener(newProfile, fragment, uuid, 0))
            binding.professionTitle.setOnClickListener(ShowDialogClickListener(newProfile, fragment, uuid, 1))
            binding.companyName.setOnClickListener(ShowDialogClickListener(newProfile, fragment, uuid, 2))
            binding.professionLayout.setOnClickListener(ShowDialogClickListener(newProfile, fragment, uuid, 3))

            // Connection
            val isInMyNetwork = state.isInMyNetwork
            with(binding) {
                val isConnectionLoading = state.isConnectionLoading
                connectionViewLoading.setVisible(isConnectionLoading)
                // While the connection is loading, both buttons are hidden and the spinner is
                // shown. No button text or listeners are updated.
                if (isConnectionLoading) {
                    connectedButton.setVisible(false)
                    connectionButton.setVisible(false)
                } else {
                    // Clears drawables left from an earlier render before an end icon may be added
                    // again.
                    connectedButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    when (contact.connectionState()) {
                        ConnectionState.Accepted -> {
                            connectedButton.text = fragment.getString(R.string.title_contact_connected)
                            connectedButton.isEnabled = true
                            connectedButton.setEndIcon(R.drawable.ic_check_small)
                            connectedButton.setOnClickListener(ContactActionListener(fragment, contact, 0))
                            connectedButton.setVisible(true)
                            connectionButton.setVisible(false)
                        }
                        ConnectionState.Pending -> {
                            val createId = contact.connection?.createdBy
                            val userInfo = fragment.loginStatusRepo.getUserInfo()
                            // If the signed-in user created the pending request, the button reads
                            // as a cancel action and is disabled. If both ids are null, they
                            // compare equal and take that same branch.
                            val stringRef = if (createId == userInfo?.userId)
                                R.string.title_contact_cancel_request
                            else
                                R.string.title_contact_connection_pending

                            connectionButton.text = fragment.getString(stringRef)
                            connectionButton.isEnabled = createId != userInfo?.userId

                            // The code passed to ClickDispatcher picks the action. Pending,
                            // connect and send-message use different codes.
                            connectionButton.setOnClickListener(ClickDispatcher(fragment, 2))

                            // Whatever this sets, the description's visibility is overwritten a
                            // few lines later by the unconditional update below.
                            description.setVisible(!isInMyNetwork)
                            description.text = fragment.getString(R.string.contact_description)

                            connectedButton.setVisible(false)
                            connectionButton.setVisible(true)
                        }
                        ConnectionState.Disconnected, ConnectionState.Rejected -> {
                            connectionButton.text = fragment.getString(R.string.title_contact_connection_connect_button)
                            connectionButton.isEnabled = true

                            connectionButton.setOnClickListener(ClickDispatcher(fragment, 1))

                            connectedButton.setVisible(false)
                            connectionButton.setVisible(true)
                        }
                        else -> Unit
                    }
                }
                // These run whether or not the connection is loading, so the message row always
                // tracks the network flag.
                binding.connectionSpacer.setVisible(isInMyNetwork)
                binding.sendMessageView.setVisible(isInMyNetwork)
                binding.description.setVisible(!isInMyNetwork)
                binding.description.text = fragment.getString(R.string.contact_description)
                binding.sendMessageView.setOnClickListener(ClickDispatcher(fragment, 3))
            }

            val blockedByMe = contact.blockedByMe()
            binding.blockButton.text = if (blockedByMe) {
                fragment.getString(R.string.action_unblock)
            } else {
                fragment.getString(R.string.action_block)
            }
            // The listener captures the current blockedByMe value, so it reflects this render
            // until the next state arrives.
            binding.blockButton.setOnClickListener(
                BlockClickListener(
                    blockedByMe,
                    fragment,
                    contact,
                )
            )

            val hide = contact.blockedMe()
            // Sets the adapter flag and then rebinds every row, so existing items pick up the new
            // email visibility.
            fragment.contactListAdapter.hideEmail = hide
            fragment.contactListAdapter.notifyDataSetChanged()

            // Overrides the visibility chosen for the contact info earlier in this render.
            if (hide) {
                binding.contactInfoLayout.setVisible(false)
            }

            // Either block direction hides the connection row and replaces the description.
            // Blocking by the user takes priority in the choice of text.
            if (blockedByMe || hide) {
                binding.connectionMessageLayout.setVisible(false)
                binding.description.setVisible(true)
                binding.description.text = if (blockedByMe) {
                    val contactName = contact.formatFullNameWithTitle()
                    fragment.getString(R.string.title_unblock_contact, contactName)
                } else {
                    val linkSpan = LinkSpan(1, fragment)
                    val builder = SpannableStringBuilder()
                    val pendingSpans = ArrayDeque<TaggedPayload>()
                    builder.append(fragment.getString(R.string.unblock_instructions))
                    // Records where the link text will start, which is the length of the
                    // instructions text. For 40 characters of instructions, the tag is 40.
                    pendingSpans.addLast(TaggedPayload(builder.length, linkSpan))
                    builder.append(fragment.getString(R.string.support_article))
                    // every opened span runs to the end of the text
                    while (!pendingSpans.isEmpty()) {
                        val pending = pendingSpans.removeLast()
                        // Each queued span runs from its recorded start to the current end of the
                        // text. With 40 characters of instructions and a 15-character article
                        // label, the span covers 40 to 55. INCLUSIVE_EXCLUSIVE grows the span for
                        // text inserted at its start but not at its end.
                        builder.setSpan(pending.payload, pending.tag, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    builder
                }
                // LinkMovementMethod is what lets a TextView pass taps on to clickable spans in
                // its text.
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Restores the connection layout, in case an earlier render left it in the blocked
                // arrangement.
                binding.connectionMessageLayout.setVisible(true)
                binding.connectionSpacer.setVisible(isInMyNetwork)
                binding.sendMessageView.setVisible(isInMyNetwork)
                binding.description.setVisible(!isInMyNetwork)
                binding.description.text = fragment.getString(R.string.contact_description)
            }
        }
        else -> Unit
    }
}
