/*
 * Fragment base that holds a lazily created CompositeDisposable and disposes it in onDestroy,
 * ending every subscription added to it.
 */
package app.base;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import videocall.BaseFragment;

public abstract class DisposableFragment extends BaseFragment {

    public final Lazy disposables;

    @Override
    public void onDestroy() {
        // If nothing was added earlier, this getValue call creates an empty container only to
        // dispose it.
        super.onDestroy();
        ((CompositeDisposable) this.disposables.getValue()).dispose();
    }

    public DisposableFragment() {
        this.disposables = LazyKt.lazy(ProviderFunction.ZERO);
    }
}
