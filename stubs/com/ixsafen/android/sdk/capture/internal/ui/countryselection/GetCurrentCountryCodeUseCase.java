// Stand-in for the identity SDK's GetCurrentCountryCodeUseCase (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the current country lookup: the device locale's country.
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import io.reactivex.rxjava3.core.Maybe;
import java.util.Locale;

public class GetCurrentCountryCodeUseCase {

    /** The device's country code (from its locale); empty when the locale names none. */
    public Maybe<String> build() {
        return Maybe.just(Locale.getDefault().getCountry());
    }
}
