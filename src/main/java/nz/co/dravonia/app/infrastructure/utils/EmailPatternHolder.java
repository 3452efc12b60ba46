package nz.co.dravonia.app.infrastructure.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The pattern an email address typed in a form must match as a whole (Matcher.matches).
 */
public final class EmailPatternHolder {
    public static final Pattern pattern = Patterns.EMAIL_ADDRESS;

    private EmailPatternHolder() {
    }
}
