package app.internal;

import android.content.Context;

/**
 * Turns a Context into a name; TracedTask type 0 wraps the result in a LibraryVersion.
 */
public interface NameResolver {
    String resolveName(Context context);
}
