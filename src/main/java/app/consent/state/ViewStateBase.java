package app.consent.state;

public class ViewStateBase extends ViewState {
    /**
     * Any two ViewStateBase instances are equal. The constant hash of 1 keeps that consistent.
     */
    public boolean equals(Object obj) {
        return obj instanceof ViewStateBase;
    }

    public int hashCode() {
        return 1;
    }
}
