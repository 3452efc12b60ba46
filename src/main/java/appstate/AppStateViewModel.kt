package appstate

/**
 * The app-wide state the main screen shows (the signed-in user's info in its toolbar): the view
 * model the graph builds over the user info store, app.chat.externalchat.UserInfoViewModel
 * (ViewModelFactory2, index 78). MainActivity is the screen that reads it.
 */
typealias AppStateViewModel = app.chat.externalchat.UserInfoViewModel
