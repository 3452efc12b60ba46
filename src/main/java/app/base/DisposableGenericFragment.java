/*
 * Generic fragment base that holds a lazily created CompositeDisposable and disposes it in
 * onDestroy, ending every subscription that subclasses added to it.
 */
package app.base;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import videocall.ContextAwareFragment;

public abstract class DisposableGenericFragment<C> extends ContextAwareFragment<C> {

    public final Lazy disposables;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((CompositeDisposable) this.disposables.getValue()).dispose();
    }

    public DisposableGenericFragment() {
        this.disposables = LazyKt.lazy(ProviderFunction.ONE);
    }
}
