package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import okio.ByteString;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Year;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

import nz.co.dravonia.app.ui.service.worker.SendMessageInReplyNotificationWorker;

/**
 * kind selects the query: 18, 19 and 20 have their own branches, and anything else reads the epoch
 * day.
 */
public final class AppHelpers implements TemporalQuery<Object> {
    public int kind;

    public AppHelpers(int i) {
        this.kind = i;
    }

    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        int i = this.kind;
        switch (i) {
            case 19:
                return Year.from(temporalAccessor);
            case 20:
                // Whether a parsed time had a leap second (false for anything but parse results).
                return DateTimeFormatter.parsedLeapSecond().queryFrom(temporalAccessor);
            default:
                switch (i) {
                    case 18:
                        return LocalDate.from(temporalAccessor);
                    default:
                        ChronoField epochDay = ChronoField.EPOCH_DAY;
                        // Returns null when the accessor has no epoch-day field.
                        if (temporalAccessor.isSupported(epochDay)) {
                            return LocalDate.ofEpochDay(temporalAccessor.getLong(epochDay));
                        }
                        return null;
                }
        }
    }

    /**
     * Kinds outside 1 to 17 become 0, which b handles with the epoch-day query.
     */
    public AppHelpers(int i, int marker) {
        this(i >= 1 && i <= 17 ? i : 0);
    }

    /**
     * Accepts both the standard (+ /) and URL-safe (- _) alphabets. Returns null on any other
     * character or on a single leftover character.
     */
    public static ByteString decodeBase64(String string) {
        Intrinsics.checkNotNullParameter(string, "$this$decodeBase64");
        return ByteString.Companion.decodeBase64(string);
    }

    public static ByteString decodeHex(String string) {
        // An odd length cannot form whole bytes. It throws here, whereas decodeBase64 returns
        // null.
        return ByteString.Companion.decodeHex(string);
    }

    public static ByteString encodeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "$this$encodeUtf8");
        return ByteString.Companion.encodeUtf8(string);
    }

    /**
     * Queues SendMessageInReplyNotificationWorker with the ids as input data. It runs only on a
     * connected network.
     */
    public static void enqueueReplyWork(Context context, String conversationId, String userId, String messageId, int systemNotificationId, int sequence) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SendMessageInReplyNotificationWorker.class)
                .addTag("SendMessageInReplyNotificationWorker");
        HashMap<String, Object> input = new HashMap<>();
        input.put("extra.conversation_id", conversationId);
        input.put("extra.user_id", userId);
        input.put("extra.message_id", messageId);
        input.put("extra.system_notification_id", systemNotificationId);
        // The sequence parameter is stored under the extra.source key.
        input.put("extra.source", sequence);
        Data inputData = new Data.Builder().putAll(input).build();
        requestBuilder.setInputData(inputData);
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        requestBuilder.setConstraints(constraints);
        workManager.enqueue(requestBuilder.build());
    }

    /**
     * A null max date is stored as -1. The fragment ignores any max that is not above 0.
     */
    public static DatePickerDialogFragment newDatePicker(Date date, Date date2) {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DatePickerDialogFragment.DEFAULT_DATE_KEY, date.getTime());
        bundle.putLong(DatePickerDialogFragment.MAX_DATE_KEY, date2 != null ? date2.getTime() : -1L);
        datePickerDialogFragment.setArguments(bundle);
        return datePickerDialogFragment;
    }

    /**
     * Copies the whole array, so later writes to the caller's array do not reach the result.
     */
    public static ByteString ofBytes(byte[] bytes) {
        return ByteString.of(Arrays.copyOf(bytes, bytes.length));
    }
}
