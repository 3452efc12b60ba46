package app.ui.conversation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks that R8 merged into the ConversationScreens file class: Java callers
 * (decompiled Kotlin) reach Kotlin's Intrinsics through these names. Each one keeps the behaviour of
 * the Intrinsics member it stands for, so a failed check throws the same exception with the same
 * message as the Kotlin code did.
 */
public final class ConversationScreensKt {
    private ConversationScreensKt() {
    }

    /** A non-null parameter of a Kotlin function received null: throws NullPointerException naming it. */
    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** A platform call's result that Kotlin treats as non-null was null: "expression must not be null". */
    public static void requireNotNullConcat(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The synthetic accessor form of {@link #requireNotNullConcat}, called from lambdas. */
    public static void access$requireNotNullConcat(Object value, String expression) {
        requireNotNullConcat(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A lateinit property was read before it was set: throws UninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** {@code !!} on a null value: throws NullPointerException. */
    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Kotlin's {@code ==}: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Integer.compare: negative, zero or positive as first is less than, equal to or greater than second. */
    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** The names other callers use for the parameter check. */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The names other callers use for the expression check (a view binding's or platform call's result). */
    public static void checkParameterNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** {@code !!} on a null value, under another caller's name. */
    public static void ensureNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
