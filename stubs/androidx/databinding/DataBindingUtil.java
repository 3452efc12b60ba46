// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served): inflates a layout
// and builds its binding through the app's mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        // Passes null as the binding component, where the library passes its default component,
        // the one set through setDefaultComponent.
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            int childCount = parent.getChildCount() - startChildren;
            if (childCount == 1) {
                return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
            }
            View[] children = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                children[i] = parent.getChildAt(i + startChildren);
            }
            @SuppressWarnings("unchecked")
            T binding = (T) sMapper.getDataBinder(bindingComponent, children, layoutId);
            return binding;
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** The binding of root: the one already made for it, else one built from the layout named by its tag. */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /**
     * Unlike the library, which binds the children added to the content frame (as an array when
     * there are several), this stub binds only the frame's first child, or its first descendant
     * whose tag starts with "layout/".
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // A base activity may wrap the layout in its own frame (VideoCallBaseActivity's loading frame): the binding
        // takes the layout's own root, the view carrying its layout tag.
        View root = content.getChildAt(0);
        View tagged = taggedRoot(root);
        return bind(null, tagged != null ? tagged : root, layoutId);
    }

    private static View taggedRoot(View view) {
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = taggedRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
