/*
 * Gathers many unrelated helper and callback roles into one class, chosen by the constructor that
 * built it. The target field holds the object a role works on, and kind tags the role. The roles
 * include a bounded buffer pool, a byte reader over an InputStream and a field writer over a c0_2
 * output. Others are a ContentProvider query wrapper, a member-layout builder with a cross-call
 * cache, window-insets listeners and forwarding callbacks. Every method casts target to the type
 * its role expects, so calling a method that does not match the constructor fails with
 * ClassCastException.
 */
package app.internal;

import app.block.BlockActionListener;

import app.filter.ConnectionFilterState;

import app.util.CameraEngine;

import app.input.CategoryItem;
import app.input.ConfirmEmailEvent;
import app.input.ConfirmEmailViewModel;
import app.input.GroupResponse;
import app.input.MemberLayout;
import app.input.RoomMember;

import app.collection.CompactMap;
import app.collection.ContactsViewModel;

import app.view.AvatarSize;
import app.view.ConnectionActionListener;
import app.view.InsetsController;
import app.view.InsetsQuery;
import app.view.InsetsWrapper;
import app.view.InviteViewModel;
import app.view.LegacyInsetsController;

import app.contacts.ContactDetailFragment;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ViewUtils;
import androidx.camera.core.impl.C_2;
import androidx.camera.core.impl.D_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.o_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.databinding.f_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.ui2.DeleteMediaFileAction;
import app.ui2.Utils2;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.vision.N0_2;
import com.google.android.gms.internal.vision.T_2;
import com.google.android.gms.internal.vision.Y0_2;
import com.google.android.gms.internal.vision.a0_2;
import com.google.android.gms.internal.vision.c0_2;
import com.google.android.gms.internal.vision.t0_2;
import com.google.android.material.appbar.AppBarLayout;

import app.toolbar.CallStatusContinuation;

import app.measurement.EventLogger;
import app.measurement.MeasurementRuntime;
import app.measurement.MeasurementService;

import app.menu.ContactsLoaded;
import app.menu.DialogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.text.CreateConversationView;

import app.capture.SaveMediaContinuation;
import app.capture.SessionOpener;

import app.camera.ComponentEntry;
import app.camera.ConversationCreateContract;

import app.callback.FragmentClickLambda;
import app.cache.PooledBuffer;
import app.client.ConnectionHandler;
import app.concurrent.ResultCallback;
import app.connection.FailureListener;
import app.dimens.DimenResolver;
import app.events.ListenerBinding;
import app.media.MediaCallback;
import app.request.RequestHandle;
import app.resources.ColorResolver;
import app.resources.ResourceHelper;
import app.status.ConnectionStatus;
import app.consent.compose.ComposeHelpers;

public final class MultiHelper implements InviteViewModel, ContactsLoaded, ConnectionActionListener, FragmentClickLambda, o_2, ConnectionFilterState, ResultCallback, f_2, FailureListener, ContactDetailFragment, com.bumptech.glide.manager.o_2, MediaCallback {
    public static volatile MultiHelper instance;
    /**
     * Its runtime type depends on kind and the constructor used. It is null for kinds 8 and 25,
     * and whenever a caller passes null.
     */
    public Object target;
    public int kind;

    /**
     * The listed kinds build their own target, and any other kind gets a fresh HashSet, which
     * copyItems expects. Kind 25 leaves target null, as kind 8 does explicitly.
     */
    public MultiHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5 ->
                    this.target = (ComponentEntry) ConversationCreateContract.instance.get(ComponentEntry.class);
            case 9 -> {
                this.target = new ContactsViewModel(null);
            }
            case 8 -> this.target = null;
            case 6 -> {
                this.target = new d_2(new Object());
            }
            case 17 -> this.target = new ArrayDeque();
            case 22 -> this.target = new CopyOnWriteArrayList();
            case 25 -> {
            }
            default -> {
                this.target = new HashSet();
            }
        }
    }

    /**
     * Accepts only a string that starts with data:image and whose part before the first comma ends
     * in ;base64. Everything after that comma is base64-decoded in full into memory. For
     * data:image/png;base64,AAAA the header is data:image/png;base64 and the payload is AAAA. A
     * null argument throws NullPointerException from startsWith. Malformed base64 surfaces as the
     * IllegalArgumentException thrown by android.util.Base64.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String header = dataUrl.substring(0, commaIndex);
        if (!header.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        String base64Image = dataUrl.substring(commaIndex + 1);
        byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
        return new ByteArrayInputStream(imageBytes);
    }

    /**
     * Wraps the live set rather than copying it, so the result shows later changes to target. The
     * lock covers only the creation of the wrapper. Callers that iterate the result must hold the
     * same set's lock themselves to exclude writers.
     */
    public final Set copyItems() {
        synchronized ((Set) this.target) {
            return Collections.unmodifiableSet((Set) this.target);
        }
    }

    @Override
    public final short readShort() throws IOException {
        // Reads a single byte, so the result is 0 to 255 despite the short type. End of stream
        // becomes EndOfFileException rather than -1.
        int ch = ((InputStream) this.target).read();
        if (ch == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return (short) ch;
    }

    @Override
    public final void D(com.ixsafen.android.sdk.capture.ui.a_2 callback) {
        ComposeHelpers.setOption(this, callback);
    }

    @Override
    public final boolean checkFlag(Object key) {
        return ((BlockActionListener) key).flag;
    }

    /**
     * Reuses a queued buffer when there is one and allocates otherwise, so the result is never
     * null. The queue itself is the lock shared with recycleBuffer.
     */
    public final PooledBuffer obtainBuffer() {
        synchronized (((Queue) this.target)) {
            PooledBuffer buf = (PooledBuffer) ((Queue) this.target).poll();
            if (buf == null) {
                buf = new PooledBuffer();
            }
            return buf;
        }
    }

    @Override
    public final void fail(Object key) {
        // If throwIfNotNull returns, throw null raises a NullPointerException, so this method
        // never returns normally.
        ComposeHelpers.throwIfNotNull(key);
        throw null;
    }

    @Override
    public final int readFully(int length, byte[] data) throws IOException {
        // Loops because one InputStream.read may return fewer bytes than asked, and stops at
        // length bytes or at end of stream. It throws only when nothing was read before end of
        // stream, so a partial read returns the short count. Asking for 10 with 4 bytes left
        // returns 4, and the next call throws. A length of 0 returns 0 without touching the
        // stream.
        int totalRead = 0;
        int read = 0;
        while (totalRead < length && (read = ((InputStream) this.target).read(data, totalRead, length - totalRead)) != -1) {
            totalRead += read;
        }
        if (totalRead == 0 && read == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return totalRead;
    }

    @Override
    public final C_2 L(c_2 key) {
        return ComposeHelpers.retrieveOption(this, key);
    }

    @Override
    public final Object M(c_2 key, Object fallback) {
        return ComposeHelpers.setOptionValue(this, key, fallback);
    }

    public final void recycleBuffer(PooledBuffer buf) {
        synchronized (((Queue) this.target)) {
            // Caps the pool at 10 buffers. A buffer recycled while 10 are already queued is
            // dropped and left to the garbage collector.
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(buf);
            }
        }
    }

    public final MemberLayout buildLayout(GroupResponse groupResponse, ConfirmEmailViewModel confirmEmailModel) {
        // target must be the ContactsViewModel cache that kind 9 creates, keyed by member id. It
        // survives between calls. Each member is looked up before the cache is updated, so the
        // values used come from the previous call.
        List<RoomMember> roomMembers = groupResponse.members;
        ContactsViewModel roomMembersById = new ContactsViewModel(roomMembers.size());
        for (int i = 0, size = roomMembers.size(); i < size; i++) {
            RoomMember roomMember = roomMembers.get(i);
            CategoryItem groupMember = (CategoryItem) ((ContactsViewModel) this.target).get(roomMember.id);
            long contentParticipantStartTimestamp;
            long contentParticipantEndTimestamp;
            boolean processedThisSession;
            // With no cached entry, the member's own start and end timestamps are used and
            // processedThisSession is false. With an entry, the start and the processed flag come
            // from the cache, and the end is computed from the cached position. That path requires
            // confirmEmailModel to be an AndroidComposeView.
            if (groupMember == null) {
                contentParticipantStartTimestamp = roomMember.startTimestamp;
                contentParticipantEndTimestamp = roomMember.endTimestamp;
                processedThisSession = false;
            } else {
                contentParticipantEndTimestamp = ((AndroidComposeView) confirmEmailModel).y(groupMember.position);
                contentParticipantStartTimestamp = groupMember.startTimestamp;
                processedThisSession = groupMember.processed;
            }
            long emailCreationDateTimestamp = roomMember.creationTimestamp;
            long emailRegistrationTimestamp = roomMember.registrationTimestamp;

            roomMembersById.put(roomMember.id, new ConfirmEmailEvent(
                    roomMember.id,
                    roomMember.startTimestamp,
                    roomMember.endTimestamp,
                    roomMember.owner,
                    roomMember.weight,
                    contentParticipantStartTimestamp,
                    contentParticipantEndTimestamp,
                    processedThisSession,
                    roomMember.type,
                    roomMember.items,
                    emailCreationDateTimestamp,
                    emailRegistrationTimestamp
            ));
            long participantId = roomMember.id;
            boolean isOwner = roomMember.owner;
            // Only owners stay cached, with processed set to true, and a non-owner loses any
            // entry. Example: owner id 7 gets its own timestamps and false on the first call, is
            // cached, then reports true with the earlier start on the next call.
            if (isOwner) {
                ((ContactsViewModel) this.target).put(participantId, new CategoryItem(roomMember.startTimestamp, roomMember.position, true));
            } else {
                ((ContactsViewModel) this.target).remove(participantId);
            }
        }

        return new MemberLayout(roomMembersById, groupResponse);
    }

    public final void removeListener(CameraEngine listener) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside the loop is
        // allowed. Every binding whose listener is the same instance, compared by reference, is
        // flagged removed and then dropped.
        for (ListenerBinding boundListener : (CopyOnWriteArrayList<ListenerBinding>) this.target) {
            if (boundListener.listener == listener) {
                boundListener.removed = true;
                ((CopyOnWriteArrayList) this.target).remove(boundListener);
            }
        }
    }

    public final Object queryMap() {
        W1_2 source = (W1_2) this.target;
        String[] projection = W1_2.k;
        Cursor cursor = source.a.query(source.b, projection, null, null, null);
        // A null cursor or one with no rows yields the immutable empty map. The finally block
        // closes the cursor on the early return and on the normal path alike.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        Map map;
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows go into a CompactMap. Larger results use a HashMap with load factor
            // 1.0, so it never resizes while filling. For example, 300 rows give a 512-slot table
            // whose threshold is also 512.
            if (count <= 256) {
                map = new CompactMap(count);
            } else {
                map = new HashMap(count, 1.0f);
            }

            // Column 0 of each row becomes the key and column 1 the value.
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return map;
    }

    public final void writeDouble(double value, int i) {
        // The raw conversion keeps the exact NaN bit pattern instead of collapsing it to the
        // canonical NaN.
        long bits = Double.doubleToRawLongBits(value);
        ((c0_2) this.target).E(i, 1);
        ((c0_2) this.target).R(bits);
    }

    /**
     * writeFloat, writeFixed32 and writeSFixed32 all pass 5 with the field number and hand a
     * 32-bit int to T. A float is therefore written like a fixed32 once its bits are taken.
     */
    public final void writeFloat(float value, int i) {
        int bits = Float.floatToRawIntBits(value);
        ((c0_2) this.target).E(i, 5);
        ((c0_2) this.target).T(bits);
    }

    public final void writeStartGroup(int i) {
        ((c0_2) this.target).E(i, 3);
    }

    public final void writeFixed32(int i, int value) {
        ((c0_2) this.target).E(i, 5);
        ((c0_2) this.target).T(value);
    }

    /**
     * writeUInt64 and writeVarint64 make identical calls, as do writeUInt32 and writeVarint32.
     * writeInt32 differs only by passing the value to D instead of L.
     */
    public final void writeUInt64(int i, long value) {
        ((c0_2) this.target).E(i, 0);
        ((c0_2) this.target).F(value);
    }

    public final void writeBytes(int i, a0_2 bytes) {
        ((c0_2) this.target).E(i, 2);
        ((c0_2) this.target).G(bytes);
    }

    public final void writeMessage(int i, Y0_2 schema, Object value) {
        ((c0_2) this.target).E(i, 2);
        // value must be both an N0_2 and a T_2, or these casts throw.
        N0_2 message = (N0_2) value;
        T_2 lite = (T_2) message;
        // A cached size of -1 means the serialized size has not been computed yet
        int size = lite.c();
        if (size == -1) {
            size = schema.e(lite);
            lite.b(size);
        }
        ((c0_2) this.target).L(size);
        // The body goes through the output's b field. When this helper was built by the c0_2
        // constructor, that field points back here, so nested fields re-enter these write methods.
        schema.h(message, ((c0_2) this.target).b);
    }

    /**
     * Booleans are written as a single byte, 1 or 0, after the 0 marker.
     */
    public final void writeBool(int i, boolean value) {
        ((c0_2) this.target).E(i, 0);
        ((c0_2) this.target).C((byte) (value ? 1 : 0));
    }

    public final void writeEndGroup(int i) {
        ((c0_2) this.target).E(i, 4);
    }

    @Override
    public final void onInstallResult(int resultCode, Object data) {
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    public final void writeUInt32(int i, int value) {
        ((c0_2) this.target).E(i, 0);
        ((c0_2) this.target).L(value);
    }

    public final void writeFixed64(int i, long value) {
        ((c0_2) this.target).E(i, 1);
        ((c0_2) this.target).R(value);
    }

    @Override
    public final Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        // target is null when the Context and Uri constructor found no provider, and queries then
        // return null instead of throwing.
        if (((ContentProviderClient) this.target) == null) {
            return null;
        }
        try {
            // The selection is the fixed string query = ?, so selectionArgs supplies the value for
            // that placeholder. A RemoteException, including the DeadObjectException an unstable
            // client raises once the provider process dies, becomes a null cursor.
            return ((ContentProviderClient) this.target).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    public final void writeGroup(int i, Y0_2 schema, Object value) {
        ((c0_2) this.target).E(i, 3);
        N0_2 message = (N0_2) value;
        schema.h(message, ((c0_2) this.target).b);
        ((c0_2) this.target).E(i, 4);
    }

    @Override
    public final void close() {
        // Releases the client acquired by the Context and Uri constructor, and does nothing when
        // none was found.
        if (((ContentProviderClient) this.target) != null) {
            ((ContentProviderClient) this.target).release();
        }
    }

    @Override
    public final boolean d(c_2 key) {
        return ComposeHelpers.containsOption(this, key);
    }

    public final EventLogger getLogger() {
        // Needs the Context stored by the kind 28 constructor. The logger goes through
        // checkInitialized before it is returned.
        EventLogger logger = MeasurementRuntime.getInstance((Context) this.target, null, null).logger;
        MeasurementRuntime.checkInitialized(logger);
        return logger;
    }

    @Override
    public final void onMenuChanged(DialogUtils dialogUtils) {
        // When the overflow menu is showing, a menu change closes the panel. Otherwise the menu is
        // reported opened only if onPreparePanel accepts it.
        if (((CallStatusContinuation) this.target).toolbar.isOverflowMenuShowing()) {
            ((CallStatusContinuation) this.target).windowCallback.onPanelClosed(108, dialogUtils);
        } else if (((CallStatusContinuation) this.target).windowCallback.onPreparePanel(0, null, dialogUtils)) {
            ((CallStatusContinuation) this.target).windowCallback.onMenuOpened(108, dialogUtils);
        }
    }

    public final void writeInt32(int i, int value) {
        ((c0_2) this.target).E(i, 0);
        ((c0_2) this.target).D(value);
    }

    public final void writeVarint64(int i, long value) {
        ((c0_2) this.target).E(i, 0);
        ((c0_2) this.target).F(value);
    }

    @Override
    public final Object g(c_2 key, C_2 obj) {
        return ComposeHelpers.getOptionFromConfig(this, key, obj);
    }

    public MultiHelper(Context context) {
        this.kind = 28;
        // A null context is rejected by checkNotNull before anything is stored.
        Utils2.checkNotNull(context);
        this.target = context;
    }

    public final void writeSFixed32(int i, int value) {
        ((c0_2) this.target).E(i, 5);
        ((c0_2) this.target).T(value);
    }

    public final void writeSFixed64(int i, long value) {
        ((c0_2) this.target).E(i, 1);
        ((c0_2) this.target).R(value);
    }

    @Override
    public final D_2 i() {
        return Z_2.c;
    }

    public final void writeVarint32(int i, int value) {
        ((c0_2) this.target).E(i, 0);
        ((c0_2) this.target).L(value);
    }

    // ZigZag encoding keeps small negative numbers short
    public final void writeSInt64(int i, long value) {
        ((c0_2) this.target).E(i, 0);
        ((c0_2) this.target).F((value >> 63) ^ (value << 1));
    }

    @Override
    public final boolean onMenuItemSelected(DialogUtils dialogUtils, MenuItem menuItem) {
        return false;
    }

    /**
     * Same zig-zag mapping as writeSInt64, but with a 31-bit shift. 0 becomes 0, -1 becomes 1, 1
     * becomes 2 and -2 becomes 3, so the sign ends up in the lowest bit.
     */
    public final void writeSInt32(int i, int value) {
        ((c0_2) this.target).E(i, 0);
        ((c0_2) this.target).L((value >> 31) ^ (value << 1));
    }

    @Override
    public final Object l(c_2 key) {
        return ComposeHelpers.getOptionValue(this, key);
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        // Combines two bytes big-endian because the left operand is read first. Bytes 0x12 then
        // 0x34 give 0x1234, which is 4660, so the result stays within 0 to 65535. End of stream
        // after the first byte still throws.
        return (readShort() << 8) | readShort();
    }

    @Override
    public final Set n() {
        return ComposeHelpers.getOptionKeys(this);
    }

    public MultiHelper(MeasurementService service) {
        this.kind = 27;
        Utils2.checkNotNull(service);
        this.target = service;
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus connectionResult) {
        ((ConnectionHandler) this.target).onConnectionFailed(connectionResult);
    }

    @Override
    public final void onFailure(Throwable error) {
        // The handler runs under the continuation's lock, so state is read consistently with other
        // holders of that lock. The opener is stopped first in every state.
        synchronized (((SaveMediaContinuation) this.target).lock) {
            ((SessionOpener) ((SaveMediaContinuation) this.target).sessionOpener.delegate).stop();
            switch (((SaveMediaContinuation) this.target).state) {
                case OPENING:
                case CLOSED:
                case RELEASING:
                    // A cancellation counts as expected and skips logging and cleanUp. Any other
                    // error in OPENING, CLOSED or RELEASING logs and cleans up, and other states
                    // only stop the opener.
                    if (!(error instanceof CancellationException)) {
                        Objects.toString(((SaveMediaContinuation) this.target).state);
                        DeleteMediaFileAction.log("CaptureSession");
                        ((SaveMediaContinuation) this.target).cleanUp();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public final int getSize(Object key) {
        return ((BlockActionListener) key).size;
    }

    @Override
    public final Set s(c_2 key) {
        return ComposeHelpers.retrieveOptionSet(this, key);
    }

    @Override
    public final long skip(long total) throws IOException {
        // A negative request skips nothing and returns 0.
        if (total < 0) {
            return 0L;
        }
        long remaining;
        long skipped;
        // InputStream.skip may skip fewer bytes than asked, or return 0 before the end, so the
        // loop retries. When skip makes no progress, one byte is read to tell a stall from end of
        // stream. Asking to skip 100 with 30 bytes left returns 30.
        for (remaining = total; remaining > 0; remaining -= skipped) {
            skipped = ((InputStream) this.target).skip(remaining);
            if (skipped <= 0) {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                skipped = 1;
            }
        }
        return total - remaining;
    }

    @Override
    public final String toString() {
        return switch (this.kind) {
            // Kind 20 appends the target to the default text. All other kinds use the plain
            // Object.toString.
            case 20 -> super.toString() + "{fragment=" + ((com.bumptech.glide.manager.l_2) this.target) + "}";
            default -> super.toString();
        };
    }

    @Override
    public final void reject(Object key) {
        // Same as fail: throwIfNotNull runs first, and throw null then raises
        // NullPointerException.
        ComposeHelpers.throwIfNotNull(key);
        throw null;
    }

    @Override
    public final InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets) {
        switch (this.kind) {
            case 1 -> {
                int i;
                // topInset keeps the incoming value, so new insets are built at the end only if
                // newTopInset changed.
                int topInset = insets.getTop();
                androidx.appcompat.app.a_2 delegate = (androidx.appcompat.app.a_2) this.target;
                int newTopInset = insets.getTop();
                boolean updateStatusGuard = false;
                View modeView = delegate.N;
                // Margins are adjusted only when delegate.N exists and has margin params.
                // Otherwise the insets pass through unchanged, and any delegate.L0 is hidden.
                if (modeView != null && (modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) delegate.N.getLayoutParams();
                    boolean updateMarginParams = false;
                    if (delegate.N.isShown()) {
                        // The two Rects are created on the first pass and reused by later ones.
                        if (delegate.l1 == null) {
                            delegate.l1 = new Rect();
                            delegate.m1 = new Rect();
                        }
                        Rect baseRect = delegate.l1;
                        Rect insetRect = delegate.m1;
                        baseRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                        // computeFitSystemWindows may adjust baseRect in place relative to
                        // delegate.J0. The resulting top, left and right become the new margins of
                        // delegate.N.
                        ViewUtils.computeFitSystemWindows(delegate.J0, baseRect, insetRect);
                        int newTopMargin = baseRect.top;
                        int newLeftMargin = baseRect.left;
                        int newRightMargin = baseRect.right;
                        ViewGroup subDecor = delegate.J0;
                        WeakHashMap viewMap = AvatarSize.viewMap;
                        InsetsWrapper rootInsets = InsetsQuery.rootInsets(subDecor);
                        int rootLeft = rootInsets == null ? 0 : rootInsets.getLeft();
                        int rootRight = rootInsets == null ? 0 : rootInsets.getRight();
                        // Params are written back only when a margin actually changed, so
                        // identical insets do not trigger a relayout.
                        if (marginParams.topMargin != newTopMargin || marginParams.leftMargin != newLeftMargin || marginParams.rightMargin != newRightMargin) {
                            marginParams.topMargin = newTopMargin;
                            marginParams.leftMargin = newLeftMargin;
                            marginParams.rightMargin = newRightMargin;
                            updateMarginParams = true;
                        }
                        Context context = delegate.m;
                        // The guard is created once, hidden at first, sized to the new top margin
                        // and inset by the root view's left and right insets. Later passes only
                        // resize it when one of those values differs.
                        if (newTopMargin > 0 && delegate.L0 == null) {
                            View guardView = new View(context);
                            delegate.L0 = guardView;
                            guardView.setVisibility(8);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginParams.topMargin, 51);
                            layoutParams.leftMargin = rootLeft;
                            layoutParams.rightMargin = rootRight;
                            delegate.J0.addView(delegate.L0, -1, layoutParams);
                        } else {
                            View existingGuard = delegate.L0;
                            if (existingGuard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                if (guardParams.height != marginParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                                    guardParams.height = marginParams.topMargin;
                                    guardParams.leftMargin = rootLeft;
                                    guardParams.rightMargin = rootRight;
                                    delegate.L0.setLayoutParams(guardParams);
                                }
                            }
                        }

                        if (delegate.L0 != null) {
                            updateStatusGuard = true;
                        }

                        // The guard's background color is refreshed only while the guard is not
                        // visible, just before it is shown below.
                        if (updateStatusGuard && delegate.L0.getVisibility() != 0) {
                            View guard = delegate.L0;
                            int color;
                            // Pick the guard color from whether the status bar uses light icons
                            if ((guard.getWindowSystemUiVisibility() & 8192) != 0) {
                                Object lock = ResourceHelper.lock;
                                color = ColorResolver.getColor(context, 2131099654);
                            } else {
                                Object lock = ResourceHelper.lock;
                                color = ColorResolver.getColor(context, 2131099653);
                            }

                            guard.setBackgroundColor(color);
                        }
                        // Unless delegate.Q0 is set, a present guard absorbs the top inset. An
                        // incoming top of 63 with a guard goes out as 0.
                        if (!delegate.Q0 && updateStatusGuard) {
                            newTopInset = 0;
                        }
                    } else if (marginParams.topMargin != 0) {
                        marginParams.topMargin = 0;
                        updateMarginParams = true;
                    }
                    if (updateMarginParams) {
                        delegate.N.setLayoutParams(marginParams);
                    }
                }
                View statusGuard = delegate.L0;
                if (statusGuard != null) {
                    if (!updateStatusGuard) {
                        i = 8;
                    } else {
                        i = 0;
                    }
                    statusGuard.setVisibility(i);
                }
                // A replaced insets object is built only when the top changed. Otherwise the
                // original instance is passed to applyInsets.
                return AvatarSize.applyInsets(view, topInset != newTopInset ? insets.replace(insets.getLeft(), newTopInset, insets.getRight(), insets.getBottom()) : insets);
            }
            default -> {
                // The AppBarLayout branch stores the insets only when the layout fits system
                // windows, and null otherwise. It returns the incoming insets unchanged, so
                // nothing is consumed.
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WeakHashMap viewMap = AvatarSize.viewMap;
                InsetsWrapper newInsets = insets;
                if (!appBarLayout.getFitsSystemWindows()) {
                    newInsets = null;
                }
                // Only a real change updates the stored insets, recomputes whether the layout
                // draws and requests a new layout.
                if (!Objects.equals(appBarLayout.h, newInsets)) {
                    appBarLayout.h = newInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.N != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }

                return insets;
            }
        }

    }

    /**
     * Stores target exactly as given, with no null check and none of the per-kind defaults of the
     * int-only constructor.
     */
    public MultiHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiHelper(RequestHandle handle) {
        // Equivalent to passing kind 21 with the handle as target.
        this(21, handle);
    }

    public MultiHelper(c0_2 output) {
        this.kind = 26;
        Charset charset = t0_2.a;
        // A null output throws before anything is stored. Setting output.b links the output back
        // to this helper for writeMessage and writeGroup.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.b = this;
    }

    public MultiHelper(View view) {
        this.kind = 12;
        // From API level 30 the helper uses InsetsController, and older levels get
        // LegacyInsetsController. Both window-insets constructors share kind 12.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController controller = new InsetsController(view);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new LegacyInsetsController(view);
        }
    }

    public MultiHelper(WindowInsetsController insetsController) {
        this.kind = 12;
        // Wraps an existing platform controller with no view attached.
        InsetsController controller = new InsetsController(null);
        controller.controller = insetsController;
        this.target = controller;
    }

    public MultiHelper(TextView view) {
        this.kind = 15;
        // A null view fails checkNotNull with the given message before the wrapper is built.
        DimenResolver.checkNotNull(view, "textView cannot be null");
        this.target = new CreateConversationView(view);
    }

    public MultiHelper(Context context, Uri uri) {
        this.kind = 11;
        // acquireUnstableContentProviderClient returns null when no provider matches the uri,
        // which is the case queryProvider and close check for.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
