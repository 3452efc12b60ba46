package pin.ui;

import app.consent.state.ViewState;

/**
 * An immutable view state for a finished PIN step. Its single flag says whether the cancel or skip
 * button is shown, and equality, hash and text depend only on that flag.
 */
public final class SuccessState extends ViewState {
    public final boolean isCancelOrSkipButtonVisible;

    public SuccessState(boolean isCancelOrSkipButtonVisible) {
        this.isCancelOrSkipButtonVisible = isCancelOrSkipButtonVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        return this.isCancelOrSkipButtonVisible == ((SuccessState) obj).isCancelOrSkipButtonVisible;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.isCancelOrSkipButtonVisible ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Success(isCancelOrSkipButtonVisible=").append(this.isCancelOrSkipButtonVisible).append(")").toString();
    }
}
