// Stand-in for com.radaee.view.PDFViewPager (Radaee PDF SDK, proprietary, not served): a ViewPager that would
// show the pages of an open PDF document. Only the type is used here (data binding of the PDF viewer layout).
package com.radaee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PDFViewPager extends ViewPager {
    public PDFViewPager(Context context) {
        super(context);
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Members added for the consent PDF editor (consent): the open document and its pages.
    private com.radaee.pdf.Document document;

    /** Shows the pages of an open document. */
    public void PDFOpen(com.radaee.pdf.Document document, int pageGap) {
        this.document = document;
        invalidate();
    }

    /** Stops showing the document; the caller still owns and closes it. */
    public void PDFClose() {
        this.document = null;
        invalidate();
    }

    /** Redraws the current page at once. */
    public void renderSync() {
        invalidate();
    }

    /** Adds the drawn ink to the current page; false when no document or page is open. */
    public boolean addAnnotationInk(com.radaee.pdf.Ink ink) {
        if (document == null) {
            return false;
        }
        com.radaee.pdf.Page page = document.GetPage(getCurrentItem());
        if (page == null) {
            return false;
        }
        page.ObjsStart();
        return page.AddAnnotInk(ink);
    }
}
