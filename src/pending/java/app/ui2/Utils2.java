/*
 * Static helpers that share no state. They cover subtitle cue sizing, precondition and thread
 * checks that throw on failure, and lenient %s formatting. They also cover undoing PDF predictor
 * filters, XML parser tag tests and theme-aware lookups from typed arrays. The rest are small map
 * and list builders and reading a whole file into a byte array.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import collect.ArrayUtils;
import collect.ListOps;
import coroutine.Resumable;
import dispatch.DispatchHelper;
import extensions.ExtensionFunctions;
import graphics.GroupUtils;
import handler.ApiHandler;
import app.consent.compose.ComposeHelpers;
import items.Item;
import items.ItemList;
import pdf.DecodedStream;
import resources.ColorHolder;
import app.ui.conversation.ConversationScreensKt;
import sources.ItemSource;
import fileio.ExposedByteArrayOutputStream;
import strings.StringConcat;
import subtitle.CueBuilder;
import support.CoroutineHelpers;
import support.Results;
import support.StreamCopier;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class Utils2 {

    public static void stripSizeSpans(CueBuilder cueBuilder) {
        // Both size fields are set to their unset markers; -3.4028235E38f is -Float.MAX_VALUE,
        // which computeScaledSize passes through unchanged.
        cueBuilder.textSize = -3.4028235E38f;
        cueBuilder.textSizeType = Integer.MIN_VALUE;
        CharSequence cs = cueBuilder.text;
        if (cs instanceof Spanned) {
            // A Spanned that is not mutable is first copied into a SpannableString so spans can be
            // removed; the cast below relies on this.
            if (!(cs instanceof Spannable)) {
                cueBuilder.text = SpannableString.valueOf(cs);
            }
            Spannable spannable = (Spannable) cueBuilder.text;
            Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
            for (Object obj : spans) {
                if ((obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan)) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    /**
     * Converts a size into pixels by type. Type 0 scales by innerHeight, type 1 scales by
     * fullHeight, and type 2 returns size unchanged. For example, type 0 with innerHeight 400 and
     * size 0.05 gives 20. An unset size, or any other type, yields the unset marker.
     */
    public static float computeScaledSize(int i, int fullHeight, int innerHeight, float size) {
        if (size == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        switch (i) {
            case 0:
                return innerHeight * size;

            case 1:
                return fullHeight * size;

            case 2:
                return size;

            default:
                return -3.4028235E38f;
        }

    }

    public static void runWithCallback(Function2 function2, Resumable coroutineScope, Resumable callback) {
        try {
            // Creates a coroutine from function2, coroutineScope and callback through the helper
            // calls, then resumes it with Unit to start it.
            DispatchHelper.resumeCancellable(CoroutineHelpers.intercepted(CoroutineHelpers.createUnintercepted(coroutineScope, callback, function2)), Unit.INSTANCE, null);
        } catch (Throwable e) {
            // If starting throws, the callback is first resumed with a failure result and the
            // throwable is then rethrown, so the error reaches both the callback and the caller.
            callback.resume(Results.failure(e));
            throw e;
        }
    }

    public static final Map firstEntryMap(LinkedHashMap map) {
        ConversationScreensKt.checkParameterNotNull(map, "<this>");
        // Takes the first entry in insertion order; an empty map makes next() throw
        // NoSuchElementException.
        java.util.Map.Entry entry = (java.util.Map.Entry) map.entrySet().iterator().next();
        // The result is an immutable one-entry map holding the first key and its value.
        Map mapSingletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        ConversationScreensKt.requireNotNullConcat(mapSingletonMap, "with(...)");
        return mapSingletonMap;
    }

    /**
     * Lenient formatting: every argument in args is first replaced by its string form, so the
     * caller's array is modified. Each %s then takes the next argument, and leftover arguments go
     * at the end in brackets. For example, format("a %s b", 1, 2) gives "a 1 b [2]".
     */
    public static String format(String template, Object... args) {
        int argIndex = 0;
        for (int index = 0; index < args.length; index++) {
            String argString;
            Object arg = args[index];
            if (arg == null) {
                argString = "null";
            } else {
                try {
                    argString = arg.toString();
                } catch (Exception e) {
                    String string = arg.getClass().getName(); String string1 = Integer.toHexString(System.identityHashCode(arg));
                    String objectName = new StringBuilder(string.length() + 1 + string1.length()).append(string).append('@').append(string1).toString();

                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", objectName.length() != 0 ? "Exception during lenientFormat for ".concat(objectName) : new String("Exception during lenientFormat for "), e);
                    String name = e.getClass().getName();
                    StringBuilder sb = new StringBuilder(objectName.length() + 9 + name.length());
                    ComposeHelpers.appendFourStrings(sb, "<", objectName, " threw ", name);
                    argString = sb.append(">").toString();
                }
            }
            args[index] = argString;
        }
        // Capacity guesses 16 characters per argument on top of the template length.
        StringBuilder sb2 = new StringBuilder((args.length * 16) + template.length());
        int length = 0;
        while (true) {
            int length2 = args.length;
            if (argIndex >= length2) {
                break;
            }
            // The search starts just after the previous placeholder, so text already copied is
            // never rescanned.
            int placeholder = template.indexOf("%s", length);
            if (placeholder == -1) {
                break;
            }
            sb2.append(template, length, placeholder);
            sb2.append(args[argIndex]);
            length = placeholder + 2;
            argIndex++;
        }
        // Copies the rest of the template after the last used %s; any %s left without an argument
        // stays as literal text.
        sb2.append(template, length, template.length());
        // Arguments beyond the placeholders are not dropped but listed as " [x, y]".
        if (argIndex < args.length) {
            sb2.append(" [");
            sb2.append(args[argIndex]);
            while (true) {
                argIndex++;
                if (argIndex >= args.length) {
                    break;
                }
                sb2.append(", ");
                sb2.append(args[argIndex]);
            }
            sb2.append(']');
        }
        return sb2.toString();
    }

    /**
     * The message comes first and the condition second, which is the reverse of most check helpers
     * here.
     */
    public static void checkArgumentWithMessage(String str, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Behaves exactly like checkArgument.
     */
    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkOnLooper(ApiHandler remoteMessage) {
        Looper looper = Looper.myLooper();
        // Passes only when the current thread's looper is the very handler's looper; otherwise the
        // message names both threads, using "null current looper" when the current thread has no
        // looper.
        if (looper != remoteMessage.getLooper()) {
            String str = looper != null ? looper.getThread().getName() : "null current looper";
            throw new IllegalStateException(StringConcat.concat("Must be called on ", remoteMessage.getLooper().getThread().getName(), " thread, but got ", str, "."));
        }
    }


    public static void checkOnMainThread(String str) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public static void checkNotEmpty(String str) {
        // TextUtils.isEmpty treats null and "" alike, so both fail.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotEmptyWithMessage(String str, String str2) {
        // Here the second argument is the value checked and the first is only the message.
        if (TextUtils.isEmpty(str2)) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotGoogleApiThread() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            String name = looper.getThread().getName();
            // The == test short-circuits when both are the same String instance, and equals covers
            // the rest; a thread with no looper, or a null name, passes.
            if (name == "GoogleApiHandler" || (name != null && name.equals("GoogleApiHandler"))) {
                throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
            }
        }
    }

    public static void checkNotOnMainThread(String str) {
        // The inverse of checkOnMainThread: it fails only on the main looper's thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static void checkStateWithMessage(String str, boolean condition) {
        if (!condition) {
            // String.valueOf turns a null message into the text "null" instead of a null message.
            throw new IllegalStateException(String.valueOf(str));
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Undoes predictor filtering row by row from in to out. Predictor 1 copies the bytes
     * unchanged, and 2 applies TIFF horizontal differencing. Predictors of 10 and above read a
     * type byte before each row and add 10, so PNG types 1 to 4 reach cases 11 to 14. Unmatched
     * values such as type 0 (10) leave the row as read.
     */
    public static void applyTiffPredictor(int predictor, int columns, int bitsPerComponent, int colors, ByteArrayInputStream in, DecodedStream out) throws IOException {
        if (predictor == 1) {
            StreamCopier.copy(in, out);
        } else {
            // Pixel and row sizes in bytes, rounded up. For example, 8 bits, 3 colors and 5
            // columns give 3 and 15, while 1 bit, 1 color and 10 columns give 1 and 2.
            int bytesPerPixel = ((bitsPerComponent * colors) + 7) / 8;
            int rowLength = ((bitsPerComponent * colors * columns) + 7) / 8;
            // The previous row starts as all zeros, so Up, Average and Paeth on the first row
            // treat the row above as zeros.
            byte[] previousRow = new byte[rowLength];
            byte[] currentRow = new byte[rowLength];
            int predictorType = predictor;
            while (in.available() > 0) {
                if (predictor >= 10) {
                    predictorType = in.read();
                    // Running out of input right where a row's type byte should be ends decoding
                    // without writing a partial row.
                    if (predictorType == -1) {
                        return;
                    } else {
                        predictorType += 10;
                    }
                }
                int bytesRead = 0;
                // Repeats reads until a whole row is buffered or the stream ends, since one read
                // may return fewer bytes than asked.
                while (bytesRead < rowLength) {
                    int count = in.read(currentRow, bytesRead, rowLength - bytesRead);
                    if (count == -1) {
                        break;
                    }
                    bytesRead += count;
                }
                switch (predictorType) {
                    case 2 /* TIFF horizontal differencing */:
                        // 16-bit samples are taken as big-endian pairs and have the sample one
                        // pixel to the left added. For example, bytes 0x01 0x00 after a left
                        // sample of 0x00FF become 0x01 0xFF. Sums above 0xFFFF wrap through the
                        // masks.
                        if (bitsPerComponent == 16) {
                            for (int i = 0; i < rowLength; i += 2) {
                                int upperByteLeft;
                                int upperByteCurrent = (currentRow[i] & 0xff) << 8;
                                int lowerByteCurrent = currentRow[i + 1] & 0xff;
                                int upperByteLeftIndex = i - bytesPerPixel;
                                if (upperByteLeftIndex >= 0) {
                                    upperByteLeft = ((currentRow[upperByteLeftIndex] & 0xff) << 8) + (currentRow[upperByteLeftIndex + 1] & 0xff);
                                } else {
                                    upperByteLeft = 0;
                                }
                                int sum = upperByteCurrent + lowerByteCurrent + upperByteLeft;
                                currentRow[i] = (byte) ((sum >> 8) & 255);
                                currentRow[i + 1] = (byte) (sum & 255);
                            }
                            break;
                        } else if (bitsPerComponent < 8) {
                            throw new IOException(ComposeHelpers.concat("TIFF-Predictor with ", bitsPerComponent, " bits per component not supported; please open JIRA issue with sample PDF"));
                        } else {
                            // Uses the byte already decoded one pixel to the left, so decoding
                            // must run left to right; the byte cast keeps the sum modulo 256.
                            for (int i = 0; i < rowLength; i++) {
                                int byteCurrent = currentRow[i] & 0xff;
                                int byteLeftIndex = i - bytesPerPixel;
                                int byteLeft = byteLeftIndex >= 0 ? currentRow[byteLeftIndex] & 0xff : 0;
                                currentRow[i] = (byte) (byteCurrent + byteLeft);
                            }
                            break;
                        }
                    case 11 /* PNG_PREDICTION_SUB */:
                        // Signed bytes are added here without masking, but the low 8 bits after
                        // the cast match the unsigned sum.
                        for (int i = 0; i < rowLength; i++) {
                            int sub = currentRow[i];
                            int subIndex = i - bytesPerPixel;
                            int subLeft = subIndex >= 0 ? currentRow[subIndex] : 0;
                            currentRow[i] = (byte) (sub + subLeft);
                        }
                        break;
                    case 12 /* PNG_PREDICTION_UP */:
                        for (int i = 0; i < rowLength; i++) {
                            // Up adds the byte directly above from the previous decoded row.
                            currentRow[i] = (byte) (((currentRow[i] & 0xff) + (previousRow[i] & 0xff)) & 255);
                        }
                        break;
                    case 13 /* PNG_PREDICTION_AVERAGE */:
                        // Average adds the floor of half the sum of left and up as unsigned
                        // values. For example, raw 5 with left 10 and up 21 gives 5 + 15 = 20.
                        for (int i = 0; i < rowLength; i++) {
                            int byteCurrent2 = currentRow[i] & 0xff;
                            int byteLeftIndex2 = i - bytesPerPixel;
                            currentRow[i] = (byte) ((byteCurrent2 + (((byteLeftIndex2 >= 0 ? currentRow[byteLeftIndex2] & 0xff : 0) + (previousRow[i] & 0xff)) / 2)) & 255);
                        }
                        break;
                    case 14 /* PNG_PREDICTION_PAETH */:
                        // Paeth predicts left + up - upper-left and adds the neighbour closest to
                        // that prediction, breaking ties in the order left, up, upper-left. For
                        // example, left 50, up 60 and upper-left 40 give a prediction of 70 and
                        // distances 20, 10 and 30, so up is used.
                        for (int i = 0; i < rowLength; i++) {
                            int byteCurrent3 = currentRow[i] & 0xff;
                            int byteLeftIndex3 = i - bytesPerPixel;
                            int byteLeft2 = byteLeftIndex3 >= 0 ? currentRow[byteLeftIndex3] & 0xff : 0;
                            int byteUp = previousRow[i] & 0xff;
                            int byteUpLeft = byteLeftIndex3 >= 0 ? previousRow[byteLeftIndex3] & 0xff : 0;
                            int paeth = (byteLeft2 + byteUp) - byteUpLeft;
                            int dA = Math.abs(paeth - byteLeft2);
                            int dB = Math.abs(paeth - byteUp);
                            int dC = Math.abs(paeth - byteUpLeft);
                            if (dA <= dB && dA <= dC) {
                                currentRow[i] = (byte) ((byteCurrent3 + byteLeft2) & 255);
                            } else if (dB <= dC) {
                                currentRow[i] = (byte) ((byteCurrent3 + byteUp) & 255);
                            } else {
                                currentRow[i] = (byte) ((byteCurrent3 + byteUpLeft) & 255);
                            }
                        }
                        break;
                }
                // The decoded row becomes the reference row for the next row's Up, Average and
                // Paeth; out receives the full row length each time.
                System.arraycopy(currentRow, 0, previousRow, 0, rowLength);
                out.write(currentRow);
            }
        }
    }

    public static String findAttributeValue(XmlPullParser xmlPullParser, String str) {
        // Scans the current tag's attributes in order and returns the first whose name matches
        // exactly, or null when none does.
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        // Prefers resolving the attribute's resource id through ColorHolder. It falls back to the
        // array's own value when the attribute is absent, holds no resource id, or the lookup
        // returns null.
        if (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (colorStateList = ColorHolder.getColorStateList(context, resourceId)) == null) {
            return typedArray.getColorStateList(i);
        }
        return colorStateList;
    }

    public static ColorStateList getTintColorStateList(Context context, TintTypedArray tintTypedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        // The same lookup order as getColorStateList, for a TintTypedArray.
        if (!tintTypedArray.hasValue(i) || (resourceId = tintTypedArray.getResourceId(i, 0)) == 0 || (colorStateList = ColorHolder.getColorStateList(context, resourceId)) == null) {
            return tintTypedArray.getColorStateList(i);
        }
        return colorStateList;
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE. A theme attribute reference is resolved against the
        // current theme; any other value is resolved by the array itself.
        if (!typedArray.getValue(i, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(i, defaultValue);
        }
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
        // The temporary styled array is recycled once its single value has been read.
        typedArrayObtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        Drawable drawable;
        // The same fallback order as getColorStateList, using GroupUtils for the resource lookup.
        if (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (drawable = GroupUtils.getDrawable(context, resourceId)) == null) {
            return typedArray.getDrawable(i);
        }
        return drawable;
    }

    public static boolean isEndTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // Event type 3 is XmlPullParser.END_TAG, and the tag name must match exactly.
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    public static boolean isLargeFontScale(Context context) {
        // A font scale of 1.3 or more counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isStartTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG, and the tag name must match exactly.
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
    }

    /**
     * Capacity to request for i entries at a 0.75 load factor. Below 3 it adds one, and up to 2^30
     * it divides by 0.75 and adds one, so 12 gives 17. Larger values cap at Integer.MAX_VALUE, and
     * negative values pass through unchanged.
     */
    public static int expandCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map pairToMap(Pair pair) {
        ConversationScreensKt.checkParameterNotNull(pair, "pair");
        // The result is an immutable one-entry map from the pair's first value to its second.
        Map mapSingletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        ConversationScreensKt.requireNotNullConcat(mapSingletonMap, "singletonMap(...)");
        return mapSingletonMap;
    }

    public static final ItemList toListData(ItemSource source, Item item) {
        List list = ExtensionFunctions.toList(source);
        // Joins item and the source's elements, after converting the source to a list, into a new
        // ItemList.
        return new ItemList(ListOps.concat(item, (Collection) list));
    }

    /**
     * Reads a whole file into memory, sized from file.length() but tolerant of the file changing
     * during the read. A shorter file trims the array, and a longer one has its extra bytes
     * gathered in a buffer and appended.
     */
    public static byte[] readFileBytes(File file) {
        try {
            ConversationScreensKt.checkParameterNotNull(file, "<this>");
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] bytes;
            try {
                long length = file.length();
                // A Java array cannot exceed Integer.MAX_VALUE elements, so such files fail before
                // any allocation.
                if (length > 2147483647L) {
                    throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                }
                int remaining = (int) length;
                bytes = new byte[remaining];
                int offset = 0;
                while (remaining > 0) {
                    int read = fileInputStream.read(bytes, offset, remaining);
                    // A negative count means end of stream, so reading stops with remaining still
                    // above zero.
                    if (read < 0) {
                        break;
                    }
                    remaining -= read;
                    offset += read;
                }
                if (remaining > 0) {
                    // The stream ended early, so the array is cut down to the bytes actually read.
                    bytes = Arrays.copyOf(bytes, offset);
                    ConversationScreensKt.requireNotNullConcat(bytes, "copyOf(...)");
                } else {
                    // A full array still needs one probe read; a byte here means the file grew
                    // after its length was taken.
                    int nextByte = fileInputStream.read();
                    if (nextByte != -1) {
                        // 8193 bytes hold the probe byte plus one 8192-byte copy chunk.
                        ExposedByteArrayOutputStream byteArrayOutputStream = new ExposedByteArrayOutputStream(8193);
                        byteArrayOutputStream.write(nextByte);
                        ExtensionFunctions.copyTo(byteArrayOutputStream, 8192, fileInputStream);
                        int totalSize = byteArrayOutputStream.size() + offset;
                        // A negative total means the int sum of both parts overflowed.
                        if (totalSize < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        }
                        byte[] buf = byteArrayOutputStream.getBuf();
                        byte[] result = Arrays.copyOf(bytes, totalSize);
                        ConversationScreensKt.requireNotNullConcat(result, "copyOf(...)");
                        ArrayUtils.copyInto(buf, offset, 0, result, byteArrayOutputStream.size());
                        bytes = result;
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On any failure, the stream and the throwable go to CloseHelper.closeFinally
                    // before the throwable propagates.
                    CloseHelper.closeFinally(fileInputStream, e);
                }
            }
            // The normal path closes with no pending throwable.
            CloseHelper.closeFinally(fileInputStream, null);
            return bytes;
        } catch (Throwable undeclared) {
            // Any throwable, checked IOException included, is rethrown unchanged even though the
            // method declares no checked exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is while the
        // compiler treats the call as unchecked.
        throw (T) thrown;
    }
}
