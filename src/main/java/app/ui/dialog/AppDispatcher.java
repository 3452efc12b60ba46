/*
 * Gathers several small services, picked by an int kind that is fixed when the object is built. It
 * is an EventBus logger that prints to standard output, and a temporal query whose result type
 * depends on kind. It also builds an intent whose target activity depends on kind. Two further
 * helpers need no kind: a static factory for carousel fragments, and a method that queues a
 * background job to update the profile. The two-argument constructor first limits kind to a known
 * set.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.PrintStream;
import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

import app.ui.carousel.CarouselFragment;
import app.ui.carousel.CarouselType;
import nz.co.dravonia.app.ui.mynetwork.addworkspace.CreateOrRalnoRelActivity;
import nz.co.dravonia.app.ui.selectcountry.SelectCountryActivity;
import nz.co.dravonia.app.ui.service.worker.UpdateUserProfileWorker;

public final class AppDispatcher implements Logger, TemporalQuery<Object> {
    public int kind;

    public AppDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The type goes into the fragment's arguments under key.carousel.type, because arguments
     * survive when the fragment is recreated and constructor fields do not. A null type throws
     * before any fragment is made.
     */
    public static CarouselFragment newCarouselFragment(CarouselType carouselType) {
        Intrinsics.checkNotNullParameter(carouselType, "carouselType");
        CarouselFragment carouselFragment = new CarouselFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key.carousel.type", carouselType);
        carouselFragment.setArguments(bundle);
        return carouselFragment;
    }

    @Override
    public final void log(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public final void log(Level level, String str, Throwable th) {
        PrintStream printStreamOut = System.out;
        StringBuilder sb = new StringBuilder("[");
        sb.append(level);
        sb.append("] ");
        sb.append(str);
        printStreamOut.println(sb.toString());
        // The stack trace goes to the same standard-output stream straight after the bracketed
        // level line, so the two stay together.
        th.printStackTrace(printStreamOut);
    }

    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        // Kind 18 builds a LocalTime and kind 19 a ZoneId from the accessor. These from calls
        // throw when the accessor lacks the fields they need.
        int i = this.kind;
        switch (i) {
            case 18:
                return LocalTime.from(temporalAccessor);
            case 19:
                return ZoneId.from(temporalAccessor);
            default:
                // Any other kind asks the accessor for its zone ID.
                return temporalAccessor.query(TemporalQueries.zoneId());
        }
    }

    public final Intent createIntent(Context context) {
        // Only kind 2 opens CreateOrRalnoRelActivity. Every other kind, including 0, opens
        // SelectCountryActivity.
        switch (kind) {
            case 2:
                return new Intent(context, (Class<?>) CreateOrRalnoRelActivity.class);
            default:
                return new Intent(context, (Class<?>) SelectCountryActivity.class);
        }
    }

    public final void enqueueProfileUpdate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager workManager = WorkManager.getInstance(context);
        // The tag lets the job be found or cancelled by name later. The CONNECTED constraint holds
        // the job back until a network is available. Each call queues another request, because
        // plain enqueue does not replace earlier work.
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(UpdateUserProfileWorker.class)
                .addTag("UpdateUserProfileWorker");
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        requestBuilder.setConstraints(constraints);
        workManager.enqueue(requestBuilder.build());
    }

    public AppDispatcher(int i, int marker) {
        // The second argument is ignored. Any kind outside 1 to 16 that is not 21 becomes 0. For
        // example, 18 becomes 0, so queryFrom takes its default zone branch, while 2 stays 2 and
        // createIntent still picks CreateOrRalnoRelActivity.
        this(i == 21 || (i >= 1 && i <= 16) ? i : 0);
    }
}
