/*
 * View state holding one flag for whether high image quality is selected. Equality and hash depend
 * only on that flag.
 */
package app.settings;

import app.consent.state.ViewState;


public final class GeneralSettingsViewState extends ViewState {
    /**
     * Mutable: changing it after the state is used as a hash key or stored for comparison changes
     * its hash and equality. ImageQualityUpdater builds a new instance for each update.
     */
    public boolean isImageQualityHigh;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralSettingsViewState)) {
            return false;
        }
        GeneralSettingsViewState generalSettingsViewState = (GeneralSettingsViewState) obj;
        return this.isImageQualityHigh == generalSettingsViewState.isImageQualityHigh;
    }

    @Override
    public final int hashCode() {
        return this.isImageQualityHigh ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeneralSettingsViewState(isImageQualityHigh=");
        return sb.append(this.isImageQualityHigh).append(")").toString();
    }
}
