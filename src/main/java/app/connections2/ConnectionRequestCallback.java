package app.connections2;

/**
 * The screen listing connection requests (ColleagueListFragment): the adapter and its rows keep it
 * so a row's accept / delete / open actions can reach the screen.
 */
public interface ConnectionRequestCallback {
}
