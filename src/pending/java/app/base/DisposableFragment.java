package app.base;

import common.LazyKt;

import disposables.CompositeDisposable;

import lazyvalue.Lazy2;

import videocall.BaseFragment;

public abstract class DisposableFragment extends BaseFragment {

    /**
     * Created lazily on first access and disposed in onDestroy.
     */
    public final Lazy2 disposables;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((CompositeDisposable) this.disposables.getValue()).dispose();
    }

    public DisposableFragment() {
        this.disposables = LazyKt.lazy(ProviderFunction.FRAGMENT_DISPOSABLES);
    }
}
