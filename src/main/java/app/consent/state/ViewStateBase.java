package app.consent.state;

public class ViewStateBase extends ViewState {
    /**
     * Any two instances of the same class are equal. The constant hash of 1 keeps that consistent.
     */
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass();
    }

    public int hashCode() {
        return 1;
    }
}
