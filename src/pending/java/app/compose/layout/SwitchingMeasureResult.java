package app.compose.layout;

import R0.K_2;
import R0.P_2;

import java.util.Map;

/**
 * Measure result that takes size and alignment lines from the first constructor argument. On
 * placement, it writes the captured count back into the state and then runs the fourth argument's
 * placement. Mode 0 restores e, places, then runs pb.s_2.L1 over the state's n entries with an
 * E0.M_2 filter. Any other mode restores d, places, then calls the state's d method with it.
 * MeasurePolicyImpl passes the same result as both arguments.
 */
public final class SwitchingMeasureResult implements P_2 {
    // 0 restores the state's field e before placing, any other value restores field d
    public final int mode;

    public final K_2 state;

    /**
     * The slot count captured right after measuring; b writes it back into e or d.
     */
    public final int value;

    public final P_2 delegateA;

    public final P_2 delegateB;

    public SwitchingMeasureResult(P_2 paramMeasureResult1, K_2 paramK_2, int paramInt1, P_2 paramMeasureResult2, int paramInt2) {
        this.mode = paramInt2;
        this.state = paramK_2;
        this.value = paramInt1;
        this.delegateA = paramMeasureResult2;
        this.delegateB = paramMeasureResult1;
    }

    @Override
    public Map a() {
        P_2 measureResult;
        switch (this.mode) {
            // Both branches read delegateB, so mode has no effect on size or alignment lines.
            case 0:
                measureResult = this.delegateB;
                return measureResult.a();
            default:
                measureResult = this.delegateB;
                return measureResult.a();
        }
    }

    @Override
    public void b() {
        P_2 measureResult = this.delegateA;
        int i = this.value;
        K_2 subcompositionState = this.state;
        switch (this.mode) {
            case 0:
                // Written before placing, so placement sees the count left by measuring.
                subcompositionState.e = i;
                measureResult.b();
                Iterable iterable = (Iterable)subcompositionState.n.entrySet();
                E0.M_2 entryFilter = new E0.M_2(4, subcompositionState);
                pb.s_2.L1(iterable, entryFilter);
                return;
            default:
                subcompositionState.d = i;
                measureResult.b();
                // Passes in the count restored two lines above.
                subcompositionState.d(subcompositionState.d);
                return;
        }
    }

    @Override
    public int getHeight() {
        P_2 measureResult;
        switch (this.mode) {
            case 0:
                measureResult = this.delegateB;
                return measureResult.getHeight();
            default:
                measureResult = this.delegateB;
                return measureResult.getHeight();
        }
    }

    @Override
    public int getWidth() {
        P_2 measureResult;
        switch (this.mode) {
            case 0:
                measureResult = this.delegateB;
                return measureResult.getWidth();
            default:
                measureResult = this.delegateB;
                return measureResult.getWidth();
        }
    }
}
