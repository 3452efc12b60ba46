/*
 * Immutable workspace record: id, name, email, join and leave times as strings, position, active
 * and partner flags, invitation and picture URIs, verification status, partner workspace ids,
 * department, and claims. The full constructor stores every value after null-checking id and name.
 * The mask constructor forwards to the full one, forces isPartner to false and nulls the optional
 * arguments it selects. equals, hashCode and toString cover all fifteen fields in declaration
 * order.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import java.util.List;
import java.util.Map;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class WorkspaceEntity2 {
  public final String id;
  public final String name;
  public final String email;
  /**
   * Join and leave times are kept as raw strings, so equality compares the text and not the
   * instant it denotes.
   */
  public final String joinedOnUtc;
  public final String leftOnUtc;
  public final String position;
  public final boolean isActive;
  public final boolean isPartner;
  public final String invitationUri;
  public final VerificationStatus verificationStatus;
  public final String profilePictureUri;
  /**
   * Raw List here and raw Map for claims; each is compared with its own equals and hashed with its
   * own hashCode, and a null hashes as 0.
   */
  public final List partnerWorkspaceIds;
  public final String departmentId;
  public final String departmentName;
  public final Map claims;

  // Set bits of mask replace the matching optional arguments with null.
  public WorkspaceEntity2(
      String id,
      String name,
      String email,
      String joinedOnUtc,
      boolean isActive,
      String leftOnUtc,
      String position,
      String invitationUri,
      VerificationStatus verificationStatus,
      String profilePictureUri,
      List partnerWorkspaceIds,
      String departmentId,
      String departmentName,
      Map claims,
      int mask) {
    // Bits used: 4 for email, 8 for joinedOnUtc, 16 for leftOnUtc, 32 for position, 2048 for
    // partnerWorkspaceIds, 4096 for departmentId, 8192 for departmentName and 16384 for claims;
    // any other bit has no effect. Example: mask 20 (4|16) nulls email and leftOnUtc, and mask 0
    // passes everything through. This constructor takes no isPartner argument, so positional
    // arguments do not line up with the full constructor.
    this(
        id,
        name,
        (mask & 4) != 0 ? null : email,
        (mask & 8) != 0 ? null : joinedOnUtc,
        isActive,
        false,
        (mask & 16) != 0 ? null : leftOnUtc,
        (mask & 32) != 0 ? null : position,
        invitationUri,
        verificationStatus,
        profilePictureUri,
        (mask & 2048) != 0 ? null : partnerWorkspaceIds,
        (mask & 4096) != 0 ? null : departmentId,
        (mask & 8192) != 0 ? null : departmentName,
        (mask & 16384) != 0 ? null : claims);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof WorkspaceEntity2)) {
      return false;
    } else {
      WorkspaceEntity2 that = (WorkspaceEntity2) other;
      // Checks the fields in declaration order and stops at the first mismatch; verificationStatus
      // is compared by reference.
      if (!areEqual(this.id, that.id)) {
        return false;
      } else if (!areEqual(this.name, that.name)) {
        return false;
      } else if (!areEqual(this.email, that.email)) {
        return false;
      } else if (!areEqual(this.joinedOnUtc, that.joinedOnUtc)) {
        return false;
      } else if (!areEqual(this.leftOnUtc, that.leftOnUtc)) {
        return false;
      } else if (!areEqual(this.position, that.position)) {
        return false;
      } else if (this.isActive != that.isActive) {
        return false;
      } else if (this.isPartner != that.isPartner) {
        return false;
      } else if (!areEqual(this.invitationUri, that.invitationUri)) {
        return false;
      } else if (this.verificationStatus != that.verificationStatus) {
        return false;
      } else if (!areEqual(this.profilePictureUri, that.profilePictureUri)) {
        return false;
      } else if (!areEqual(this.partnerWorkspaceIds, that.partnerWorkspaceIds)) {
        return false;
      } else if (!areEqual(this.departmentId, that.departmentId)) {
        return false;
      } else if (!areEqual(this.departmentName, that.departmentName)) {
        return false;
      } else {
        return areEqual(this.claims, that.claims);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Equivalent to h = 31*h + fieldHash over the fifteen fields. For example, with email null the
    // value after the email step is (id.hashCode()*31 + name.hashCode())*31.
    var result = this.id.hashCode() * 31;
    result = (result + this.name.hashCode()) * 31;
    result = (result + (this.email == null ? 0 : this.email.hashCode()));
    result = (result * 31 + (this.joinedOnUtc == null ? 0 : this.joinedOnUtc.hashCode()));
    result = (result * 31 + (this.leftOnUtc == null ? 0 : this.leftOnUtc.hashCode()));
    result = (result * 31 + (this.position == null ? 0 : this.position.hashCode()));
    int temp9;
    if (this.isActive) {
      temp9 = 1231;
    } else {
      temp9 = 1237;
    }

    // Adds 1231 for true or 1237 for false, as Boolean.hashCode does, and temp9 is reused for
    // isPartner below.
    result = (31 * result + temp9);
    if (this.isPartner) {
      temp9 = 1231;
    } else {
      temp9 = 1237;
    }

    result = (31 * result + temp9);
    result = (result * 31 + (this.invitationUri == null ? 0 : this.invitationUri.hashCode()));
    result = (result * 31 + (this.verificationStatus == null ? 0 : this.verificationStatus.hashCode()));
    result = (result * 31 + (this.profilePictureUri == null ? 0 : this.profilePictureUri.hashCode()));
    result = (result * 31 + (this.partnerWorkspaceIds == null ? 0 : this.partnerWorkspaceIds.hashCode()));
    result = (result * 31 + (this.departmentId == null ? 0 : this.departmentId.hashCode()));
    result = (result * 31 + (this.departmentName == null ? 0 : this.departmentName.hashCode()));
    result = (result * 31 + (this.claims == null ? 0 : this.claims.hashCode()));
    return result;
  }

  @Override
  public final String toString() {
    // Prints every field, and a null shows as "null".
    return "WorkspaceEntity(id="
        + this.id
        + ", name="
        + this.name
        + ", email="
        + this.email
        + ", joinedOnUtc="
        + this.joinedOnUtc
        + ", leftOnUtc="
        + this.leftOnUtc
        + ", position="
        + this.position
        + ", isActive="
        + this.isActive
        + ", isPartner="
        + this.isPartner
        + ", invitationUri="
        + this.invitationUri
        + ", verificationStatus="
        + this.verificationStatus
        + ", profilePictureUri="
        + this.profilePictureUri
        + ", partnerWorkspaceIds="
        + this.partnerWorkspaceIds
        + ", departmentId="
        + this.departmentId
        + ", departmentName="
        + this.departmentName
        + ", claims="
        + this.claims
        + ")";
  }

  /**
   * Full constructor: only id and name are null-checked, so every other reference field may be
   * null, which is why hashCode guards all of them.
   */
  public WorkspaceEntity2(
      String id,
      String name,
      String email,
      String joinedOnUtc,
      boolean isActive,
      boolean isPartner,
      String leftOnUtc,
      String position,
      String invitationUri,
      VerificationStatus verificationStatus,
      String profilePictureUri,
      List partnerWorkspaceIds,
      String departmentId,
      String departmentName,
      Map claims) {
    checkNotNullParameter(id, "id");
    checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
    this.email = email;
    this.joinedOnUtc = joinedOnUtc;
    this.leftOnUtc = leftOnUtc;
    this.position = position;
    this.isActive = isActive;
    this.isPartner = isPartner;
    this.invitationUri = invitationUri;
    this.verificationStatus = verificationStatus;
    this.profilePictureUri = profilePictureUri;
    this.partnerWorkspaceIds = partnerWorkspaceIds;
    this.departmentId = departmentId;
    this.departmentName = departmentName;
    this.claims = claims;
  }
}
