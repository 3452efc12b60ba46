/*
 * Carries optional metadata for one message in eleven nullable fields: ids, file details,
 * forwarding source, and resource id, status, type and call duration. It is an immutable value:
 * equals, hashCode and toString each cover every field in constructor order, and nulls count as
 * equal to each other.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class MessageMetadataEntity {
    public final String fileDescription;
    public final String fileId;

    public final String fileName;
    public final String photoId;

    public final String forwardFromMessageId;

    public final String forwardFromConversationId;
    /**
     * Duration is boxed and may be null; Double.equals treats NaN as equal to NaN but 0.0 as
     * different from -0.0.
     */
    public final Double resourceCallDurationInSeconds;

    public final String resourceId;
    public final String resourceStatus;
    public final String resourceType;

    public final String uid;

    /**
     * Parameter order differs from the field declaration order, so callers must pass arguments by
     * this signature. No argument is null-checked.
     */
    public MessageMetadataEntity(String uid, String photoId, String fileId, String fileName, String fileDescription, String forwardFromConversationId, String forwardFromMessageId, String resourceId, String resourceStatus, String resourceType, Double resourceCallDurationInSeconds) {
        this.uid = uid;
        this.photoId = photoId;
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileDescription = fileDescription;
        this.forwardFromConversationId = forwardFromConversationId;
        this.forwardFromMessageId = forwardFromMessageId;
        this.resourceId = resourceId;
        this.resourceStatus = resourceStatus;
        this.resourceType = resourceType;
        this.resourceCallDurationInSeconds = resourceCallDurationInSeconds;
    }

    /**
     * Intrinsics.areEqual is a null-safe equals: two nulls match, and a null never matches a
     * non-null value. Every one of the eleven fields must match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageMetadataEntity)) {
            return false;
        }
        MessageMetadataEntity messageMetadataEntity = (MessageMetadataEntity) obj;
        if (!Intrinsics.areEqual(this.uid, messageMetadataEntity.uid) || !Intrinsics.areEqual(this.photoId, messageMetadataEntity.photoId) || !Intrinsics.areEqual(this.fileId, messageMetadataEntity.fileId) || !Intrinsics.areEqual(this.fileName, messageMetadataEntity.fileName) || !Intrinsics.areEqual(this.fileDescription, messageMetadataEntity.fileDescription) || !Intrinsics.areEqual(this.forwardFromConversationId, messageMetadataEntity.forwardFromConversationId) || !Intrinsics.areEqual(this.forwardFromMessageId, messageMetadataEntity.forwardFromMessageId) || !Intrinsics.areEqual(this.resourceId, messageMetadataEntity.resourceId) || !Intrinsics.areEqual(this.resourceStatus, messageMetadataEntity.resourceStatus) || !Intrinsics.areEqual(this.resourceType, messageMetadataEntity.resourceType) || !Intrinsics.areEqual(this.resourceCallDurationInSeconds, messageMetadataEntity.resourceCallDurationInSeconds)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual multiply-by-31 fold in constructor order, with each null contributing 0. For
     * example, if only uid is set to "a" (hash 97), the result is 97 multiplied by 31 ten times,
     * wrapping in int arithmetic.
     */
    public final int hashCode() {
        String uid = this.uid;
        int hash = (uid == null ? 0 : uid.hashCode()) * 31;
        String photoId = this.photoId;
        hash = (hash + (photoId == null ? 0 : photoId.hashCode())) * 31;
        String fileId = this.fileId;
        hash = (hash + (fileId == null ? 0 : fileId.hashCode())) * 31;
        String fileName = this.fileName;
        hash = (hash + (fileName == null ? 0 : fileName.hashCode())) * 31;
        String fileDescription = this.fileDescription;
        hash = (hash + (fileDescription == null ? 0 : fileDescription.hashCode())) * 31;
        String forwardFromConversationId = this.forwardFromConversationId;
        hash = (hash + (forwardFromConversationId == null ? 0 : forwardFromConversationId.hashCode())) * 31;
        String forwardFromMessageId = this.forwardFromMessageId;
        hash = (hash + (forwardFromMessageId == null ? 0 : forwardFromMessageId.hashCode())) * 31;
        String resourceId = this.resourceId;
        hash = (hash + (resourceId == null ? 0 : resourceId.hashCode())) * 31;
        String resourceStatus = this.resourceStatus;
        hash = (hash + (resourceStatus == null ? 0 : resourceStatus.hashCode())) * 31;
        String resourceType = this.resourceType;
        hash = (hash + (resourceType == null ? 0 : resourceType.hashCode())) * 31;
        Double duration = this.resourceCallDurationInSeconds;
        return hash + (duration != null ? duration.hashCode() : 0);
    }

    /**
     * Lists the fields in constructor order; null fields print as "null".
     */
    public final String toString() {
        StringBuilder r = new StringBuilder("MessageMetadataEntity(uid=");
        r.append(this.uid);
        r.append(", photoId=");
        r.append(this.photoId);
        r.append(", fileId=");
        r.append(this.fileId);
        r.append(", fileName=");
        r.append(this.fileName);
        r.append(", fileDescription=");
        r.append(this.fileDescription);
        r.append(", forwardFromConversationId=");
        r.append(this.forwardFromConversationId);
        r.append(", forwardFromMessageId=");
        r.append(this.forwardFromMessageId);
        r.append(", resourceId=");
        r.append(this.resourceId);
        r.append(", resourceStatus=");
        r.append(this.resourceStatus);
        r.append(", resourceType=");
        r.append(this.resourceType);
        r.append(", resourceCallDurationInSeconds=");
        r.append(this.resourceCallDurationInSeconds);
        r.append(")");
        return r.toString();
    }
}
