/*
 * Runs as a two-argument function: invoke copies the lambda through g with the first argument
 * stored as scope, then runs j on the copy once. j hands the incoming result to R2_2.n, then
 * returns what c6.x_2.b gives for the scope cast to Mb.C_2, a null, a new DeferredLoadContinuation
 * for the owner, and 3.
 */
package app.auth.session;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchSyncLambda extends ub.i_2 implements Function2 {
    public Object scope;
    public final ContactRepositoryImpl owner;

    public LaunchSyncLambda(ContactRepositoryImpl owner, sb.e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 completion) {
        LaunchSyncLambda launchSyncLambda = new LaunchSyncLambda(this.owner, completion);
        launchSyncLambda.scope = value;
        return launchSyncLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LaunchSyncLambda) g(value, (sb.e_2) continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        Object suspended = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n(result);
        return c6.x_2.b((Mb.C_2) this.scope, null, new DeferredLoadContinuation(this.owner, null), 3);
    }
}
