package app.ixrera;

import androidx.lifecycle.ViewModel;

import app.concurrency.StateStore;
import app.concurrency.StoreOptions;
import app.tasks.QueryRunner;

import kotlin.collections.EmptyList;

public final class IxreRaViewModel3 extends ViewModel {
    public final StateStore state;

    public IxreRaViewModel3() {
        EmptyList l = EmptyList.INSTANCE;
        StoreOptions o = StoreOptions.DEFAULT;
        // The store starts from an empty list with default options.
        this.state = QueryRunner.createStore(l, o);
    }
}
