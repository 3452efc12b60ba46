/*
 * Gson-mapped model of an item, filled from the JSON keys id, name and metadata, with metadata as
 * a free-form map. Fields are set only through deserialisation, and only id and metadata have
 * getters; equality and hashing cover all three fields.
 */
package app.notifications2;

import java.util.Map;

import com.google.gson.annotations.SerializedName;
import app.ui.conversation.ConversationScreensKt;

public final class Resource {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("metadata")
    private Map<String, Object> metadata;

    public final String getId(){
        return this.id;
    }

    /**
     * Returns the map the object holds, not a copy, so changes by the caller affect this object.
     */
    public final Map getMetadata(){
        return this.metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource)obj;
        if (!ConversationScreensKt.areEqual(this.id, resource.id)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.name, resource.name)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.metadata, resource.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name and metadata are null-safe here, but id is not, so JSON without an id makes
        // hashCode throw NullPointerException. For example, id hash i, name hash n and map hash m
        // give (i * 31 + n) * 31 + m.
        int hash = (this.id.hashCode() * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31;
        Map<String, Object> map = this.metadata;
        return hash + (map == null ? 0 : map.hashCode());
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        Map<String, Object> map = this.metadata;
        return new StringBuilder("Resource(id=").append(id).append(", name=").append(name).append(", metadata=").append(map).append(")").toString();
    }
}
