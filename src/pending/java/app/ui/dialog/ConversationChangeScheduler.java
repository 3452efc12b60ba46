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

/**
 * Schedules periodic conversation sync, and also answers a temporal query chosen by queryKind.
 */
public final class ConversationChangeScheduler implements Rf.p_2 {
    public int queryKind;

    public ConversationChangeScheduler(int kind) {
        queryKind = kind;
    }

    public static void enqueueChangeWork(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // 15 minutes is the WorkManager minimum for periodic work; shorter intervals would be
        // raised to it.
        PeriodicWorkRequest.Builder workRequestBuilder = new PeriodicWorkRequest.Builder(ConversationAndMessageSyncWorker.class, 15L, TimeUnit.MINUTES).addTag("ConversationChangeWorker");

        LinkedHashSet hashSet = new LinkedHashSet();
        Intrinsics.checkNotNullParameter(NetworkType.CONNECTED, "networkType");
        // No content URI triggers are ever added, so this set is empty on every API level.
        Set set = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(hashSet) : EmptySet.INSTANCE;
        // The only real constraint is a connected network. The -1 values leave both trigger delays
        // at their unset defaults.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, set);
        workRequestBuilder.setConstraints(constraints);

        PeriodicWorkRequest workRequest = workRequestBuilder.build();

        // REPLACE cancels any pending run under this name and restarts the schedule, so each call
        // resets the 15-minute period.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork("ConversationChangeWorker", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    @Override
    public Object b(Rf.l_2 temporal) {
        // Kinds 18 to 20 select specific queries. Every other kind, including 0, returns null
        // unless the temporal supports OFFSET_SECONDS.
        switch (this.queryKind) {
            case 18:
                return Nf.f_2.m(temporal);
            case 19:
                return Nf.t_2.l(temporal);
            case 20:
                if (temporal instanceof Pf.a_2) {
                    return ((Pf.a_2) temporal).h;
                }
                return Nf.u_2.d;
            default:
                Rf.a_2 offset = Rf.a_2.OFFSET_SECONDS;
                if (!temporal.k(offset)) {
                    return null;
                }
                return Nf.B_2.v(temporal.j(offset));
        }
    }

    // Kinds outside 1..17 fall back to 0.
    public ConversationChangeScheduler(int i, int i2) {
        this(i < 1 || i > 17 ? 0 : i);
    }

}
