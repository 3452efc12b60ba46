package app.compose.layout;

import R0.N_2;
import R0.P_2;
import R0.Q_2;
import R0.q_2;
import R0.r_2;

/**
 * Node hooks for measurement, plus the four intrinsic-size queries, each taking a size int.
 */
public interface LayoutModifier extends y0.n_2 {
    int minIntrinsicWidth(r_2 scope, q_2 measurable, int size);

    P_2 measure(Q_2 scope, N_2 measurable, long constraints);

    int minIntrinsicHeight(r_2 scope, q_2 measurable, int size);

    int maxIntrinsicWidth(r_2 scope, q_2 measurable, int size);

    int maxIntrinsicHeight(r_2 scope, q_2 measurable, int size);
}
