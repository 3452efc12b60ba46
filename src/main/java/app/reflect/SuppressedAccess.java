/*
 * Finds, once at class load, the public Throwable.addSuppressed(Throwable) method by reflection
 * and keeps it in a static field, which is null when no such method is found.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedAccess {

    public static final Method addSuppressedMethod;

    static {
        Method method = null;
        Method[] methods = Throwable.class.getMethods();

        Intrinsics.checkNotNull(methods);

        int length = methods.length;

        for (int i = 0; i < length; ++i) {
            Method candidate = methods[i];

            // Matches by name first, then requires exactly one parameter of type Throwable; the
            // first such method ends the search.
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] p = candidate.getParameterTypes();

                Intrinsics.checkNotNullExpressionValue(p, "getParameterTypes(...)");

                Object parameterType = null;

                // With zero or several parameters, parameterType stays null and the comparison
                // below fails, so that overload is skipped.
                if (p.length == 1) {
                    parameterType = p[0];
                }

                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
        }

        addSuppressedMethod = method;

        // getSuppressed is searched for as well, but the result is not kept
        int i0 = 0;

        length = methods.length;

        while (i0 < length && !Intrinsics.areEqual(methods[i0].getName(), "getSuppressed")) {
            i0++;
        }
    }
}
