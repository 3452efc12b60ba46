/*
 * Wraps a Context as a PendingRequest and keeps it in a public final field.
 */
package app.permissions;

import android.content.Context;

public final class ContextHolder implements PendingRequest {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
