/*
 * Inflates the password step of sign-up, binds its child views by hand and connects them to a
 * RegisterUserViewModel. The view model is built from injected services and the registering user
 * in the navigation arguments. onCreateView checks each required view, builds the binding, creates
 * the view model and sets its companiesApi. It then registers two LiveData observers and the input
 * listeners before returning the root. Password edits reach the view model as blank-or-not events,
 * and its uiState and events come back through PasswordCreateResultHandler objects that hold this
 * fragment. The button, the field's end icon and the sign-up note each get a
 * PasswordFieldClickListener with a different second argument.
 */
package nz.co.dravonia.app.ui.welcome.signup.passwordcreate

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import nz.co.dravonia.app.databinding.PasswordCreateFragmentBinding
import app.network.OnboardApi
import interactor.CreateConversationInteractor
import interactor.SignInInteractor
import app.notifications2.LocalAuthenticationManager
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import app.inject.FunctionObserver
import app.inject.ScopedHolderC
import androidx.core.widget.doAfterTextChanged
import registration.PasswordTextChangedEvent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nz.co.dravonia.app.R
import registration.InjectablePasswordCreateFragment
import registration.PasswordCreateFragmentArgs
import registration.PasswordCreateResultHandler
import registration.PasswordFieldClickListener
import registration.RegisterUserViewModel

/**
 * An [InjectablePasswordCreateFragment] subclass.
 */
@AndroidEntryPoint
class PasswordCreateFragment : InjectablePasswordCreateFragment() {
    /**
     * Names the same layout that onCreateView inflates, so the two must stay in step.
     */
    override val layoutResId = R.layout.password_create_fragment

    /**
     * Assigned in onCreateView. The text watcher reads the password field through it at each edit.
     */
    lateinit var binding: PasswordCreateFragmentBinding

    /**
     * Read lazily from the fragment's arguments. Its registerUser seeds the view model.
     */
    private val args: PasswordCreateFragmentArgs by navArgs()

    /**
     * Hilt injects this before onCreateView runs. Its scoped component supplies every service
     * passed to the view model.
     */
    @Inject lateinit var viewModelFactory: ScopedHolderC

    /**
     * Set in onCreateView and replaced each time that method runs.
     */
    lateinit var viewModel: RegisterUserViewModel

    /**
     * Each lookup first stores its ID in missingId, so a null anywhere drops through the nesting
     * to the throw with that step's ID. For example, a missing progress bar leaves missingId at
     * the progress bar's ID, not the button's.
     */
    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.password_create_fragment, container, false)
        // Holds the ID of the view being looked up, reported if it is missing
        var missingId = 2131362268
        val passwordCreateFragmentButton = ViewBindings.findChildViewById<Button>(view, 2131362268)
        if (passwordCreateFragmentButton != null) {
            missingId = 2131362269
            val buttonProgress = ViewBindings.findChildViewById<ProgressBar>(view, 2131362269)
            if (buttonProgress != null) {
                missingId = 2131362645
                val headerImage = ViewBindings.findChildViewById<ImageView>(view, 2131362645)
                if (headerImage != null) {
                    missingId = 2131362953
                    val passwordCreateFragmentInputEdittext =
                        ViewBindings.findChildViewById<TextInputEditText>(view, 2131362953)
                    if (passwordCreateFragmentInputEdittext != null) {
                        missingId = 2131362954
                        val passwordCreateFragmentInputLayout =
                            ViewBindings.findChildViewById<TextInputLayout>(view, 2131362954)
                        if (passwordCreateFragmentInputLayout != null) {
                            missingId = 2131363052
                            val noteText = ViewBindings.findChildViewById<TextView>(view, 2131363052)
                            if (noteText != null) {
                                missingId = 2131363570
                                val signupNote = ViewBindings.findChildViewById<TextView>(view, 2131363570)
                                if (signupNote != null) {
                                    missingId = 2131363622
                                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363622)
                                    if (titleText != null) {
                                        // The root must be a NestedScrollView or the cast throws.
                                        // Arguments are positional, so their order must follow the
                                        // constructor's.
                                        binding = PasswordCreateFragmentBinding(
                                            view as NestedScrollView,
                                            passwordCreateFragmentButton,
                                            buttonProgress,
                                            headerImage,
                                            passwordCreateFragmentInputEdittext,
                                            passwordCreateFragmentInputLayout,
                                            noteText,
                                            signupNote,
                                            titleText
                                        )
                                        val factory = viewModelFactory
                                        val value = args
                                        // The component is read once. Each provider result is cast
                                        // to the type the constructor expects, and a mismatch
                                        // throws ClassCastException here.
                                        val component = factory.scopedComponent.component
                                        val celoApiService = component.onboardApi.get() as OnboardApi
                                        val onboardApi = component.onboardApi.get() as OnboardApi
                                        val registrationHelper = component.registrationHelperProvider.get() as SignInInteractor
                                        val connectivityMonitor = component.connectivityMonitorProvider.get() as LocalAuthenticationManager
                                        val contactSyncService = component.contactSyncServiceProvider.get() as CreateConversationInteractor
                                        val flagHolder = component.flagHolderProvider.get() as FlagHolder
                                        // Constructed directly rather than through a
                                        // ViewModelProvider, so each new view starts with a fresh
                                        // instance and none of the previous one's state.
                                        viewModel = RegisterUserViewModel(
                                            value.registerUser,
                                            celoApiService,
                                            onboardApi,
                                            registrationHelper,
                                            connectivityMonitor,
                                            contactSyncService,
                                            flagHolder
                                        )
                                        // The company lookup by email after sign-in uses the authenticated API.
                                        viewModel.companiesApi = component.apiService.get() as app.network.CeloApiService
                                        // These registrations last until this view is destroyed.
                                        viewModel.uiState.observe(
                                            viewLifecycleOwner,
                                            FunctionObserver(20, PasswordCreateResultHandler(this, 1))
                                        )
                                        viewModel.events.observe(
                                            viewLifecycleOwner,
                                            FunctionObserver(20, PasswordCreateResultHandler(this, 0))
                                        )
                                        // The three click handlers below are
                                        // PasswordFieldClickListener instances holding this
                                        // fragment, told apart only by their second argument.
                                        binding.createAccountButton.setOnClickListener(
                                            PasswordFieldClickListener(this, 0)
                                        )
                                        binding.newPasswordEditText.doAfterTextChanged {
                                            // Whitespace alone counts as empty.
                                            viewModel.handleEvent(
                                                PasswordTextChangedEvent(binding.newPasswordEditText.text.toString().isBlank())
                                            )
                                        }
                                        binding.newPasswordInputLayout.setEndIconOnClickListener(
                                            PasswordFieldClickListener(this, 1)
                                        )
                                        // LinkMovementMethod makes link spans in the note's text
                                        // respond to taps. Without it, such links do nothing.
                                        binding.signupNote.movementMethod = LinkMovementMethod.getInstance()
                                        // Setting a click listener also marks the note as
                                        // clickable.
                                        binding.signupNote.setOnClickListener(PasswordFieldClickListener(this, 2))
                                        // Returns the same view that was inflated above, now typed
                                        // as the NestedScrollView root.
                                        return binding.root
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
