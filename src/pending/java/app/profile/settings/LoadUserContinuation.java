/*
 * Continuation state for SettingsViewModel.fetchDoNotDisturbUntil. j stores the resumed result,
 * sets the sign bit of label and calls that method again with null and itself. It returns the
 * suspended marker unchanged and wraps any other outcome in ob.f_2.
 */
package app.profile.settings;

public final class LoadUserContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final SettingsViewModel owner;

    public LoadUserContinuation(SettingsViewModel owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetchDoNotDisturbUntil(null, this);
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        return outcome == coroutineState ? coroutineState : new ob.f_2(outcome);
    }
}
