// Stand-in for com.radaee.view.PDFInk (Radaee PDF SDK, proprietary, not served): a view the user draws a
// signature on; its strokes are kept in an Ink that can be added to a Page. Only the members the app calls.
package com.radaee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.radaee.pdf.Ink;

public class PDFInk extends View {
    private Ink m_ink = new Ink();

    public PDFInk(Context context) {
        super(context);
    }

    public PDFInk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The strokes drawn so far. */
    public Ink getM_ink() {
        return m_ink;
    }

    /** Clears the drawn strokes and redraws the view empty. */
    public void refreshInk() {
        m_ink = new Ink();
        invalidate();
    }
}
