package strings;

/**
 * String helpers of the log screens.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The value with the prefix put in front of it ("_PushPull" + notification id on a push log row). */
    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }
}
