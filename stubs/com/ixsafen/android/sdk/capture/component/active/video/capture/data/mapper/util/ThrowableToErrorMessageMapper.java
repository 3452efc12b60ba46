// Stand-in for the identity SDK's ThrowableToErrorMessageMapper (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the error-to-message mapper.
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util;

import android.content.res.Resources;
import com.google.gson.Gson;

public class ThrowableToErrorMessageMapper {

    private final Gson gson;
    private final Resources resources;

    public ThrowableToErrorMessageMapper(Gson gson, Resources resources) {
        this.gson = gson;
        this.resources = resources;
    }

    /** The message of the error, or its class name when it has none. */
    public String map(Throwable throwable) {
        String message = throwable.getMessage();
        return message != null ? message : throwable.getClass().getName();
    }
}
