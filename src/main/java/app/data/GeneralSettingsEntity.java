/*
 * Immutable settings value whose id is fixed in the constructor, so two instances differ only in
 * isImageQualityHigh. equals, hashCode and toString all read the same two fields, which keeps the
 * hashes of equal objects equal.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;

public final class GeneralSettingsEntity {
  public final String id;
  public final boolean isImageQualityHigh;

  public GeneralSettingsEntity(boolean isImageQualityHigh) {
    this.id = "GeneralSettings.Id";
    this.isImageQualityHigh = isImageQualityHigh;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof GeneralSettingsEntity)) {
      return false;
    } else {
      GeneralSettingsEntity that = (GeneralSettingsEntity) other;
      if (!areEqual(this.id, that.id)) {
        return false;
      } else {
        return this.isImageQualityHigh == that.isImageQualityHigh;
      }
    }
  }

  @Override
  public final int hashCode() {
    int result = this.id.hashCode() * 31;
    int temp4;
    if (this.isImageQualityHigh) {
      // 1231 and 1237 are the values Boolean.hashCode uses, so the result is id.hashCode()*31 plus
      // 1231 when the flag is true or 1237 when it is false.
      temp4 = 1231;
    } else {
      temp4 = 1237;
    }

    result += temp4;
    return result;
  }

  @Override
  public final String toString() {
    return "GeneralSettingsEntity(id=" + this.id + ", isImageQualityHigh=" + this.isImageQualityHigh + ")";
  }
}
