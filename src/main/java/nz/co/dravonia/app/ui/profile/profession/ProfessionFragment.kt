/*
 * Inflates the profession screen, binds its views by hand into a NotificationSettingsBinding, and
 * wires that binding to a ProfessionViewModel. onCreateView must run first, because it is the only
 * place `binding` is assigned and onViewCreated reads it straight away. View-model output reaches
 * the screen through two LiveData streams. Both streams, the two click listeners and the help-text
 * link handler all go to ProfessionStateHandler or ProfessionClickListener objects. Each of those
 * objects holds this fragment and is told apart by a small integer.
 */
package nz.co.dravonia.app.ui.profile.profession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ViewUtils
import app.inject.FunctionObserver
import app.profession.HiltBaseFragment
import app.profession.ProfessionClickListener
import app.profession.ProfessionStateHandler
import app.profession.ProfessionViewModel
import app.util4.NotificationSettingsBinding

class ProfessionFragment : HiltBaseFragment() {

    override val layoutResId = R.layout.fragment_profession

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance outlives
     * view re-creation while the fragment lives.
     */
    val viewModel: ProfessionViewModel by viewModels()

    /**
     * Assigned only inside onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NotificationSettingsBinding
    @JvmField var professionHelper: Navigator2? = null
    var hasPendingChange: Boolean = false
    var isSaving: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_profession, container, false)
        // The id looked up last names the view that is missing from the layout.
        var missingId = 2131362644
        // Each lookup returns null from the run block at the first view not found, so later
        // lookups are skipped and the elvis below throws using the id of that view.
        run {
            val helpText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131363206
            val firstInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run null
            missingId = 2131363207
            val firstInput = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run null
            missingId = 2131363278
            val firstTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131363480
            val secondInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run null
            missingId = 2131363481
            val secondInput = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run null
            missingId = 2131363631
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId) ?: return@run null
            missingId = 2131363734
            val thirdInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run null
            missingId = 2131363735
            val thirdInput = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@run null
            missingId = 2131363747
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            (view as ConstraintLayout).also {
                // The cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout, before any binding is assigned.
                binding = NotificationSettingsBinding(
                    it,
                    helpText,
                    firstInputLayout,
                    firstInput,
                    firstTextView,
                    secondInputLayout,
                    secondInput,
                    toolbar,
                    thirdInputLayout,
                    thirdInput,
                    secondTextView
                )
            }
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // binding.root is the same view that was inflated above, now typed as ConstraintLayout.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner rather than the fragment stops delivery when the view
        // is destroyed, so handlers never touch a stale binding; the handler index 0 serves state
        // and 1 serves verify events.
        viewModel.stateLiveData.observe(viewLifecycleOwner, FunctionObserver(10, ProfessionStateHandler(this, 0)))
        viewModel.verifyEvents.observe(viewLifecycleOwner, FunctionObserver(10, ProfessionStateHandler(this, 1)))

        // One listener class serves both buttons, and its second argument selects which action
        // runs.
        binding.clearText.setOnClickListener(ProfessionClickListener(this, 0))
        binding.saveText.setOnClickListener(ProfessionClickListener(this, 1))
        ViewUtils.setLinkClickHandler(binding.helpText, ProfessionStateHandler(this, 2))

        setupToolbar(this, binding.toolbar)
        // Opts the fragment into options-menu callbacks, which are otherwise not delivered to it.
        setHasOptionsMenu(true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
