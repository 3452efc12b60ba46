/*
 * Measure result with a fixed width, height and alignment map. Its placement step b runs the
 * stored block on a scope taken from the state's root. When the scope's Q() is true and the
 * lookahead delegate Q0 exists, the block gets Q0's j; otherwise it gets the outer j.
 */
package app.compose.layout;

import R0.F_2;
import R0.K_2;
import R0.P_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureResultImpl implements P_2 {
    public final int width;

    public final int height;

    public final Map alignmentLines;

    public final F_2 scope;

    public final K_2 state;

    public final Function1 placementBlock;

    public MeasureResultImpl(int paramInt1, int paramInt2, Map paramMap, F_2 paramF_2, K_2 paramK_2, Function1 paramFunction1) {
        this.width = paramInt1;
        this.height = paramInt2;
        this.alignmentLines = paramMap;
        this.scope = paramF_2;
        this.state = paramK_2;
        this.placementBlock = paramFunction1;
    }

    @Override
    public Map a() {
        return this.alignmentLines;
    }

    @Override
    public void b() {
        // If Q() is true but Q0 is null, control falls through to the outer placement scope.
        if (this.scope.Q()) {
            T0.W_2 lookaheadDelegate = this.state.a.Y.b.Q0;
            if (lookaheadDelegate != null) {
                this.placementBlock.invoke(lookaheadDelegate.j);
                return;
            }
        }
        this.placementBlock.invoke(this.state.a.Y.b.j);
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
