/*
 * Immutable snapshot of the connection-requests screen: a loading flag, the request list and an
 * optional error. It has value equality, so a state flow holding it skips an emitted state that
 * equals the current one.
 */
package app.connections2;

import java.util.List;

import app.consent.state.ViewState;


public final class AddConnectionViewState extends ViewState {
    public final Throwable error;
    public final boolean isLoading;

    public AddConnectionViewState(boolean z, List list, Throwable th) {
        // The list must not be null; the error may be null, and null means no error.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "connectionRequests");
        this.isLoading = z;
        this.connectionRequests = list;
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddConnectionViewState)) {
            return false;
        }
        AddConnectionViewState addConnectionViewState = (AddConnectionViewState) obj;
        // All three fields take part; the error is compared with its own equals.
        return this.isLoading == addConnectionViewState.isLoading && kotlin.jvm.internal.Intrinsics.areEqual(this.connectionRequests, addConnectionViewState.connectionRequests) && kotlin.jvm.internal.Intrinsics.areEqual(this.error, addConnectionViewState.error);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, and each field is
        // folded in with a factor of 31. Example: isLoading false, empty list (hash 1), no error
        // gives (1237*31+1)*31+0 = 1188788.
        int combined = ((this.isLoading ? 1231 : 1237) * 31 + this.connectionRequests.hashCode()) * 31;
        Throwable th = this.error;
        // A null error adds 0.
        if (th == null) {
            hashCode = 0;
        } else {
            hashCode = th.hashCode();
        }
        return combined + hashCode;
    }

    @Override
    public final String toString() {
        return "AddConnectionViewState(isLoading=" + this.isLoading + ", connectionRequests=" + this.connectionRequests + ", error=" + this.error + ")";
    }

    public final List connectionRequests;
}
