/*
 * View model holding one Compose MutableState that starts as an empty list; under the structural
 * equality policy, writing a list equal to the current one does not count as a change.
 */
package app.ixrera;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class IxreRaViewModel3 extends ViewModel {
    public final MutableState state;

    public IxreRaViewModel3() {
        List l = CollectionsKt.emptyList();
        SnapshotMutationPolicy o = SnapshotStateKt.structuralEqualityPolicy();
        this.state = SnapshotStateKt.mutableStateOf(l, o);
    }
}
