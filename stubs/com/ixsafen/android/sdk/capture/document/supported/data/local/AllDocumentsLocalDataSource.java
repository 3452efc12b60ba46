// Stand-in for the identity SDK's AllDocumentsLocalDataSource (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the local source of supported documents.
package com.ixsafen.android.sdk.capture.document.supported.data.local;

import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument;
import java.util.List;
import java.util.Map;

public interface AllDocumentsLocalDataSource {

    List<SupportedDocument> allSupportedDocuments();

    Map<String, String> getSupportedCountriesNativeNames();
}
