/*
 * Two-argument function that runs once for each connectivity value. invoke makes a fresh copy
 * through g that carries the Boolean, then runs j. j logs the value and enables or disables the
 * fragment's swipe-refresh layout to match, so pull to refresh works only while connected. The
 * fragment's data binding must be set before the first value arrives, or j throws through
 * throwUninitialized.
 */
package app.consent2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coroutine.CoroutineState;
import app.consent.compose.ComposeHelpers;
import app.ui.conversation.ConversationScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

public final class NetworkConnectivityObserver extends ub.i_2 implements Function2 {
    public final ConsentLibraryFragment fragment;
    public boolean isConnected;

    public NetworkConnectivityObserver(ConsentLibraryFragment consentLibraryFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = consentLibraryFragment;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        NetworkConnectivityObserver networkConnectivityObserver = new NetworkConnectivityObserver(this.fragment, continuation);
        // Each value gets its own instance, so one value's flag never leaks into the handling of
        // another.
        networkConnectivityObserver.isConnected = ((Boolean) obj).booleanValue();
        return networkConnectivityObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        // Unboxing makes a null Boolean fail here with NullPointerException before any instance is
        // created.
        bool.booleanValue();
        NetworkConnectivityObserver networkConnectivityObserver = (NetworkConnectivityObserver) g(bool, (sb.e_2) obj2);
        Unit unit = Unit.INSTANCE;
        // j runs straight away with Unit, and invoke returns Unit whatever j returns.
        networkConnectivityObserver.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        boolean z = this.isConnected;
        AppLogger.INSTANCE.log(ComposeHelpers.concatBooleanString("isNetworkConnected = ", z));
        android.support.v4.media.b_2 binding = this.fragment.fragmentDataBinding;
        if (binding != null) {
            ((SwipeRefreshLayout) binding.i).setEnabled(z);
            return Unit.INSTANCE;
        }
        ConversationScreensKt.throwUninitialized("fragmentDataBinding");
        throw null;
    }
}
