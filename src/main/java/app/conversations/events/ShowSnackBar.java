package app.conversations.events;

// Carries a fixed string resource id (2132017367) to show in a snack bar.
public final /* data */ class ShowSnackBar extends SyncEvent {

    @Override
    public String toString() {
        return "ShowSnackBar(stringRes=2132017367)";
    }

    @Override
    public int hashCode() {
        return 2132017367;
    }

    /**
     * All instances are equal because the resource id never varies, and the hash is that same id.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShowSnackBar;
    }
}
