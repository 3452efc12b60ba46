/*
 * Navigation arguments for the photo edit screen, with one required non-null MediaPagerItem.
 * fromBundle checks that the key is present, that the type can be stored in a bundle, and that the
 * value is non-null. It throws an exception rather than returning a partial result. Equality and
 * hashing use photoItem alone.
 */
package app.media2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;

public final class PhotoEditFragmentArgs implements NavArgs {
    public final MediaPagerItem photoItem;

    public PhotoEditFragmentArgs(MediaPagerItem mediaPagerItem) {
        this.photoItem = mediaPagerItem;
    }

    public static final PhotoEditFragmentArgs fromBundle(Bundle bundle) {
        // The class loader lets the bundle rebuild a MediaPagerItem that was stored as a
        // Parcelable.
        bundle.setClassLoader(PhotoEditFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("photoItem")) {
            throw new IllegalArgumentException("Required argument \"photoItem\" is missing and does not have an android:defaultValue");
        }
        // This checks the MediaPagerItem class, not the stored value. It throws only when the
        // class implements neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(MediaPagerItem.class) && !Serializable.class.isAssignableFrom(MediaPagerItem.class)) {
            throw new UnsupportedOperationException(MediaPagerItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A stored value of another type fails here with ClassCastException. A stored null is
        // rejected just below.
        MediaPagerItem mediaPagerItem = (MediaPagerItem) bundle.get("photoItem");
        if (mediaPagerItem != null) {
            return new PhotoEditFragmentArgs(mediaPagerItem);
        }
        throw new IllegalArgumentException("Argument \"photoItem\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoEditFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.photoItem, ((PhotoEditFragmentArgs) obj).photoItem);
    }

    @Override
    public final int hashCode() {
        return this.photoItem.hashCode();
    }

    @Override
    public final String toString() {
        return "PhotoEditFragmentArgs(photoItem=" + this.photoItem + ")";
    }
}
