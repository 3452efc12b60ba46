/*
 * Builds the thumbnail strip's item list from the pager items and the selected position, as a
 * three-argument suspend function that completes without suspending. invoke makes a fresh instance
 * on every call, stores the list and position in its fields and runs invokeSuspend straight away,
 * so separate calls share no state. Each pager item becomes a ThumbnailItem holding its index, its
 * displayed path and whether that index equals the selected position.
 */
package app.media2;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;

public final class MapThumbnailItems extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public List items;
    public int selectedPosition;

    public MapThumbnailItems(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        // The position arrives boxed; any Number is accepted, since only its int value is used.
        int intValue = ((Number) obj2).intValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        MapThumbnailItems mapper = new MapThumbnailItems(3, continuation);
        mapper.items = list;
        mapper.selectedPosition = intValue;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List items = this.items;
        int selectedPosition = this.selectedPosition;
        timber.log.Timber.Forest.d("mediaThumbnailItemsState " + items + " " + selectedPosition);
        Iterable iterable = items;
        // The result is sized to the input size when the iterable is a Collection, and to 10
        // otherwise.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int next = index + 1;
            // index can only go negative after passing Integer.MAX_VALUE items; that case throws
            // rather than wrapping around.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String displayedMediaPath = ((MediaPagerItem) item).getDisplayedMediaPath();
            // A null path becomes an empty string, so every ThumbnailItem receives a non-null
            // path.
            if (displayedMediaPath == null) {
                displayedMediaPath = "";
            }
            // Only the item at selectedPosition is marked: with 3 items and position 1 the flags
            // are false, true, false, and a position outside 0..2 marks none.
            list.add(new ThumbnailItem(index, displayedMediaPath, index == selectedPosition));
            index = next;
        }
        return list;
    }
}
