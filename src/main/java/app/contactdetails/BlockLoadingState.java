/*
 * Event carrying one flag that says whether the block action is in progress. It is compared by
 * value, so two instances with the same flag are equal and hash alike.
 */
package app.contactdetails;

import app.consent.state.ForgotPasswordEvent;


public final class BlockLoadingState extends ForgotPasswordEvent {
    public final boolean loading;

    public BlockLoadingState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof BlockLoadingState)) {
                return false;
            }
            if (this.loading != ((BlockLoadingState) object).loading) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.loading ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BlockLoading(loading=").append(this.loading).append(")").toString();
    }
}
