package nz.co.dravonia.app.clean.data.model.request

/**
 * Body of the set-PIN call for one device: the PIN the user chose.
 */
data class SetPINRequest(
    val pin: String
)
