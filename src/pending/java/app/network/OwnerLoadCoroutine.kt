package app.network

import app.auth.session.TokenRefresher

internal suspend fun AuthInterceptor.ownerLoad(): RuntimeEnvironment? {
    // The cast throws ClassCastException unless authInteractor is a TokenRefresher.
    val result = (authInteractor as TokenRefresher).fetchDeviceSpecs()

    // Unwrap the Result: its value on success, null on failure.
    return result.getOrNull()
}
