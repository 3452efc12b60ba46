/*
 * Reacts to a context becoming available by switching on a kind fixed at construction: kind 0
 * calls ComponentActivity.g, and any other kind casts the activity to FragmentActivity, throwing
 * if it is not one, and calls FragmentActivity.j.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class e_2 implements OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public e_2(ComponentActivity b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void a(Context context) {
        int kind = this.a;
        ComponentActivity activity = this.b;
        if (kind != 0) {
            FragmentActivity.j((FragmentActivity) activity);
            return;
        }
        ComponentActivity.g(activity);

    }

}
