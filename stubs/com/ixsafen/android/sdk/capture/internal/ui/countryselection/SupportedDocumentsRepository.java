// Stand-in for the identity SDK's SupportedDocumentsRepository (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the supported documents data: every country counts as supported.
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import com.ixsafen.android.sdk.capture.utils.CountryCode;
import java.util.Arrays;
import java.util.List;

public class SupportedDocumentsRepository {

    /** The SDK's supported-documents data is not available: every known country. */
    public List<CountryCode> findAllSupportedCountries() {
        return Arrays.asList(CountryCode.values());
    }
}
