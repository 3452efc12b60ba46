// Stand-in for the identity SDK's Button (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a plain button.
package com.ixsafen.android.sdk.capture.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class Button extends AppCompatButton {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
