/*
 * Builds display strings from a Person's name parts. formatName trims the first and last names and
 * hands them to the person's own createName. composeName joins title, first and last name with
 * single spaces. initials and fullNameBucket derive short values from the same fields. The two
 * WithDefaults methods turn a bit flag into the title choice and then call back into the Person.
 */
package nz.co.dravonia.app.infrastructure.models;

import app.ui.conversation.ConversationScreensKt;

import kotlin.text.StringsKt;

public abstract class PersonNameFormatter {

    public static String formatName(Person person, boolean includeTitle) {
        String titleStr = person.getTitle();
        // Only the first and last names are trimmed here; the title goes through as it is.
        String fn = StringsKt.trim(person.getFirstName()).toString();
        String ln = StringsKt.trim(person.getLastName()).toString();
        return person.createName(includeTitle, titleStr,  fn,  ln);
    }

    /**
     * The title is used only when includeTitle is true and the title is non-null and non-empty. A
     * space goes in only before a part that follows earlier text, so empty parts leave no double
     * or edge spaces. For example, title "Dr", first name "" and last name "Lee" give "Dr Lee";
     * nothing is trimmed here.
     */
    public static String composeName(Person person, boolean includeTitle, String title, String firstName, String lastName) {
        ConversationScreensKt.checkParameterNotNull(firstName, "firstName");
        ConversationScreensKt.checkParameterNotNull(lastName, "lastName");
        StringBuilder sb = new StringBuilder();
        if (includeTitle && title != null && title.length() != 0) {
            sb.append(title);
        }
        if (firstName.length() > 0) {
            if (((CharSequence) sb).length() > 0) {
                sb.append(" ");
            }
            sb.append(firstName);
        }
        if (lastName.length() > 0) {
            if (((CharSequence) sb).length() > 0) {
                sb.append(" ");
            }
            sb.append(lastName);
        }
        String sb2 = sb.toString();
        ConversationScreensKt.requireNotNullConcat(sb2, "toString(...)");
        return sb2;
    }

    public static int fullNameBucket(Person person) {
        // Java's % keeps the sign of the hash, so the remainder lies in -17..17 and abs maps it to
        // 0..17; a hash of -20 gives -2 and then bucket 2.
        return Math.abs(person.createFullName(false).hashCode() % 18);
    }

    public static String formatFullName(Person person) {
        return person.createFullName(false);
    }

    public static String formatFullNameWithTitle(Person person) {
        return person.createFullName(true);
    }

    public static String initials(Person person) {
        StringBuilder sb = new StringBuilder();
        // An empty first or last name is skipped, so a person with only the last name "lee" gets
        // "L".
        if (person.getFirstName().length() > 0) {
            sb.append(Character.toUpperCase(person.getFirstName().charAt(0)));
        }
        if (person.getLastName().length() > 0) {
            sb.append(Character.toUpperCase(person.getLastName().charAt(0)));
        }
        String sb2 = sb.toString();
        ConversationScreensKt.requireNotNullConcat(sb2, "toString(...)");
        return sb2;
    }

    public static String createFullNameWithDefaults(Person person, boolean withTitle, int variant, Object parameter) {
        if (parameter != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createFullName");

        // Bit 0 of variant forces the title on. With variant 2 the withTitle passed in is kept;
        // with variant 1 it becomes true.
        int has_var = (variant & 0x1);
        if (has_var != 0) withTitle = true;

        return person.createFullName(withTitle);
    }

    public static String createNameWithDefaults(Person person,
                                                boolean withTitle,
                                                String title,
                                                String firstName,
                                                String lastName, int variant, Object parameter) {
        if (parameter != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createName");

        int has_var = (variant & 0x1);
        if (has_var != 0) withTitle = true;
        return person.createName(withTitle, title, firstName, lastName);
    }

}
