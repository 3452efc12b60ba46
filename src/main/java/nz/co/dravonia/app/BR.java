package nz.co.dravonia.app;

/**
 * The bindable property ids (what the data binding compiler generates; no annotation processor runs
 * here). Written from their users, the consent form picker's list (ConsentFormListFragment and its
 * presenter) and the binding that shows its state (ConsentListBinding): the ids are the ones that
 * binding listens to, each for the views the property drives (isLoading the progress bar, isEmpty
 * the empty state, isOffline the offline title and state, hasSelection the select button, message
 * the footer). No binding listens to messageVisible.
 */
public final class BR {
    public static final int _all = 0;
    public static final int hasSelection = 9;
    public static final int isEmpty = 11;
    public static final int isLoading = 21;
    public static final int isOffline = 25;
    public static final int presenter = 27;
    public static final int message = 32;
    public static final int messageVisible = 33;
    public static final int state = 36;

    private BR() {
    }
}
