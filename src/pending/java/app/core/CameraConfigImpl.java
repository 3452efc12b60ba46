/*
 * Holds a camera configuration backed by one option bundle built in the constructor; i returns
 * that bundle, and the query methods pass this object to ComposeHelpers, Hashing or r0_2, which
 * read options back through it. The session-option entry, the t0_2.n0 entry, the selector entry
 * and the guard option are each read through M with null as the second argument.
 */
package app.core;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.C_2;
import androidx.camera.core.impl.D_2;
import androidx.camera.core.impl.L_2;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.t0_2;

import naming.ConfigOptions;
import naming.Hashing;

import app.consent.compose.ComposeHelpers;

import java.util.Set;

public final class CameraConfigImpl implements t0_2 {
    public final V_2 config;

    public CameraConfigImpl() {
        V_2 createOptionsBundle = V_2.b();
        // Seeds the bundle with a new SessionOptionUnpacker under t0_2.p0, which q later reads
        // back through M.
        createOptionsBundle.k(t0_2.p0, new SessionOptionUnpacker());
        this.config = createOptionsBundle;
    }

    /**
     * Forwards the callback to the bundle, which must be a Z_2 at run time or the cast throws
     * ClassCastException.
     */
    @Override
    public final void D(com.ixsafen.android.sdk.capture.ui.a_2 callback) {
        ((Z_2) i()).D(callback);
    }

    @Override
    public final C_2 L(c_2 option) {
        return ComposeHelpers.retrieveOption(this, option);
    }

    @Override
    public final Object M(c_2 id, Object target) {
        return ComposeHelpers.setOptionValue(this, id, target);
    }

    @Override
    public final boolean d(c_2 option) {
        return ComposeHelpers.containsOption(this, option);
    }

    @Override
    public final void f() {
        // Passes whatever M returns for the guard option, with null as the second argument, to
        // ComposeHelpers.throwIfNotNull.
        ComposeHelpers.throwIfNotNull(M(ConfigOptions.guardOption, null));
    }

    @Override
    public final Object g(c_2 option, C_2 priority) {
        return ComposeHelpers.getOptionFromConfig(this, option, priority);
    }

    @Override
    public final D_2 i() {
        return this.config;
    }

    @Override
    public final int j() {
        // The option value is cast to Integer and unboxed, so it must be a non-null Integer when
        // this is called.
        return ((Integer) ComposeHelpers.getOptionValue(this, L_2.f0)).intValue();
    }

    @Override
    public final Object l(c_2 id) {
        return ComposeHelpers.getOptionValue(this, id);
    }

    @Override
    public final Set n() {
        return ComposeHelpers.getOptionKeys(this);
    }

    @Override
    public final i0_2 o() {
        return (i0_2) M(t0_2.n0, null);
    }

    @Override
    public final int p() {
        return r0_2.b(this);
    }

    @Override
    public final g0_2 q() {
        return (g0_2) M(t0_2.p0, null);
    }

    @Override
    public final Set s(c_2 id) {
        return ComposeHelpers.retrieveOptionSet(this, id);
    }

    @Override
    public final String t(String deviceId) {
        return Hashing.resolveName(this, deviceId);
    }

    @Override
    public final CameraSelector y() {
        return (CameraSelector) M(t0_2.s0, null);
    }
}
