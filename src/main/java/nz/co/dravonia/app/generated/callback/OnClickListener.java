package nz.co.dravonia.app.generated.callback;

import android.view.View;

import app.util2.OnIndexChangedListener;

/**
 * Click listener that a data binding class sets on one of its views (what the data binding
 * compiler generates): a click is passed to the binding with the id of the view's callback.
 */
public final class OnClickListener implements View.OnClickListener {
    public final OnIndexChangedListener listener;
    public final int sourceId;

    public OnClickListener(OnIndexChangedListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onIndexChanged(sourceId);
    }
}
