// Stand-in for the identity SDK's SchedulersProvider (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the Rx schedulers it hands out.
package com.ixsafen.android.sdk.capture.internal.util;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SchedulersProvider {

    public Scheduler getComputation() {
        return Schedulers.computation();
    }

    public Scheduler getIo() {
        return Schedulers.io();
    }
}
