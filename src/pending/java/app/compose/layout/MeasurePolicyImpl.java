/*
 * Measure policy that copies the incoming scope's layout direction, density and O() value into the
 * state's j holder, then runs the measure block. If the scope's Q() is false and the root's c is
 * non-null, it resets e, measures with scope k and uses mode 0. Otherwise it resets d, measures
 * with j and uses mode 1. The count left in e or d goes into the SwitchingMeasureResult.
 */
package app.compose.layout;

import R0.F_2;
import R0.K_2;
import R0.P_2;
import R0.Q_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MeasurePolicyImpl extends T0.H_2 {
    public final K_2 state;

    public final Function2 measureBlock;

    public MeasurePolicyImpl(K_2 paramK_2, Function2 paramFunction2, String paramString) {
        super(paramString);
        this.state = paramK_2;
        this.measureBlock = paramFunction2;
    }

    @Override
    public P_2 b(Q_2 paramMeasureScope, List paramList, long paramLong) {
        K_2 subcompositionState = this.state;
        F_2 scope = subcompositionState.j;
        // These values are copied before either branch, so scopes built on j read current values.
        scope.a = paramMeasureScope.getLayoutDirection();
        scope = subcompositionState.j;
        scope.b = paramMeasureScope.getDensity();
        scope = subcompositionState.j;
        scope.c = paramMeasureScope.O();
        Function2 function2 = this.measureBlock;
        if (!paramMeasureScope.Q() && subcompositionState.a.c != null) {
            subcompositionState.e = 0;
            m1.a_2 constraints = new m1.a_2(paramLong);
            P_2 measureResult = (P_2)function2.invoke(subcompositionState.k, constraints);
            int i = subcompositionState.e;
            return new SwitchingMeasureResult(measureResult, subcompositionState, i, measureResult, 0);
        }
        subcompositionState.d = 0;
        P_2 measureResult = (P_2)function2.invoke(subcompositionState.j, new m1.a_2(paramLong));
        int j = subcompositionState.d;
        return new SwitchingMeasureResult(measureResult, subcompositionState, j, measureResult, 1);
    }
}
