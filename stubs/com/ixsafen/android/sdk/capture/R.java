// Stand-in for the identity SDK's R (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; its resource ids, pointing at the app's stand-in raw files (the SDK's own data can't be had).
package com.ixsafen.android.sdk.capture;

public final class R {

    private R() {
    }

    /** The SDK's bundled data files; the app's res/raw holds empty stand-ins for them. */
    public static final class raw {
        public static final int ixsafen_supported_documents = nz.co.dravonia.app.R.raw.ixsafen_supported_documents;
        public static final int ixsafen_country_code_native_name_map = nz.co.dravonia.app.R.raw.ixsafen_country_code_native_name_map;

        private raw() {
        }
    }
}
