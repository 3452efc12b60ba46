package kotlin.jvm.internal;

/**
 * Equality and hash depend only on the wrapped Class. The name argument is not kept.
 */
public final class s_2 implements d_2 {
    public final Class a;

    public s_2(Class jClass, String name) {
        H5.j_2.l(jClass, "jClass");
        this.a = jClass;
    }

    @Override
    public final Class a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof s_2) {
            return H5.j_2.g(this.a, ((s_2) other).a);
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
