/*
 * Sends app analytics events to Firebase Analytics, using each event's id as the event name and
 * passing its bundle through unchanged. A second, lazily created value is prepared at construction
 * but is not read in this class.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnalyticsTracker implements FlagHolder {

    public final Context context;
    public final FirebaseAnalytics firebaseAnalytics;
    public final Lazy deferred;

    public AnalyticsTracker(Context context) {
        this.context = context;

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics = instance;
        // The provider is only invoked the first time the lazy value is read, not during
        // construction.
        deferred = LazyKt.lazy(AppsFlyerProvider.INSTANCE);
    }

    
    @Override
    public final void logEvent(AnalyticsEvent event, Bundle data) {
        String id = event.getId();
        this.firebaseAnalytics.logEvent(id, data);
    }
}
