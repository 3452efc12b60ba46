/*
 * Immutable snapshot of the search screen with nine fields. copy$default builds a changed copy
 * driven by a bit mask, and equals, hashCode and toString cover all nine fields in declaration
 * order. Because StateFlow compares values with equals, these methods decide when a new state
 * counts as a change.
 */
package app.conversation5;

import java.util.Date;
import java.util.List;



import app.consent.state.ViewState;

/**
 * [isInit]: this view is in it's initial step.
 * [result]: the list of results in the search.
 * [isLoading]: first loading page.
 **/
public final class SearchInConversationViewState extends ViewState {
   public final boolean isInit;
   public final Integer initialTitle;
   public final Integer initialDesc;
   public final List result;
   public final Date lastDate;
   public final boolean hasNextPage;
   public final boolean isLoadingMore;
   public final boolean isLoading;
   public final Throwable error;

   public SearchInConversationViewState(
      boolean isInit,
      Integer initialTitle,
      Integer initialDesc,
      List result,
      Date lastDate,
      boolean hasNextPage,
      boolean isLoadingMore,
      boolean isLoading,
      Throwable error
   ) {
      this.isInit = isInit;
      this.initialTitle = initialTitle;
      this.initialDesc = initialDesc;
      this.result = result;
      this.lastDate = lastDate;
      this.hasNextPage = hasNextPage;
      this.isLoadingMore = isLoadingMore;
      this.isLoading = isLoading;
      this.error = error;
   }

   /**
    * Each mask bit takes the old value from state instead of the argument: 1 isInit, 2
    * initialTitle, 4 initialDesc, 8 result, 16 lastDate, 32 hasNextPage, 64 isLoadingMore, 128
    * isLoading, 256 error. For example, mask 319 sets every bit except 64 and 128, so only the two
    * loading flags come from the arguments, while mask 0 takes every argument.
    */
   public static SearchInConversationViewState copy$default(
      SearchInConversationViewState state,
      boolean isInit,
      Integer initialTitle,
      Integer initialDesc,
      List result,
      Date lastDate,
      boolean hasNextPage,
      boolean isLoadingMore,
      boolean isLoading,
      Throwable error,
      int mask
   ) {
      // isInit is resolved into a local first and written back below, making the same choice the
      // other fields make in place.
      boolean copiedIsInit;
      if ((mask & 1) != 0) {
         copiedIsInit = state.isInit;
      } else {
         copiedIsInit = isInit;
      }

      if ((mask & 2) != 0) {
         initialTitle = state.initialTitle;
      }

      if ((mask & 4) != 0) {
         initialDesc = state.initialDesc;
      }

      isInit = copiedIsInit;
      if ((mask & 8) != 0) {
         result = state.result;
      }

      if ((mask & 16) != 0) {
         lastDate = state.lastDate;
      }

      if ((mask & 32) != 0) {
         hasNextPage = state.hasNextPage;
      }

      if ((mask & 64) != 0) {
         isLoadingMore = state.isLoadingMore;
      }

      if ((mask & 128) != 0) {
         isLoading = state.isLoading;
      }

      if ((mask & 256) != 0) {
         error = state.error;
      }

      return new SearchInConversationViewState(isInit, initialTitle, initialDesc, result, lastDate, hasNextPage, isLoadingMore, isLoading, error);
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared in declaration order and the first mismatch returns false. Nullable
      // fields go through areEqual, so two nulls count as equal and a null never throws.
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchInConversationViewState)) {
         return false;
      } else {
         SearchInConversationViewState state = (SearchInConversationViewState) other;
         if (this.isInit != state.isInit) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.initialTitle, state.initialTitle)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.initialDesc, state.initialDesc)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.result, state.result)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastDate, state.lastDate)) {
            return false;
         } else if (this.hasNextPage != state.hasNextPage) {
            return false;
         } else if (this.isLoadingMore != state.isLoadingMore) {
            return false;
         } else if (this.isLoading != state.isLoading) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.error, state.error);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each boolean adds 1231 for true or 1237 for false, matching Boolean.hashCode, and every
      // null field adds 0. The running total is multiplied by 31 before the next field, so equal
      // states always hash equally.
      int hash = (this.isInit ? 1231 : 1237) * 31;
      Integer title = this.initialTitle;
      hash = (hash + (title == null ? 0 : title.hashCode())) * 31;
      Integer desc = this.initialDesc;
      hash = (hash + (desc == null ? 0 : desc.hashCode())) * 31;
      // Objects.hashCode lets a null result add 0 instead of throwing.
      hash = ((hash) + java.util.Objects.hashCode(this.result)) * 31;
      Date date = this.lastDate;
      // Folds lastDate and the three booleans into one expression. For example, hasNextPage true,
      // isLoadingMore false and isLoading false add 1231, 1237 and 1237 at their positions.
      hash = ((((hash + (date == null ? 0 : date.hashCode())) * 31 + (this.hasNextPage ? 1231 : 1237)) * 31
            + (this.isLoadingMore ? 1231 : 1237)) * 31
            + (this.isLoading ? 1231 : 1237))
         * 31;
      Throwable throwable = this.error;
      return hash + (throwable != null ? throwable.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Lists every field as name=value, and string concatenation prints nulls as null.
      return "SearchInConversationViewState(isInit="
         + this.isInit
         + ", initialTitle="
         + this.initialTitle
         + ", initialDesc="
         + this.initialDesc
         + ", result="
         + this.result
         + ", lastDate="
         + this.lastDate
         + ", hasNextPage="
         + this.hasNextPage
         + ", isLoadingMore="
         + this.isLoadingMore
         + ", isLoading="
         + this.isLoading
         + ", error="
         + this.error
         + ')';
   }
}
