/*
 * Bindable row state holding a consent form and its agreed flag; callers announce changes with
 * notifyPropertyChanged.
 */
package app.consent;

import androidx.databinding.BaseObservable;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;

public final class ConsentObservable extends BaseObservable {
    public ConsentForm consentForm;
    public boolean agreed;
}
