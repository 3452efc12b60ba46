/*
 * Collects many small, mostly stateless adapters in one class, each answering a single interface
 * method. JSON converters turn strings into lists, maps and participant arrays and back through
 * the shared Gson in JsonConfig, and pair Date with epoch milliseconds. The static Constraints
 * helpers pack minimum and maximum width and height into one long, and moveGroup transfers a
 * group, its slots and its anchors between two SlotTables. The remaining members wrap platform
 * calls such as bitmaps, file descriptors, digests, Keystore key generation and card elevation, or
 * are empty no-ops. Instances hold no fields; the only shared state is the static instance slot,
 * the navigator-name cache and the Gson instance.
 */
package app.database.converters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.method.KeyListener;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.q_2;
import androidx.cardview.widget.CardView;
import androidx.datastore.core.CorruptionException;

import app.concurrency.Anchor;
import app.concurrency.ChangedFlags;
import app.concurrency.NodeKey;
import app.concurrency.SlotTable;
import app.consent.compose.ComposeHelpers;
import app.data.BlockState;
import app.data.MessageListTypeToken;
import app.data.PrivacySettingsTypeToken;
import app.functional.ValueConsumer;
import app.functional.ValueMapper;
import app.geometry2.Constraints;
import app.helpers.InteropUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util3.JsonConfig;
import app.util4.ResultKt;

import buffers.ByteBufferUtils;

import cache.BitmapStore;

import card.RoundedDrawable;
import card.ShadowMath;

import collect.ArrayUtils;
import collect.CollectionsKt;
import collect.EmptyList;

import com.google.android.gms.internal.measurement.Z1_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.crypto.tink.shaded.protobuf.F_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsafen.android.sdk.workflow.internal.workflow.tasks.documentupload.WorkflowSupportedDocumentsRepository;

import common.CameraSession;
import common.CreateConversationViewModel;
import common.HandlerFactory;

import decoding.StandardDecoder;

import drawables.ImageDrawable;

import encoding.ContactDetailFragment;
import encoding.ConversationCreateContract;
import encoding.EncodeMode;
import encoding.KeyUpdater;

import engine.ResourceHolder;

import extractor.CategoryItem;
import extractor.FixedDurationItem;
import extractor.SeekInput;
import extractor.Seeker;

import format.ViewSelector;

import futures.FutureUtils;

import inject.ContactsLoaded;

import intl.ConnectionActionListener;
import intl.ContactActionListener;
import intl.LocaleEntry;
import intl.PlatformLocale;

import io.reactivex.rxjava3.functions.BiPredicate;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ShortBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import logging.AppLogger;

import media.DialogUtils;

import model.LazyProviders;

import modules.VersionPolicy;
import modules.VersionSource;

import navigation.CallStatusContinuation;
import navigation.FlowCollector;

import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.utils.ViewProvider;

import results.Result;

import selection.SelectionResult;

import slots.GroupUtils;

import store.MapFactory;

import streams.StreamStage;

import strings.StringUtils;

import tasks.StartupComponent;

import text.StringHelpers;

import timing.TimeAdjuster;

import tracks.TrackCallback;

import video.ConfirmEmailViewModel;

import views.CreateConversationView;

public class AppHelpers
        implements
        q_2,
        HandlerFactory,
        StartupComponent,
        KeyUpdater,
        BitmapStore,
        TimeAdjuster,
        ContactDetailFragment,
        StreamStage,
        DialogUtils,
        ContactActionListener,
        LazyProviders,
        ConfirmEmailViewModel,
        com.bumptech.glide.manager.f_2,
        Seeker,
        VersionPolicy,
        F_2,
        TrackCallback,
        ContactsLoaded,
        ViewSelector,
        MapFactory,
        ValueConsumer,
        ValueMapper,
        BiPredicate {
    /**
     * Static slot shared by all callers; nothing in this class assigns it, so it stays null until
     * other code sets it.
     */
    public static AppHelpers instance;

    public void updateView(View getter, int wrapper, int defaultValue) {
    }

    @Override
    public void reset() {
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public void accept(Object error) {
        // The cast means any argument that is not a Throwable fails with ClassCastException before
        // CameraSession.handleError is reached.
        CameraSession.handleError((Throwable) error);
    }

    @Override
    public Object apply(Object key) {
        // The key must be a String; a property that is not set yields null.
        return System.getProperty((String) key);
    }

    public AppHelpers(Context context2) {
        context2.getApplicationContext();
    }

    public CreateConversationViewModel createHandler(Looper logger, Handler.Callback bindings) {
        // The looper decides which thread runs the callback; the new Handler is wrapped rather
        // than returned directly.
        return new CreateConversationViewModel(new Handler(logger, bindings));
    }

    public KeyListener getKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    @Override
    public void startSeek(long reference) {
    }

    @Override
    public boolean l(Object outputPath, Object input) {
        // Null-safe comparison: two nulls count as equal, and otherwise the first argument's
        // equals decides.
        return Objects.equals(outputPath, input);
    }

    public static RoundedDrawable getCardDrawable(Z1_2 operation) {
        return (RoundedDrawable) (Drawable) operation.b;
    }

    /**
     * Resolves a navigator class to its name, reading the cache in FlowCollector.names first so
     * each class's annotation is read at most once.
     */
    public static String getNavigatorName(Class extension) {
        LinkedHashMap byteNode = FlowCollector.names;
        String string = (String) byteNode.get(extension);
        String string2 = string;
        if (string2 == null) {
            // On a cache miss the CallStatusContinuation annotation supplies the name; only a
            // non-empty value is cached, and a missing annotation or an empty value throws.
            CallStatusContinuation sampleStream = (CallStatusContinuation) extension.getAnnotation(CallStatusContinuation.class);
            String string3 = sampleStream != null ? sampleStream.value() : null;
            if (string3 != null && string3.length() > 0) {
                string2 = string3;
                byteNode.put(extension, string2);
            } else {
                throw new IllegalArgumentException("No @Navigator.Name annotation found for " + extension.getSimpleName());
            }
        }
        Intrinsics.checkNotNull(string2);
        return string2;
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    public static boolean isPunctuation(int letter) {
        int type = Character.getType(letter);
        // The accepted values are the Character general categories for connector, dash, start,
        // end, other, initial-quote and final-quote punctuation, so letters, digits, symbols and
        // spaces return false.
        if (type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21) {
            return true;
        }
        return false;
    }

    /**
     * Accepts match when it equals query outright, or when it is a single parenthesised group
     * whose trimmed inside equals query; for example "( x )" matches "x", but "(a)(b)" and "(a" do
     * not.
     */
    public static boolean isEnclosedMatch(String match, String query) {
        Intrinsics.checkNotNullParameter(match, "current");
        boolean b = Intrinsics.areEqual(match, query);
        if (b) {
            return true;
        }

        if (match.length() == 0) {
            return false;
        }

        int depth = 0;
        for (int i = 0; i < match.length(); i++) {
            char bounds = match.charAt(i);
            // A string whose first character is not an opening parenthesis can only match through
            // the exact equality test above.
            if (i == 0 && bounds != '(') {
                return false;
            } else if (bounds == '(') {
                depth += 1;
            } else if (bounds == ')') {
                depth -= 1;

                // Depth returning to zero before the last character means the outer parentheses
                // close early, as in "(a)(b)", so the string is not one enclosed group.
                if (depth == 0 && i != (match.length() - 1)) {
                    return false;
                }
            }
        }

        // A non-zero depth means unbalanced parentheses; only a balanced string has its first and
        // last characters stripped and the rest trimmed before comparing.
        if (depth == 0) {
            String firstRect = match.substring(1, match.length() - 1);
            Intrinsics.checkNotNullExpressionValue(firstRect, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String second = StringUtils.trim(firstRect).toString();
            return Intrinsics.areEqual(second, query);
        } else {
            return false;
        }
    }

    public static int ordinalOf(BlockState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.ordinal();
    }

    /**
     * Chooses the smallest of four bit widths whose range holds size: below 8191 gives 13, below
     * 32767 gives 15, below 65535 gives 16, below 262143 gives 18; anything larger throws.
     */
    public static int sizeBits(int size) {
        if (size < (1 << 13) - 1) {
            return 13;
        }
        if (size < (1 << 15) - 1) {
            return 15;
        }
        if (size < (1 << 16) - 1) {
            return 16;
        }
        if (size < (1 << 18) - 1) {
            return 18;
        }
        throw new IllegalArgumentException(
                ComposeHelpers.concatIntString("Can't represent a size of ", size, " in Constraints"));
    }


    /**
     * Packs four constraint bounds into one long, with the bit budget split between the width and
     * height fields according to the magnitudes they must hold.
     */
    public static long packConstraints(
            int minWidth,
            int maxWidth,
            int minHeight,
            int maxHeight
    ) {
        boolean hasBoundedWidth = maxWidth != Integer.MAX_VALUE;
        boolean hasBoundedHeight = maxHeight != Integer.MAX_VALUE;
        // A bounded maximum sets the field size; when the maximum is Integer.MAX_VALUE the minimum
        // is measured instead.
        int heightOffsetBits = sizeBits(hasBoundedHeight ? maxHeight : minHeight);
        int widthOffsetBits = sizeBits(hasBoundedWidth ? maxWidth : minWidth);
        int widthDiff = heightOffsetBits + widthOffsetBits;
        // Width and height fields together may use at most 31 bits, so 18 plus 15 fails while 16
        // plus 15 fits.
        if (widthDiff > 31) {
            throw new IllegalArgumentException(InteropUtils.concatMixed(
                    "Can't represent a width of ",
                    hasBoundedWidth ? maxWidth : minWidth,
                    " and height of ",
                    hasBoundedHeight ? maxHeight : minHeight,
                    " in Constraints"
            ));
        }
        long offsetBits;
        // The chosen width size becomes a two-bit code (13 to 3, 15 to 2, 16 to 0, 18 to 1), which
        // also indexes Constraints.minHeightShifts to find where the height fields start.
        switch (widthOffsetBits) {
            case 13:
                offsetBits = 3L;
                break;
            case 15:
                offsetBits = 2L;
                break;
            case 16:
                offsetBits = 0L;
                break;
            case 18:
                offsetBits = 1L;
                break;
            default:
                throw new IllegalStateException("Should only have the provided constants.");
        }
        // Bounded maximums are stored plus one so that a stored zero can mean unbounded; an
        // unbounded maximum is stored as 0.
        int minWidthOffset = (hasBoundedWidth ? maxWidth + 1 : 0);
        int minHeightOffset = (hasBoundedHeight ? maxHeight + 1 : 0);
        int widthOffset = Constraints.minHeightShifts[(int) offsetBits];
        // Two low bits hold the offset type, followed by the packed width and height values.
        return ((long) minWidthOffset << 33)
                | (offsetBits | ((long) minWidth << 2))
                | ((long) minHeight << widthOffset)
                | ((long) minHeightOffset << (widthOffset + 31));
    }

    /**
     * Fixes both dimensions: exactSize(10, 20) packs min and max width 10 and height 20, and both
     * fields need 13 bits, so the two-bit code is 3.
     */
    public static long exactSize(int width, int height) {
        if (width < 0 || height < 0) {
            String message = InteropUtils.concatMixed("width(", width, ") and height(", height, ") must be >= 0");
            throw new IllegalArgumentException(message.toString());
        }
        return packConstraints(width, width, height, height);
    }

    public static long exactHeight(int height) {
        if (height < 0) {
            String message = ComposeHelpers.concatIntString("height(", height, ") must be >= 0");
            throw new IllegalArgumentException(message.toString());
        }
        // Width runs from 0 to unbounded, so its field size comes from the minimum of 0 and only
        // the height decides the larger budget.
        return packConstraints(0, Integer.MAX_VALUE, height, height);
    }

    public static long exactWidth(int width) {
        if (width < 0) {
            String message = ComposeHelpers.concatIntString("width(", width, ") must be >= 0");
            throw new IllegalArgumentException(message.toString());
        }
        // Height is left unbounded here, the mirror of exactHeight.
        return packConstraints(width, width, 0, Integer.MAX_VALUE);
    }

    /**
     * Parses a JSON array of numbers; empty input and unparseable input both return an empty list,
     * so callers cannot tell them apart.
     */
    public static List parseLongArray(String connection) {
        Intrinsics.checkNotNullParameter(connection, "value");
        if (connection.length() == 0) {
            return EmptyList.INSTANCE;
        } else {
            Object pointerCount;
            try {
                pointerCount = (Long[]) JsonConfig.gson.fromJson(connection, Long[].class);
            } catch (Throwable pointerId) {
                // Any Throwable from Gson is wrapped as a failure value instead of propagating, so
                // the single exceptionOrNull check below covers every error.
                pointerCount = ResultKt.createFailure(pointerId);
            }
            Throwable throwable = Result.exceptionOrNull(pointerCount);
            if (throwable == null) {
                return ArrayUtils.asList((Long[]) pointerCount);
            }
            // The original parse error is kept as the cause and reported to Crashlytics, which is
            // looked up lazily through CameraSession.
            IllegalArgumentException pair = new IllegalArgumentException(
                    StringHelpers.concat("Failed to convert ", connection, " to an array"), throwable);
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) CameraSession.lazy(ViewProvider.CRASHLYTICS).getValue();
            crashlytics.recordException(pair);
            return EmptyList.INSTANCE;
        }
    }

    // Moves the group at the given index, with its slots and anchors, from one slot table into another.
    public static List moveGroup(SlotTable dimension, int eventTime, SlotTable document, boolean insertNewline, boolean attr, boolean ret) {
        // The moved range covers groups eventTime up to but not including endGroup; its slots run
        // from instance to predicate, found through the data index of the first moved group and of
        // the group just past the range.
        List list;
        int moveCount = dimension.groupSize(eventTime);
        int endGroup = eventTime + moveCount;
        int[] container = dimension.groups;
        int instance = dimension.dataIndex(dimension.groupAddress(eventTime), container);
        int[] sanitizedArg = dimension.groups;
        int predicate = dimension.dataIndex(dimension.groupAddress(endGroup), sanitizedArg);
        int sourceCount = predicate - instance;
        int previousGroup = 0;
        // Group records are five ints wide; when the moved group's flag word has any bit of this
        // mask set, marks are propagated to the new parent at the end.
        if (eventTime >= 0 && (dimension.groups[dimension.groupAddress(eventTime) * 5 + 1] & 0x0C000000) != 0) {
            previousGroup = 1;
        }
        // Space for the groups and slots is opened in the destination first, so the copies below
        // write into gaps of exactly moveCount groups and sourceCount slots.
        document.insertGroups(moveCount);
        document.insertSlots(sourceCount, document.currentGroup);
        // The source gaps are moved past the range so the groups and slots being copied are
        // contiguous in the backing arrays.
        if (dimension.groupGapStart < endGroup) {
            dimension.moveGroupGapTo(endGroup);
        }

        if (dimension.slotsGapStart < predicate) {
            dimension.moveSlotGapTo(predicate, endGroup);
        }
        int[] r0 = document.groups;
        int p1 = document.currentGroup;
        int[] p3 = dimension.groups;
        int current = p1 * 5;
        // Copies whole five-int group records from the source array into the destination at its
        // current group.
        ArrayUtils.copyInts(current, eventTime * 5, p3, r0, endGroup * 5);
        Object[] o = document.slots;
        int p7 = document.currentSlot;
        ArrayUtils.copyObjects(p7, instance, predicate, dimension.slots, o);
        int parentGroup = document.parent;
        // The first moved group now hangs under the destination's current parent, replacing its
        // old parent index.
        r0[current + 2] = parentGroup;

        // Every other moved group's parent field shifts by the distance between the old and new
        // positions; moving group 4 to position 10 adds 6, so a child whose parent was 4 now
        // points at 10.
        int size = p1 - eventTime;
        int p5 = p1 + moveCount;
        int begin = p7 - document.dataIndex(p1, r0);

        int current2 = document.slotsGapOwner;
        int p13 = document.slotsGapLen;
        int p14 = o.length;

        // Each moved group's data anchor is rebuilt relative to the destination slot gap; groups
        // after the slot gap owner encode the gap start as 0, and the owner index moves forward as
        // it is passed.
        for (int i = p1; i < p5; ++i) {
            if (i != p1) {
                r0[(i * 5) + 2] += size;
            }

            int p17 = document.dataIndex(i, r0) + begin;

            int gapStart;
            if (current2 < i) {
                gapStart = 0;
            } else {
                gapStart = document.slotsGapStart;
            }
            r0[(i * 5) + 4] = SlotTable.dataAnchor(p17, gapStart, p13, p14);
            if (i == current2) {
                ++current2;
            }
        }

        document.slotsGapOwner = current2;


        // Anchors in the moved range are found by binary search, shifted by the same position
        // offset, inserted into the destination's anchor list at its current group, and cleared
        // from the source list.
        int parent = GroupUtils.search(dimension.anchors, eventTime, dimension.groupCount());
        int size2 = GroupUtils.search(dimension.anchors, endGroup, dimension.groupCount());
        if (parent < size2) {
            ArrayList sourceAnchors = dimension.anchors;
            ArrayList movedAnchors = new ArrayList(size2 - parent);
            list = movedAnchors;
            for (int i = parent; i < size2; ++i) {
                NodeKey p18 = (NodeKey) sourceAnchors.get(i);
                p18.location += size;
                movedAnchors.add(p18);
            }

            int insertIndex = GroupUtils.search(document.anchors, document.currentGroup, document.groupCount());
            document.anchors.addAll(insertIndex, list);
            sourceAnchors.subList(parent, size2).clear();
        } else {
            list = EmptyList.INSTANCE;
        }

        // Source-map entries follow their anchors into the destination, whose map is created only
        // when the first entry is moved; an emptied source map is set to null.
        if (!((Collection) list).isEmpty()) {
            HashMap used = dimension.sourceMap;
            if (used != null) {
                HashMap destination = document.sourceMap;
                int size4 = list.size();
                for (int i = 0; i < size4; ++i) {
                    NodeKey key = (NodeKey) list.get(i);
                    Anchor add = (Anchor) used.remove(key);
                    if (add != null) {
                        if (destination == null) {
                            destination = new HashMap();
                            document.sourceMap = destination;
                        }
                        destination.put(key, add);
                    }
                }

                if (used.isEmpty()) {
                    dimension.sourceMap = null;
                }
            }
        }

        int dataOffsetIndex = document.parent;
        document.updateParent(parentGroup);
        int arg = dimension.parentOf(eventTime, dimension.groups);
        boolean predicate2;
        // With ret false the source keeps its copy. With insertNewline set, the group is removed
        // by walking in through its parent's group so the parent is updated; otherwise groups and
        // slots are removed directly by index.
        if (!ret) {
            predicate2 = false;
        } else if (insertNewline) {
            boolean hasParent = arg >= 0;
            if (hasParent) {
                dimension.startGroup();
                dimension.advanceBy(arg - dimension.currentGroup);
                dimension.startGroup();
            }
            dimension.advanceBy(eventTime - dimension.currentGroup);
            boolean isRemoved = dimension.removeGroup();
            if (hasParent) {
                dimension.skipToGroupEnd();
                dimension.endGroup();
                dimension.skipToGroupEnd();
                dimension.endGroup();
            }
            predicate2 = isRemoved;
        } else {
            boolean isRemoved2 = dimension.removeGroups(eventTime, moveCount);
            dimension.removeSlots(instance, sourceCount, eventTime - 1);
            predicate2 = isRemoved2;
        }

        // The moved anchors were already cleared from the source list, so a removal that reports
        // removed anchors is treated as a failure.
        if (!!predicate2) {
            ChangedFlags.fail("Unexpectedly removed anchors".toString());
            throw null;
        }
        // A moved node counts as one; otherwise the nodes inside the moved group are added to the
        // destination's node count.
        document.nodeCount += GroupUtils.isNode(p1, r0) ? 1 : GroupUtils.countNodes(p1, r0);
        // When attr is set, the destination's cursor ends just past the inserted groups and slots,
        // ready for the next insert.
        if (attr) {
            document.currentGroup = p5;
            document.currentSlot = p7 + sourceCount;
        }

        if (previousGroup != 0) {
            document.propagateMarks(parentGroup);
        }

        return list;
    }


    /**
     * Deserialises with the PrivacySettingsTypeToken type; a null result from Gson fails the
     * not-null check instead of returning null.
     */
    public static Map parseMap(String channels) {
        Intrinsics.checkNotNullParameter(channels, "value");
        Type helpers = new PrivacySettingsTypeToken().getType();
        Object action = JsonConfig.gson.fromJson(channels, helpers);
        Intrinsics.checkNotNullExpressionValue(action, "fromJson(...)");
        return (Map) action;
    }

    public static String mapToJson(Map typeOfT) {
        Intrinsics.checkNotNullParameter(typeOfT, "map");
        String as = JsonConfig.gson.toJson(typeOfT);
        Intrinsics.checkNotNullExpressionValue(as, "toJson(...)");
        return as;
    }

    /**
     * Null dates map to null so optional columns survive the round trip; toDate reverses this.
     */
    public static Long toMillis(Date info) {
        return info != null
                ? info.getTime()
                : null;
    }

    /**
     * Null or empty input yields an empty list, but malformed JSON is logged, sent to Crashlytics
     * and yields null, so callers must handle both results.
     */
    public static List parseParticipants(String info) {
        if (info != null && info.length() != 0) {
            List helpers = null;
            Participant[] action = null;
            try {
                action = (Participant[]) JsonConfig.gson.fromJson(info, Participant[].class);
            } catch (Exception e) {
                AppLogger.tree.error(e);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(e);
                action = null;
            }

            if (action != null) {
                helpers = ArrayUtils.asList(action);
            }

            return helpers;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Creates an AES key in the Android Keystore for encryption and decryption with CBC and PKCS7
     * padding; every call generates under the same fixed alias.
     */
    public static SecretKey generateAesKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                "Celo.BioAuthentication.Alias.2",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build();
        keyGenerator.init(keyGenParameterSpec);
        SecretKey secretKey = keyGenerator.generateKey();
        Intrinsics.checkNotNullExpressionValue(secretKey, "generateKey(...)");
        return secretKey;
    }

    /**
     * Empty input gives an empty list; otherwise the MessageListTypeToken type guides Gson, and a
     * null result throws.
     */
    public static List parseList(String valueList) {

        Intrinsics.checkNotNullParameter(valueList, "valueList");
        if (valueList.length() == 0) {
            return EmptyList.INSTANCE;
        } else {
            Object device = JsonConfig.gson.fromJson(valueList, new MessageListTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(device, "fromJson(...)");
            return (List) device;
        }
    }

    public static String toJsonOrEmpty(List input) {
        // Falls back to an empty string if the serializer returns null.
        String json = JsonConfig.gson.toJson(input);
        return json == null ? "" : json;
    }

    public static String toJsonOrNull(List info) {
        if (info == null) {
            return null;
        }
        // A null list stays null; otherwise the list is copied through CollectionsKt.toList and
        // the copy is serialised.
        return JsonConfig.gson.toJson(CollectionsKt.toList(info));
    }

    public static Date toDate(Long strand) {
        return strand != null ? new Date(strand) : null;
    }

    @Override
    public PlatformLocale createLocale(String text) {
        // The text is read as a BCP 47 language tag, as in "en-NZ".
        return new PlatformLocale(Locale.forLanguageTag(text));
    }

    @Override
    public Object get() {
        return new WorkflowSupportedDocumentsRepository();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object open(File key) throws FileNotFoundException {
        // Opens read-only; the returned descriptor must later go to close, which casts it back.
        return ParcelFileDescriptor.open(key, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void close(Object callback) throws IOException {
        ((ParcelFileDescriptor) callback).close();
    }

    /**
     * Compares a local and a remote version: the remote lookup gets true only when no local
     * version exists. Both zero gives selection 0; local 3 with remote 5 gives 1; local 5 with
     * remote 5, or a local above the remote, gives -1.
     */
    @Override
    public SelectionResult select(Context progress, String layout, VersionSource labeling) {
        SelectionResult attrs = new SelectionResult();
        int context = attrs.localVersion = labeling.getLocalVersion(progress, layout);
        int b = 1;
        int localId = 0;
        int remote;
        if (context != 0) {
            remote = labeling.getRemoteVersion(progress, layout, false);
            attrs.remoteVersion = remote;
        } else {
            remote = labeling.getRemoteVersion(progress, layout, true);
            attrs.remoteVersion = remote;
        }

        int exists = attrs.localVersion;
        if (exists == 0) {
            if (remote == 0) {
                b = 0;
                attrs.selection = b;
                return attrs;
            }
        } else {
            localId = exists;
        }

        if (localId >= remote) {
            b = -1;
        }

        attrs.selection = b;
        return attrs;
    }

    @Override
    public CategoryItem createSeekMap() {
        return new FixedDurationItem(-9223372036854775807L);
    }

    @Override
    public EncodeMode getEncodeMode(ConversationCreateContract options) {
        return EncodeMode.SOURCE;
    }

    @Override
    public long read(SeekInput avatarUrl) {
        return -1L;
    }

    @Override
    public boolean encode(Object path, File avatarFile, ConversationCreateContract url) {
        // Writes the decoder's raw byte data to the file through a read-only view, so the source
        // buffer's position is untouched; an IOException returns false instead of propagating.
        ImageDrawable resource = (ImageDrawable) ((ResourceHolder) path).get();
        boolean success = false;
        try {
            ByteBufferUtils.toFile(
                    ((StandardDecoder) resource.state.loader.decoder).data.asReadOnlyBuffer(),
                    avatarFile
            );
            success = true;
        } catch (IOException e) {
        }
        return success;
    }

    @Override
    public long mapTime(long conversationId) {
        return conversationId;
    }

    @Override
    public void initialize(MediaMetadataRetriever timeMs, Object desiredSize) {
        // The object must be a ParcelFileDescriptor such as the one open returns, or the cast
        // fails.
        timeMs.setDataSource(((ParcelFileDescriptor) desiredSize).getFileDescriptor());
    }

    @Override
    public void stretch(ShortBuffer input, ShortBuffer recev_id, int req) {
        // Copies samples straight through without stretching; the output must have room for all
        // remaining input, or the call throws before copying anything.
        int in = input.remaining();
        int out = recev_id.remaining();
        if (in > out) {
            throw new IllegalArgumentException("Illegal use of PassThroughAudioStretcher");
        }
        recev_id.put(input);
    }

    @Override
    public void r(Size position, e0_2 getter) {
    }

    @Override
    public Object createDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {

        // A null provider uses the platform's default provider lookup.
        if (provider == null) {
            return MessageDigest.getInstance(algorithm);
        } else {
            return MessageDigest.getInstance(algorithm, provider);
        }
    }

    @Override
    public void setParameter(int iv) {
    }

    @Override
    public void update(byte[] buffer, Object output, MessageDigest intent) {
    }

    @Override
    public void setMode(int value) {
    }

    @Override
    public Object extract(CreateConversationView from) {
        return from.result;
    }

    public void setEnabled(boolean point1X) {
    }

    @Override
    public ListenableFuture loadAsync(int expression, int dimension, ArrayList dynamicCall) {
        // Ignores all arguments and returns an already-completed future holding an empty list.
        return FutureUtils.immediate(Collections.emptyList());
    }

    @Override
    public Object createMap() {
        // The map is sorted by key and allows concurrent access without external locking.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public Object handleCorruption(CorruptionException e) {
        try {
            // Rethrows the CorruptionException unchanged through sneakyThrow, so the method never
            // returns normally.
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        // Both bitmap getters allocate a new bitmap on every call; nothing is pooled or reused.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void recycle(Bitmap textView) {
        textView.recycle();
    }

    public AppHelpers() {
    }

    /**
     * Syncs the card drawable with the requested elevation and the card's compat-padding setting,
     * then passes values to the operation: four zeros without compat padding, otherwise the
     * rounded-up shadow paddings in horizontal, vertical, horizontal, vertical order.
     */
    public void setCardElevation(Z1_2 operation, float point1X) {
        RoundedDrawable getWindow = getCardDrawable(operation);
        boolean refText = ((CardView) operation.c).getUseCompatPadding();
        boolean imm = operation.h();
        // The drawable's bounds are recomputed and it is invalidated only when one of its three
        // inputs actually changes, avoiding redundant redraws.
        if (point1X != getWindow.elevation || getWindow.useCompatPadding != refText || getWindow.cornerInset != imm) {
            getWindow.elevation = point1X;
            getWindow.useCompatPadding = refText;
            getWindow.cornerInset = imm;
            getWindow.updateBounds(null);
            getWindow.invalidateSelf();
        }
        if (!((CardView) operation.c).getUseCompatPadding()) {
            operation.l(0, 0, 0, 0);
        } else {
            RoundedDrawable activityOptions = getCardDrawable(operation);
            float durationMs = ShadowMath.horizontalPadding(activityOptions.elevation, activityOptions.radius, operation.h());
            float post = ShadowMath.verticalPadding(activityOptions.elevation, activityOptions.radius, operation.h());
            int width = (int) Math.ceil(durationMs);
            int height = (int) Math.ceil(post);
            operation.l(width, height, width, height);
        }
    }

    @Override
    public ConnectionActionListener getLocales() {
        // Reports a single locale, the JVM default at the time of the call.
        return new ConnectionActionListener(CameraSession.listOf(new LocaleEntry(new PlatformLocale(Locale.getDefault()))));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a code
        // path.
        throw (T) thrown;
    }
}
