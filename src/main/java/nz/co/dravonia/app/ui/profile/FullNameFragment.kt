/*
 * Shows a name-verification screen that displays the user's full name and turns taps on that name,
 * on the change-name link or on a link in the hint into an EditNameClicked event on the default
 * EventBus. onCreateView inflates the layout, checks that every required child view exists, builds
 * FragmentVerificationBinding, and then wires VerificationViewModel. User info fills the full-name
 * field, the verification state shows or hides a loading dialog, and a failed save shows a
 * snackbar. The binding must be assigned before any observer, listener or collector runs, because
 * they all read it. Edits to the first or last name invalidate the options menu, which adds a save
 * item handled by profile.MenuClickListener.
 */
package nz.co.dravonia.app.ui.profile

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2

import android.app.AlertDialog
import android.os.Bundle
import nz.co.dravonia.app.databinding.FragmentVerificationBinding
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import reactivecircus.flowbinding.android.widget.textChanges
import kotlinx.coroutines.launch
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.setLinkClickHandler
import nz.co.dravonia.app.infrastructure.utils.showSnackbarRes
import org.greenrobot.eventbus.EventBus
import profile.FullNameFragmentBase
import profile.VerificationViewModel
import profile.displayName
import profile.userInfoState
import profile.verificationState
import androidx.viewbinding.ViewBindings

class FullNameFragment : FullNameFragmentBase() {

    /**
     * Stays null until setLoading(true) first runs; after that the same dialog is shown and
     * dismissed again.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Assigned in onCreateView only once all required views are found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVerificationBinding

    @JvmField var navigator: Navigator2? = null

    /**
     * Holds the latest userInfoState value, including null, and the click handlers pass it to
     * EditNameClicked. Before the first emission they post null.
     */
    var userInfo: UserInfo? = null

    val viewModel: VerificationViewModel by viewModels()

    /**
     * The first call with true inflates and shows a non-cancelable dialog, so the user cannot
     * close it while work runs. Later calls show or dismiss that same dialog. A call with false
     * before any dialog exists does nothing.
     */
    fun setLoading(loading: Boolean) {
        // Copies the mutable property into a local val so that the null check and the ?. calls
        // below all see one value.
        val loadingDialog = loadingDialog
        if (loadingDialog == null && loading) {
            val loadingView = layoutInflater.inflate(R.layout.loading_dialog_layout, null)
            this.loadingDialog = AlertDialog.Builder(context)
                    .setTitle(null)
                    .setCancelable(false)
                    .setView(loadingView)
                    .show()
        } else {
            if (loading) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
    }

    // FlowBinding's InitialValueFlow still marks its collect as internal coroutines API.
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false, because the framework attaches the returned root
        // itself.
        val view = layoutInflater.inflate(R.layout.fragment_verification, container, false)

        // every required child view is looked up and checked before the binding is created
        var missingViewId = 2131362550
        // Before each lookup, missingViewId is set to the id being looked up, so a failed lookup
        // falls out of the nested ifs to the throw with the first missing id. For example, if the
        // first two lookups succeed and the third fails, it holds the third id.
        val firstName = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362550)
        if (firstName != null) {
            missingViewId = 2131362770
            val lastName = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362770)
            if (lastName != null) {
                missingViewId = 2131363631
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363631)
                if (toolbar != null) {
                    missingViewId = 2131363729
                    val fullName = ViewBindings.findChildViewById<TextInputEditText>(view, 2131363729)
                    if (fullName != null) {
                        missingViewId = 2131363731
                        val verifiedFullNameHint = ViewBindings.findChildViewById<TextView>(view, 2131363731)
                        if (verifiedFullNameHint != null) {
                            missingViewId = 2131363736
                            val fullNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131363736)
                            if (fullNameLayout != null) {
                                missingViewId = 2131363742
                                val changeNameLink = ViewBindings.findChildViewById<TextView>(view, 2131363742)
                                if (changeNameLink != null) {
                                    // The root must be a LinearLayout; any other root type throws
                                    // ClassCastException here.
                                    binding = FragmentVerificationBinding(
                                        view as LinearLayout,
                                        firstName,
                                        lastName,
                                        toolbar,
                                        fullName,
                                        verifiedFullNameHint,
                                        fullNameLayout,
                                        changeNameLink,
                                    )

                                    // A null value still clears this.userInfo but leaves the
                                    // field's text as it was. An empty or null displayName falls
                                    // back to first and last name joined by a space; for example,
                                    // "Ana" and "Ruiz" give "Ana Ruiz".
                                    val userInfoObserver = Observer<UserInfo?> { userInfo ->
                                        this.userInfo = userInfo
                                        if (userInfo != null) {
                                            val displayName = binding.fullName
                                            if (userInfo.displayName.isNullOrEmpty()) {
                                                displayName.setText("${userInfo.firstName} ${userInfo.lastName}")
                                            } else {
                                                displayName.setText(userInfo.displayName)
                                            }
                                        }
                                    }

                                    // Observing with viewLifecycleOwner removes the observer when
                                    // the view is destroyed, even if the fragment instance lives
                                    // on.
                                    viewModel
                                        .userInfoState
                                        .observe(viewLifecycleOwner, userInfoObserver);

                                    // shows or hides the loading dialog while verification runs
                                    val verificationStateObserver = Observer<Boolean> { inProgress ->
                                        setLoading(inProgress)
                                    }

                                    viewModel
                                        .verificationState
                                        .observe(
                                            viewLifecycleOwner,
                                            verificationStateObserver
                                        )

                                    // A name change that could not be saved is told once.
                                    viewModel.saveFailed.observe(viewLifecycleOwner) { failed ->
                                        if (failed) {
                                            // Resetting the flag before showing the snackbar means
                                            // that redelivering the value to a new observer does
                                            // not show it again. The resulting false emission then
                                            // does nothing.
                                            viewModel.saveFailed.value = false
                                            showSnackbarRes(R.string.error_generic)
                                        }
                                    }

                                    setupToolbar(binding.toolbar)

                                    // Without this call, onCreateOptionsMenu is not invoked for
                                    // this fragment.
                                    setHasOptionsMenu(true)

                                    // Both editable name fields get the same filters.
                                    ViewUtils2.applyDefaultFilters(binding.firstName)

                                    ViewUtils2.applyDefaultFilters(binding.lastName)

                                    // This handler and the two below it post the same event and
                                    // read userInfo at click time, not when they were set up.
                                    binding.changeNameLink.setOnClickListener {
                                        EventBus.getDefault().post(
                                            EditNameClicked(
                                                userInfo
                                            )
                                        )
                                    }

                                    binding.fullName.setOnClickListener {
                                        EventBus.getDefault().post(
                                            EditNameClicked(
                                                userInfo
                                            )
                                        )
                                    }

                                    // The collection is cancelled when the view's lifecycle ends.
                                    // textChanges also emits the current text on collect, so the
                                    // menu is invalidated once at start and again on every edit.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        binding.firstName.textChanges()
                                            .collect {
                                                requireActivity().invalidateOptionsMenu()
                                            }
                                    }

                                    viewLifecycleOwner.lifecycleScope.launch {
                                        binding.lastName.textChanges()
                                            .collect {
                                                requireActivity().invalidateOptionsMenu()
                                            }
                                    }

                                    binding.verifiedFullNameHint.setLinkClickHandler {
                                        EventBus.getDefault().post(
                                            EditNameClicked(
                                                userInfo
                                            )
                                        )
                                    }

                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_edit_actionbar, menu)

        // If the inflated menu has no such item, the method returns without attaching a listener.
        val menuEditItem = menu.findItem(R.id.editDisplayNameActionbar) ?: return;
        // Save sends the names (MenuClickListener 0); the listener consumes the click.
        menuEditItem.setOnMenuItemClickListener(profile.MenuClickListener(0, this))
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
    }

}
