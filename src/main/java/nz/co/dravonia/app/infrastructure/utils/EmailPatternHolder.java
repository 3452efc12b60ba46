package nz.co.dravonia.app.infrastructure.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The pattern an email address typed in a form must match as a whole (Matcher.matches).
 */
public final class EmailPatternHolder {
    public static final Pattern pattern = Patterns.EMAIL_ADDRESS;

    /**
     * The pattern a typed name (such as a specified profession) must match as a whole: letters,
     * spaces, apostrophes, hyphens and full stops, or nothing yet.
     */
    public static final Pattern namePattern = Pattern.compile("[\\p{L}\\p{M} .'\\-]*");

    private EmailPatternHolder() {
    }
}
