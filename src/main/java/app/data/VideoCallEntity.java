/*
 * Immutable record of a video call: the call, conversation and creator ids, the creation, start
 * and end times, two integer length limits and a VideoCallStatus. The constructor rejects null for
 * the ids, the creation time and the status, while startedOn and endedOn may be null. equals,
 * hashCode and toString each cover all nine fields in declaration order.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;
import org.threeten.bp.LocalDateTime;

public final class VideoCallEntity {
  public final String id;
  public final String conversationId;
  public final String createdBy;
  public final LocalDateTime createdOn;
  /**
   * Nullable, like endedOn; equals treats two nulls as equal and hashCode counts a null as 0.
   */
  public final LocalDateTime startedOn;
  public final LocalDateTime endedOn;
  /**
   * No range check applies to this field or to maxRingLength, so any int is stored, including a
   * negative one.
   */
  public final int maxCallLength;
  public final int maxRingLength;
  public final VideoCallStatus status;

  public VideoCallEntity(
      String id,
      String conversationId,
      String createdBy,
      LocalDateTime createdOn,
      LocalDateTime startedOn,
      LocalDateTime endedOn,
      int maxCallLength,
      int maxRingLength,
      VideoCallStatus status) {
    // These checks let hashCode call hashCode on id, conversationId, createdBy, createdOn and
    // status without null guards.
    checkNotNullParameter(id, "id");
    checkNotNullParameter(conversationId, "conversationId");
    checkNotNullParameter(createdBy, "createdBy");
    checkNotNullParameter(createdOn, "createdOn");
    checkNotNullParameter(status, "status");
    this.id = id;
    this.conversationId = conversationId;
    this.createdBy = createdBy;
    this.createdOn = createdOn;
    this.startedOn = startedOn;
    this.endedOn = endedOn;
    this.maxCallLength = maxCallLength;
    this.maxRingLength = maxRingLength;
    this.status = status;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof VideoCallEntity)) {
      return false;
    } else {
      VideoCallEntity that = (VideoCallEntity) other;
      if (!areEqual(this.id, that.id)) {
        return false;
      } else if (!areEqual(this.conversationId, that.conversationId)) {
        return false;
      } else if (!areEqual(this.createdBy, that.createdBy)) {
        return false;
      } else if (!areEqual(this.createdOn, that.createdOn)) {
        return false;
      } else if (!areEqual(this.startedOn, that.startedOn)) {
        return false;
      } else if (!areEqual(this.endedOn, that.endedOn)) {
        return false;
      } else if (this.maxCallLength != that.maxCallLength) {
        return false;
      } else if (this.maxRingLength != that.maxRingLength) {
        return false;
      } else {
        return this.status == that.status;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Standard chain h = 31*h + fieldHash. Example: with startedOn and endedOn null and
    // maxCallLength 60, those steps add 0, 0 and 60 before each multiplication by 31.
    var result = this.id.hashCode() * 31;
    result = (result + this.conversationId.hashCode()) * 31;
    result = (result + this.createdBy.hashCode()) * 31;
    result = (result + this.createdOn.hashCode()) * 31;
    result = (result + (this.startedOn == null ? 0 : this.startedOn.hashCode())) * 31;
    // Same null guard as the line above with the operands swapped, so a null endedOn adds 0.
    result = (result + (this.endedOn != null ? this.endedOn.hashCode() : 0)) * 31;
    result = (result + this.maxCallLength) * 31;
    result = (result + this.maxRingLength) * 31;
    result = result + this.status.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // Prints all nine fields, and a null start or end time shows as "null".
    return "VideoCallEntity(id="
        + this.id
        + ", conversationId="
        + this.conversationId
        + ", createdBy="
        + this.createdBy
        + ", createdOn="
        + this.createdOn
        + ", startedOn="
        + this.startedOn
        + ", endedOn="
        + this.endedOn
        + ", maxCallLength="
        + this.maxCallLength
        + ", maxRingLength="
        + this.maxRingLength
        + ", status="
        + this.status
        + ")";
  }
}
