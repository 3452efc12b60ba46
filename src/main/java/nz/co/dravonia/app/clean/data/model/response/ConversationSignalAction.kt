package nz.co.dravonia.app.clean.data.model.response

/**
 * The kind of change a conversation update signal carries. Data means only the name and patient
 * data changed; an action this enum does not name reads as null, which callers treat like any
 * other non-Data action.
 */
enum class ConversationSignalAction {
    Data
}
