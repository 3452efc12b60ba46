/*
 * Navigation directions from profile creation to password creation that carry the registration
 * request as the "registerUser" argument.
 */
package ui.signup.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import java.io.Serializable

data class NavigateToPasswordCreateFragment(val registerUser: RegisterUserRequest) :
        NavDirections {
            /**
             * This is the action resource that NavController.navigate uses together with the
             * arguments below.
             */
            override val actionId: Int = R.id.action_profileCreateFragment_to_passwordCreateFragment

            override val arguments: Bundle
                get() {
                val result = Bundle()
                // This check runs on every read of arguments. The request is stored as Parcelable
                // if its class implements that interface, and otherwise as Serializable. A class
                // with neither makes this getter throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RegisterUserRequest::class.java)) {
                    result.putParcelable("registerUser", this.registerUser as Parcelable)
                } else {
                    if (Serializable::class.java.isAssignableFrom(RegisterUserRequest::class.java)) {
                        result.putSerializable("registerUser", this.registerUser as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            RegisterUserRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                return result
            }


}
