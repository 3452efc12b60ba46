/*
 * Runs the restricted-document selection flow and holds its state in a subject that starts at
 * NoCountrySelected, moves to CountrySelected and then to DocumentSelected. When the view model is
 * created, it opens the document selection screen once for each saved state. It also subscribes to
 * a suggested country, found by matching the current country name against the supported countries.
 * A country the user picks, directly or through the picker result, replaces the state. A
 * suggestion is used only while no country is set.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.performance.domain.PerformanceAnalyticsScreen
import com.ixsafen.android.sdk.capture.internal.performance.trackers.ScreenLoadTracker
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.GetCurrentCountryCodeUseCase
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionState
import com.ixsafen.android.sdk.capture.utils.CountryCode

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class RestrictedDocumentHostViewModel(
    val navigator: Navigator,
    val navigationManagerHolder: NavigationManagerHolder,
    private val currentCountryCodeUseCase: GetCurrentCountryCodeUseCase,
    private val supportedDocumentsRepository: SupportedDocumentsRepository,
    private val screenTracker: ScreenTracker,
    private val screenLoadTracker: ScreenLoadTracker,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Seeded so that subscribers get a state at once and value is never empty when the selection
     * methods read it.
     */
    private val stateBehaviourSubject =
        BehaviorSubject.createDefault<RestrictedDocumentSelectionState>(RestrictedDocumentSelectionState.NoCountrySelected)
    /**
     * hide keeps callers from casting back to the subject and pushing states, and
     * distinctUntilChanged drops an emission equal to the one before it.
     */
    internal val state: Observable<RestrictedDocumentSelectionState> =
        stateBehaviourSubject.hide().distinctUntilChanged()

    private val compositeDisposable = CompositeDisposable()

    init {
        // The flag is kept in SavedStateHandle, so a view model rebuilt from saved state does not
        // push the document screen a second time.
        if (!savedStateHandle.contains(KEY_NAVIGATOR_INITIALIZED)) {
            navigator.navigateTo(DocumentSelectionScreen)
            savedStateHandle[KEY_NAVIGATOR_INITIALIZED] = true
        }

        // Held so that onCleared can dispose it, which stops a late suggestion from emitting after
        // the view model is gone.
        compositeDisposable.add(
            getSuggestedCountry()
                .subscribe(getOnCountrySuggested())
        )
    }

    /**
     * Blank names are filtered out, and names with no supported match complete empty, so the
     * consumer runs only for a matched CountryCode.
     */
    private fun getSuggestedCountry(): Maybe<CountryCode> = currentCountryCodeUseCase.build()
        .filter(String::isNotBlank)
        .flatMap { findSupportedCountryByName(it) }

    private fun getOnCountrySuggested() = Consumer<CountryCode> { selectCountryIfNoneSelected(it) }

    fun onCountrySelected(selectedCountryCode: CountryCode) {
        stateBehaviourSubject.onNext(RestrictedDocumentSelectionState.CountrySelected(selectedCountryCode))
    }

    fun onCountrySelectionClicked() {
        // KEY_COUNTRY_PICKER_RESULT is the key under which the picker returns its choice.
        navigator.navigateTo(CountrySelectionScreen(KEY_COUNTRY_PICKER_RESULT))
    }

    /**
     * Goes back to the document screen, then records the choice; unlike a suggestion, this
     * replaces whatever state was current.
     */
    fun onCountrySelectionScreenResult(selectedCountryCode: CountryCode) {
        navigator.backTo(DocumentSelectionScreen)
        onCountrySelected(selectedCountryCode)
    }

    /**
     * Acts only when the current state is CountrySelected, and any other state makes the call do
     * nothing.
     */
    fun onDocumentSelected(documentType: DocumentType) {
        (stateBehaviourSubject.value as? RestrictedDocumentSelectionState.CountrySelected)?.let { state ->
            stateBehaviourSubject.onNext(RestrictedDocumentSelectionState.DocumentSelected(state.countryCode, documentType))
        }
    }

    /**
     * Both trackers record an event each time this is called.
     */
    fun onStart() {
        screenTracker.trackDocumentTypeSelection()
        screenLoadTracker.trackNavigationCompleted(PerformanceAnalyticsScreen.DOCUMENT_TYPE_SELECTION)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    // The suggested country only applies while the user has not picked one yet
    private fun selectCountryIfNoneSelected(countryCode: CountryCode) {
        if (stateBehaviourSubject.value is RestrictedDocumentSelectionState.NoCountrySelected) {
            stateBehaviourSubject.onNext(RestrictedDocumentSelectionState.CountrySelected(countryCode))
        }
    }

    /**
     * Compares the name case-insensitively against each CountryCode's name, so "france" matches an
     * entry named FRANCE. The first match wins, and no match gives an empty Maybe.
     */
    private fun findSupportedCountryByName(countryName: String): MaybeSource<CountryCode> {
        val supportedCountries = supportedDocumentsRepository.findAllSupportedCountries()
        val countryCode = supportedCountries.firstOrNull { countryCode ->
            countryCode.name.equals(countryName, ignoreCase = true)
        }
        return if (countryCode == null) Maybe.empty() else Maybe.just(countryCode)
    }

    internal interface Factory {
        fun create(savedStateHandle: SavedStateHandle): RestrictedDocumentHostViewModel
    }

    companion object {
        internal const val KEY_COUNTRY_PICKER_RESULT = "rds_country_picker_result_key"

        private const val KEY_NAVIGATOR_INITIALIZED = "rds_key_navigator_initialized"
    }
}
