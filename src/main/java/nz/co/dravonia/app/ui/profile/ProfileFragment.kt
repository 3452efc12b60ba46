/*
 * Builds and drives the user's profile screen. onCreateView inflates the layout, checks that every
 * needed child view exists, packs them into a FragmentProfileBinding, and then wires the state and
 * event flows, the workspace list, pull-to-refresh and the click listeners. State and events from
 * ProfileViewModel, and events from the ContactListStore, are collected only while the view's
 * lifecycle is at least RESUMED. Each item is handed to a new collector object built with this
 * fragment. Profile reloads, title changes and country loading are launched through
 * ComposeUtils.viewModelScope on the view model's dispatcher. Results from launched screens come
 * back through ProfileResultListener or the crop contract, and text from a dialog arrives in
 * onResult.
 */
package nz.co.dravonia.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.adapters.WorkspaceAdapter
import app.ui.compose2.ComposeUtils
import app.chat.externalchat.ContactListStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import app.crop.CropImageContract
import databinding.FragmentProfileBinding
import app.dialog.StringResultListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigator2
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.ui.widgets.ProfileImageView
import profile.GuardedProfileAction
import profile.LoadCountriesCoroutine
import profile.LoadProfileAction
import profile.ProfileActionHandler
import profile.ProfileBaseFragment
import profile.ProfileClickListener
import profile.ProfileDialogCollector
import profile.ProfileEventCollector
import profile.ProfileResultListener
import profile.ProfileStateCollector2
import profile.ProfileViewModel
import profile.SetDisplayTitleAction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import views.ViewLookup

/**
 * Implements StringResultListener so that a text dialog can pass its string back to onResult.
 */
class ProfileFragment : ProfileBaseFragment(), StringResultListener  {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set by field injection; because it is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var utils: Marker

    /**
     * Used by startVerificationProcess to open identity verification.
     */
    @Inject
    lateinit var navigator: Navigator2

    // <editor-fold desc="profile state and view models">
    val profileViewModel: ProfileViewModel by viewModels()

    /** The profile view model, under the name the click handlers read. */
    val viewModel: ProfileViewModel
        get() = profileViewModel
    /**
     * The Lazy is kept as its own property so that countriesViewModel can delegate to it.
     * viewModels() scopes the store to this fragment and creates it on first read.
     */
    val secondViewModelLazy: Lazy<ContactListStore> = viewModels()
    val countriesViewModel: ContactListStore by secondViewModelLazy
    @JvmField var userInfo: UserInfo? = null
    // </editor-fold>

    lateinit var binding: FragmentProfileBinding

    // <editor-fold desc="activity result impl (contracts and callbacks)">
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultListener(this, 0))
    /**
     * As with pickImageLauncher, registration happens in a property initializer because the
     * Activity Result API requires registering before the fragment is created. The second argument
     * (1 here, 0 above) lets the shared ProfileResultListener class tell the two launchers apart.
     */
    val pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultListener(this, 1))

    /** The crop screen (CropImageContract): its saved file becomes the profile picture (ProfileActionHandler 0). */
    @Suppress("UNCHECKED_CAST")
    val cropImageLauncher = registerForActivityResult(CropImageContract() as ActivityResultContract<Uri, String?>) { path ->
        if (path != null) ProfileActionHandler(this, 0)(path)
    }

    /** The photo picked in the gallery sheet goes to the crop screen, whose Save confirms it; none picked, nothing. */
    fun navigateToConfirmation(imageUris: List<Uri?>?) {
        // Only the first element is used. A null list, an empty list or a null first element
        // launches nothing. For example, [null, uri] gives null from firstOrNull, so the crop
        // screen does not open.
        imageUris?.firstOrNull()?.let { cropImageLauncher.launch(it) }
    }
    // </editor-fold>

    // <editor-fold desc="dialog confirmation">
    override fun onResult(result: String) {
        // The dialog's string goes to SetDisplayTitleAction, wrapped in GuardedProfileAction. The
        // work runs in the scope ComposeUtils gives for the view model, not in the view's
        // lifecycleScope, so it does not depend on the view still being there.
        ComposeUtils.viewModelScope(profileViewModel).launch(profileViewModel.dispatcher) { GuardedProfileAction(profileViewModel, SetDisplayTitleAction(profileViewModel, result)::invoke, null)(this) }
    }
    // </editor-fold>----------------------------------------------

    /**
     * Fetches the user's info again (pull to refresh, and the result of the phone and e-mail
     * screens). It runs while the profile is shown; the success event stops the refresh indicator.
     */
    fun refreshProfile() {
        // This returns at once, and the load goes on asynchronously. Each pull or screen result
        // launches a new coroutine, and nothing here cancels one that is still running.
        ComposeUtils.viewModelScope(profileViewModel).launch(profileViewModel.dispatcher) {
            GuardedProfileAction(profileViewModel, LoadProfileAction(profileViewModel)::invoke, null)(this)
        }
    }

    /** Opens the identity verification (asked for before a profession can be added). */
    fun startVerificationProcess() {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must only be called while it is.
        navigator.openIdentityVerification(requireContext())
    }

    /**
     * Created once with the fragment and kept across view recreations. Actions from list items
     * reach ProfileActionHandler with code 1, while the crop result uses code 0.
     */
    @JvmField val adapter = WorkspaceAdapter(ProfileActionHandler(this, 1))
    @JvmField var verificationStatus = VerificationStatus.UNVERIFIED

    /**
     * Runs each time the view is created. Every flow below is tied to viewLifecycleOwner, so its
     * collection ends when this view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate the layout and bind its child views; every one of them is required
        val view = layoutInflater.inflate(2131558624, container, false)
        // Returning Nothing lets `?: missingView(id)` make each lookup below non-null. The message
        // uses getResourceName to name the missing ID.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Every lookup follows this pattern. The first absent view throws, so later lookups never
        // run and binding stays unassigned.
        val accountTypeTextView = ViewLookup.findChild<TextView>(view, 2131361925) ?: missingView(2131361925)
        val contentScrollView = ViewLookup.findChild<NestedScrollView>(view, 2131362234) ?: missingView(2131362234)
        val countryInputLayout = ViewLookup.findChild<TextInputLayout>(view, 2131362255) ?: missingView(2131362255)
        val editProfileTextView = ViewLookup.findChild<TextView>(view, 2131362402) ?: missingView(2131362402)
        val emailEditText = ViewLookup.findChild<TextInputEditText>(view, 2131362596) ?: missingView(2131362596)
        val firstNameEditText = ViewLookup.findChild<TextInputEditText>(view, 2131362864) ?: missingView(2131362864)
        val logoutButton = ViewLookup.findChild<MaterialButton>(view, 2131362994) ?: missingView(2131362994)
        val phoneEditText = ViewLookup.findChild<TextInputEditText>(view, 2131363174) ?: missingView(2131363174)
        val positionEditText = ViewLookup.findChild<TextInputEditText>(view, 2131363195) ?: missingView(2131363195)
        val professionInputLayout = ViewLookup.findChild<TextInputLayout>(view, 2131363208) ?: missingView(2131363208)
        val professionEditText = ViewLookup.findChild<TextInputEditText>(view, 2131363210) ?: missingView(2131363210)
        val professionTextView = ViewLookup.findChild<TextView>(view, 2131363211) ?: missingView(2131363211)
        val profileCompleteTextView = ViewLookup.findChild<TextView>(view, 2131363219) ?: missingView(2131363219)
        val profileImageView = ViewLookup.findChild<ProfileImageView>(view, 2131363223) ?: missingView(2131363223)
        val profileNameTextView = ViewLookup.findChild<TextView>(view, 2131363227) ?: missingView(2131363227)
        val progressBar = ViewLookup.findChild<ProgressBar>(view, 2131363238) ?: missingView(2131363238)
        val reportProblemTextView = ViewLookup.findChild<TextView>(view, 2131363427) ?: missingView(2131363427)
        val swipeRefreshLayout = ViewLookup.findChild<SwipeRefreshLayout>(view, 2131363542) ?: missingView(2131363542)
        val titleEditText = ViewLookup.findChild<TextInputEditText>(view, 2131363618) ?: missingView(2131363618)
        val toolbar = ViewLookup.findChild<MaterialToolbar>(view, 2131363631) ?: missingView(2131363631)
        val workplaceEditText = ViewLookup.findChild<TextInputEditText>(view, 2131363729) ?: missingView(2131363729)
        val verificationStatusTextView = ViewLookup.findChild<TextView>(view, 2131363742) ?: missingView(2131363742)
        val recyclerView = ViewLookup.findChild<RecyclerView>(view, 2131363862) ?: missingView(2131363862)
        // The cast throws ClassCastException if the root is not a LinearLayout. The arguments must
        // follow the constructor's order. Several share a type (TextInputEditText), so the
        // compiler would not catch a swapped pair.
        binding = FragmentProfileBinding(
            view as LinearLayout, accountTypeTextView, contentScrollView, countryInputLayout,
            editProfileTextView, emailEditText, firstNameEditText, logoutButton, phoneEditText,
            positionEditText, professionInputLayout, professionEditText, professionTextView, profileCompleteTextView,
            profileImageView, profileNameTextView, progressBar, reportProblemTextView, swipeRefreshLayout,
            titleEditText, toolbar, workplaceEditText, verificationStatusTextView, recyclerView
        )

        // <editor-fold desc="lifecycle flow binding">
        profileViewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach { state -> suspendCoroutineUninterceptedOrReturn<Unit> { ProfileStateCollector2(this, null).invoke(state, it) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // flowWithLifecycle with RESUMED cancels collection when the view drops below RESUMED and
        // restarts it on return. suspendCoroutineUninterceptedOrReturn hands the collector the
        // continuation. If the collector returns COROUTINE_SUSPENDED, onEach waits until it
        // resumes that continuation, so items are handled one at a time.
        profileViewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach { event -> suspendCoroutineUninterceptedOrReturn<Unit> { ProfileEventCollector(this, null).invoke(event, it) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Launched on every view creation, so the countries load again each time the view is
        // rebuilt, for example after returning from the back stack.
        ComposeUtils.viewModelScope(profileViewModel).launch(profileViewModel.dispatcher) { LoadCountriesCoroutine(profileViewModel)() }
        // Reading countriesViewModel here creates the store if it does not exist yet. Its events
        // go to ProfileDialogCollector under the same RESUMED rule as above.
        countriesViewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach { event -> suspendCoroutineUninterceptedOrReturn<Unit> { ProfileDialogCollector(this, null).invoke(event, it) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // </editor-fold>----------------------------------------------

        setupToolbar(binding.toolbar)

        // <editor-fold desc="ui setup">
        binding!!.recyclerView.apply {
            // requireActivity throws if the fragment is not attached. That cannot happen inside
            // onCreateView.
            layoutManager = LinearLayoutManager(requireActivity())
            // The qualified name is needed because, inside apply, a bare `adapter` refers to the
            // RecyclerView's own property.
            adapter = this@ProfileFragment.adapter
        }
        // The listener does not stop the spinner itself; it only starts the reload.
        binding?.swipeRefreshLayout?.setOnRefreshListener { refreshProfile() }
        // </editor-fold>----------------------------------------------

        // <editor-fold desc="menu view id actions">
        binding!!.editProfileTextView.setOnClickListener(ProfileClickListener(this, 5))
        // ProfileClickListener picks its branch from the number alone. Across these fourteen
        // views, codes 0 to 13 each appear exactly once, so a new view needs an unused code, and
        // reusing one would run another view's action.
        binding!!.profileNameTextView.setOnClickListener(ProfileClickListener(this, 6))
        binding!!.reportProblemTextView.setOnClickListener(ProfileClickListener(this, 7))
        binding!!.logoutButton.setOnClickListener(ProfileClickListener(this, 8))
        binding!!.workplaceEditText.setOnClickListener(ProfileClickListener(this, 9))
        binding!!.phoneEditText.setOnClickListener(ProfileClickListener(this, 10))
        binding!!.titleEditText.setOnClickListener(ProfileClickListener(this, 11))
        binding!!.emailEditText.setOnClickListener(ProfileClickListener(this, 12))
        binding!!.verificationStatusTextView.setOnClickListener(ProfileClickListener(this, 13))
        // The codes restart at 0 here. The order in which listeners are set has no effect; only
        // the number passed matters.
        binding!!.professionEditText.setOnClickListener(ProfileClickListener(this, 0))
        binding!!.accountTypeTextView.setOnClickListener(ProfileClickListener(this, 1))
        binding!!.positionEditText.setOnClickListener(ProfileClickListener(this, 2))
        binding!!.firstNameEditText.setOnClickListener(ProfileClickListener(this, 3))
        binding!!.profileCompleteTextView.setOnClickListener(ProfileClickListener(this, 4))
        // </editor-fold>----------------------------------------------

        return binding.root
    }
}
