/*
 * Plain mutable record of one node's content, its active and dirty flags, a two-argument block, a
 * reusable composition and a mutable state.
 */
package app.compose.layout;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ReusableComposition;

public final class NodeState {
    public Object content;

    public boolean isActive;

    public boolean isDirty;

    public Function2 block;

    public ReusableComposition compositionContext;

    public MutableState slotTable;
}
