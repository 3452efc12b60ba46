/*
 * Navigation arguments for the media-manage screen, made of a single int position with value
 * equality on it.
 */
package app.media2;

import android.os.Bundle;

public final class MediaManageFragmentArgs implements androidx.navigation.NavArgs {
    public final int position;

    public MediaManageFragmentArgs(int position) {
        this.position = position;
    }

    public static final MediaManageFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(MediaManageFragmentArgs.class.getClassLoader());
        // A missing key yields 0, so an empty bundle gives position 0; when the key is present it
        // is read with getInt.
        return new MediaManageFragmentArgs(bundle.containsKey("position") ? bundle.getInt("position") : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaManageFragmentArgs)) {
            return false;
        }
        return this.position == ((MediaManageFragmentArgs) obj).position;
    }

    @Override
    public final int hashCode() {
        // The hash equals the position, which keeps it consistent with equals.
        return this.position;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MediaManageFragmentArgs(position=").append(this.position).append(")").toString();
    }
}
