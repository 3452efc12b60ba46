/*
 * Lets the user edit a preferred name. onCreateView checks the required views, builds a
 * ViewBindingHolder, sets up the toolbar, fills the input from the preferredName navigation
 * argument and applies the default input filters. setHasOptionsMenu(true) makes the framework call
 * onCreateOptionsMenu. That method reads binding.nameInput, so it relies on onCreateView having
 * assigned the binding first. The save item is handled by profile.MenuClickListener and is visible
 * and enabled only while the input is not blank. The two injected fields are exposed through
 * getters that cast them to repository types.
 */
package nz.co.dravonia.app.ui.profile

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import bindings.ViewBindingHolder
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import reactivecircus.flowbinding.android.widget.textChanges
import videocall.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.R
import profile.PreferredNameFragmentBase
import app.repository2.SessionMarker
import app.repository2.TeamCallback
import app.repository2.UserInfoRepository
import app.repository2.NetworkStatusRepository
import androidx.viewbinding.ViewBindings

class PreferredNameFragment : PreferredNameFragmentBase() {
    /**
     * Names the same layout that onCreateView inflates.
     */
    override val layoutResId: Int? = R.layout.preferred_name_activity

    /**
     * navArgs reads the fragment's arguments lazily, on first access in onCreateView.
     */
    private val args: PreferredNameFragmentArgs by navArgs()

    private var loadingDialog: AlertDialog? = null

    lateinit var binding: ViewBindingHolder

    @JvmField var sessionMarker: SessionMarker? = null

    @JvmField var teamCallback: TeamCallback? = null

    /** The user info repository, injected as sessionMarker. */
    val userInfoRepo: UserInfoRepository
        get() = sessionMarker as UserInfoRepository

    /** The network status, injected as teamCallback. */
    val networkStatusRepo: NetworkStatusRepository
        get() = teamCallback as NetworkStatusRepository

    /** Ends editing before the screen is left: the keyboard is closed. */
    fun finishEditing() {
        // Closing the keyboard is the whole of finishing an edit here.
        hideKeyboard()
    }

    /**
     * Same behaviour as in FullNameFragment: the dialog is created on the first true and reused
     * after that, and false with no dialog does nothing.
     */
    fun setLoading(loading: Boolean) {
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

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_actionbar, menu)

        val menuItem = menu.findItem(R.id.editDisplayNameActionbar)
        // Save runs SavePreferredNameTask (MenuClickListener 1).
        menuItem.setOnMenuItemClickListener(profile.MenuClickListener(1, this))

        // A new collector is started on the view lifecycle scope each time the menu is created.
        // Its first emission is the current text, so an empty or spaces-only name hides and
        // disables the item straight away.
        binding.nameInput
            .textChanges()
            .onEach {
                menuItem.isEnabled = !it.isNullOrBlank()
                menuItem.isVisible = !it.isNullOrBlank()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the returned root is attached by the framework.
        val view = layoutInflater.inflate(R.layout.preferred_name_activity, container, false)

        // every required child view is looked up and checked before the binding is created
        var missingViewId = 2131363174
        // missingViewId is set before each lookup, so the throw below reports the first id that
        // was not found.
        val preferredName = ViewBindings.findChildViewById<TextInputEditText>(view, 2131363174)
        if (preferredName != null) {
            missingViewId = 2131363631
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363631)
            if (toolbar != null) {
                binding = ViewBindingHolder(12, view as LinearLayout, preferredName, toolbar)
                BaseFragment.setupToolbar(this, toolbar)
                setHasOptionsMenu(true)

                // Starts the input with the name passed in the navigation arguments.
                binding.nameInput.setText(args.preferredName)
                ViewUtils2.applyDefaultFilters(binding.nameInput)
                return binding.root
            }
        }
        // Reached only when a required view is missing; the message uses the resource name of that
        // id.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
