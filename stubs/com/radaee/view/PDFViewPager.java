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
}
