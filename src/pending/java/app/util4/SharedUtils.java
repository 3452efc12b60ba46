/*
 * Static helpers of several kinds: Parcel field writers, three Compose UI functions, stream and
 * Typeface helpers, a serialized emit guard, a coroutine dispatch routine and small argument
 * utilities. The Parcel writers share one protocol. writeObjectHeader writes the field id with a
 * zero length placeholder and returns the position just after it. The caller then writes the
 * payload and passes that position to finishVariableSection, which back-fills the byte length, so
 * these two calls must always come in that order with the returned value. The UI functions take a
 * composer plus change and default bit masks, cache lambdas and state between calls, and end by
 * registering a callback built from the same arguments.
 */
package app.util4;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.foundation.layout.FillElement;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Declared abstract and holding only static members, so callers use it without creating an
 * instance.
 */
public abstract class SharedUtils {
    /** Back-patches the length of the section that started at {@code n}. */
    public static void finishVariableSection(Parcel parcel, int n) {
        // n must be the value returned by writeObjectHeader, so n - 4 is where its zero
        // placeholder sits. For example, if the header ended at 108 and a string payload left the
        // position at 140, then 32 is written at 104 and the position is restored to 140 so later
        // writes append after the payload.
        int pos = parcel.dataPosition();
        parcel.setDataPosition(n - 4);
        parcel.writeInt(pos - n);
        parcel.setDataPosition(pos);
    }

    /**
     * Packs the length into the upper 16 bits and the field id into the lower 16. For example,
     * fieldId 3 with lengths 4 gives 0x00040003. Bits of lengths above 16 are shifted out, and a
     * fieldId wider than 16 bits would be OR-ed into the length half.
     */
    public static void writeSmallHeader(Parcel parcel, int fieldId, int lengths) {
        parcel.writeInt(lengths << 16 | fieldId);
    }

    /**
     * Draws one clickable, full-width row for a participant. The row is padded from localSpacing
     * and holds an inner weighted row with the avatar, a spacer, the title text and, when the
     * participant's f flag is set, a second label. The click lambda is cached and rebuilt only
     * when the callback's mask bits or composerImpl.g on the participant call for it.
     */
    public static final void ConversationParticipantItem(qc.g_2 conversationParticipantUIO, Function1 onParticipantClick,
            m0.m_2 composer, int changed) {
        H5.j_2.l(conversationParticipantUIO, "conversationParticipantUIO");
        H5.j_2.l(onParticipantClick, "onParticipantClick");
        m0.q_2 composerImpl = (m0.q_2) composer;
        composerImpl.V(-1540074182);
        int dirty;
        // Each argument owns a bit group in changed (0xe for the participant, 0x70 for the
        // callback). A zero group means the caller left it undecided, so it is filled with 4 or 2
        // (participant) or 32 or 16 (callback), depending on the composerImpl check.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(conversationParticipantUIO) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(onParticipantClick) ? 32 : 16;
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 requires exactly bits 1 and 4. For example,
        // changed 0 with both checks false gives dirty 2 | 16 = 18, so the body can be skipped
        // when B() is true. If the participant check is true, dirty is 4 | 16 = 20, 20 & 0x5b is
        // 16, and the body runs.
        if ((dirty & 0x5b) == 18 && composerImpl.B()) {
            composerImpl.P();
        } else {
            y0.m_2 emptyModifier = y0.m_2.b;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
            composerImpl.U(248845746);
            // True when the callback's group of dirty equals 32, or when composerImpl.g reports
            // true for the participant. Either way, the cached U.U_2 would capture stale values.
            boolean clickChanged = (dirty & 0x70) == 32 | composerImpl.g(conversationParticipantUIO);
            Object cachedClick = composerImpl.K();
            // m0.l_2.a is the same value MediaDetailsSheet calls empty. Comparing against it makes
            // the first call always build and store the lambda.
            if (clickChanged || cachedClick == m0.l_2.a) {
                cachedClick = new U.U_2(23, onParticipantClick, conversationParticipantUIO);
                composerImpl.f0(cachedClick);
            }
            Function0 onClick = (Function0) cachedClick;
            composerImpl.t(false);
            y0.p_2 clickable = androidx.compose.foundation.a_2.g(fillMaxWidth, false, null, onClick, 7);
            m0.l1_2 localSpacing = Kc.e_2.a;
            y0.p_2 padded = androidx.compose.foundation.layout.a_2.n(clickable,
                    ((Kc.b_2) composerImpl.m(localSpacing)).g, ((Kc.b_2) composerImpl.m(localSpacing)).e);
            Y.c_2 arrangement = Y.j_2.a;
            y0.f_2 verticalAlignment = y0.a_2.m;
            composerImpl.U(693286680);
            R0.O_2 rowPolicy = Y.d0_2.a(arrangement, verticalAlignment, composerImpl);
            composerImpl.U(-1323940314);
            int keyHash = composerImpl.P;
            m0.q0_2 localMap = composerImpl.p();
            T0.l_2.L.getClass();
            T0.j_2 nodeFactory = T0.k_2.b;
            u0.d_2 rowContent = androidx.compose.ui.layout.a_2.k(padded);
            // Computed once and reused for the inner row's check below, so composerImpl.a is not
            // read again for that second check.
            boolean validApplier = composerImpl.a instanceof m0.e_2;
            if (!validApplier) {
                O4.B_2.D();
                // If O4.B_2.D() returns normally, throw null raises a NullPointerException, so
                // execution never goes past this point with a composerImpl.a of another type.
                throw null;
            }
            composerImpl.X();
            // The O flag picks the branch: when it is set, the node factory is passed to o(),
            // otherwise i0() is called. The same flag forces the key-hash update below.
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.i0();
            }
            T0.i_2 setPolicy = T0.k_2.f;
            com.bumptech.glide.f_2.w(composerImpl, rowPolicy, setPolicy);
            T0.i_2 setLocalMap = T0.k_2.e;
            com.bumptech.glide.f_2.w(composerImpl, localMap, setLocalMap);
            T0.i_2 setKeyHash = T0.k_2.h;
            // The key hash is written when O is set, or when H5.j_2.g rejects the stored value
            // against keyHash.
            if (composerImpl.O || !H5.j_2.g(composerImpl.K(), keyHash)) {
                A.h_2.F(keyHash, composerImpl, keyHash, setKeyHash);
            }
            A.h_2.G(0, rowContent, new app.concurrency.L0_2(composerImpl), composerImpl, 2058660585);
            // The inner row repeats the outer row's setup, reusing setPolicy, setLocalMap,
            // setKeyHash, nodeFactory and validApplier, but with its own policy, local map and key
            // hash.
            y0.p_2 innerModifier = S.n_2.O(Y.f0_2.a, emptyModifier, 1.0F);
            composerImpl.U(693286680);
            R0.O_2 innerPolicy = Y.d0_2.a(arrangement, verticalAlignment, composerImpl);
            composerImpl.U(-1323940314);
            int innerKeyHash = composerImpl.P;
            m0.q0_2 innerLocalMap = composerImpl.p();
            u0.d_2 innerContent = androidx.compose.ui.layout.a_2.k(innerModifier);
            if (!validApplier) {
                O4.B_2.D();
                throw null;
            }
            composerImpl.X();
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.i0();
            }
            com.bumptech.glide.f_2.w(composerImpl, innerPolicy, setPolicy);
            com.bumptech.glide.f_2.w(composerImpl, innerLocalMap, setLocalMap);
            if (composerImpl.O || !H5.j_2.g(composerImpl.K(), innerKeyHash)) {
                A.h_2.F(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
            }
            A.h_2.G(0, innerContent, new app.concurrency.L0_2(composerImpl), composerImpl, 2058660585);
            y0.p_2 avatarModifier = androidx.compose.foundation.layout.d_2.k(emptyModifier,
                    ((Kc.b_2) composerImpl.m(localSpacing)).p);
            // The avatar is built from the participant's b, c and d fields, and h, i and j go to
            // the drawing call beside it.
            uf.h_2 avatar = new uf.h_2(conversationParticipantUIO.b, conversationParticipantUIO.c,
                    conversationParticipantUIO.d);
            app.ui2.B_2.k(avatarModifier, avatar, conversationParticipantUIO.h, conversationParticipantUIO.i,
                    conversationParticipantUIO.j, false, composerImpl, 0, 32);
            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.d_2.o(emptyModifier,
                    a6.w_2.o(2131165295, composerImpl)), composerImpl);
            composerImpl.U(-32991280);
            // The text starts empty so that a null title never reaches the output. If g is set,
            // the title (or "" when null) becomes the single argument of the formatted resource.
            // Otherwise the title is used as is, or "" when it is null. For example, a null title
            // with g false shows "".
            String text = "";
            String title = conversationParticipantUIO.e;
            if (conversationParticipantUIO.g) {
                Object[] formatArgs = new Object[1];
                if (title != null) {
                    text = title;
                }
                formatArgs[0] = text;
                text = app.ui2.F3_2.m(2132018062, formatArgs, composerImpl);
            } else if (title != null) {
                text = title;
            }
            composerImpl.t(false);
            m0.l1_2 localTypography = Kc.g_2.b;
            Z0.L_2 baseStyle = ((app.sync.G3_2) composerImpl.m(localTypography)).i;
            m0.l1_2 localColors = Kc.d_2.h;
            // The style is copied from the typography's i style with only the color taken from
            // localColors' b field. The optional label below uses field c instead.
            Z0.L_2 textStyle = Z0.L_2.a(16777214, ((Kc.a_2) composerImpl.m(localColors)).b, 0L, 0L, 0L, null,
                    baseStyle, null, null, null, null);
            app.sync.F3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    composerImpl, 0, 0, 65534);
            A.h_2.J(composerImpl, false, true, false, false);
            composerImpl.U(-1878720872);
            // The second label is drawn only when the participant's f flag is true. With the flag
            // false, the closing call that follows still runs, so the group bookkeeping stays the
            // same in both cases.
            if (conversationParticipantUIO.f) {
                String label = app.ui2.F3_2.l(2132019039, composerImpl);
                Z0.L_2 labelBaseStyle = ((app.sync.G3_2) composerImpl.m(localTypography)).i;
                app.sync.F3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Z0.L_2.a(16777214, ((Kc.a_2) composerImpl.m(localColors)).c, 0L, 0L, 0L, null,
                        labelBaseStyle, null, null, null, null), composerImpl, 0, 0, 65534);
            }
            A.h_2.J(composerImpl, false, false, true, false);
            composerImpl.t(false);
        }
        // scope is null-checked because v() may return none. The callback receives the original
        // changed, not dirty, so a rerun recomputes the bits from scratch.
        m0.w0_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new U.x_2(conversationParticipantUIO, onParticipantClick, changed, 9);
        }
    }

    /**
     * Builds a box holding a bottom-padded column. When media is non-null, the column shows the
     * media content plus up to three dialogs: an error dialog, a notice dialog and a
     * remove-confirmation dialog. A loading animation is drawn over the box on its own, so it
     * appears even while media is null.
     */
    public static final void MediaDetailsSheet(y0.p_2 modifier, app.sync.T1_2 bottomSheetState, xc.u_2 media,
            List workspaces, boolean isLoading, boolean isError, Function0 onRemoveMediaConfirmed,
            Bb.c_2 onNavigateToConsentPicker, Function1 onNavigateToViewConsent,
            Function1 onNavigateToEditDescription, Bb.c_2 onNavigateToExportToEMR,
            Bb.c_2 onNavigateToEditPatientDetails, Bb.c_2 onNavigateToViewClinicalRecord, Function0 onErrorClick,
            m0.m_2 composer, int changed, int changed1, int defaults) {
        H5.j_2.l(bottomSheetState, "bottomSheetState");
        H5.j_2.l(workspaces, "workspaces");
        H5.j_2.l(onRemoveMediaConfirmed, "onRemoveMediaConfirmed");
        H5.j_2.l(onNavigateToConsentPicker, "onNavigateToConsentPicker");
        H5.j_2.l(onNavigateToViewConsent, "onNavigateToViewConsent");
        H5.j_2.l(onNavigateToEditDescription, "onNavigateToEditDescription");
        H5.j_2.l(onNavigateToExportToEMR, "onNavigateToExportToEMR");
        H5.j_2.l(onNavigateToEditPatientDetails, "onNavigateToEditPatientDetails");
        H5.j_2.l(onNavigateToViewClinicalRecord, "onNavigateToViewClinicalRecord");
        H5.j_2.l(onErrorClick, "onErrorClick");
        m0.q_2 composerImpl = (m0.q_2) composer;
        composerImpl.V(-919174743);
        y0.m_2 emptyModifier = y0.m_2.b;
        y0.p_2 sheetModifier;
        // Bit 1 of defaults means the caller omitted modifier, so the empty modifier replaces
        // whatever value was passed.
        if ((defaults & 1) != 0) {
            sheetModifier = emptyModifier;
        } else {
            sheetModifier = modifier;
        }
        Object cachedScope = A.h_2.o(composerImpl, 773894976, -492369756);
        e6.w4_2 empty = m0.l_2.a;
        // scopeHolder is either the cached value or, when the cache held empty, a fresh one from
        // A.h_2.B. Its a field becomes the coroutineScope handed to the media content.
        Object scopeHolder = cachedScope == empty ? A.h_2.B(m0.r_2.i(composerImpl), composerImpl) : cachedScope;
        composerImpl.t(false);
        Mb.C_2 coroutineScope = ((app.concurrency.C_2) scopeHolder).a;
        Object cachedNotice = S.n_2.v(composerImpl, false, -597492082);
        m0.n1_2 policy = m0.n1_2.a;
        // Each dialog flag starts as FALSE and is created only when the cache is empty. Later
        // calls reuse the same holder and see whatever value has since been stored in it.
        if (cachedNotice == empty) {
            cachedNotice = y.g_2.w(Boolean.FALSE, policy);
            composerImpl.f0(cachedNotice);
        }
        m0.f0_2 showNoticeDialog = (m0.f0_2) cachedNotice;
        Object cachedRemove = S.n_2.v(composerImpl, false, -597492002);
        if (cachedRemove == empty) {
            cachedRemove = y.g_2.w(Boolean.FALSE, policy);
            composerImpl.f0(cachedRemove);
        }
        m0.f0_2 showRemoveDialog = (m0.f0_2) cachedRemove;
        composerImpl.t(false);
        composerImpl.U(733328855);
        R0.O_2 boxPolicy = Y.p_2.c(y0.a_2.a, false, composerImpl);
        composerImpl.U(-1323940314);
        int keyHash = composerImpl.P;
        m0.q0_2 localMap = composerImpl.p();
        T0.l_2.L.getClass();
        T0.j_2 nodeFactory = T0.k_2.b;
        u0.d_2 boxContent = androidx.compose.ui.layout.a_2.k(sheetModifier);
        boolean validApplier = composerImpl.a instanceof m0.e_2;
        if (!validApplier) {
            O4.B_2.D();
            throw null;
        }
        composerImpl.X();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.i0();
        }
        T0.i_2 setPolicy = T0.k_2.f;
        com.bumptech.glide.f_2.w(composerImpl, boxPolicy, setPolicy);
        T0.i_2 setLocalMap = T0.k_2.e;
        com.bumptech.glide.f_2.w(composerImpl, localMap, setLocalMap);
        T0.i_2 setKeyHash = T0.k_2.h;
        if (composerImpl.O || !H5.j_2.g(composerImpl.K(), keyHash)) {
            A.h_2.F(keyHash, composerImpl, keyHash, setKeyHash);
        }
        A.h_2.G(0, boxContent, new app.concurrency.L0_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        y0.p_2 columnModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.a,
                0.0F, 0.0F, 0.0F, ((Kc.b_2) composerImpl.m(Kc.e_2.a)).g, 7);
        composerImpl.U(-483455358);
        R0.O_2 columnPolicy = Y.u_2.a(Y.j_2.c, y0.a_2.p, composerImpl);
        composerImpl.U(-1323940314);
        int columnKeyHash = composerImpl.P;
        m0.q0_2 columnLocalMap = composerImpl.p();
        u0.d_2 columnContent = androidx.compose.ui.layout.a_2.k(columnModifier);
        if (!validApplier) {
            O4.B_2.D();
            throw null;
        }
        composerImpl.X();
        if (composerImpl.O) {
            composerImpl.o(nodeFactory);
        } else {
            composerImpl.i0();
        }
        com.bumptech.glide.f_2.w(composerImpl, columnPolicy, setPolicy);
        com.bumptech.glide.f_2.w(composerImpl, columnLocalMap, setLocalMap);
        if (composerImpl.O || !H5.j_2.g(composerImpl.K(), columnKeyHash)) {
            A.h_2.F(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        A.h_2.G(0, columnContent, new app.concurrency.L0_2(composerImpl), composerImpl, 2058660585);
        composerImpl.U(1123687794);
        // Everything that reads media, including media.n in the remove dialog, sits inside this
        // check, so a null media draws only the loading indicator.
        if (media != null) {
            // xc.k_2 receives showNoticeDialog and showRemoveDialog, the two flags that decide
            // below whether their dialogs are drawn.
            com.bumptech.glide.d_2.b(androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0F), null, null, false,
                    null, null, null, false,
                    new xc.k_2(media, onNavigateToEditDescription, onNavigateToEditPatientDetails,
                    onNavigateToExportToEMR, showNoticeDialog, onNavigateToViewClinicalRecord, coroutineScope,
                    onNavigateToViewConsent, workspaces, bottomSheetState, onNavigateToConsentPicker,
                    showRemoveDialog), composerImpl, 6, 254);
            composerImpl.U(1463090281);
            if (isError) {
                // onErrorClick is passed as both fifth and sixth argument. The mask copies
                // changed1's 0x1c00 group into both matching slots: << 3 moves it to 0xe000 and <<
                // 6 moves it to 0x70000.
                app.ui2.A_2.b(app.ui2.F3_2.l(2132017599, composerImpl), app.ui2.F3_2.l(2132017594, composerImpl),
                        app.ui2.F3_2.l(2132018317, composerImpl), null, onErrorClick, onErrorClick, composerImpl,
                        changed1 << 3 & 0xe000 | 0x70000 & changed1 << 6, 8);
            }
            composerImpl.t(false);
            composerImpl.U(1463090735);
            // The Boolean cast unboxes the held value. Both lambdas are built from the same holder
            // with different selectors (4 and 5) and are cached once, since that holder never
            // changes.
            if ((Boolean) showNoticeDialog.getValue()) {
                String title = app.ui2.F3_2.l(2132019056, composerImpl);
                String message = app.ui2.F3_2.l(2132018165, composerImpl);
                String confirmText = app.ui2.F3_2.l(2132018317, composerImpl);
                composerImpl.U(1463091058);
                Object cachedConfirm = composerImpl.K();
                if (cachedConfirm == empty) {
                    cachedConfirm = new g0.m_2(showNoticeDialog, 4);
                    composerImpl.f0(cachedConfirm);
                }
                Function0 onConfirm = (Function0) cachedConfirm;
                Object cachedDismiss = S.n_2.v(composerImpl, false, 1463091183);
                if (cachedDismiss == empty) {
                    cachedDismiss = new g0.m_2(showNoticeDialog, 5);
                    composerImpl.f0(cachedDismiss);
                }
                Function0 onDismiss = (Function0) cachedDismiss;
                composerImpl.t(false);
                app.ui2.A_2.b(title, message, confirmText, null, onConfirm, onDismiss, composerImpl, 221184, 8);
            }
            composerImpl.t(false);
            if ((Boolean) showRemoveDialog.getValue()) {
                // stringRes() of the media type is resolved twice, once as the format argument of
                // the title and once for the message.
                MediaType mediaType = media.n;
                String title = app.ui2.F3_2.m(2132017536,
                        new Object[]{app.ui2.F3_2.l(mediaType.stringRes(), composerImpl)}, composerImpl);
                String message = app.ui2.F3_2.m(2132017534,
                        new Object[]{app.ui2.F3_2.l(mediaType.stringRes(), composerImpl)}, composerImpl);
                String confirmText = app.ui2.F3_2.l(2132018317, composerImpl);
                String dismissText = app.ui2.F3_2.l(2132017330, composerImpl);
                composerImpl.U(1463091907);
                // Java binds & before ^. For onRemoveMediaConfirmed's group 0x380000: group 0
                // gives 0x180000 > 0x100000, so composerImpl.g decides. Group 0x100000 makes the
                // second test true. Groups 0x80000 and 0x180000 make both tests false, so the
                // cached lambda is reused.
                boolean callbackChanged = (changed & 0x380000 ^ 0x180000) > 1048576
                        && composerImpl.g(onRemoveMediaConfirmed) || (changed & 0x180000) == 1048576;
                Object cachedConfirm = composerImpl.K();
                if (callbackChanged || cachedConfirm == empty) {
                    cachedConfirm = new xc.l_2(onRemoveMediaConfirmed, showRemoveDialog, 0);
                    composerImpl.f0(cachedConfirm);
                }
                Function0 onConfirm = (Function0) cachedConfirm;
                Object cachedDismiss = S.n_2.v(composerImpl, false, 1463092047);
                if (cachedDismiss == empty) {
                    cachedDismiss = new g0.m_2(showRemoveDialog, 6);
                    composerImpl.f0(cachedDismiss);
                }
                Function0 onDismiss = (Function0) cachedDismiss;
                composerImpl.t(false);
                app.ui2.A_2.b(title, message, confirmText, dismissText, onConfirm, onDismiss, composerImpl, 196608, 0);
            }
        }
        A.h_2.J(composerImpl, false, false, true, false);
        composerImpl.t(false);
        composerImpl.U(-597478898);
        // This check sits outside the media check, so isLoading alone decides whether the
        // animation is drawn. The same dimension resource is used for both of its sizes.
        if (isLoading) {
            b7.b_2.o(6, 0, composerImpl,
                    androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.o(
                    boxScope.a(emptyModifier, y0.a_2.e), a6.w_2.o(2131165419, composerImpl)),
                    a6.w_2.o(2131165419, composerImpl)), "lottie_progress_bar.json");
        }
        A.h_2.J(composerImpl, false, false, true, false);
        composerImpl.t(false);
        m0.w0_2 scope = composerImpl.v();
        if (scope != null) {
            // The callback stores sheetModifier, the resolved value, together with the same
            // defaults, so a rerun applies the bit 1 replacement again.
            scope.d = new xc.m_2(sheetModifier, bottomSheetState, media, workspaces, isLoading, isError,
                    onRemoveMediaConfirmed, onNavigateToConsentPicker, onNavigateToViewConsent,
                    onNavigateToEditDescription, onNavigateToExportToEMR, onNavigateToEditPatientDetails,
                    onNavigateToViewClinicalRecord, onErrorClick, changed, changed1, defaults);
        }
    }

    /**
     * Shows a picker list built by app.contacts4.D_2 from the header, category, suggestion,
     * selection and workspace inputs. Two state holders, hasMoreCategories and showAllCategories,
     * are created on the first call and shared with that content. onParticipantClicked is wrapped
     * in a cached two-argument lambda.
     */
    public static final void IxreRa(y0.p_2 modifier, boolean showHeader, boolean showWorkspaces,
            boolean showSuggestions, C2.c_2 headerState, int visibleCategoryCount, List categoryItems,
            List suggestParticipants, List selectedParticipants, Function2 onWorkspaceClick,
            Function1 onParticipantClicked, Function0 onNewCaseClicked, Function0 onNewGroupClicked,
            Function0 onNewExternalClicked, Function1 onTeamClicked, m0.m_2 composer, int changed, int changed1,
            int defaults) {
        H5.j_2.l(categoryItems, "categoryItems");
        H5.j_2.l(suggestParticipants, "suggestParticipants");
        H5.j_2.l(selectedParticipants, "selectedParticipants");
        H5.j_2.l(onWorkspaceClick, "onWorkspaceClick");
        H5.j_2.l(onParticipantClicked, "onParticipantClicked");
        H5.j_2.l(onNewCaseClicked, "onNewCaseClicked");
        H5.j_2.l(onNewGroupClicked, "onNewGroupClicked");
        H5.j_2.l(onNewExternalClicked, "onNewExternalClicked");
        H5.j_2.l(onTeamClicked, "onTeamClicked");
        m0.q_2 composerImpl = (m0.q_2) composer;
        composerImpl.V(-233197988);
        y0.p_2 pickerModifier;
        if ((defaults & 1) != 0) {
            pickerModifier = y0.m_2.b;
        } else {
            pickerModifier = modifier;
        }
        // Bit 0x20 of defaults marks visibleCategoryCount as omitted, so it falls back to 3.
        if ((defaults & 0x20) != 0) {
            visibleCategoryCount = 3;
        }
        composerImpl.U(1510954168);
        Object cachedMore = composerImpl.K();
        e6.w4_2 empty = m0.l_2.a;
        m0.n1_2 policy = m0.n1_2.a;
        // The flag is computed only when the cache is empty. For example, 5 items with a count of
        // 3 store true, and later changes to categoryItems or visibleCategoryCount do not
        // recompute it.
        if (cachedMore == empty) {
            cachedMore = y.g_2.w(categoryItems.size() > visibleCategoryCount, policy);
            composerImpl.f0(cachedMore);
        }
        m0.f0_2 hasMoreCategories = (m0.f0_2) cachedMore;
        Object cachedShowAll = S.n_2.v(composerImpl, false, 1510954273);
        if (cachedShowAll == empty) {
            cachedShowAll = y.g_2.w(Boolean.FALSE, policy);
            composerImpl.f0(cachedShowAll);
        }
        m0.f0_2 showAllCategories = (m0.f0_2) cachedShowAll;
        composerImpl.t(false);
        composerImpl.U(1510954414);
        // Uses the same test as in MediaDetailsSheet, applied to changed1's low group. Group 0
        // gives 6 > 4, so composerImpl.g decides. Group 4 passes through (4 & 6) == 4. Groups 2
        // and 6 reuse the cached lambda.
        boolean callbackChanged = (changed1 & 0xe ^ 6) > 4 && composerImpl.g(onParticipantClicked)
                || (changed1 & 6) == 4;
        Object cachedSelect = composerImpl.K();
        if (callbackChanged || cachedSelect == empty) {
            cachedSelect = new a0.k_2(2, onParticipantClicked);
            composerImpl.f0(cachedSelect);
        }
        Function2 onSelectParticipant = (Function2) cachedSelect;
        composerImpl.t(false);
        // Only the 0xe group of changed (the modifier's bits) is forwarded, OR-ed with the
        // constant 0x30000.
        com.bumptech.glide.d_2.b(pickerModifier, null, null, false, null, y0.a_2.q, null, false,
                new app.contacts4.D_2(showHeader, headerState, categoryItems, visibleCategoryCount, suggestParticipants,
                showSuggestions, onNewGroupClicked, onNewCaseClicked, onNewExternalClicked, hasMoreCategories,
                showAllCategories, selectedParticipants, onSelectParticipant, showWorkspaces, onWorkspaceClick,
                onTeamClicked), composerImpl, changed & 0xe | 0x30000, 222);
        m0.w0_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new app.contacts4.E_2(pickerModifier, showHeader, showWorkspaces, showSuggestions, headerState,
                    visibleCategoryCount, categoryItems, suggestParticipants, selectedParticipants, onWorkspaceClick,
                    onParticipantClicked, onNewCaseClicked, onNewGroupClicked, onNewExternalClicked, onTeamClicked,
                    changed, changed1, defaults);
        }
    }

    /**
     * A null closeable is ignored and an IOException from close() is dropped. Any RuntimeException
     * still propagates, because only IOException is caught.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException ex) {}
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. A read of 0 just loops again. Neither
     * stream is flushed or closed here, so the caller keeps ownership of both.
     */
    public static void copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        final byte[] array = new byte[4096];
        while (true) {
            final int read = inputStream.read(array);
            if (-1 == read) {
                break;
            }
            outputStream.write(array, 0, read);
        }
    }

    public static final Q.B_2 asList(final Object[] array) {
        H5.j_2.l(array, "array");
        return new Q.B_2(array);
    }

    public static Typeface createWeightAdjustedTypeface(final Configuration configuration, final Typeface typeface) {
        // The SDK check comes first, so fontWeightAdjustment is never read below API 31, where it
        // does not exist. Integer.MAX_VALUE is the platform's undefined value, and 0 means no
        // change, so both return null, as does a null typeface.
        if (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        // The adjusted weight is passed with the bounds 1 and 1000, the weight range
        // Typeface.create accepts. For example, weight 400 with adjustment 300 requests 700. The
        // italic flag is kept unchanged.
        return Typeface.create(typeface, e6.v4_2.i(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
    }

    public static boolean emitSerialized(final Gf.a_2 subscriber, final Object value, final AtomicInteger wip, final Ga.b_2 errors) {
        // Emitting requires moving wip from 0 to 1. The plain get() check skips the compareAndSet
        // when another emission is already in progress, and that case returns false without
        // calling onNext.
        if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
            return false;
        }
        subscriber.onNext(value);
        // Reaching 0 means no other signal arrived during onNext, so the value was delivered alone
        // and true is returned.
        if (wip.decrementAndGet() == 0) {
            return true;
        }
        // Another signal arrived while emitting: deliver the terminal event
        errors.e(subscriber);
        return false;
    }

    /**
     * Nulls slots n up to n2 - 1. When n >= n2, nothing changes. An index outside the array throws
     * ArrayIndexOutOfBoundsException at the first bad slot.
     */
    public static final void clearRange(int n, final int n2, final Object[] array) {
        H5.j_2.l(array, "<this>");
        while (n < n2) {
            array[n] = null;
            ++n;
        }
    }

    /**
     * The cast fails with ClassCastException for any holder that is not an Ub.d_2.
     */
    public static void clearHolder(final Ub.a_2 holder) {
        ((Ub.d_2) holder).f(null);
    }

    /**
     * Maps each of the eight primitive types and void to its wrapper class. For example, int.class
     * gives Integer.class. Any other class, including wrapper classes and String.class, is
     * returned unchanged.
     */
    public static Class primitiveToBoxed(final Class clazz) {
        if (clazz == Integer.TYPE) {
            return Integer.class;
        }
        if (clazz == Float.TYPE) {
            return Float.class;
        }
        if (clazz == Byte.TYPE) {
            return Byte.class;
        }
        if (clazz == Double.TYPE) {
            return Double.class;
        }
        if (clazz == Long.TYPE) {
            return Long.class;
        }
        if (clazz == Character.TYPE) {
            return Character.class;
        }
        if (clazz == Boolean.TYPE) {
            return Boolean.class;
        }
        if (clazz == Short.TYPE) {
            return Short.class;
        }
        if (clazz == Void.TYPE) {
            return Void.class;
        }
        return clazz;
    }

    public static void writeBundle(final Parcel parcel, final int n, final Bundle bundle) {
        // A null bundle writes nothing, not even a header, so the field is simply absent from the
        // parcel. Every writer below follows the same null rule.
        if (bundle == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        parcel.writeBundle(bundle);
        finishVariableSection(parcel, objectHeader);
    }

    public static void writeByteArray(final Parcel parcel, final int n, final byte[] byteArray) {
        if (byteArray == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        parcel.writeByteArray(byteArray);
        finishVariableSection(parcel, objectHeader);
    }

    /**
     * Writes the element count first, then each inner array in turn, all inside one
     * length-prefixed section.
     */
    public static void writeByteArrayArray(final Parcel parcel, final int n, final byte[][] array) {
        if (array == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        final int length = array.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            parcel.writeByteArray(array[i]);
        }
        finishVariableSection(parcel, objectHeader);
    }

    /**
     * The binder is written as a strong binder reference inside the usual header and back-filled
     * length.
     */
    public static void writeBinder(final Parcel parcel, final int n, final IBinder binder) {
        if (binder == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        parcel.writeStrongBinder(binder);
        finishVariableSection(parcel, objectHeader);
    }

    public static void writeIntArray(final Parcel parcel, final int n, final int[] intArray) {
        if (intArray == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        parcel.writeIntArray(intArray);
        finishVariableSection(parcel, objectHeader);
    }

    /**
     * n2 is passed through as the flags for writeToParcel.
     */
    public static void writeParcelable(final Parcel parcel, final int n, final Parcelable parcelable, final int n2) {
        if (parcelable == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        parcelable.writeToParcel(parcel, n2);
        finishVariableSection(parcel, objectHeader);
    }

    public static void writeString(final Parcel parcel, final int n, final String s) {
        if (s == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        parcel.writeString(s);
        finishVariableSection(parcel, objectHeader);
    }

    public static void writeStringArray(final Parcel parcel, final int n, final String[] stringArray) {
        if (stringArray == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        parcel.writeStringArray(stringArray);
        finishVariableSection(parcel, objectHeader);
    }

    /**
     * Writes the element count, then for each element either 0 for null, or a size int followed by
     * the element's bytes.
     */
    public static void writeParcelableArray(final Parcel parcel, final int n, final Parcelable[] array, final int n2) {
        if (array == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        final int length = array.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            final Parcelable parcelable = array[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            }
            else {
                final int dataPosition = parcel.dataPosition();
                // The 1 only reserves space: after writeToParcel, the position is moved back and
                // this int is overwritten with the element's byte count. For example, an element
                // that writes 12 bytes leaves 12 here. The position is then restored past the
                // element.
                parcel.writeInt(1);
                final int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, n2);
                final int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishVariableSection(parcel, objectHeader);
    }

    /**
     * Same layout as writeParcelableArray, except that flags are always 0. Each element is cast to
     * Parcelable, so a non-Parcelable element throws ClassCastException.
     */
    public static void writeParcelableList(final Parcel parcel, final int n, final List list) {
        if (list == null) {
            return;
        }
        final int objectHeader = writeObjectHeader(parcel, n);
        final int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            final Parcelable parcelable = (Parcelable)list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            }
            else {
                final int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                final int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                final int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishVariableSection(parcel, objectHeader);
    }

    /**
     * Returns COROUTINE_SUSPENDED when the continuation was handed to a dispatcher or queued on
     * the event loop, and Unit when it ran here or could not be dispatched. A continuation that is
     * not an Rb.g_2 after interception returns Unit at once.
     */
    public static final Object runInEventLoop(final sb.e_2 continuation) {
        final sb.j_2 context = continuation.getContext();
        w5.a_2.e(context);
        final sb.e_2 intercepted = u4_2.r(continuation);
        final Rb.g_2 dispatched;
        if (intercepted instanceof Rb.g_2) {
            dispatched = (Rb.g_2) intercepted;
        } else {
            dispatched = null;
        }
        final Unit unit = Unit.INSTANCE;
        Object result;
        if (dispatched != null) {
            final Mb.z_2 dispatcher = dispatched.d;
            // Before the continuation is handed over, g and c are set on it each time, in this
            // branch, the marker branch and the event-loop branch.
            if (dispatcher.h0(context)) {
                dispatched.g = unit;
                dispatched.c = 1;
                dispatcher.g0(context, dispatched);
                result = tb.a_2.COROUTINE_SUSPENDED;
            }
            else {
                // The marker is added to the context so that its b field can show, after g0
                // returns, whether the dispatcher declined the task.
                final Mb.H0_2 yieldMarker = new Mb.H0_2(Mb.H0_2.c);
                final sb.j_2 yieldContext = context.Q(yieldMarker);
                dispatched.g = unit;
                dispatched.c = 1;
                dispatcher.g0(yieldContext, dispatched);
                if (yieldMarker.b) {
                    // The dispatcher did not take the task: run it on the thread's event loop
                    final Mb.Z_2 eventLoop = Mb.C0_2.a();
                    final ArrayDeque queue = eventLoop.e;
                    // A null or empty queue returns Unit with nothing run.
                    if (queue != null && !queue.isEmpty()) {
                        if (eventLoop.s0()) {
                            dispatched.g = unit;
                            dispatched.c = 1;
                            eventLoop.l0(dispatched);
                            result = tb.a_2.COROUTINE_SUSPENDED;
                        }
                        else {
                            // p0(true) is matched by k0(true) on every exit: after the loop, and
                            // before rethrowing when dispatched.g itself throws. A failure inside
                            // run is handed to dispatched.g rather than escaping.
                            eventLoop.p0(true);
                            try {
                                dispatched.run();
                                // z0() is called until it returns false, draining whatever work
                                // running the continuation added.
                                while (eventLoop.z0()) {}
                            }
                            catch (Throwable error) {
                                try {
                                    dispatched.g(error, null);
                                }
                                catch (Throwable fatal) {
                                    eventLoop.k0(true);
                                    throw fatal;
                                }
                            }
                            eventLoop.k0(true);
                            result = unit;
                        }
                    }
                    else {
                        result = unit;
                    }
                }
                else {
                    result = tb.a_2.COROUTINE_SUSPENDED;
                }
            }
        }
        else {
            result = unit;
        }
        // result can only be COROUTINE_SUSPENDED or unit here, so this returns result in either
        // case.
        if (result == tb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /** Writes a field header with a placeholder length and returns the position after it. */
    public static int writeObjectHeader(final Parcel parcel, final int n) {
        // The upper 16 bits are all set, in contrast with writeSmallHeader, which puts a length
        // there. For example, field id 5 is written as 0xFFFF0005.
        parcel.writeInt(n | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int smearHash(final Object o) {
        // The product is computed as a long and cast back to int, which keeps the low 32 bits, the
        // same as int overflow. It is then rotated left by 15 bits and multiplied again. A null
        // object hashes as 0, and the result is 0.
        return Integer.rotateLeft((int)((o == null ? 0 : o.hashCode()) * -862048943L), 15) * 461845907;
    }

    public static K3.c_2 stringKey(final java.lang.String s) {
        return new K3.c_2(s, 0);
    }

    public static void requireNonNegative(final int n, final String s) {
        // Zero is accepted. The builder is sized from s plus room for the fixed text, and s is
        // only read when n is negative. For example, -2 with "count" throws "count cannot be
        // negative but was: -2".
        if (n >= 0) {
            return;
        }
        throw new IllegalArgumentException(new StringBuilder(s.length() + 40).append(s).append(" cannot be negative but was: ").append(n).toString());
    }
}
