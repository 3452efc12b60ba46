package com.ixsafen.android.sdk.capture.ui.restricteddocument

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.utils.CountryCode

/**
 * Each later state repeats the country, so DocumentSelected stands alone without needing the
 * earlier CountrySelected state.
 */
internal sealed interface RestrictedDocumentSelectionState {
    /**
     * Initial state, user has not selected a country.
     */
    object NoCountrySelected : RestrictedDocumentSelectionState

    /**
     * User has selected a country but not a document type.
     */
    data class CountrySelected(
        val countryCode: CountryCode
    ) : RestrictedDocumentSelectionState

    /**
     * User has selected a country and a document type.
     */
    data class DocumentSelected(
        val countryCode: CountryCode,
        val documentType: DocumentType
    ) : RestrictedDocumentSelectionState
}
