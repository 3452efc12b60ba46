package app.compose.layout;

import R0.k0;

/**
 * No-op handle: a() reports 0, and b and dispose do nothing.
 */
public final class EmptyDisposable implements k0 {
    @Override
    public int a() {
        return 0;
    }

    @Override
    public void b(int paramInt, long paramLong) {}

    @Override
    public void dispose() {}
}
