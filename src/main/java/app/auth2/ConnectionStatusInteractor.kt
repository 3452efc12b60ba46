package app.auth2

/**
 * The realtime (SignalR) connection as the screens hold it (main screen, SignalR log);
 * sync.SignalRConnectionManager implements it and readers cast to it for its members.
 */
interface ConnectionStatusInteractor
