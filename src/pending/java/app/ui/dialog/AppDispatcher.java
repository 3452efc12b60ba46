package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.io.PrintStream;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;

import app.ui.carousel.CarouselFragment;
import app.ui.carousel.CarouselType;
import nz.co.dravonia.app.ui.mynetwork.addworkspace.CreateOrRalnoRelActivity;
import nz.co.dravonia.app.ui.selectcountry.SelectCountryActivity;
import nz.co.dravonia.app.ui.service.worker.UpdateUserProfileWorker;

/**
 * kind drives b and createIntent. The two logging methods ignore it.
 */
public final class AppDispatcher implements Ff.g_2, Rf.p_2 {
    public int kind;

    public AppDispatcher(int i) {
        this.kind = i;
    }

    public static CarouselFragment newCarouselFragment(CarouselType carouselType) {
        Intrinsics.checkNotNullParameter(carouselType, "carouselType");
        CarouselFragment carouselFragment = new CarouselFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key.carousel.type", carouselType);
        carouselFragment.setArguments(bundle);
        return carouselFragment;
    }

    @Override
    public final void a(Level level, String message) {
        // Logs go to standard output rather than the Android log.
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public final void e(Level level, String str, Throwable th) {
        PrintStream printStreamOut = System.out;
        StringBuilder sb = new StringBuilder("[");
        sb.append(level);
        sb.append("] ");
        sb.append(str);
        printStreamOut.println(sb.toString());
        // The stack trace goes to the same stream, right after the message line.
        th.printStackTrace(printStreamOut);
    }

    @Override
    public final Object b(Rf.l_2 temporalAccessor) {
        int i = this.kind;
        switch (i) {
            case 18:
                return Nf.l_2.n(temporalAccessor);
            case 19:
                return Nf.A_2.l(temporalAccessor);
            default:
                // Any other kind passes this object to the accessor as the query.
                return (Nf.A_2) temporalAccessor.g(this);
        }
    }

    public final Intent createIntent(Context context) {
        switch (kind) {
            // Only kind 2 opens workspace creation. Every other kind opens country selection.
            case 2:
                return new Intent(context, (Class<?>) CreateOrRalnoRelActivity.class);
            default:
                return new Intent(context, (Class<?>) SelectCountryActivity.class);
        }
    }

    /**
     * Queued on a connected network like the reply worker, but with no input data.
     */
    public final void enqueueProfileUpdate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        work.J_2 workManager = e3.A_2.g(context);
        work.K_2 requestBuilder = (d3.y_2) new d3.y_2(UpdateUserProfileWorker.class).a("UpdateUserProfileWorker");
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        d3.x_2 networkType = d3.x_2.CONNECTED;
        Intrinsics.checkNotNullParameter(networkType, "networkType");
        Set triggers = Build.VERSION.SDK_INT >= 24 ? pb.t_2.v2(contentUriTriggers) : pb.x_2.a;
        d3.f_2 constraints = new d3.f_2(networkType, false, false, false, false, -1L, -1L, triggers);
        requestBuilder.c.j = constraints;
        workManager.b(requestBuilder.b());
    }

    /**
     * Kinds other than 21 or 1 to 16 become 0, which takes the default branch in b and
     * createIntent.
     */
    public AppDispatcher(int i, int marker) {
        this(i == 21 || (i >= 1 && i <= 16) ? i : 0);
    }
}
