/*
 * Immutable pair of a required user id and a boolean prompt flag, with equality, hashing and
 * toString built from both fields.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class InAppReviewInfoEntity {
  public final String userId;
  public final boolean isToPromptInAppReview;

  public InAppReviewInfoEntity(String userId, boolean isToPromptInAppReview) {
    // A null userId throws here, which lets hashCode call userId.hashCode() without a null check.
    checkNotNullParameter(userId, "userId");
    this.userId = userId;
    this.isToPromptInAppReview = isToPromptInAppReview;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof InAppReviewInfoEntity)) {
      return false;
    } else {
      InAppReviewInfoEntity that = (InAppReviewInfoEntity) other;
      if (!areEqual(this.userId, that.userId)) {
        return false;
      } else {
        return this.isToPromptInAppReview == that.isToPromptInAppReview;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Example: for userId "a" (hash 97) and a true flag, the result is 97*31+1231 = 4238.
    int result = this.userId.hashCode() * 31;
    int temp2;
    if (this.isToPromptInAppReview) {
      temp2 = 1231;
    } else {
      temp2 = 1237;
    }

    result += temp2;
    return result;
  }

  @Override
  public final String toString() {
    return "InAppReviewInfoEntity(userId=" + this.userId + ", isToPromptInAppReview=" + this.isToPromptInAppReview + ")";
  }
}
