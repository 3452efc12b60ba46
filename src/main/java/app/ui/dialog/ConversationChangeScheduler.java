/*
 * Schedules a recurring conversation-and-message sync job with WorkManager, and separately answers
 * date-time queries chosen by an integer kind. enqueue builds a 15-minute periodic request that
 * needs a connected network, tags and names it "ConversationChangeWorker", and enqueues it as
 * unique work with REPLACE. queryFrom switches on queryKind, which is fixed at construction. The
 * two-argument constructor clamps kinds outside 1..17 to 0. The scheduling path and the query path
 * share no state.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.ui.service.worker.ConversationAndMessageSyncWorker;

import org.threeten.bp.Instant;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

public final class ConversationChangeScheduler implements TemporalQuery<Object> {
    /**
     * Selects the branch in queryFrom: 18, 19 and 20 have their own cases, and every other value,
     * including the clamped 0, reads the zone offset.
     */
    public int queryKind;

    public ConversationChangeScheduler(int kind) {
        queryKind = kind;
    }

    public static void enqueue(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // 15 minutes equals WorkManager's minimum interval for periodic work.
        PeriodicWorkRequest.Builder workRequestBuilder = new PeriodicWorkRequest.Builder(ConversationAndMessageSyncWorker.class, 15L, TimeUnit.MINUTES).addTag("ConversationChangeWorker");

        // The trigger set is never filled, so the constraints carry no content-URI triggers; below
        // API 24 an empty set is used either way.
        LinkedHashSet hashSet = new LinkedHashSet();
        Intrinsics.checkNotNullParameter(NetworkType.CONNECTED, "networkType");
        Set set = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(hashSet) : EmptySet.INSTANCE;
        // Only network connectivity is required; the false flags and the -1 delays leave every
        // other constraint unset.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, set);
        workRequestBuilder.setConstraints(constraints);

        PeriodicWorkRequest workRequest = workRequestBuilder.build();

        // With a unique name and REPLACE, a second call cancels the queued periodic job and starts
        // this one in its place, so at most one copy is scheduled.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork("ConversationChangeWorker", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    @Override
    public Object queryFrom(TemporalAccessor temporal) {
        switch (this.queryKind) {
            case 18:
                // Instant.from throws DateTimeException when the temporal cannot be converted to
                // an instant.
                return Instant.from(temporal);
            case 19:
                return OffsetTime.from(temporal);
            case 20:
                // The parser's excess days, or Period.ZERO for any other temporal.
                return DateTimeFormatter.parsedExcessDays().queryFrom(temporal);
            default:
                ChronoField offset = ChronoField.OFFSET_SECONDS;
                // A temporal without OFFSET_SECONDS, such as a LocalDate, yields null instead of
                // throwing.
                if (!temporal.isSupported(offset)) {
                    return null;
                }
                // For example, 3600 offset seconds give +01:00.
                return ZoneOffset.ofTotalSeconds(temporal.get(offset));
        }
    }

    // Kinds outside 1..17 fall back to 0.
    public ConversationChangeScheduler(int i, int i2) {
        this(i < 1 || i > 17 ? 0 : i);
    }

}
