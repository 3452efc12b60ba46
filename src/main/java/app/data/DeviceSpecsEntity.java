/*
 * Mutable pair of a pin and a user id, both null after the no-argument constructor until set;
 * equality and hashing cover both fields and accept null.
 */
package app.data;


import app.ui.conversation.ConversationScreensKt;

public final class DeviceSpecsEntity {
    public String pin;
    public String userId;

    public DeviceSpecsEntity() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeviceSpecsEntity)) return false;
        DeviceSpecsEntity other = (DeviceSpecsEntity) obj;

        if (!ConversationScreensKt.areEqual(pin, other.pin)) return false;
        return ConversationScreensKt.areEqual(userId, other.userId);
    }

    @Override
    public int hashCode() {
        // Null hashes as 0, so an entity with both fields null hashes to 0 * 31 + 0 = 0.
        int result = (pin != null) ? pin.hashCode() : 0;
        result = 31 * result + ((userId != null) ? userId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("DeviceSpecsEntity(pin=").append(pin).append(", userId=").append(userId).append(")").toString();
    }
}
