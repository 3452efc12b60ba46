package app.auth2

/**
 * The teams the signed-in user belongs to, as the graph hands them to the view models
 * (ViewModelFactory2's `teamInteractor`: the unread counts, the teams list, the share screen and the
 * conversation screen). Its implementation is the team repository, which the share screen casts it
 * back to for the user's teams.
 */
interface TeamInteractor
