/*
 * Inflates the profile step of sign-up, where the user enters a first and last name, binds its
 * child views by hand and connects them to a ProfileCreateViewModel. onCreateView checks each
 * required view, builds the binding and creates the view model. The view model gets injected
 * services and the registering user from the navigation arguments. Text from both name fields is
 * merged into one flow that is collected only while the view is started. The next button sends
 * both names at once. State and events from the view model come back through ProfileCreateObserver
 * objects that hold this fragment.
 */
package nz.co.dravonia.app.ui.welcome.signup.profilecreate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import nz.co.dravonia.app.databinding.ProfileCreateFragmentBinding
import app.conversation6.ReferenceDataRepositoryImpl
import app.network.CeloApiService
import app.network.OnboardApi
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import reactivecircus.flowbinding.android.widget.textChanges
import ui.signup.profile.NextSelected
import ui.signup.profile.TextChangeListener
import app.inject.FunctionObserver
import app.inject.ScopedHolderD
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import ui.signup.profile.HiltFragmentBase
import ui.signup.profile.ProfileCreateFragmentArgs
import ui.signup.profile.ProfileCreateObserver
import ui.signup.profile.ProfileCreateViewModel

/**
 * A simple [HiltFragmentBase] subclass.
 */
@AndroidEntryPoint
class ProfileCreateFragment : HiltFragmentBase() {
    /**
     * Names the same layout that onCreateView inflates, so the two must be changed together.
     */
    override val layoutResId: Int? = R.layout.profile_create_fragment

    /**
     * Hilt injects this before onCreateView runs. Its scoped component supplies the four services
     * passed to the view model.
     */
    @Inject lateinit var viewModelFactory: ScopedHolderD
    /**
     * Constructed directly in onCreateView, so each new view gets a new instance that starts from
     * the view model's initial state.
     */
    lateinit var viewModel: ProfileCreateViewModel
    /**
     * Read lazily from the fragment's arguments. navArgs throws if the fragment has no arguments,
     * so the screen cannot build without a registerUser.
     */
    private val args: ProfileCreateFragmentArgs by navArgs()

    /**
     * Set in onCreateView. The next-button handler reads both name fields through it at click
     * time, not when the listener is created.
     */
    lateinit var binding: ProfileCreateFragmentBinding

    /**
     * Each lookup first stores its ID in missingId, so a null at any step falls through to the
     * throw with that step's ID. For example, if lastNameInputText is missing, lastNameLayout was
     * found and missingId had moved on to the edit text's ID.
     */
    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.profile_create_fragment, container, false)
        // Holds the ID of the view being looked up, reported if it is missing
        var missingId = 2131362552
        val firstNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362552)
        if (firstNameLayout != null) {
            missingId = 2131362553
            val firstNameInputText = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362553)
            if (firstNameInputText != null) {
                missingId = 2131362598
                val headerText = ViewBindings.findChildViewById<TextView>(view, 2131362598)
                if (headerText != null) {
                    missingId = 2131362645
                    val headerImage = ViewBindings.findChildViewById<ImageView>(view, 2131362645)
                    if (headerImage != null) {
                        missingId = 2131362771
                        val lastNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362771)
                        if (lastNameLayout != null) {
                            missingId = 2131362772
                            val lastNameInputText = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362772)
                            if (lastNameInputText != null) {
                                missingId = 2131362958
                                val buttonNext = ViewBindings.findChildViewById<Button>(view, 2131362958)
                                if (buttonNext != null) {
                                    missingId = 2131362959
                                    val buttonProgress = ViewBindings.findChildViewById<ProgressBar>(view, 2131362959)
                                    if (buttonProgress != null) {
                                        missingId = 2131363622
                                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363622)
                                        if (titleText != null) {
                                            // The root cast throws ClassCastException unless the
                                            // layout's top view is a NestedScrollView.
                                            binding = ProfileCreateFragmentBinding(
                                                view as NestedScrollView,
                                                firstNameLayout,
                                                firstNameInputText,
                                                headerText,
                                                headerImage,
                                                lastNameLayout,
                                                lastNameInputText,
                                                buttonNext,
                                                buttonProgress,
                                                titleText
                                            )
                                            val factory = viewModelFactory
                                            val value = args
                                            // The component is read once. Each provider result is
                                            // cast to the concrete type the view model expects,
                                            // and a mismatch throws ClassCastException here.
                                            val component = factory.scopedComponent.component
                                            val celoApiService = component.apiServiceProvider.get() as CeloApiService
                                            val onboardApi = component.onboardApi.get() as OnboardApi
                                            val supportedCountryRepo = component.referenceDataSource.get() as ReferenceDataRepositoryImpl
                                            val flagHolder = component.flagHolderProvider.get() as FlagHolder
                                            viewModel = ProfileCreateViewModel(
                                                value.registerUser,
                                                celoApiService,
                                                onboardApi,
                                                supportedCountryRepo,
                                                flagHolder
                                            )

                                            // Both observers stay registered until this view is
                                            // destroyed.
                                            viewModel.stateLiveData.observe(
                                                viewLifecycleOwner,
                                                FunctionObserver(21, ProfileCreateObserver(this, 0))
                                            )
                                            viewModel.eventLiveData.observe(
                                                viewLifecycleOwner,
                                                FunctionObserver(21, ProfileCreateObserver(this, 1))
                                            )
                                            // Next submits both names; the view model enables the
                                            // button (through the state observer) once neither
                                            // name is blank.
                                            binding.nextButton.setOnClickListener {
                                                // Each field's text is passed as typed, with no
                                                // trimming. An empty field gives an empty string.
                                                viewModel.onUiEvent(
                                                    NextSelected(
                                                        binding.firstNameInput.text.toString(),
                                                        binding.lastNameInput.text.toString()
                                                    )
                                                )
                                            }

                                            // repeatOnLifecycle restarts collection each time the
                                            // fragment's view reaches STARTED and cancels it when the
                                            // view drops below that state. Edits in either name
                                            // field reach the same listener, in arrival order.
                                            viewLifecycleOwner.lifecycleScope.launch {
                                                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                                    // merge forwards values from both fields as they
                                                    // arrive, with no fixed order between them.
                                                    // FlowBinding's textChanges emits the field's
                                                    // current text as soon as collection starts, so
                                                    // every restart re-sends both names to
                                                    // TextChangeListener.
                                                    merge(
                                                        binding.firstNameInput.textChanges(),
                                                        binding.lastNameInput.textChanges()
                                                    ).collect(TextChangeListener(this@ProfileCreateFragment, 0))
                                                }
                                            }
                                            // Returns the same view that was inflated above, now
                                            // typed as the NestedScrollView root.
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns missingId into its
        // package:type/entry form for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
