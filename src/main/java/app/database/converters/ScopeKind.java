/*
 * Maps four scope kinds to fixed integer codes 0 to 3, which getCode returns.
 */
package app.database.converters;

public enum ScopeKind {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    ScopeKind(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
