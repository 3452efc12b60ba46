package app.base;

import common.LazyKt;

import disposables.CompositeDisposable;

import lazyvalue.Lazy2;

import videocall.ContextAwareFragment;

public abstract class DisposableGenericFragment<C> extends ContextAwareFragment<C> {

    /**
     * Created lazily on first access and disposed in onDestroy after the superclass.
     */
    public final Lazy2 disposables;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((CompositeDisposable) this.disposables.getValue()).dispose();
    }

    public DisposableGenericFragment() {
        this.disposables = LazyKt.lazy(ProviderFunction.GENERIC_FRAGMENT_DISPOSABLES);
    }
}
