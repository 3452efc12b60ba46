/*
 * Navigation directions to the profile-creation destination, carrying the registration request
 * under the key "registerUser". arguments builds a new Bundle on each access, storing the request
 * as Parcelable when its class implements it, else as Serializable, else throwing
 * UnsupportedOperationException.
 */
package signup.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest

data class NavigateToProfileCreateAction(
    val registerUser: RegisterUserRequest
) : NavDirections {
    override val actionId: Int get() = R.id.navigateToProfileCreateFragment
    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RegisterUserRequest::class.java)) {
            result.putParcelable("registerUser", this.registerUser as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(RegisterUserRequest::class.java)) {
                throw UnsupportedOperationException(
                    RegisterUserRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("registerUser", this.registerUser as Serializable)
        }
        return result
        }

    /**
     * Names the destination rather than this class.
     */
    override fun toString(): String = "NavigateToProfileCreateFragment(registerUser=$registerUser)"
}
