/*
 * Consent list row holder that passes its view and callback unchanged to ConsentViewHolder.
 */
package app.consent;

import android.view.View;

import app.ui.adapters.ConsentCallback;

public final class ConsentItemViewHolder extends ConsentViewHolder {
    public ConsentItemViewHolder(View itemView, ConsentCallback callback) {
        super(itemView, callback);
    }
}
