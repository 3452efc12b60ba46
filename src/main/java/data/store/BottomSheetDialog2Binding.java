package data.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the options bottom sheet layout (0x7f0d00ab): a LinearLayout root with a close
 * button (0x7f0a017e), the options list (0x7f0a03c0) and a title (0x7f0a0722).
 */
public final class BottomSheetDialog2Binding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final RecyclerView options;
    public final TextView title;

    public BottomSheetDialog2Binding(LinearLayout root, ImageView closeButton, RecyclerView options, TextView title) {
        this.root = root;
        this.closeButton = closeButton;
        this.options = options;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
