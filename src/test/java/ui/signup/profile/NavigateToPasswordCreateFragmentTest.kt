/*
 * Writes the navigation action's argument bundle into a Parcel, rewinds it and reads a new Bundle
 * back. The form therefore goes through parcel serialization before PasswordCreateFragmentArgs
 * decodes it. Equality with the original shows that every field, the null one included, survives
 * the trip.
 */
package ui.signup.profile

import android.os.Bundle
import android.os.Parcel
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.PasswordCreateFragmentArgs

/** Sign-up profile: the filled-in form reaches the password screen whole. */
@RunWith(RobolectricTestRunner::class)
class NavigateToPasswordCreateFragmentTest {
    @Test
    fun profileFormArrivesAtThePasswordScreen() {
        val form = RegisterUserRequest("ana@ward.example.org", "Ana", "Lee", "Anahera", "au", "Dr",
            null, "tok", "ver-1")
        val parcel = Parcel.obtain()
        NavigateToPasswordCreateFragment(form).arguments.writeToParcel(parcel, 0)
        // Rewinds to the start, since reading from the position left after writing would find no
        // data.
        parcel.setDataPosition(0)
        val received = Bundle.CREATOR.createFromParcel(parcel)

        assertEquals(form, PasswordCreateFragmentArgs.fromBundle(received).registerUser)
    }
}
