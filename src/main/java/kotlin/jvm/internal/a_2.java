/*
 * Abstract function reference base that stores a receiver, owner class, name and signature, and
 * derives equality, hashing and arity from them. equals and hashCode cover the same seven fields,
 * and toString is rendered by Reflection.renderLambdaToString.
 */
package kotlin.jvm.internal;


import java.io.Serializable;

public abstract class a_2 implements FunctionBase, Serializable {
    public final Object a;
    public final Class b;
    public final String c;
    public final String d;
    public final boolean e;
    public final int g;
    public final int h;

    public a_2(Object receiver, Class owner, String name, String signature) {
        this.a = receiver;
        this.b = owner;
        this.c = name;
        this.d = signature;
        this.e = false;
        // The constructor fixes e, g and h to false, 2 and 2. getArity therefore always reports 2,
        // and these three fields never tell two instances apart.
        this.g = 2;
        this.h = 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 reference = (a_2) other;
        return this.e == reference.e && this.g == reference.g && this.h == reference.h && Intrinsics.areEqual(this.a, reference.a) && Intrinsics.areEqual(this.b, reference.b) && this.c.equals(reference.c) && this.d.equals(reference.d);
    }

    @Override
    public final int getArity() {
        return this.g;
    }

    @Override
    public final int hashCode() {
        Object obj = this.a;
        // A null receiver or owner contributes 0 to the hash. Name and signature are dereferenced
        // directly and must be non-null, which equals also assumes.
        int hash = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.b;
        int nameHash = ((hash + (cls != null ? cls.hashCode() : 0)) * 31 + this.c.hashCode()) * 31;
        return (((nameHash + this.d.hashCode()) * 31 + Boolean.hashCode(this.e)) * 31 + this.g) * 31 + this.h;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
