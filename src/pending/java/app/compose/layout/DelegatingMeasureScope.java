/*
 * Measure scope over a subcomposition state. It forwards density, layout direction and unit
 * conversions to the state's j holder, whose a, b and c fields MeasurePolicyImpl refreshes. l
 * answers slot lookups: it returns an existing node's list when the key is in h. Otherwise it
 * records the key in the id list at position e, advances e, composes the slot on first use and
 * asks the root to remeasure. It then returns the slot node's child list with a flag set on each
 * child.
 */
package app.compose.layout;

import R0.F_2;
import R0.K_2;
import R0.P_2;
import R0.Q_2;
import R0.k0;
import R0.n0_2;

import androidx.compose.ui.node.a_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o0.e_2;
import o0.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingMeasureScope implements n0_2, Q_2 {
    public final F_2 density;

    public final K_2 state;

    public DelegatingMeasureScope(K_2 paramK_2) {
        this.state = paramK_2;
        // This captures the holder object itself, so later writes to its fields by
        // MeasurePolicyImpl are seen here.
        this.density = paramK_2.j;
    }

    @Override
    public long D(float paramFloat) {
        return this.density.D(paramFloat);
    }

    @Override
    public float I(int paramInt) {
        return this.density.I(paramInt);
    }

    @Override
    public float J(float paramFloat) {
        // Divides instead of delegating. For example, 30 with density 3 gives 10.
        return paramFloat / this.density.getDensity();
    }

    @Override
    public float O() {
        return this.density.c;
    }

    @Override
    public boolean Q() {
        return this.density.Q();
    }

    @Override
    public float S(float paramFloat) {
        // Multiplies instead of delegating. For example, 10 with density 3 gives 30.
        return this.density.getDensity() * paramFloat;
    }

    @Override
    public int X(long paramLong) {
        return this.density.X(paramLong);
    }

    @Override
    public int a0(float paramFloat) {
        F_2 scope = this.density;
        // getClass() acts as a null check on the holder before the static helper runs.
        scope.getClass();
        return k1.l_2.b(paramFloat, scope);
    }

    @Override
    public long e0(long paramLong) {
        F_2 scope = this.density;
        scope.getClass();
        return k1.l_2.f(paramLong, scope);
    }

    @Override
    public float getDensity() {
        return this.density.b;
    }

    @Override
    public m1.l_2 getLayoutDirection() {
        return this.density.a;
    }

    @Override
    public float h0(long paramLong) {
        F_2 scope = this.density;
        scope.getClass();
        return k1.l_2.e(paramLong, scope);
    }

    @Override
    public List l(Object paramObject, Function2 paramFunction2) {
        List list1;
        List list2;
        K_2 subcompositionState = this.state;
        // A key already in h returns that node's list at once, with no slot bookkeeping.
        a_2 existingNode = (a_2)subcompositionState.h.get(paramObject);
        if (existingNode != null) {
            list1 = existingNode.l();
        } else {
            list1 = null;
        }
        if (list1 != null)
            return list1;
        h_2 slotIds = subcompositionState.p;
        int i = slotIds.c;
        int j = subcompositionState.e;
        // e must not exceed the list size c. If they are equal, the key is appended; if e is
        // smaller, the entry at e is overwritten; if e is larger, the method throws below.
        if (i >= j) {
            if (i == j) {
                slotIds.e(paramObject);
            } else {
                slotIds.s(j, paramObject);
            }
            // e counts the slots requested since MeasurePolicyImpl last reset it.
            subcompositionState.e++;
            HashMap hashMap1 = subcompositionState.l;
            // Only a key not yet in l is composed, and its handle is stored in n.
            if (!hashMap1.containsKey(paramObject)) {
                k0 handle = subcompositionState.g(paramObject, paramFunction2);
                subcompositionState.n.put(paramObject, handle);
                a_2 rootNode = subcompositionState.a;
                // The remeasure request for the root differs depending on whether its layout state
                // is LayingOut.
                if (rootNode.Z.c == T0.G_2.LayingOut) {
                    rootNode.M(true);
                } else {
                    a_2.N(rootNode, true, 2);
                }
            }
            a_2 slotNode = (a_2)hashMap1.get(paramObject);
            if (slotNode != null) {
                List list = slotNode.Z.o.i0();
                e_2 children = (e_2)list;
                int k = children.a.c;
                for (i = 0; i < k; i++) {
                    T0.Q_2 child = (T0.Q_2)children.get(i);
                    // Each child in the slot node's list gets its N0.b flag set before the list is
                    // returned.
                    child.N0.b = true;
                }
                list2 = list;
            } else {
                // A key with no node in l yields pb.v_2.a.
                list2 = pb.v_2.a;
            }
            return list2;
        }
        // Reached only when e is greater than the list size.
        throw new IllegalArgumentException("Error: currentPostLookaheadIndex cannot be greater than the size of thepostLookaheadComposedSlotIds list.".toString());
    }

    @Override
    public long p(long paramLong) {
        F_2 scope = this.density;
        scope.getClass();
        return k1.l_2.d(paramLong, scope);
    }

    @Override
    public P_2 u(int paramInt1, int paramInt2, Map paramMap, Function1 paramFunction1) {
        return this.density.u(paramInt1, paramInt2, paramMap, paramFunction1);
    }

    @Override
    public float v(long paramLong) {
        F_2 scope = this.density;
        scope.getClass();
        return k1.l_2.c(paramLong, scope);
    }
}
