package app.data;

/**
 * Base for conversation list items. Each subtype sets the key once.
 */
public abstract class MessageUIO {
    public final String key;

    public MessageUIO(String str) {
        this.key = str;
    }
}
