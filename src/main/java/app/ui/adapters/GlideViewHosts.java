package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collection;
import java.util.Map;

/**
 * Finds the host of a view the way Glide's RequestManagerRetriever does before it picks a request
 * manager: the activity behind a context, and the fragments (support and platform) by their root
 * views, so a walk up from a view meets the nearest fragment holding it.
 */
public final class GlideViewHosts {
    private GlideViewHosts() {
    }

    /** The activity a context stands for, unwrapping ContextWrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** Maps every fragment with a view, and their child fragments, from its root view. */
    public static void mapSupportFragmentViews(Collection<Fragment> fragments, Map<View, Fragment> result) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            mapSupportFragmentViews(fragment.getChildFragmentManager().getFragments(), result);
        }
    }

    /** The same for platform fragments of an activity that is not a FragmentActivity. */
    @SuppressWarnings("deprecation")
    public static void mapFragmentViews(android.app.FragmentManager fragmentManager, Map<View, android.app.Fragment> result) {
        for (android.app.Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            mapFragmentViews(fragment.getChildFragmentManager(), result);
        }
    }
}
