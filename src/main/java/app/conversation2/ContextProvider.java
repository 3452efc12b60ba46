/*
 * Exposes an Android Context to code that only knows this interface.
 */
package app.conversation2;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
