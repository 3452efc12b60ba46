/*
 * Shows a selectable list of consent forms for one patient, with pull-to-refresh and a save menu
 * action. The fragment owns the observable binding state and the adapter. ConsentFormListPresenter
 * holds the patient, the loaded forms and the highlighted form, and it updates the screen by
 * casting its view back to this fragment. onCreate links the presenter to the fragment and, on a
 * fresh start, takes the patient from the arguments. onViewCreated binds the views and restores
 * presenter state after recreation, and onStart fills the adapter from cached forms or a fresh
 * load.
 */
package app.ui.base

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.SelectableConsentFormAdapter
import app.ui.adapters.ConsentFormEventListener
import app.ui.binding.ListScreenBinding
import kotlinx.coroutines.launch
import nz.co.dravonia.app.BR
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog

class ConsentFormListFragment : BaseHiltFragment<ConsentFormPickerView>(),
    ConsentFormEventListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Lateinit and dereferenced in onCreate, so it must be assigned before onCreate runs.
     */
    lateinit var presenter: ConsentFormListPresenter

    /**
     * Null until onViewCreated binds the layout; the presenter reaches it only through safe calls.
     */
    var binding: ListScreenBinding? = null

    /**
     * The message starts empty; showConsentForms later writes the upper-cased patient id into it.
     */
    val state = ObservableBindingState().apply { message = "" }
    val adapter = SelectableConsentFormAdapter(this)

    /**
     * Adapter callback: the presenter stores the form, sets hasSelection and redraws the old and
     * new selected rows.
     */
    override fun onConsentSelected(consentForm: ConsentForm) {
        presenter.setHighlightedConsentForm(consentForm)
    }

    override val layoutResId = R.layout.fragment_pick_consent_form
    /**
     * An empty or missing argument gives null, and that null is passed on as the request's company
     * id.
     */
    val companyId: String?
        get() = arguments?.getString("arg-company-id")?.takeIf { it.isNotEmpty() }

    fun showMessage(msg: String) {
        showAlertDialog(
            context = requireContext(),
            message = msg
        )
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.view = this
        // Arguments are read only on a fresh creation; after recreation, restoreState in
        // onViewCreated supplies patientData from the saved bundle.
        if (savedInstanceState == null) {
            arguments?.let {
                // The class-typed getParcelable is used above API 33; older versions use the
                // untyped call with a safe cast, so a value of the wrong type leaves patientData
                // unset.
                val patientData = if (Build.VERSION.SDK_INT > 33) {
                    it.getParcelable("arg-patient-data", PatientData::class.java)
                } else {
                    it.getParcelable<Parcelable>("arg-patient-data") as? PatientData
                }
                patientData?.let { data -> presenter.patientData = data }
            }
        }
        // Without this call onCreateOptionsMenu is never invoked and the save action does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.patient_details_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_save is consumed; verification runs in a coroutine tied to the fragment
        // lifecycle, so it stops if the fragment is destroyed.
        return if (item.itemId == R.id.action_save) {
            lifecycleScope.launch {
                presenter.verifyAndNavigate()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones restoreState reads; the patient object is stored under
        // "extra-patient-id".
        presenter.apply {
            outState.putParcelable(
                "extra-patient-id",
                patientData
            )
            outState.putParcelableArrayList(
                "extra-consent-forms",
                consentForms
            )
            outState.putParcelable(
                "extra-highlighted-consent-form",
                highlightedConsentForm
            )
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            // Only fill the list while the adapter has no items yet
            if (adapter.items.size <= 0) {
                // Forms kept from a restored state are shown without a network call; otherwise
                // loading is turned on and a remote fetch starts.
                if (presenter.consentForms.isEmpty()) {
                    state.run {
                        isLoading = true
                        notifyPropertyChanged(BR.isEmpty)
                        notifyPropertyChanged(BR.isLoading)
                    }
                    presenter.loadConsentForms()
                } else {
                    presenter.showConsentForms()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout that is already inflated from layoutResId, so binding stays null if the
        // view has no data-binding root.
        binding = DataBindingUtil.bind(view)

        binding?.setVariable(BR.presenter, presenter)
        binding?.setVariable(BR.state, state)

        binding?.run {
            // recycler view
            recyclerView.run {
                adapter = this@ConsentFormListFragment.adapter
                layoutManager = LinearLayoutManager(this@ConsentFormListFragment.context)
            }

            // swipe refresh layout
            refreshLayout.run {
                // Pull-to-refresh refetches from the remote source; showConsentForms clears the
                // spinner when forms arrive.
                setOnRefreshListener {
                    lifecycleScope.launch {
                        this@ConsentFormListFragment.presenter.loadConsentForms()
                    }
                }

                setColorSchemeColors(
                    *intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        ContextCompat.getColor(requireContext(), R.color.colorSecondary)
                    )
                )
            }

            // restoreState throws when patient data is missing; the alert's OK button then
            // finishes the hosting activity.
            savedInstanceState?.also { state ->
                runCatching { this@ConsentFormListFragment.presenter.restoreState(state) }.onFailure {
                    showAlertDialog(
                        context = requireContext(),
                        message = resources.getString(R.string.patient_data_restore_failed),
                        positiveButton = ActionItem(resources.getString(R.string.button_ok)) {
                            activity?.finish()
                        }
                    )
                }
            }
        }
    }
}
