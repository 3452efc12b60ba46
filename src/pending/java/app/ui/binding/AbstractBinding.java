package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractBinding extends androidx.databinding.l_2 {
    /**
     * Forwards all three arguments unchanged. bindingComponent may be null.
     */
    public AbstractBinding(@NonNull View root, int localFieldCount, @Nullable Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
