package app.analytics;

import A5.x_2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import ob.h_2;

public final class AnalyticsTracker implements FlagHolder {

    public final Context context;
    public final FirebaseAnalytics analytics;
    public final h_2 deferred;

    public AnalyticsTracker(Context context) {
        this.context = context;

        // The Firebase instance is fetched once here and reused for every event.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        analytics = instance;
        deferred = x_2.A0(AppsFlyerProvider.INSTANCE);
    }

    
    @Override
    public final void logEvent(AnalyticsEvent event, Bundle data) {
        String id = event.getId();
        // The event id becomes the logged event name, and data goes through unchanged as its
        // parameters.
        h0_2 measurement = this.analytics.a;
        // Throws NullPointerException here if the measurement field is null.
        measurement.getClass();
        measurement.b(new r0_2(measurement, null, id, data, false));
    }
}
