package app.auth.session

import nz.co.dravonia.app.infrastructure.models.Token

/**
 * What TokenRefresher.fetchDeviceSpecs gives: the refreshed session token. AuthInterceptor retries
 * a 401 with it (OwnerLoadCoroutine reads it as a Token).
 */
typealias DeviceSpecs = Token
