package app.compose.layout;

import kotlin.jvm.functions.Function2;

import app.concurrency.I0_2;
import app.concurrency.f0_2;

/**
 * Plain mutable holder for one node's content, flags, block and composition objects. It has no
 * logic.
 */
public final class NodeState {
    public Object content;

    public boolean isActive;

    public boolean isDirty;

    public Function2 block;

    public I0_2 compositionContext;

    public f0_2 slotTable;
}
