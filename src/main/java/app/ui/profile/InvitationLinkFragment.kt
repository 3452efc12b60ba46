/*
 * Dialog that shows the status of an invitation link. The "code" argument is handed to the screen
 * factory to build an InvitationViewModel, and each state the model emits is passed to
 * ViewStateRenderer while the view is resumed. showDescription and showErrorDialog are the two
 * paths that change the shared binding. onAttach must run before onCreate, which builds the view
 * model from the factory it sets. onCreateView must run before either render method, since binding
 * and viewModel are lateinit.
 */
package app.ui.profile

import android.content.Context
import android.os.Build
import app.inject.AppComponent
import app.inject.ServiceProvider
import app.inject.BaseApplication
import android.os.Bundle
import android.text.Html
import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.consent.state.ViewState
import app.consent.state.ViewStateBase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.inject.ScreenFactory
import app.ui.binding.ConsentFormPickerBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.hideAll
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showAll

class InvitationLinkFragment : InvitationLinkHiltBase() {

    @Inject
    internal lateinit var factory: ScreenFactory
    lateinit var viewModel: InvitationViewModel
    lateinit var binding: ConsentFormPickerBinding

    @Inject
    internal lateinit var navigator: Navigator2

    /**
     * The fragment has no Hilt base, so its two fields are filled from the app's graph here, before
     * onCreate reads them: the screen factory (ServiceProvider 2) and the navigator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the application is a BaseApplication whose
        // generated component is an AppComponent.
        val graph = (context.applicationContext as BaseApplication).generatedComponent() as AppComponent
        // onCreate builds the view model from this factory, so it must be set here before onCreate
        // runs.
        factory = ServiceProvider(graph, 2).get() as ScreenFactory
        navigator = graph.navigatorProvider.get() as Navigator2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "code" reaches createScreen as null, while a fragment with no arguments at all
        // makes requireArguments throw IllegalStateException.
        val invitationCode = requireArguments().getString("code", null)
        viewModel = factory.createScreen(invitationCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cloned inflater resolves the layout's theme attributes against the Profile style
        // instead of the host activity's theme.
        val localInflater =
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.ComponentContainer_Profile))

        binding = ConsentFormPickerBinding.inflate(localInflater, container, false)

        // Collection stops when the view drops below RESUMED and restarts on resume, and the view
        // lifecycle scope ends it when the view is destroyed.
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(ViewStateRenderer(this, null) as suspend (ViewState) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The cancel button, done button, error text and icon only close the dialog and never call
        // the view model.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.doneButton.setOnClickListener {
            dismiss()
        }

        // Hide Dialog on View Click
        binding.backendError.setOnClickListener {
            // Dismiss the dialog
            dismiss()
        }

        binding.iconView.setOnClickListener {
            // Dismiss the dialog
            dismiss()
        }

        return binding.root
    }

    fun showDescription(state: ViewStateBase) {

        // Only an ErrorViewState selects the revoked message, and every other state shows the
        // default link info.
        val errorDialog = state is ErrorViewState

        // UI Cleanups
        binding.details.hideAll(
            binding.progressBar,
            binding.expiredLinkView,
            binding.agreementCheckbox
        )
        binding.backendError.showAll()

        val errorTitle = getString(R.string.message_invitation_revoked)

        binding.backendError.text = when {
            !errorDialog -> getString(R.string.message_link_info) // A default text
            // On API 24 and up, the revoked string resource is parsed as HTML in legacy mode, so
            // its markup becomes styled text; older devices use the one-argument Html.fromHtml.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> HtmlCompat.fromHtml(errorTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else -> Html.fromHtml(errorTitle)
        }
    }

    fun showErrorDialog(title: String?, message: String?) {
        binding.details.hideAll(
            binding.progressBar,
            binding.backendError,
            binding.agreementCheckbox,
            binding.expiredLinkView
        )

        // Define error messages with fallbacks
        val resolvedTitle = title ?: getString(R.string.message_error_backend)
        // Each fallback is independent, so a null title with message "X" shows the backend-error
        // title over "X".
        val resolvedMessage = message ?: getString(R.string.message_link_info)

        // Show the alert dialog
        showAlertDialog(
            requireActivity(),
            title = resolvedTitle,
            message = resolvedMessage,
            positiveButton = ActionItem(getString(R.string.action_ok)) { dismiss() }
        )
        // The fragment dismisses itself as soon as showAlertDialog returns, without waiting for
        // the OK button, whose handler calls dismiss() again.
        dismiss()
    }
}
