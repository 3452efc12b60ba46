package app.compose.layout;

import androidx.compose.ui.layout.SubcomposeLayoutState;

/**
 * No-op handle: getPlaceablesCount() reports 0, and b and dispose do nothing.
 */
public final class EmptyDisposable implements SubcomposeLayoutState.PrecomposedSlotHandle {
    @Override
    public int getPlaceablesCount() {
        return 0;
    }

    public void b(int paramInt, long paramLong) {}

    @Override
    public void dispose() {}
}
