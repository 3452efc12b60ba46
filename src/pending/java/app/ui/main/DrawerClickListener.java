/*
 * Click listener tied to MainActivity's drawer layout, which it takes from the activity's binding
 * at click time; the mode fixed at construction picks one of two branches. Mode 0 calls o on the
 * layout. Any other mode passes 8388611 to d and, if that returns a view, passes the view to b
 * with true. A null result throws IllegalArgumentException whose text uses i on the same value.
 * Both branches need binding to be set and otherwise go through throwUninitialized.
 */
package app.ui.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.MainActivityBinding;

import app.ui.conversation.ConversationScreensKt;

import media.decoder.MainActivityCompanion;

import nz.co.dravonia.app.ui.main.MainActivity;

public final class DrawerClickListener implements View.OnClickListener {

    /**
     * 0 selects the first branch; every other value selects the second.
     */
    public final int mode;

    public final MainActivity mainActivity;

    public DrawerClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                MainActivityCompanion companion = MainActivity.Companion;
                MainActivity activity = this.mainActivity;
                ConversationScreensKt.checkParameterNotNull(activity, "this$0");
                MainActivityBinding binding = activity.binding;
                if (binding != null) {
                    DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                    drawerLayout.o();
                    return;
                }

                ConversationScreensKt.throwUninitialized("binding");
                // This line ends the branch; it is reached only if throwUninitialized returns, and
                // then it raises NullPointerException.
                throw null;
            }
            default: {
                MainActivityCompanion companion = MainActivity.Companion;
                MainActivity activity = this.mainActivity;
                ConversationScreensKt.checkParameterNotNull(activity, "this$0");
                MainActivityBinding binding = activity.binding;
                if (binding != null) {
                    DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                    // 8388611 is Gravity.START
                    View drawerView = drawerLayout.d(8388611);
                    if (drawerView != null) {
                        drawerLayout.b(drawerView, true);
                        return;
                    }

                    StringBuilder message = new StringBuilder();
                    message.append("No drawer view found with gravity ");
                    message.append(DrawerLayout.i(8388611));
                    throw new IllegalArgumentException(message.toString());
                }

                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        }
    }
}
