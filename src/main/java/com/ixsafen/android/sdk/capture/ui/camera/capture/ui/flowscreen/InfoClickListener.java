/*
 * Dispatches clicks for the info screen: index 0 goes to onRetakeClick and any other index to
 * onDismissClick, each receiving the fragment and the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {
    public final int index;
    public final InfoFragment fragment;

    public InfoClickListener(InfoFragment infoFragment, int i) {
        this.index = i;
        this.fragment = infoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        InfoFragment infoFragment = this.fragment;
        switch (i) {
            case 0:
                InfoFragment.onRetakeClick(infoFragment, view);
                return;
            default:
                InfoFragment.onDismissClick(infoFragment, view);
                return;
        }
    }
}
