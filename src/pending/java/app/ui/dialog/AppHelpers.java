/*
 * A collection of static helpers plus a query whose branch is chosen by kind. The helpers turn
 * Base64 text, hex text, a string and a raw byte array into Cf.l_2 values. They also queue a
 * background job that sends a reply, with its input data, and build a date picker dialog. The
 * query's branch is fixed when the object is made, and the two-argument constructor limits the
 * kind first.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import nz.co.dravonia.app.ui.service.worker.SendMessageInReplyNotificationWorker;

public final class AppHelpers implements Rf.p_2 {
    public int kind;

    public AppHelpers(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(Rf.l_2 temporalAccessor) {
        // Kinds 19, 20 and 18 each take their own branch, and every other kind falls through to
        // the EPOCH_DAY branch. Kind 20 reads field g only from a Pf.a_2 accessor and returns
        // false for anything else.
        int i = this.kind;
        switch (i) {
            case 19:
                return Nf.x_2.l(temporalAccessor);
            case 20:
                if (temporalAccessor instanceof Pf.a_2) {
                    return Boolean.valueOf(((Pf.a_2) temporalAccessor).g);
                }
                return false;
            default:
                switch (i) {
                    case 18:
                        return Nf.h_2.q(temporalAccessor);
                    default:
                        Rf.a_2 epochDay = Rf.a_2.EPOCH_DAY;
                        // EPOCH_DAY is read only after checking that it is supported, so an
                        // accessor without it gives null instead of failing.
                        if (temporalAccessor.k(epochDay)) {
                            return Nf.h_2.z(temporalAccessor.b(epochDay));
                        }
                        return null;
                }
        }
    }

    public AppHelpers(int i, int marker) {
        // The second argument is ignored and only 1 to 17 are kept. So 18, 19 or 20 passed here
        // become 0, and b then takes the EPOCH_DAY branch.
        this(i >= 1 && i <= 17 ? i : 0);
    }

    public static Cf.l_2 decodeBase64(String string) {
        Intrinsics.checkNotNullParameter(string, "$this$decodeBase64");
        byte[] map = Cf.a_2.a;
        int length = string.length();
        // drop trailing padding and whitespace
        while (length > 0) {
            char last = string.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // The size assumes every remaining character carries 6 bits, so length 3 gives 18 / 8 = 2
        // bytes. Whitespace inside the text is counted too, so the buffer can be too big; it is
        // trimmed at the end.
        int outLength = (int) (length * 6L / 8L);
        byte[] out = new byte[outLength];
        int inPos = 0;
        int charCount = 0;
        int word = 0;
        int outPos = 0;
        while (inPos < length) {
            int c = string.charAt(inPos);
            int bits;
            // Standard Base64 order: A to Z are 0 to 25, a to z are 26 to 51 ('a' minus 71 is 26),
            // and digits are 52 to 61 ('0' plus 4 is 52). '+' and '-' both mean 62, and '/' and
            // '_' both mean 63, so the standard and URL-safe alphabets are read alike.
            if ('A' <= c && 'Z' >= c) {
                bits = c - 'A';
            } else if ('a' <= c && 'z' >= c) {
                bits = c - 71;
            } else if ('0' <= c && '9' >= c) {
                bits = c + 4;
            } else if (c == '+' || c == '-') {
                bits = 62;
            } else if (c == '/' || c == '_') {
                bits = 63;
            } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                inPos++;
                continue;
            } else {
                // Any other character, including an '=' before the end, makes the whole decode
                // return null.
                return null;
            }
            // Every four characters fill 24 bits, which are written out as three bytes. Bits above
            // those 24 drop out through the byte casts.
            word = (word << 6) | bits;
            charCount++;
            if (charCount % 4 == 0) {
                out[outPos] = (byte) (word >> 16);
                out[outPos + 1] = (byte) (word >> 8);
                out[outPos + 2] = (byte) word;
                outPos += 3;
            }
            inPos++;
        }
        int remainder = charCount % 4;
        // One leftover character holds only 6 bits, too few for a byte, so the input is rejected.
        if (remainder == 1) {
            return null;
        }
        if (remainder == 2) {
            // Two leftover characters give 12 bits; shifting left 12 and then right 16 keeps their
            // top 8 bits as one byte.
            out[outPos] = (byte) (word << 12 >> 16);
            outPos++;
        } else if (remainder == 3) {
            // Three leftover characters give 18 bits; shifting left 6 makes 24 bits, and their top
            // two bytes are written.
            int shifted = word << 6;
            out[outPos] = (byte) (shifted >> 16);
            out[outPos + 1] = (byte) (shifted >> 8);
            outPos += 2;
        }
        // Trims the buffer when whitespace inside the text made the estimate larger than the bytes
        // written.
        if (outPos != outLength) {
            out = Arrays.copyOf(out, outPos);
            Intrinsics.checkNotNullExpressionValue(out, "java.util.Arrays.copyOf(this, newSize)");
        }
        return new Cf.l_2(out);
    }

    public static Cf.l_2 decodeHex(String string) {
        // Odd lengths are rejected at once, since every byte needs two characters; the message
        // repeats the input.
        if (string.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(string).toString());
        }
        int size = string.length() / 2;
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            int pos = index * 2;
            int high = Df.b_2.a(string.charAt(pos)) << 4;
            // If the two characters map to 10 and 15, the byte is (10 << 4) + 15 = 175.
            bytes[index] = (byte) (Df.b_2.a(string.charAt(pos + 1)) + high);
        }
        return new Cf.l_2(bytes);
    }

    public static Cf.l_2 encodeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "$this$encodeUtf8");
        byte[] bytes = string.getBytes(Kb.a_2.a);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        Cf.l_2 byteString = new Cf.l_2(bytes);
        // The source string is also kept in field b of the result, next to its bytes.
        byteString.b = string;
        return byteString;
    }

    public static void enqueueReplyWork(Context context, String conversationId, String userId, String messageId, int systemNotificationId, int sequence) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        work.J_2 workManager = e3.A_2.g(context);
        work.K_2 requestBuilder = (d3.y_2) new d3.y_2(SendMessageInReplyNotificationWorker.class)
                .a("SendMessageInReplyNotificationWorker");
        HashMap<String, Object> input = new HashMap<>();
        // Input values go in under fixed extra.* keys, and sequence is stored under extra.source.
        input.put("extra.conversation_id", conversationId);
        input.put("extra.user_id", userId);
        input.put("extra.message_id", messageId);
        input.put("extra.system_notification_id", systemNotificationId);
        input.put("extra.source", sequence);
        d3.j_2 inputData = new d3.j_2(input);
        d3.j_2.c(inputData);
        requestBuilder.c.e = inputData;
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        d3.x_2 networkType = d3.x_2.CONNECTED;
        Intrinsics.checkNotNullParameter(networkType, "networkType");
        // The trigger set depends on the API level: level 24 and up pass the empty
        // contentUriTriggers through pb.t_2.v2, and lower levels use pb.x_2.a.
        Set triggers = Build.VERSION.SDK_INT >= 24 ? pb.t_2.v2(contentUriTriggers) : pb.x_2.a;
        d3.f_2 constraints = new d3.f_2(networkType, false, false, false, false, -1L, -1L, triggers);
        requestBuilder.c.j = constraints;
        workManager.b(requestBuilder.b());
    }

    public static DatePickerDialogFragment newDatePicker(Date date, Date date2) {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DatePickerDialogFragment.DEFAULT_DATE_KEY, date.getTime());
        // A null date2 is stored as -1, which DatePickerDialogFragment.onCreate reads as no upper
        // limit.
        bundle.putLong(DatePickerDialogFragment.MAX_DATE_KEY, date2 != null ? date2.getTime() : -1L);
        datePickerDialogFragment.setArguments(bundle);
        return datePickerDialogFragment;
    }

    public static Cf.l_2 ofBytes(byte[] bytes) {
        Cf.l_2 empty = Cf.l_2.d;
        int length = bytes.length;
        app.ui2.A_2.n(bytes.length, 0, length);
        A5.x_2.e0(length, bytes.length);
        // The result wraps a copy of the whole array, so changing bytes afterwards does not change
        // it.
        byte[] copy = Arrays.copyOfRange(bytes, 0, length);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOfRange(...)");
        return new Cf.l_2(copy);
    }
}
