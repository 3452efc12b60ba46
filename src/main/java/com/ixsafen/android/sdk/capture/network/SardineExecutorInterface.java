/*
 * Contract for a component that is initialized with a token, a context and a flag, and then runs
 * an upload that reports through two callbacks.
 */
package com.ixsafen.android.sdk.capture.network;

import android.content.Context;

import com.ixsafen.api.client.token.Token;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SardineExecutorInterface {
    void initializeSardine(Token token, Context context, boolean enabled);

    void upload(Function0 function0, Function1 function1);
}
