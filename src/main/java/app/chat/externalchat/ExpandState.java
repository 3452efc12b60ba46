package app.chat.externalchat;

/**
 * State of the team list's "show more" header: ShowMore shows the first three teams with a
 * "show more" title, ShowLess shows all teams with a "show less" title, Hide shows all teams
 * with no title (three teams or fewer). The order is the one the renderers switch on.
 */
public enum ExpandState {
    ShowMore,
    ShowLess,
    Hide
}
