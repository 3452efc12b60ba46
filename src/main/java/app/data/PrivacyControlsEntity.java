/*
 * Value holder that pairs a PrivacyType name with a map from PrivacyKey to Boolean settings;
 * equals, hashCode and toString cover both fields.
 */
package app.data;

import java.util.Map;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.PrivacyKey;
import nz.co.dravonia.app.infrastructure.models.PrivacyType;

public final class PrivacyControlsEntity {
    public final PrivacyType name;
    public final Map<PrivacyKey, Boolean> settings;

    /**
     * The map is stored as passed, so changes made through the caller's reference show up in
     * equals and hashCode.
     */
    public PrivacyControlsEntity(PrivacyType privacyType, Map<PrivacyKey, Boolean> map) {
        ConversationScreensKt.checkParameterNotNull(privacyType, "name");
        ConversationScreensKt.checkParameterNotNull(map, "settings");
        this.name = privacyType;
        this.settings = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyControlsEntity)) {
            return false;
        }
        PrivacyControlsEntity privacyControlsEntity = (PrivacyControlsEntity) obj;
        // name is compared by reference with !=, while settings go through
        // ConversationScreensKt.areEqual.
        if (this.name != privacyControlsEntity.name) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.settings, privacyControlsEntity.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as name hash * 31 + map hash. Map.hashCode sums the entry hashes, so it does
        // not depend on the map's iteration order.
        return this.settings.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PrivacyControlsEntity(name=" + this.name + ", settings=" + this.settings + ")";
    }
}
