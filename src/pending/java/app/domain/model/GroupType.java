package app.domain.model;

import A5.x_2;

/**
 * Configuration2 compares these constants by identity, so each name stands for a single instance.
 */
public enum GroupType {
    Department,
    People,
    OtherWorkspace;

    private static final vb.a_2 $ENTRIES = x_2.n0(values());
}
