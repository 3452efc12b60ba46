package nz.co.dravonia.app.infrastructure.models.request

import org.junit.Assert.assertEquals
import org.junit.Test

/** Register account: the account goes to the data region of the chosen country. */
class RegisterUserRequestTest {
    @Test
    fun regionFollowsTheCountryAndDefaultsToEurope() {
        val request = RegisterUserRequest(email = "ana@ward.example.org", countryCode = "AU")
        assertEquals("ANZ", request.regionId)
        request.countryCode = "gb"
        assertEquals("EUR", request.regionId)
        assertEquals("ANZ", RegisterUserRequest(countryCode = "nz").regionId)
        assertEquals("EUR", RegisterUserRequest(countryCode = "us").regionId)
    }
}
