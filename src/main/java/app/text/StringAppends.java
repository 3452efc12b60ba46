package app.text;

/**
 * Finishes a log line begun with StringJoins.newBuilderWithLong: appends a number and a suffix and
 * gives the text.
 */
public final class StringAppends {
    private StringAppends() {
    }

    public static String appendLongAndString(StringBuilder builder, long number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
