/*
 * Singleton implementation of SardineExecutorInterface that does nothing when initialized and
 * calls the success callback at once on upload, so callers carry on as if the upload had finished.
 */
package com.ixsafen.android.sdk.capture.network;

import android.content.Context;

import com.ixsafen.api.client.token.Token;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SardineNoOpExecutor implements SardineExecutorInterface {
    public static final SardineNoOpExecutor INSTANCE = new SardineNoOpExecutor();

    @Override
    public void initializeSardine(Token token, Context appContext, boolean enabled) {
    }

    // Reports success immediately without uploading anything
    @Override
    public void upload(Function0 successCallback, Function1 errorCallback) {
        successCallback.invoke();
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private SardineNoOpExecutor() {
    }
}
