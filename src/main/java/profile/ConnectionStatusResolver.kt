package profile

import nz.co.dravonia.app.infrastructure.models.Connection

/**
 * Where the signed-in user stands with a profile's contact, given the profile's [connection]
 * ([isMe] for the user's own profile): the view model's resolveConnectionStatus, called on it.
 */
fun ContactConnectionViewModel.resolveConnectionStatus(isMe: Boolean, connection: Connection?): ConnectionState2 =
    ContactConnectionViewModel.resolveConnectionStatus(this, isMe, connection)
