/*
 * Navigation directions from email confirmation to workspace details, carrying the
 * EmailVerification in the argument bundle under the key emailVerification.
 */
package ralnorel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.EmailVerification

data class ActionWorkspaceDetails(val emailVerification: EmailVerification) : NavDirections {
    override val actionId: Int = R.id.action_emailConfirm_to_workspaceDetails

    override val arguments: Bundle
        get() {
        val result: Bundle = Bundle()
        // The type check picks Parcelable first and Serializable second, and takes the same branch
        // for every instance.
        if (Parcelable::class.java.isAssignableFrom(EmailVerification::class.java)) {
            result.putParcelable("emailVerification", emailVerification as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EmailVerification::class.java)) {
                // If the class has neither interface, the value cannot be put in a Bundle, so
                // reading the arguments throws.
                throw UnsupportedOperationException(EmailVerification::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("emailVerification", emailVerification as Serializable)
        }
        return result
        }
}
