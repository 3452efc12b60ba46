/*
 * Packs many small behaviours into one class: the int kind and the single value object, set by a
 * constructor, decide what each interface method does. Most methods cast value to the type they
 * need, so an instance only suits the methods that match what it holds. The keyset methods treat
 * value as a keyset builder. addKey goes through createKey, generateKeyId and hasKeyId to append
 * an enabled key with a fresh id, and setPrimary and getKeysetHandle read the same builder. Other
 * methods forward RxJava callbacks, cast or filter objects, or build small UI, contact and context
 * objects from value.
 */
package app.keyset;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.z0_2;

import app.util4.K3_2;
import app.util4.L4_2;
import app.util4.v3_2;
import app.util4.w3_2;

import app.ui.binding.ForgotPasswordBinding2;
import app.account.ui.PasswordFormState;
import app.model.ContactMapper;
import app.model.ContactQuery;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BooleanSupplier;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Predicate;

import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Pattern;

import app.core.l0_2;

import s7.N0_2;
import s7.m0_2;
import s7.n0_2;
import s7.q0_2;
import s7.u0_2;
import s7.w0_2;
import s7.x0_2;

public final class KeysetManager implements P6.a_2, c7.c_2, L4_2, ContactMapper,
        Function, androidx.databinding.e_2, Xf.j_2, Predicate, SingleObserver, z0_2, g1_2 {
    // State used by the behaviour selected through kind.
    public Object value;
    // Selects which of the combined behaviours this instance performs.
    public final int kind;

    /**
     * Only kinds 9 and 11 get a value prepared here; any other kind starts with value null. Kind
     * 11 compiles a pattern that captures two consecutive signed decimal numbers, such as "+1.5"
     * and "-2" from "+1.5-2".
     */
    public KeysetManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                value = new SecureRandom();
                break;
            case 11:
                value = Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)");
                break;
            default:
                value = null;
                break;
        }
    }

    public KeysetManager(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Reads a class name from attribute index 8 and instantiates it reflectively. Any failure
     * falls back to a Z8.b_2 instance, so value is never left null: a null name, a missing class,
     * no usable no-arg constructor, or a class that is not a Z8.a_2.
     */
    public KeysetManager(TypedArray token) {
        this.kind = 10;
        value = null;
        String v = token.getString(8);

        try {
            value = (Z8.a_2) Class.forName(v).newInstance();
        } catch (Exception ignore) {
            value = new Z8.b_2();
        }

    }

    // Random non-negative int built from four random bytes; never returns zero.
    public static int randomNonZeroInt() {
        SecureRandom random = new SecureRandom();
        int non = 0;
        byte[] bytes = new byte[4];
        while (non == 0) {
            random.nextBytes(bytes);
            // Masking the first byte with 0x7f clears the sign bit, so the result is never
            // negative. For example, bytes FF 01 02 03 give 0x7F010203 = 2130772483.
            non = ((bytes[0] & 0x7f) << 24)
                    | ((bytes[1] & 0xff) << 16)
                    | ((bytes[2] & 0xff) << 8)
                    | (bytes[3] & 0xff);
        }

        return non;
    }

    /**
     * All fields are added as strings, including file_size, so readers get "1024" rather than a
     * JSON number.
     */
    public static JsonObject sampleFileJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", "ANY_ID");
        json.addProperty("created_at", "2022-01-20T17:43:32+0000");
        json.addProperty("file_name", "file_name.mp4");
        json.addProperty("file_type", "file_type");
        json.addProperty("href", "href");
        json.addProperty("download_href", "download_href");
        json.addProperty("file_size", "1024");
        return json;
    }

    @Override
    public Object newContextHolder() {
        // A null context is turned into the NullPointerException below instead of being wrapped.
        Context context = ((b7.e_2) ((c7.c_2) value)).a.a;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return new b7.k_2(context);
        }
    }

    @Override
    public Object apply(Object params) throws Throwable {
        switch (this.kind) {
            case 13: {
                Object[] array = (Object[]) params;
                // Kind 13 unpacks exactly five arguments for the Function5. Any other length fails
                // before the function runs.
                if (array.length != 5) {
                    throw new IllegalArgumentException("Array of size 5 expected but got " + array.length);
                }
                return ((Function5) value).apply(array[0], array[1],
                        array[2], array[3], array[4]);
            }

            default:
                return ((Class) value).cast(params);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                ((Ka.b_2) value).b(disposable);
                break;

            default:
                // Non-zero kinds hand the disposable to Oa.b_2.e together with the observer held
                // in value.
                Oa.b_2.e((Ya.A_2) value, disposable);
        }
    }

    @Override
    public Type getType() {
        return (Type) value;
    }

    @Override
    public da.a_2 createContact(String name, String number, int code) {
        if (number != null) {
            // A non-null number takes precedence. Only when it is null are code and the query's
            // context used instead.
            return new ca.a_2(name, number, 3);
        } else {
            return new ca.a_2(code, 3, ((ContactQuery) value).context, name);
        }
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        ConnectionActionListener listener = (ConnectionActionListener) this.value;
        // i(false) runs only when m accepts the typeface.
        if (listener.m(typeface)) {
            listener.i(false);
        }

    }

    @Override
    public void f() {
        // The text is read even when no form state is bound. It is only stored, and b(6) only
        // called, when formState is non-null.
        String text = ((ForgotPasswordBinding2) value).passwordInput.getText().toString();
        PasswordFormState state = ((ForgotPasswordBinding2) value).formState;
        if (state != null) {
            H5.j_2.l(text, "value");
            state.currentPassword = text;
            state.b(6);
        }

    }

    @Override
    public long g(long value) {
        switch (this.kind) {
            // Kind 2 ignores the input and always reports -1. Every other kind returns the
            // argument unchanged.
            case 2:
                return -1L;
            default:
        }
        return value;
    }

    @Override
    public Object h(Xf.F_2 parent) {
        Xf.n_2 childHolder = new Xf.n_2(parent);
        // The child holder is registered with the parent before it is returned, so the caller
        // receives the instance already attached.
        parent.s0(new Xf.m_2(1, this, childHolder));
        return childHolder;
    }

    public final synchronized void addKey(q0_2 keyTemplate) throws GeneralSecurityException {
        w0_2 key = this.createKey(keyTemplate);
        com.google.crypto.tink.shaded.protobuf.z_2 keysetBuilder = (u0_2) value;
        // The builder's c() is called before every write to its b message, here and in createKey
        // and setPrimary.
        keysetBuilder.c();

        x0_2.p((x0_2) keysetBuilder.b, key);
    }

    public Object animate(V.v0_2 state, float offset, float velocity, W.c_2 scaledDeltaCallback, W.g_2 continuation) {
        switch (this.kind) {
            case 0:
                Object result = W.l_2.a(state, offset, T.e_2.b(0.0f, velocity, 28),
                        (T.y_2) value, scaledDeltaCallback, continuation);
                // A suspension marker is passed through as is; any other result is cast to W.a_2.
                return result != tb.a_2.COROUTINE_SUSPENDED ? (W.a_2) result : result;

            default:
        }

        T.o_2 animIn = T.e_2.b(0.0f, velocity, 28);
        float absOffset = Math.abs(offset);

        // The first distance keeps the offset's size but takes the velocity's direction. For
        // example, offset -30 with velocity 500 gives 30, and velocity 0 gives 0.
        Object result = W.l_2.b(state, absOffset * Math.signum(velocity), offset, animIn, (T.n_2) value,
                scaledDeltaCallback, continuation);

        return result != tb.a_2.COROUTINE_SUSPENDED ? (W.a_2) result : result;
    }

    public final synchronized bottomnav.MultiModeHolder getKeysetHandle() throws GeneralSecurityException {
        x0_2 keyset = (x0_2) ((u0_2) value).a();
        // A builder with no keys is rejected rather than wrapped into an empty handle.
        if (keyset.r() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        } else {
            return new bottomnav.MultiModeHolder(4, keyset);
        }
    }

    public synchronized boolean hasKeyId(int keyId) {
        // This is a linear scan over the builder's current keys, comparing each key's t() id.
        Iterator iterator = Collections.unmodifiableList(((x0_2) ((u0_2) value).b).s()).iterator();

        while (iterator.hasNext()) {
            w0_2 key = (w0_2) iterator.next();
            if (key.t() == keyId) {
                return true;
            }
        }

        return false;
    }

    public synchronized w0_2 createKey(q0_2 keyTemplate) throws GeneralSecurityException {
        m0_2 keyData = l7.p_2.d(keyTemplate);
        int keyId = this.generateKeyId();
        N0_2 outputPrefixType = keyTemplate.s();
        // An unset prefix type is replaced by TINK, so a created key never carries UNKNOWN_PREFIX.
        if (outputPrefixType == N0_2.UNKNOWN_PREFIX) {
            outputPrefixType = N0_2.TINK;
        }

        com.google.crypto.tink.shaded.protobuf.z_2 keyBuilder = w0_2.x();
        keyBuilder.c();
        w0_2.o((w0_2) keyBuilder.b, keyData);
        keyBuilder.c();
        w0_2.r((w0_2) keyBuilder.b, keyId);
        // Every new key is created ENABLED, so setPrimary accepts it right after addKey.
        n0_2 enabledKeyStatus = n0_2.ENABLED;
        keyBuilder.c();
        w0_2.q((w0_2) keyBuilder.b, enabledKeyStatus);
        keyBuilder.c();
        w0_2.p((w0_2) keyBuilder.b, outputPrefixType);
        return (w0_2) keyBuilder.a();
    }

    // Draws random ids until one that is not yet used in the keyset is found.
    public synchronized int generateKeyId() {
        int keyId;
        // The loop ends only when an unused id is drawn. Because addKey holds this instance's lock
        // through createKey, no other synchronized call can add the same id between the check and
        // the insertion.
        for (keyId = randomNonZeroInt(); this.hasKeyId(keyId); keyId = randomNonZeroInt()) {
        }

        return keyId;
    }

    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                ((Ka.b_2) value).onError(error);
                break;

            default:
                ((Ya.A_2) value).a.onError(error);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                ((Ka.b_2) value).onComplete();
                // Kind 0 completes the Ka.b_2 target and drops the success value.
                break;

            default:
                ((Ya.A_2) value).a.onSuccess(result);
        }
    }

    public final synchronized void setPrimary(int keyId) throws GeneralSecurityException {
        // Only the first key whose id matches is examined. If it is not ENABLED the call throws
        // instead of looking further.
        for (int i = 0; i < ((x0_2) ((u0_2) value).b).r(); i++) {
            w0_2 key = ((x0_2) ((u0_2) value).b).q(i);
            if (key.t() == keyId) {
                if (!key.v().equals(n0_2.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }

                com.google.crypto.tink.shaded.protobuf.z_2 keysetBuilder = (u0_2) value;
                keysetBuilder.c();

                x0_2.o((x0_2) keysetBuilder.b, keyId);
                return;
            }
        }

        // This is reached only when no key in the builder has the requested id.
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    @Override
    public boolean test(Object object) throws Throwable {
        final int kind = this.kind;
        final Object value = this.value;
        switch (kind) {
            case 0:
                // Kind 0 passes an item only while the supplier is false, and never looks at the
                // item itself. Other kinds pass items that are instances of the held class.
                return !((BooleanSupplier) value).getAsBoolean();
            default:
                return ((Class) value).isInstance(object);
        }
    }

    @Override
    public l0_2 a() {
        w3_2 config = (w3_2) this.value;

        B3.a_2 binding = new B3.a_2(3);

        // The binding's e is TYPE_THICK when s8.a_2.c() is true and TYPE_THIN otherwise.
        binding.e = s8.a_2.c() ? v3_2.TYPE_THICK : v3_2.TYPE_THIN;

        R7.c_2 helper = new R7.c_2(25);
        // The held w3_2 config reaches the result through the helper wrapped in K3_2.
        helper.b = config;
        binding.g = new K3_2(helper);
        return new l0_2(binding, 0);
    }
}
