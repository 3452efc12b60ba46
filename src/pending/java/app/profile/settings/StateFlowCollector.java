/*
 * Continuation state for SettingsViewModel.updateNotificationFlags; its fields hold the view
 * model, state flow, value and token parser across a suspension. j stores the resumed result, sets
 * the sign bit of label and re-enters that method with this object.
 */
package app.profile.settings;

import Pb.K0_2;

import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;

public final class StateFlowCollector extends ub.c_2 {
    public SettingsViewModel viewModel;
    public K0_2 stateFlow;
    public Object value;
    public JwtTokenParser tokenParser;
    public Object result;
    public int label;
    public final SettingsViewModel owner;

    public StateFlowCollector(SettingsViewModel settingsViewModel, sb.e_2 continuation) {
        super(continuation);
        this.owner = settingsViewModel;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateNotificationFlags(this);
    }
}
