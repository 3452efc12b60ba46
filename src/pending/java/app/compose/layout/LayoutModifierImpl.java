/*
 * Modifier node whose measurement is a stored three-argument block. c wraps the constraints long
 * in m1.a_2 and returns the block's result, while the four intrinsic methods pass this node to
 * S.n_2 helpers.
 */
package app.compose.layout;

import R0.N_2;
import R0.P_2;
import R0.Q_2;
import R0.q_2;
import R0.r_2;

public final class LayoutModifierImpl extends y0.o_2 implements T0.C_2 {
    /**
     * Must be non-null by the time c runs. toString prints it.
     */
    public Bb.c_2 measureBlock;

    @Override
    public int b(r_2 scope, q_2 measurable, int size) {
        return S.n_2.m(this, scope, measurable, size);
    }

    @Override
    public P_2 c(Q_2 scope, N_2 measurable, long constraints) {
        return (P_2)this.measureBlock.invoke(scope, measurable, new m1.a_2(constraints));
    }

    @Override
    public int e(r_2 scope, q_2 measurable, int size) {
        return S.n_2.l(this, scope, measurable, size);
    }

    @Override
    public int g(r_2 scope, q_2 measurable, int size) {
        return S.n_2.k(this, scope, measurable, size);
    }

    @Override
    public int h(r_2 scope, q_2 measurable, int size) {
        return S.n_2.j(this, scope, measurable, size);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("LayoutModifierImpl(measureBlock=");
        stringBuilder.append(this.measureBlock);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
