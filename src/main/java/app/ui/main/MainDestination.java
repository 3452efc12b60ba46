package app.ui.main;

public enum MainDestination {
	NOT_LAUNCHED,
	PAUSED,
	INBOX,
	DIRECTORY,
	CAMERA,
	LIBRARY,
	PROFILE
}
