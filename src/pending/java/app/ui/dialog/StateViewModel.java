package app.ui.dialog;

import androidx.lifecycle.ViewModel;

import Pb.K0_2;
import Pb.x0_2;

public final class StateViewModel extends ViewModel {
    public final K0_2 _state = x0_2.c(pb.v_2.a);
    /**
     * state is the same flow object as _state, not a copy.
     */
    public final K0_2 state = this._state;
}
