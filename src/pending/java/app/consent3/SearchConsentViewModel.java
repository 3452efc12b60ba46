package app.consent3;

import app.flow2.EventChannel;
import app.flow2.EventChannels;

import androidx.lifecycle.ViewModel;

public final class SearchConsentViewModel extends ViewModel {
    /**
     * events and eventFlow are the same channel instance.
     */
    public final EventChannel events = EventChannels.create(0, 0, null, 7);
    public final EventChannel eventFlow = events;
}
