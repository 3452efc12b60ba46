package app.reflect;

import H5.j_2;

import java.lang.reflect.Method;

/**
 * Looks up Throwable.addSuppressed once, at class load, so callers can invoke it reflectively.
 */
public abstract class SuppressedAccess {

    public static final Method addSuppressedMethod;

    static {
        // Stays null when no public addSuppressed taking exactly one Throwable exists, so callers
        // must check for null.
        Method method = null;
        Method[] methods = Throwable.class.getMethods();

        j_2.i(methods);

        int length = methods.length;

        for (int i = 0; i < length; ++i) {
            Method candidate = methods[i];

            if (j_2.g(candidate.getName(), "addSuppressed")) {
                Class[] p = candidate.getParameterTypes();

                j_2.k(p, "getParameterTypes(...)");

                // A method with any other parameter count leaves this null, so it never matches.
                Object parameterType = null;

                if (p.length == 1) {
                    parameterType = p[0];
                }

                if (j_2.g(parameterType, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
        }

        addSuppressedMethod = method;

        // getSuppressed is searched for as well, but the result is not kept
        int i0 = 0;

        length = methods.length;

        while (i0 < length && !j_2.g(methods[i0].getName(), "getSuppressed")) {
            i0++;
        }
    }
}
