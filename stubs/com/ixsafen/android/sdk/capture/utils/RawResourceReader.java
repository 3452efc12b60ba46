// Stand-in for the identity SDK's RawResourceReader (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the raw resource reader.
package com.ixsafen.android.sdk.capture.utils;

import android.content.res.Resources;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RawResourceReader {

    private final Resources resources;

    public RawResourceReader(Resources resources) {
        this.resources = resources;
    }

    /** Reads a raw resource as UTF-8 text. */
    public String read(int rawResId) throws IOException {
        try (InputStream in = resources.openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
