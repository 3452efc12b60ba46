package app.media2;

import app.util4.R2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;

/**
 * Turns the media list and the selected position into thumbnail items, one per media and in list
 * order.
 */
public final class MapThumbnailItems extends ub.i_2 implements Bb.c_2 {
    public List items;
    public int selectedPosition;

    public MapThumbnailItems(int arity, sb.e_2 continuation) {
        super(arity, continuation);
    }

    /**
     * Each call builds a new instance, so separate calls never share items or position.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        sb.e_2 continuation = (sb.e_2) obj3;
        MapThumbnailItems mapper = new MapThumbnailItems(3, continuation);
        mapper.items = list;
        mapper.selectedPosition = intValue;
        return mapper.j(Unit.a);
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 state = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n(obj);
        List items = this.items;
        int selectedPosition = this.selectedPosition;
        cg.c_2.a.a("mediaThumbnailItemsState " + items + " " + selectedPosition);
        Iterable iterable = items;
        ArrayList list = new ArrayList<>(pb.q_2.F1(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int next = index + 1;
            // A negative index means the counter wrapped past Integer.MAX_VALUE. The loop then
            // aborts with an exception.
            if (index < 0) {
                A5.x_2.c1();
                throw null;
            }
            String displayedMediaPath = ((MediaPagerItem) item).getDisplayedMediaPath();
            // A media with no displayed path gets "" instead of null.
            if (displayedMediaPath == null) {
                displayedMediaPath = "";
            }
            // Only the index equal to selectedPosition is flagged. Three items with
            // selectedPosition 1 give false, true, false; an out-of-range position flags none.
            list.add(new MediaThumbnailItem(index, displayedMediaPath, index == selectedPosition));
            index = next;
        }
        return list;
    }
}
