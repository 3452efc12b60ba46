/*
 * Declaration container for a Java class when Kotlin reflection is absent. It keeps only the
 * class, reports it through getJClass, and refuses member listing with
 * KotlinReflectionNotSupportedError.
 */
package kotlin.jvm.internal;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public final class s_2 implements ClassBasedDeclarationContainer {
    public final Class a;

    /**
     * The name argument is ignored, and a null jClass is rejected.
     */
    public s_2(Class jClass, String name) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.a = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.a;
    }

    @Override
    public final java.util.Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode depend only on the wrapped class, so containers made for the same
        // class with different names are equal.
        if (other instanceof s_2) {
            return Intrinsics.areEqual(this.a, ((s_2) other).a);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.a.toString() + " (Kotlin reflection is not available)";
    }
}
