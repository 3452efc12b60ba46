/*
 * Loads a patient's consent forms from a remote source, tracks the highlighted form, and verifies
 * the patient before opening the consent editor. Each screen update casts view to
 * ConsentFormListFragment and changes its observable state, binding or adapter, then calls
 * notifyPropertyChanged. For this to work, view must be that fragment and must be set before any
 * other call. patientData is lateinit, so the arguments or restoreState must set it before
 * loading, showing or verifying. consentForms and highlightedConsentForm are the state the
 * fragment saves and restoreState reads back, and they let onStart skip a reload.
 */
package app.ui.base

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.auth2.ConsentFormListInteractor
import app.auth2.ConsentFormLoader
import app.config.ConfigProvider
import app.consent.ConsentFormPickerState
import app.either.Left
import app.either.Right
import app.network.CeloApiService
import app.repository2.LoginStatusRepository
import app.repository2.NetworkStatusRepository
import logging.AppLogger
import navigation.IntentNavigator
import java.util.Locale
import nz.co.dravonia.app.BR
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.request.ConsentFormListRequest
import nz.co.dravonia.app.infrastructure.utils.safeCall
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import nz.co.dravonia.app.ui.library.consent.picker.PickConsentFormActivity

class ConsentFormListPresenter constructor(
    val consentFormListInteractor: ConsentFormListInteractor,
    val loginStatusRepo: LoginStatusRepository,
    val networkStatusRepository: NetworkStatusRepository,
    val configProvider: ConfigProvider,
    val restAdapter: CeloApiService
) {
    /**
     * Always cast to ConsentFormListFragment below, so any other implementation fails with
     * ClassCastException.
     */
    lateinit var view: ConsentFormPickerState
    lateinit var patientData: PatientData

    /**
     * JvmField exposes this as a plain field; the fragment reads it when saving state.
     */
    @JvmField
    var highlightedConsentForm: ConsentForm? = null
    var consentForms: ArrayList<ConsentForm> = arrayListOf()

    /**
     * Sets loading, runs the fetch inside safeCall so a thrown exception becomes Left, then clears
     * loading. After that it picks one branch: an empty list sets isEmpty, a non-empty list
     * replaces consentForms and renders it, and a failure either shows an error dialog or, when
     * offline, switches to offline mode.
     */
    suspend fun loadConsentForms() {
        (view as ConsentFormListFragment).state.run {
            isLoading = true
            notifyPropertyChanged(BR.isEmpty)
            notifyPropertyChanged(BR.isLoading)
        }
        val result = safeCall {
            // A null uid throws here, inside safeCall, so it ends up as a Left result rather than
            // escaping.
            val patientId = patientData.uid!!
            val companyId = (view as ConsentFormListFragment).companyId
            val request = ConsentFormListRequest(uid = patientId, companyId = companyId)
            // This relies on the interactor being a ConsentFormLoader; any other implementation
            // throws a ClassCastException, which safeCall also turns into Left.
            ArrayList(
                (consentFormListInteractor as ConsentFormLoader).remoteSource.getConsentFormsByRequest(request)
            )
        }
        (view as ConsentFormListFragment).state.run {
            isLoading = false
            notifyPropertyChanged(BR.isEmpty)
            notifyPropertyChanged(BR.isLoading)
        }
        when (result) {
            is Right -> {
                // A null list and an empty list both count as no forms; consentForms keeps its
                // previous contents.
                if ((result.value as List<*>?).isNullOrEmpty()) {
                    (view as ConsentFormListFragment).state.run {
                        isEmpty = true
                        notifyPropertyChanged(BR.isEmpty)
                    }
                } else {
                    consentForms = ArrayList(result.value as List<ConsentForm>)
                    showConsentForms()
                }
            }

            is Left -> {
                // Connectivity is read through the fragment's presenter, which is this same
                // object's repository.
                if ((view as ConsentFormListFragment).presenter.networkStatusRepository.isConnected()) {
                    (view as ConsentFormListFragment).state.run {
                        isEmpty = true
                        notifyPropertyChanged(BR.isEmpty)
                    }
                    (view as ConsentFormListFragment).showMessage(toErrorResult(result.value as Throwable).message())
                } else {
                    (view as ConsentFormListFragment).state.run {
                        isLoading = false
                        notifyPropertyChanged(BR.isEmpty)
                        notifyPropertyChanged(BR.isLoading)
                    }

                    (view as ConsentFormListFragment).run {
                        state.run {
                            // Offline mode also hides the recycler view, unlike the
                            // connected-failure branch, which only marks the list empty.
                            isOffline = true
                            notifyPropertyChanged(BR.isOffline)
                        }
                        binding?.recyclerView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * When uid is present, it is upper-cased with the default locale (for example "ab12c" becomes
     * "AB12C") and shown as the message. After that, isEmpty is cleared, the refresh spinner
     * stops, and the adapter receives the current list.
     */
    fun showConsentForms() {
        patientData.uid?.let { uid ->
            val patientId = uid.uppercase(Locale.getDefault())
            val fragment = view as ConsentFormListFragment
            fragment.state.run {
                message = patientId
                notifyPropertyChanged(BR.message)
                notifyPropertyChanged(BR.messageVisible)
            }
        }

        val forms = consentForms
        (view as ConsentFormListFragment).run {
            state.run {
                isEmpty = false
                notifyPropertyChanged(BR.isEmpty)
            }
            binding?.refreshLayout?.isRefreshing = false
            adapter.updateItems(forms)
        }
    }

    /**
     * A null argument clears the field but leaves hasSelection and the adapter's selection
     * unchanged.
     */
    fun setHighlightedConsentForm(consentForm: ConsentForm?) {
        highlightedConsentForm = consentForm
        consentForm?.let {
            (view as ConsentFormListFragment).run {
                state.run {
                    hasSelection = true
                    notifyPropertyChanged(BR.hasSelection)
                }

                adapter.run {
                    // Both rows are redrawn by index: moving the selection from row 0 to row 2
                    // calls notifyItemChanged(0) and then notifyItemChanged(2).
                    val previous = selectedForm
                    val items = this.items
                    if (previous != null) {
                        val previousIndex = items.indexOf(previous)
                        selectedForm = it
                        notifyItemChanged(previousIndex)
                    } else {
                        selectedForm = it
                    }
                    selectedForm?.also {
                        notifyItemChanged(items.indexOf(it))
                    }
                }
            }
        }
    }

    /**
     * Wraps the remote validation call; on success the same patient object is returned, and on
     * failure the throwable is mapped to an Exception carrying the error message.
     */
    suspend fun verifyPatient(patient: PatientData): Result<PatientData> {
        val result = safeCall<Unit> {
            restAdapter.validatePatientData(patient)
        }
        return when (result) {
            is Right -> {
                Result.success(patient)
            }

            is Left -> {
                Result.failure(Exception(toErrorResult(result.value as Throwable).message()))
            }
        }
    }

    /**
     * Stops with a dialog when the patient id is null or empty. Otherwise it verifies the patient,
     * clears loading and shows any failure message. On success it builds a template form from the
     * patient and the logged-in user and opens the consent editor.
     */
    suspend fun verifyAndNavigate() {
        if (patientData.uid.isNullOrEmpty()) {
            AppLogger.debug("give up for the absence of patient id")
            (view as ConsentFormListFragment).run {
                showMessage(getString(R.string.patient_id_is_empty))
            }
            return
        }

        val result = verifyPatient(patientData)
        (view as ConsentFormListFragment).state.run {
            isLoading = false
            notifyPropertyChanged(BR.isEmpty)
            notifyPropertyChanged(BR.isLoading)
        }
        result.exceptionOrNull()?.also { err ->
            AppLogger.warn("give up for the failure of verification: ${err.localizedMessage}")

            // show error message
            err.localizedMessage.also {
                // If the error has no localized message, a fixed string resource is shown instead.
                if (it == null) {
                    (view as ConsentFormListFragment).run {
                        showMessage(getString(R.string.patient_data_restore_failed))
                    }
                } else {
                    (view as ConsentFormListFragment).showMessage(it)
                }
            }
        }
        if (result.isSuccess) {
            AppLogger.debug("Success and navigate to pdf view")
            val patient = patientData
            val fragment = view as ConsentFormListFragment
            // User info must be non-null here; a missing logged-in user throws instead of
            // navigating.
            val contact = loginStatusRepo.getUserInfo()!!.run {
                Contact(
                    userId,
                    title,
                    firstName,
                    lastName,
                    legalFirstName,
                    null,
                    null,
                    null
                )
            }
            val template = ConsentForm(null, patient, contact, null, "api/settings/consenttemplate")
            // Nothing opens when the fragment has no attached context; the host must be
            // PickConsentFormActivity with an IntentNavigator, or the casts throw.
            fragment.attachedContext?.let { request ->
                val companyId = fragment.companyId
                val activity = request as PickConsentFormActivity
                (activity.navigator as IntentNavigator).openConsentEditor(activity, template, companyId, true)
            }
        }
    }

    /**
     * A null bundle changes nothing. Missing patient data throws IllegalArgumentException, which
     * the fragment turns into an alert. A missing form list becomes empty, and the highlighted
     * form is reapplied through setHighlightedConsentForm so the adapter selection matches it.
     */
    @Suppress("DEPRECATION")
    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // patient data
            patientData = (if (Build.VERSION.SDK_INT > 33) {
                savedInstanceState.getParcelable("extra-patient-id", PatientData::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable>("extra-patient-id") as? PatientData
            }) ?: throw IllegalArgumentException("Failed to restore patient data.")

            // The untyped getParcelableArrayList is used on every API level here, unlike the
            // version-split reads around it.
            consentForms = savedInstanceState.getParcelableArrayList("extra-consent-forms")
                ?: arrayListOf()

            // apply highlighted
            setHighlightedConsentForm(
                if (Build.VERSION.SDK_INT > 33) {
                    savedInstanceState.getParcelable(
                        "extra-highlighted-consent-form",
                        ConsentForm::class.java
                    )
                } else {
                    savedInstanceState.getParcelable<Parcelable>("extra-highlighted-consent-form") as? ConsentForm
                }
            )
        }
    }
}
