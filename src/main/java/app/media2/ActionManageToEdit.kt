/*
 * Passes a MediaPagerItem as the argument of the navigation action to the edit screen. Each time
 * arguments is read, it packs the item into a new Bundle under the key photoItem.
 */
package app.media2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import java.io.Serializable

data class ActionManageToEdit(
    val photoItem: MediaPagerItem
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionManageToEdit

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The check runs on the class, not the instance, so every call takes the same branch.
        // Parcelable is chosen first if MediaPagerItem implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(MediaPagerItem::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("photoItem", this.photoItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaPagerItem::class.java)) {
            result.putSerializable("photoItem", this.photoItem as Serializable)
        } else {
            throw UnsupportedOperationException(MediaPagerItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
