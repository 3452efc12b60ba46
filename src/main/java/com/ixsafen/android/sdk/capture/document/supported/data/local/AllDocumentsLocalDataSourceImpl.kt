/*
 * Reads the bundled list of supported documents and a country-code-to-native-name map from raw
 * JSON resources with Gson. Each is parsed on the first request and kept in a field for later
 * calls. Document types in NOT_SUPPORTED_DOCUMENTS are filtered out before the list is cached.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentResponse
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import com.ixsafen.android.sdk.capture.utils.RawResourceReader

@InternalIxsafenApi
open class AllDocumentsLocalDataSourceImpl(
    private val resourceReader: RawResourceReader,
    private val gson: Gson
) : AllDocumentsLocalDataSource {

    /**
     * An empty value doubles as "not loaded yet"; both fields are filled lazily by the getters
     * below.
     */
    private var supportedDocuments: List<SupportedDocument> = emptyList()
    private var countryCodeNativeNameMap: Map<String, String> = emptyMap()

    private fun isSupportedDocument(document: SupportedDocument) = NOT_SUPPORTED_DOCUMENTS
        .contains(document.documentType).not()

    /**
     * If the filtered list comes out empty, the field stays empty and the resource is read and
     * parsed again on the next call.
     */
    override fun allSupportedDocuments(): List<SupportedDocument> {
        if (supportedDocuments.isEmpty()) {
            supportedDocuments = gson.fromJson(
                resourceReader.read(R.raw.ixsafen_supported_documents),
                SupportedDocumentResponse::class.java
            ).data.filter(::isSupportedDocument)
        }
        return supportedDocuments
    }

    override fun getSupportedCountriesNativeNames(): Map<String, String> {
        if (countryCodeNativeNameMap.isEmpty()) {
            // TypeToken keeps the generic Map<String, String> type, so Gson builds a map of
            // strings rather than working from a raw type.
            countryCodeNativeNameMap = gson.fromJson(
                resourceReader.read(R.raw.ixsafen_country_code_native_name_map),
                object : TypeToken<Map<String, String>>() {}.type
            )
        }
        return countryCodeNativeNameMap
    }

    private companion object {
        @Deprecated(
            message = "Review if supported by public API."
        )
        /**
         * isSupportedDocument drops these types, so allSupportedDocuments never returns a VISA or
         * WORK_PERMIT entry.
         */
        val NOT_SUPPORTED_DOCUMENTS = listOf(DocumentType.VISA, DocumentType.WORK_PERMIT)
    }
}
