/*
 * Builds a horizontal row of four white, medium-sized text views: a label read from a string
 * resource, then three separate period views. The periods are added to the row but start fully
 * transparent.
 */
package nz.co.dravonia.app.ui.widgets;

import app.ui.conversation.ConversationScreensKt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AutoSignInTextDisplayView extends LinearLayout {
    public AutoSignInTextDisplayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        ConversationScreensKt.checkParameterNotNull(context, "context");
        setOrientation(HORIZONTAL);

        TextView label = new TextView(getContext());
        label.setText(getContext().getString(2132017926));

        TextView period1 = new TextView(getContext());
        TextView period2 = new TextView(getContext());
        TextView period3 = new TextView(getContext());

        // Only the first period has a leading space, which separates the dots from the label; each
        // period keeps a trailing space.
        period1.setText(" . ");
        period2.setText(". ");
        period3.setText(". ");

        label.setTextAppearance(android.R.style.TextAppearance_Material_Medium_Inverse);
        period1.setTextAppearance(android.R.style.TextAppearance_Material_Medium_Inverse);
        period2.setTextAppearance(android.R.style.TextAppearance_Material_Medium_Inverse);
        period3.setTextAppearance(android.R.style.TextAppearance_Material_Medium_Inverse);

        label.setTextColor(Color.WHITE);
        period1.setTextColor(Color.WHITE);
        period2.setTextColor(Color.WHITE);
        period3.setTextColor(Color.WHITE);

        addView(label);
        addView(period1);
        addView(period2);
        addView(period3);

        // Alpha 0 keeps each period measured and laid out, so the label does not move when a
        // period's alpha is later raised.
        period1.setAlpha(0f);
        period2.setAlpha(0f);
        period3.setAlpha(0f);
    }
}
