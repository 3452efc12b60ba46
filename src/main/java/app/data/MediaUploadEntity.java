/*
 * Immutable description of one media upload: its name, media details, creation date, creator,
 * consent id, a person's uid, names, date of birth and gender, the upload-failure and encryption
 * flags, and the conversation. Only name and creatorId are required, and every other reference may
 * be null. equals, hashCode and toString all cover the thirteen fields in the same order, so equal
 * values hash alike and a new field has to be added to all three.
 */
package app.data;

import org.threeten.bp.LocalDate;
import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import java.util.Date;

import nz.co.dravonia.app.ui.camera.MediaDetails;

public final class MediaUploadEntity {
  public final String name;
  public final MediaDetails mediaDetails;
  public final Date createdOn;
  public final String creatorId;
  public final String consentId;
  public final String uid;
  public final String firstName;
  public final String lastName;
  /**
   * A threetenbp LocalDate, which equals compares by calendar date.
   */
  public final LocalDate dob;
  public final String gender;
  /**
   * Fields are final, so recording a changed upload state means building a new instance.
   */
  public final boolean failedToUpload;
  public final boolean isEncrypted;
  public final String conversationId;

  public MediaUploadEntity(
      String name,
      MediaDetails mediaDetails,
      Date createdOn,
      String creatorId,
      String consentId,
      String uid,
      String firstName,
      String lastName,
      LocalDate dob,
      String gender,
      boolean failedToUpload,
      boolean isEncrypted,
      String conversationId) {
    // Throws on a null name or creatorId; these are the only two fields that equals and hashCode
    // can rely on being non-null.
    checkNotNullParameter(name, "name");
    checkNotNullParameter(creatorId, "creatorId");
    this.name = name;
    this.mediaDetails = mediaDetails;
    this.createdOn = createdOn;
    this.creatorId = creatorId;
    this.consentId = consentId;
    this.uid = uid;
    this.firstName = firstName;
    this.lastName = lastName;
    this.dob = dob;
    this.gender = gender;
    this.failedToUpload = failedToUpload;
    this.isEncrypted = isEncrypted;
    this.conversationId = conversationId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MediaUploadEntity)) {
      return false;
    } else {
      MediaUploadEntity that = (MediaUploadEntity) other;
      if (!areEqual(this.name, that.name)) {
        return false;
      } else if (!areEqual(this.mediaDetails, that.mediaDetails)) {
        return false;
      } else if (!areEqual(this.createdOn, that.createdOn)) {
        return false;
      } else if (!areEqual(this.creatorId, that.creatorId)) {
        return false;
      } else if (!areEqual(this.consentId, that.consentId)) {
        return false;
      } else if (!areEqual(this.uid, that.uid)) {
        return false;
      } else if (!areEqual(this.firstName, that.firstName)) {
        return false;
      } else if (!areEqual(this.lastName, that.lastName)) {
        return false;
      } else if (!areEqual(this.dob, that.dob)) {
        return false;
      } else if (!areEqual(this.gender, that.gender)) {
        return false;
      } else if (this.failedToUpload != that.failedToUpload) {
        return false;
      } else if (this.isEncrypted != that.isEncrypted) {
        return false;
      } else {
        return areEqual(this.conversationId, that.conversationId);
      }
    }
  }

  @Override
  public final int hashCode() {
    // name and creatorId are hashed directly. Any other null field contributes 0.
    var result = this.name.hashCode() * 31;
    // Equivalent to h = 31*h + fieldHash in field order. For example, with mediaDetails null the
    // value after this line is name.hashCode()*31*31.
    result = (result + (this.mediaDetails == null ? 0 : this.mediaDetails.hashCode())) * 31;
    result = (result + (this.createdOn == null ? 0 : this.createdOn.hashCode())) * 31;
    result = result + this.creatorId.hashCode();
    result = (result * 31 + (this.consentId == null ? 0 : this.consentId.hashCode()));
    result = (result * 31 + (this.uid == null ? 0 : this.uid.hashCode()));
    result = (result * 31 + (this.firstName == null ? 0 : this.firstName.hashCode()));
    result = (result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode()));
    result = (result * 31 + (this.dob == null ? 0 : this.dob.hashCode()));
    result = (result * 31 + (this.gender == null ? 0 : this.gender.hashCode()));
    // Booleans add 1231 for true and 1237 for false, matching Boolean.hashCode.
    result = (result * 31 + (this.failedToUpload ? 1231 : 1237));
    result = (result * 31 + (this.isEncrypted ? 1231 : 1237));
    result = (result * 31 + (this.conversationId == null ? 0 : this.conversationId.hashCode()));
    return result;
  }

  @Override
  public final String toString() {
    // The output includes the person's names, date of birth and gender, so anything that logs this
    // string writes those values as well.
    return "MediaUploadEntity(name="
        + this.name
        + ", mediaDetails="
        + this.mediaDetails
        + ", createdOn="
        + this.createdOn
        + ", creatorId="
        + this.creatorId
        + ", consentId="
        + this.consentId
        + ", uid="
        + this.uid
        + ", firstName="
        + this.firstName
        + ", lastName="
        + this.lastName
        + ", dob="
        + this.dob
        + ", gender="
        + this.gender
        + ", failedToUpload="
        + this.failedToUpload
        + ", isEncrypted="
        + this.isEncrypted
        + ", conversationId="
        + this.conversationId
        + ")";
  }
}
