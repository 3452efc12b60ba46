package app.model2;

import A5.x_2;

/**
 * Compared by identity in CallLogModel.equals.
 */
public enum CallDirection {
    INCOMING,
    OUTGOING;

    private static final vb.a_2 $ENTRIES = x_2.n0(values());
}
