/*
 * Immutable snapshot of a conversation participant: ids, names, role, leave time, picture, call
 * and removal flags, jobs, verification statuses, and workspace and profession details. The
 * constructor null-checks the four identifying strings and the jobs list, stores the rest as given
 * and leaves isExternal and pinnedOnUtc null. equals, hashCode and toString each walk all sixteen
 * fields in declaration order, so a new field has to go into all three to keep equal objects
 * hashing alike.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class InMemoryParticipantEntity {
  public final String userId;
  public final String conversationId;
  public final String firstName;
  public final String lastName;
  public final String role;
  public final Date leftOnUtc;
  public final String profilePicture;
  public final boolean isOnCall;
  public final boolean removable;
  /**
   * Raw List that the constructor only accepts as an ArrayList; equals compares it element by
   * element, in order, through List.equals.
   */
  public final List jobs;
  public final VerificationStatus identityVerificationStatus;
  /**
   * Boxed Boolean, so null is a third state that equals keeps distinct from false and that
   * hashCode counts as 0.
   */
  public final Boolean hasAVerifiedWorkspace;
  public final String professionName;
  public final VerificationStatus professionVerificationStatus;
  /**
   * No constructor parameter sets this field or pinnedOnUtc, so both stay null and never make two
   * instances built here unequal.
   */
  public final Boolean isExternal;
  public final Date pinnedOnUtc;

  public InMemoryParticipantEntity(
      String userId,
      String conversationId,
      String firstName,
      String lastName,
      String role,
      Date leftOnUtc,
      String profilePicture,
      boolean isOnCall,
      boolean removable,
      ArrayList jobs,
      VerificationStatus identityVerificationStatus,
      Boolean hasAVerifiedWorkspace,
      String professionName,
      VerificationStatus professionVerificationStatus) {
    // These checks throw on a null userId, conversationId, firstName, lastName or jobs, which is
    // why hashCode hashes those fields without null guards; every other argument may be null.
    checkNotNullParameter(userId, "userId");
    checkNotNullParameter(conversationId, "conversationId");
    checkNotNullParameter(firstName, "firstName");
    checkNotNullParameter(lastName, "lastName");
    checkNotNullParameter(jobs, "jobs");
    this.userId = userId;
    this.conversationId = conversationId;
    this.firstName = firstName;
    this.lastName = lastName;
    this.role = role;
    this.leftOnUtc = leftOnUtc;
    this.profilePicture = profilePicture;
    this.isOnCall = isOnCall;
    this.removable = removable;
    this.jobs = jobs;
    this.identityVerificationStatus = identityVerificationStatus;
    this.hasAVerifiedWorkspace = hasAVerifiedWorkspace;
    this.professionName = professionName;
    this.professionVerificationStatus = professionVerificationStatus;
    this.isExternal = null;
    this.pinnedOnUtc = null;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof InMemoryParticipantEntity)) {
      return false;
    } else {
      InMemoryParticipantEntity that = (InMemoryParticipantEntity) other;
      if (!areEqual(this.userId, that.userId)) {
        return false;
      } else if (!areEqual(this.conversationId, that.conversationId)) {
        return false;
      } else if (!areEqual(this.firstName, that.firstName)) {
        return false;
      } else if (!areEqual(this.lastName, that.lastName)) {
        return false;
      } else if (!areEqual(this.role, that.role)) {
        return false;
      } else if (!areEqual(this.leftOnUtc, that.leftOnUtc)) {
        return false;
      } else if (!areEqual(this.profilePicture, that.profilePicture)) {
        return false;
      } else if (this.isOnCall != that.isOnCall) {
        return false;
      } else if (this.removable != that.removable) {
        return false;
      } else if (!areEqual(this.jobs, that.jobs)) {
        return false;
      } else if (this.identityVerificationStatus != that.identityVerificationStatus) {
        return false;
      } else if (!areEqual(this.hasAVerifiedWorkspace, that.hasAVerifiedWorkspace)) {
        return false;
      } else if (!areEqual(this.professionName, that.professionName)) {
        return false;
      } else if (this.professionVerificationStatus != that.professionVerificationStatus) {
        return false;
      } else if (!areEqual(this.isExternal, that.isExternal)) {
        return false;
      } else {
        return areEqual(this.pinnedOnUtc, that.pinnedOnUtc);
      }
    }
  }

  @Override
  public final int hashCode() {
    // The regrouped multiplications come to the usual chain h = 31*h + fieldHash over all sixteen
    // fields, with 0 for a null field and 1231 or 1237 for a true or false boolean.
    var result = this.userId.hashCode() * 31;
    result = (result + this.conversationId.hashCode()) * 31;
    result = (result + this.firstName.hashCode()) * 31;
    result = (result + this.lastName.hashCode()) * 31;
    result = (result + (this.role == null ? 0 : this.role.hashCode()));
    result = (result * 31 + (this.leftOnUtc == null ? 0 : this.leftOnUtc.hashCode()));
    result = (result * 31 + (this.profilePicture == null ? 0 : this.profilePicture.hashCode()));
    int temp8;
    if (this.isOnCall) {
      temp8 = 1231;
    } else {
      temp8 = 1237;
    }

    // Example: with isOnCall true and removable false, the running value r becomes r*31+1231 here
    // and then (r*31+1231)*31+1237 on the next step.
    result = (result * 31 + temp8);
    if (this.removable) {
      temp8 = 1231;
    } else {
      temp8 = 1237;
    }

    // The trailing *31 prepares the value for the jobs term that the next line adds.
    result = (result * 31 + temp8) * 31;
    result = (result + java.util.Objects.hashCode(this.jobs)) * 31;
    result = (result + (this.identityVerificationStatus == null ? 0 : this.identityVerificationStatus.hashCode()));
    result = (result * 31 + (this.hasAVerifiedWorkspace == null ? 0 : this.hasAVerifiedWorkspace.hashCode()));
    result = (result * 31 + (this.professionName == null ? 0 : this.professionName.hashCode()));
    result = (result * 31 + (this.professionVerificationStatus == null ? 0 : this.professionVerificationStatus.hashCode()));
    result = (result * 31 + (this.isExternal == null ? 0 : this.isExternal.hashCode()));
    result = (result * 31 + (this.pinnedOnUtc == null ? 0 : this.pinnedOnUtc.hashCode()));
    return result;
  }

  @Override
  public final String toString() {
    // Prints every field, including the names and the jobs list, through their own toString, and
    // shows a null field as "null".
    return "InMemoryParticipantEntity(userId="
        + this.userId
        + ", conversationId="
        + this.conversationId
        + ", firstName="
        + this.firstName
        + ", lastName="
        + this.lastName
        + ", role="
        + this.role
        + ", leftOnUtc="
        + this.leftOnUtc
        + ", profilePicture="
        + this.profilePicture
        + ", isOnCall="
        + this.isOnCall
        + ", removable="
        + this.removable
        + ", jobs="
        + this.jobs
        + ", identityVerificationStatus="
        + this.identityVerificationStatus
        + ", hasAVerifiedWorkspace="
        + this.hasAVerifiedWorkspace
        + ", professionName="
        + this.professionName
        + ", professionVerificationStatus="
        + this.professionVerificationStatus
        + ", isExternal="
        + this.isExternal
        + ", pinnedOnUtc="
        + this.pinnedOnUtc
        + ")";
  }
}
