/*
 * View state carrying the loaded privacy switches as a map from each PrivacyKey to its on or off
 * value.
 */
package app.ui.privacy;

import app.consent.state.ViewState;

import java.util.Map;

import nz.co.dravonia.app.infrastructure.models.PrivacyKey;

public final class PrivacySettingsLoaded extends ViewState {
    public final Map<PrivacyKey, Boolean> settings;

    public PrivacySettingsLoaded(Map<PrivacyKey, Boolean> paramMap) {
        this.settings = paramMap;
    }
}
