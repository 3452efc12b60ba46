/*
 * Inflates the email-code confirmation screen, binds its child views by hand and connects them to
 * an EmailVerificationViewModel. onCreateView finds each required view in turn and builds the
 * binding. It then creates the view model from injected services and the registering user in the
 * navigation arguments, and registers observers, click listeners and a text watcher. Edits to the
 * code field reach the view model as empty-or-not events. Its viewState and navigationEvents
 * LiveData come back through EmailConfirmObserver objects that hold this fragment.
 * showConfirmDialog reads the code field through binding, so it only works after onCreateView has
 * set binding.
 */
package nz.co.dravonia.app.ui.welcome.signup.emailconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import navigation.Navigator2
import com.google.android.material.snackbar.Snackbar
import app.inject.FunctionObserver
import app.inject.ScopedHolderB
import androidx.core.widget.doAfterTextChanged
import signup.verification.CodeTextChanged
import nz.co.dravonia.app.databinding.EmailConfirmFragmentBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import app.network.OnboardApi
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import signup.verification.EmailConfirmClickListener
import signup.verification.EmailConfirmFragmentArgs
import signup.verification.EmailConfirmFragmentBase
import signup.verification.EmailConfirmObserver
import signup.verification.EmailVerificationViewModel
import signup.verification.NoOpAction

/**
 * Builds the email-code confirmation screen. The view model is built from the factory's
 * component providers through a ViewModelProvider, so a recreated view reuses the same
 * EmailVerificationViewModel.
 */
@AndroidEntryPoint
class EmailConfirmFragment : EmailConfirmFragmentBase() {
    /**
     * Names the same layout that onCreateView inflates itself, so the two must be changed
     * together.
     */
    override val layoutResId: Int? = R.layout.email_confirm_fragment

    /**
     * Hilt injects this before onCreateView runs. Its scopedComponent supplies the OnboardApi and
     * FlagHolder handed to the view model.
     */
    @Inject lateinit var viewModelFactory: ScopedHolderB

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EmailVerificationViewModel

    /**
     * Assigned in onCreateView. The dialog's try-again action and the text watcher reach the code
     * field through it.
     */
    lateinit var binding: EmailConfirmFragmentBinding

    /**
     * Read lazily from the fragment's arguments. registerUser supplies both the view model's user
     * and the email shown in the description body.
     */
    val args: EmailConfirmFragmentArgs by navArgs()

    @Inject lateinit var navigator: Navigator2

    /**
     * Each lookup first stores its ID in missingId, so a null at any step drops through the
     * nesting to the throw with that step's ID. For example, if the confirm button is absent, the
     * description text was found and missingId was already moved to the button's ID, so the
     * message names the button.
     */
    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.email_confirm_fragment, container, false)
        // Holds the ID of the view being looked up, reported if it is missing
        var missingId = 2131362179
        val codeDescriptionText = ViewBindings.findChildViewById<TextView>(view, 2131362179)
        if (codeDescriptionText != null) {
            missingId = 2131362193
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131362193)
            if (confirmButton != null) {
                missingId = 2131362194
                val confirmButtonProgress = ViewBindings.findChildViewById<ProgressBar>(view, 2131362194)
                if (confirmButtonProgress != null) {
                    missingId = 2131362445
                    val enterCodeEditText = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362445)
                    if (enterCodeEditText != null) {
                        missingId = 2131362446
                        val enterCodeLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362446)
                        if (enterCodeLayout != null) {
                            missingId = 2131362645
                            val headerImage = ViewBindings.findChildViewById<ImageView>(view, 2131362645)
                            if (headerImage != null) {
                                missingId = 2131363531
                                val emailConfirmDescBody = ViewBindings.findChildViewById<TextView>(view, 2131363531)
                                if (emailConfirmDescBody != null) {
                                    missingId = 2131363532
                                    val resetPassword = ViewBindings.findChildViewById<TextView>(view, 2131363532)
                                    if (resetPassword != null) {
                                        missingId = 2131363533
                                        val footerText = ViewBindings.findChildViewById<TextView>(view, 2131363533)
                                        if (footerText != null) {
                                            missingId = 2131363622
                                            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363622)
                                            if (titleText != null) {
                                                // The root cast throws ClassCastException if the
                                                // layout's top view is anything other than a
                                                // NestedScrollView.
                                                binding = EmailConfirmFragmentBinding(
                                                    view as NestedScrollView,
                                                    codeDescriptionText,
                                                    confirmButton,
                                                    confirmButtonProgress,
                                                    enterCodeEditText,
                                                    enterCodeLayout,
                                                    headerImage,
                                                    emailConfirmDescBody,
                                                    resetPassword,
                                                    footerText,
                                                    titleText
                                                )
                                                val factory = viewModelFactory
                                                val value = args
                                                // These services are fetched on every onCreateView
                                                // and captured by the factory below. The factory
                                                // only runs when no EmailVerificationViewModel is
                                                // already stored for this fragment, so on later
                                                // calls the fetched instances go unused.
                                                val serviceProvider = factory.scopedComponent
                                                val onboardApi = serviceProvider.component.onboardApi.get() as OnboardApi
                                                val flagHolder = serviceProvider.component.flagHolderProvider.get() as FlagHolder
                                                viewModel = ViewModelProvider(
                                                    this,
                                                    object : ViewModelProvider.Factory {
                                                        // The cast is unchecked because create is generic.
                                                        // It holds only while the provider is asked for
                                                        // EmailVerificationViewModel, as the lookup below
                                                        // does.
                                                        @Suppress("UNCHECKED_CAST")
                                                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                                                            EmailVerificationViewModel(
                                                                value.registerUser,
                                                                onboardApi,
                                                                flagHolder
                                                            ) as T
                                                    }
                                                )[EmailVerificationViewModel::class.java]

                                                // Tied to viewLifecycleOwner, so these observers are
                                                // removed when the view is destroyed and a rebuilt
                                                // view registers fresh ones without duplicates. On
                                                // registration, LiveData delivers its current
                                                // viewState, so a rebuilt view shows the retained
                                                // state.
                                                viewModel.viewState.observe(
                                                    viewLifecycleOwner,
                                                    FunctionObserver(19, EmailConfirmObserver(this, 0))
                                                )
                                                viewModel.navigationEvents.observe(
                                                    viewLifecycleOwner,
                                                    FunctionObserver(19, EmailConfirmObserver(this, 1))
                                                )

                                                // Fills the placeholder in email_confirm_desc_body
                                                // with the registering user's email address.
                                                binding.emailConfirmDescBody.text =
                                                    getString(R.string.email_confirm_desc_body, args.registerUser.email)
                                                // Both listeners are EmailConfirmClickListener
                                                // holding this fragment, told apart only by their
                                                // second argument.
                                                binding.resetPassword.setOnClickListener(EmailConfirmClickListener(this, 0))
                                                binding.confirmEmailButton.setOnClickListener(EmailConfirmClickListener(this, 1))

                                                // Each edit tells the view model whether the code field is empty.
                                                binding.codeInput.doAfterTextChanged {
                                                    // isEmpty is true only for zero characters, so a
                                                    // field holding just spaces counts as filled. The
                                                    // password screen uses isBlank instead.
                                                    viewModel.onEvent(CodeTextChanged(binding.codeInput.text.toString().isEmpty()))
                                                }
                                                // A tap on the support link in the code
                                                // description logs it and opens an enquiry email.
                                                ViewUtils2.setLinkClickHandler(
                                                    binding.codeDescriptionText,
                                                    EmailConfirmObserver(this, 2)
                                                )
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
        }
        // Reached only when some lookup returned null. getResourceName turns missingId into its
        // package:type/entry form for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Shows the verification-failure alert. The subtitle and hint are joined by a blank line. The
     * positive button clears the entered code so it can be typed again, and the negative button
     * only closes the dialog.
     */
    fun showConfirmDialog() {
        showAlertDialog(
            context = requireContext(),
            title = getString(R.string.signup_email_verify_failure_title),
            message = getString(R.string.signup_email_verify_failure_subtitle) +
                "\n\n" +
                getString(R.string.signup_email_verify_failure_hint),
            positiveButton = ActionItem(getString(R.string.try_again)) {
                // Setting the text to null empties the field. That fires doAfterTextChanged, which
                // sends an empty-code event to the view model.
                binding.codeInput.text = null
            },
            negativeButton = ActionItem(
                getString(R.string.cancel),
                NoOpAction.noOp
            )
        )
    }

    /** Shows message in a long snackbar over this screen. */
    fun showSnackbar(message: String) {
        // Resolves to the imported top-level showSnackbar, not to this member. The member takes
        // only a String, so it does not match the three-argument call.
        showSnackbar(Snackbar.LENGTH_LONG, this, message)
    }
}
