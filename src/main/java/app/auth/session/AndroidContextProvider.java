/*
 * Wraps one Android Context passed in at construction and hands it back from getContext for both
 * ContextProvider interfaces it implements.
 */
package app.auth.session;

import android.content.Context;

import app.media4.ContextProvider;

public final class AndroidContextProvider implements ContextProvider, app.conversation2.ContextProvider {
    public final Context context;

    public AndroidContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
