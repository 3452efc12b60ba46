/*
 * Supplies an Android Context to code that needs one.
 */
package app.media4;

import android.content.Context;

public interface ContextProvider {

    Context getContext();
}
