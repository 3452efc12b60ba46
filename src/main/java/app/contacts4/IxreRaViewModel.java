/*
 * Keeps the list of participants the user has picked and updates it one item at a time.
 * setParticipantSelected never edits the current list. It copies the list, adds or removes an
 * entry by userId, and publishes the copy to the MutableState, which starts empty.
 */
package app.contacts4;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

import app.call.ui.SelectableParticipantItem;
import app.storage.GetCurrentLoginUserInteractor;
import app.storage.SessionObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nz.co.dravonia.app.infrastructure.utils.Marker;

public final class IxreRaViewModel extends ViewModel {
    public final SessionObserver ixreRaInteractor;
    public final GetCurrentLoginUserInteractor currentLoginUserInteractor;
    public final Marker imageUrlResolver;
    /**
     * Current selection in pick order. While it is changed only through setParticipantSelected it
     * holds at most one entry per userId. Structural equality means publishing an equal list does
     * not notify readers.
     */
    public final MutableState selectedParticipants;

    public IxreRaViewModel(SessionObserver ixreRaInteractor, GetCurrentLoginUserInteractor getCurrentLoginUserInteractor, Marker imageUrlResolver) {
        super();
        Intrinsics.checkNotNullParameter(ixreRaInteractor, "ixreRaInteractor");
        Intrinsics.checkNotNullParameter(getCurrentLoginUserInteractor, "getCurrentLoginUserInteractor");
        Intrinsics.checkNotNullParameter(imageUrlResolver, "imageUrlResolver");
        this.ixreRaInteractor = ixreRaInteractor;
        this.currentLoginUserInteractor = getCurrentLoginUserInteractor;
        this.imageUrlResolver = imageUrlResolver;
        this.selectedParticipants = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Matching is by userId, not by object identity, so a different item object for an already
     * selected user counts as that user.
     */
    public final void setParticipantSelected(SelectableParticipantItem selectableParticipantItem, boolean selected) {
        Intrinsics.checkNotNullParameter(selectableParticipantItem, "selectableParticipantItem");
        MutableState sharedFlowHolder = this.selectedParticipants;
        // Copies the current list so the published value is a new object and the old one is left
        // untouched.
        ArrayList mutableCollection = new ArrayList((Collection) (List) sharedFlowHolder.getValue());
        String userId = selectableParticipantItem.userId;
        // Deselecting removes only the first entry whose userId matches, and publishes the
        // unchanged copy if none matches. Example: deselecting A from [A, B] gives [B].
        if (!selected) {
            Iterator it = mutableCollection.iterator();
            Object next;
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (Intrinsics.areEqual(((SelectableParticipantItem) next).userId, userId)) {
                    break;
                }
            }
            if (next != null) {
                mutableCollection.remove(next);
            }
        } else {
            if (!mutableCollection.isEmpty()) {
                Iterator it2 = mutableCollection.iterator();
                while (it2.hasNext()) {
                    if (Intrinsics.areEqual(((SelectableParticipantItem) it2.next()).userId, userId)) {
                        // Already selected: publish the unchanged copy.
                        sharedFlowHolder.setValue(mutableCollection);
                        return;
                    }
                }
            }
            // New selections go at the end: selecting C in [A, B] gives [A, B, C].
            mutableCollection.add(selectableParticipantItem);
        }
        sharedFlowHolder.setValue(mutableCollection);
    }
}
