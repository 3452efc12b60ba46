/*
 * Navigation directions that carry a RegisterUserRequest to the email confirmation destination.
 * actionId names the navigation action, and arguments rebuilds a Bundle on each access. Equality
 * and hashing depend only on the request, so two actions with equal requests are interchangeable.
 */
package accountcreate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest

class NavigateToEmailConfirmationAction(val registerUser: RegisterUserRequest) : NavDirections {
    override val actionId: Int = R.id.navigateToEmailConfirmationFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // a parcelable under the "registerUser" key.
            if (Parcelable::class.java.isAssignableFrom(RegisterUserRequest::class.java)) {
                result.putParcelable("registerUser", this.registerUser as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(RegisterUserRequest::class.java)) {
                    // Reached only if the request type implements neither interface. Reading
                    // arguments then throws instead of producing a bundle.
                    throw UnsupportedOperationException(RegisterUserRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("registerUser", this.registerUser as Serializable)
            }

            return result
        }

    override fun toString(): String {
        return "NavigateToEmailConfirmationFragment(registerUser=" + this.registerUser + ")"
    }

    override fun hashCode(): Int {
        return this.registerUser.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NavigateToEmailConfirmationAction) {
            return false
        } else {
            if (this.registerUser != other.registerUser) {
                return false
            }

            return true
        }
    }
}
