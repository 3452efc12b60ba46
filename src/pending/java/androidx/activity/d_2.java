/*
 * Builds a saved-state Bundle for one of several owners, chosen by an integer kind fixed at
 * construction; the stored object is cast to the type that kind expects, so a mismatched pair
 * throws ClassCastException. Kinds 0 and 2 pass the work to activity helpers, kind 1 copies a map
 * of lists, and any other kind goes to a FragmentManager.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import saveable.ListMapHolder;
import savedstate.SavedStateProvider;

public final class d_2 implements SavedStateProvider {
    public final int a;
    public final Object b;

    public d_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    // The kind selects which owner the state is saved for
    @Override
    public final Bundle saveState() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return ComponentActivity.h((ComponentActivity) target);
            case 1: {
                Map lists = ((ListMapHolder) target).getLists();
                Bundle bundle = new Bundle();
                for (Object item : lists.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // The Bundle accepts only ArrayList here, so an existing ArrayList is put as
                    // it is and any other list is copied into a new one.
                    bundle.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList((Collection) value));
                }
                return bundle;
            }
            case 2:
                return FragmentActivity.l((FragmentActivity) target);
            default:
                return ((FragmentManager) target).W();
        }
    }
}
