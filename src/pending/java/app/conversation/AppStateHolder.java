package app.conversation;

import app.connection.AppLifecycleState;
import app.connection.AppStateSource;

public final class AppStateHolder implements AppStateSource {
    public final Pb.K0_2 backgroundState;
    public final Pb.K0_2 state;

    public AppStateHolder() {
        Pb.K0_2 stateFlow = Pb.x0_2.c(AppLifecycleState.OnBackground);
        this.backgroundState = stateFlow;
        this.state = stateFlow;
    }
}
