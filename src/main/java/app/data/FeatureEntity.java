/*
 * Records whether the user has enabled one FeatureType, as an immutable value with equality on
 * both fields.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.FeatureType;

public final class FeatureEntity {
    public final FeatureType type;
    public final boolean isEnabledByUser;

    public FeatureEntity(FeatureType type, boolean isEnabledByUser) {
        // type must pass the not-null check, since hashCode reads it without a guard.
        ConversationScreensKt.checkParameterNotNull(type, "type");
        this.type = type;
        this.isEnabledByUser = isEnabledByUser;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        result = true;
        if (this != object) {
            if (!(object instanceof FeatureEntity)) {
                result = false;
            } else {
                FeatureEntity other = (FeatureEntity) object;
                // type is compared by reference with ==.
                if (this.type == other.type && this.isEnabledByUser == other.isEnabledByUser) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Type hash times 31, plus 1231 when enabled or 1237 when not: a type hashing to 2 gives
        // 1293 enabled and 1299 disabled.
        return (this.isEnabledByUser ? 1231 : 1237) + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "FeatureEntity(type=" + this.type + ", isEnabledByUser=" + this.isEnabledByUser + ")";
    }
}
