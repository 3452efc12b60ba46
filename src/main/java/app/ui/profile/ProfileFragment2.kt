/*
 * Dialog that shows a participant's profile for an invitation. onCreateView binds the layout by
 * hand, builds an InvitationViewModel from the "invitation_code" argument and passes its states to
 * InviteMetadataCollector. observeProfile then builds a ContactConnectionViewModel for a
 * connection id and routes its state flow to ProfileStateCollector and its event flow to
 * ProfileViewModelCollector. Each show method fills one section of the profileDetails sub-binding,
 * and renderProfileState replaces the content with a status message. Every method that touches
 * binding requires onCreateView to have completed, and observeProfile needs a live view lifecycle
 * owner.
 */
package app.ui.profile

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import nz.co.dravonia.app.databinding.DialogInvitationProfileBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.consent.state.ViewState
import app.consent.state.ViewStateIdle
import app.either.Left
import app.inject.ScreenFactory
import app.inject.ViewModelFactory
import nz.co.dravonia.app.databinding.ProfileDetailsBinding
import app.ui.profile2.ProfileDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Profession
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption
import nz.co.dravonia.app.infrastructure.utils.hideAll
import nz.co.dravonia.app.infrastructure.utils.setEndIcon
import nz.co.dravonia.app.infrastructure.utils.showAll
import nz.co.dravonia.app.ui.widgets.ProfileImageView
import profile.ContactConnectionViewModel

/**
 * Both view models are created at runtime from the injected factories; they are not injected
 * themselves.
 */
class ProfileFragment2 : BaseDialogFragment() {

    lateinit var binding: DialogInvitationProfileBinding

    lateinit var inviteViewModel: InvitationViewModel
    lateinit var profileViewModel: ContactConnectionViewModel

    @Inject
    lateinit var profileViewModelFactory: ViewModelFactory

    @Inject
    lateinit var inviteViewModeFactory: ScreenFactory

    /**
     * This resolver only turns an avatar path into a medium-size media URL in showProfileImage.
     */
    @Inject
    lateinit var imageUrlResolver: Marker

    @Inject
    lateinit var dialogHelper: Navigator2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with the Profile style, so the layout's theme attributes resolve
        // against it instead of the activity theme.
        val view = inflater.cloneInContext(
            ContextThemeWrapper(
                activity,
                R.style.ComponentContainer_Profile
            )
        ).inflate(R.layout.dialog_invitation_profile, container, false)

        // Bind the required child views, remembering the id of the first one that is missing
        var missingId = R.id.backendError
        // missingId moves forward just before each lookup, so a failure names the first view that
        // is absent. For example, if connectButton is missing, missingId still holds connectButton
        // when the chain falls through.
        val backendError = ViewBindings.findChildViewById<TextView>(view, R.id.backendError)
        if (backendError != null) {
            missingId = R.id.connectButton
            val connectButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.connectButton)
            if (connectButton != null) {
                missingId = R.id.connectionMessageLayout
                val connectionMessageLayout =
                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.connectionMessageLayout)
                if (connectionMessageLayout != null) {
                    missingId = R.id.profileDetails
                    val profileDetailsView = ViewBindings.findChildViewById<View>(view, R.id.profileDetails)
                    if (profileDetailsView != null) {
                        // profileDetails is an included layout, so its root is bound to its own
                        // ProfileDetailsBinding before it is passed into the outer binding.
                        val profileDetails = ProfileDetailsBinding.bind(profileDetailsView)
                        missingId = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                        if (progressBar != null) {
                            missingId = R.id.sendButton
                            val sendButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.sendButton)
                            if (sendButton != null) {
                                // The root cast requires the inflated layout's root to be a
                                // LinearLayout; any other root throws ClassCastException.
                                binding = DialogInvitationProfileBinding(
                                    view as LinearLayout,
                                    backendError,
                                    connectButton,
                                    connectionMessageLayout,
                                    profileDetails,
                                    progressBar,
                                    sendButton,
                                )

                                ((binding.profileDetails as ProfileDetailsBinding).avatarImage as ImageView)
                                    .setOnClickListener { dismiss() }

                                // The !! throws NullPointerException when "invitation_code" is
                                // absent, and requireArguments throws when the fragment has no
                                // arguments.
                                inviteViewModel = inviteViewModeFactory.createScreen(
                                    requireArguments().getString("invitation_code")!!
                                )
                                // Invitation states are collected only while the view is RESUMED,
                                // and collection ends with the view's lifecycle scope.
                                inviteViewModel.stateFlow
                                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                                    .onEach(InviteMetadataCollector(this, null) as suspend (ViewState) -> Unit)
                                    .launchIn(viewLifecycleOwner.lifecycleScope)

                                return binding.root as LinearLayout
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null, and getResourceName puts the
        // missing view's full resource name into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog may be null, and in that case no show listener is set.
        dialog?.setOnShowListener(BottomSheetShowListener())
    }

    /**
     * Create the profile view model for the connection and observe its state and events.
     */
    fun observeProfile(connectionId: String) {
        // Each call creates a new view model and starts two more collections in the view scope.
        // Calling it twice leaves the old and new flows both collected until the view is
        // destroyed.
        profileViewModel = profileViewModelFactory.createViewModel(Left(connectionId))
        profileViewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(ProfileStateCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Events pass through the same RESUMED gate, so they are collected only while the view is
        // resumed.
        profileViewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(ProfileViewModelCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Show a profile render based on its view state.
     */
    fun renderProfileState(state: ViewState) {
        ((binding.profileDetails as ProfileDetailsBinding).profileLayout as ConstraintLayout).hideAll(
            binding.progressBar as ProgressBar,
            binding.backendError as TextView,
            binding.connectionMessageLayout as LinearLayout
        )

        (binding.backendError as TextView).showAll()

        // A revoked state is the only one that makes the message clickable, and a click calls
        // inviteViewModel.refresh().
        val revokedConnection = state is RevokedViewState

        val retryAction: ((View) -> Unit)? = if (revokedConnection) {
            { inviteViewModel.refresh() }
        } else {
            // Passing null removes any retry listener left from an earlier revoked render.
            null
        }
        (binding.backendError as TextView).setOnClickListener(retryAction)

        // Idle is checked first, so an idle state shows the loading text; any state that is
        // neither idle nor revoked shows the backend error.
        val messageResource = when {
            state is ViewStateIdle -> R.string.message_participant_list_loading
            revokedConnection -> R.string.message_invitation_revoked
            else -> R.string.message_backend_error
        }

        (binding.backendError as TextView).setText(messageResource)
    }

    fun showTitle(
        title: String,
        titleVerificationStatus: VerificationStatus?,
        clockStatus: VerificationStatus?,
        isAnonymousProfile: Boolean
    ) {
        (binding.profileDetails as ProfileDetailsBinding).titleText.apply {
            text = title

            // The branch order sets priority: a verified clock status beats a verified title,
            // which beats anonymity. If both statuses are VERIFIED, the clock icon is shown.
            val iconDrawable = when {
                clockStatus == VerificationStatus.VERIFIED -> R.drawable.ic_profile_dialog_clock_verified
                titleVerificationStatus == VerificationStatus.VERIFIED -> R.drawable.ic_profile_dialog_verified
                isAnonymousProfile -> R.drawable.ic_profile_dialog_anonymous
                else -> null  // Set to null when no matching condition
            }

            // When no branch matches, setEndIcon is not called, so any end icon set earlier stays
            // in place.
            iconDrawable?.let {
                setEndIcon(it)  // Only call setEndIcon if iconDrawable is not null
            }
        }
    }

    /**
     * Show the participant's profession.
     */
    fun showProfession(profession: Profession?, anonymized: Boolean) {
        val profileDetails = binding.profileDetails as ProfileDetailsBinding
        // A null profession fails both checks and reaches the else branch.
        if (profession?.verificationStatus == VerificationStatus.VERIFIED) {
            (profileDetails.professionLayout as ConstraintLayout).visibility = View.VISIBLE
            profileDetails.professionText.text = profession.name
            profileDetails.websiteText.text = profession.name
        } else if (profession?.verificationStatus == VerificationStatus.PENDING && anonymized) {
            // A pending profession is shown only for anonymized profiles, formatted into the
            // pending-status string, and professionLayout's visibility is left unchanged here.
            profileDetails.professionText.text =
                getString(R.string.message_anonymize_status_pending, profession.name)
        } else {
            // Only professionText is hidden, and professionLayout keeps whatever visibility it
            // had.
            profileDetails.professionText.visibility = View.GONE
        }
    }

    fun showProfileImage(avatarUrl: String?, initials: String?, backgroundColor: String?) {
        // A null avatarUrl skips resolving and gives ProfileDetails a null URL alongside the
        // initials and background color.
        val details = ProfileDetails(
            avatarUrl?.let { imageUrlResolver.resolveMediaUrl(it, SizeOption.Medium) },
            initials,
            backgroundColor
        )

        val profileImage = (binding.profileDetails as ProfileDetailsBinding).profileImage as ProfileImageView
        // The details are compared with equals, so rendering the same data again does not reassign
        // the view's details.
        if (profileImage.details != details) {
            profileImage.details = details
        }
    }

    fun showWorkspaces(workspaces: List<Workspace>?) {
        // Only VERIFIED workspaces count. A null list stays null and an all-unverified list
        // becomes empty, and either way the workspace section is left untouched.
        val filteredWorkspaces = workspaces?.filter { workspace ->
            workspace.verificationStatus == VerificationStatus.VERIFIED
        }

        if (!filteredWorkspaces.isNullOrEmpty()) {
            val profileDetails = binding.profileDetails as ProfileDetailsBinding
            (profileDetails.workspaceLayout as ConstraintLayout).visibility = View.VISIBLE

            // Up to three names are listed one per line. Beyond three, the first two are shown
            // plus a count of the rest: five workspaces give two names, then "+3 " and the
            // workspaces title.
            when (filteredWorkspaces.size) {
                1 -> {
                    profileDetails.locationText.text = filteredWorkspaces[0].name
                }

                2 -> {
                    profileDetails.locationText.text = filteredWorkspaces[0].name +
                            "\n" + filteredWorkspaces[1].name
                }

                3 -> {
                    profileDetails.locationText.text = filteredWorkspaces[0].name +
                            "\n" + filteredWorkspaces[1].name +
                            "\n" + filteredWorkspaces[2].name
                }

                else -> {
                    profileDetails.locationText.text = filteredWorkspaces[0].name +
                            "\n" + filteredWorkspaces[1].name +
                            "\n+" + (filteredWorkspaces.size - 2) + " " + getString(R.string.title_workspaces)
                }
            }
        }

    }

    fun showIdentityVerification(
        identityVerificationProvider: String?,
        verificationStatus: VerificationStatus?
    ) {
        // Any status other than VERIFIED leaves identityLayout and bioText as they were.
        if (verificationStatus == VerificationStatus.VERIFIED) {
            val profileDetails = binding.profileDetails as ProfileDetailsBinding
            (profileDetails.identityLayout as ConstraintLayout).visibility = View.VISIBLE

            val bioString = getString(R.string.message_profile_biobox, identityVerificationProvider)

            val spannable = SpannableString(bioString)
            // Bold covers index 11 to the end of the formatted text in every locale. A formatted
            // string shorter than 11 characters makes setSpan throw IndexOutOfBoundsException.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), 11, spannable.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            profileDetails.bioText.text = spannable
        }
    }

}
