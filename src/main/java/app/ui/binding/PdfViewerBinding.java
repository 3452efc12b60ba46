/*
 * Abstract base for the PDF viewer layout. It keeps the pager and the loading bar, and holds the
 * LoadingState that subclasses set through setPageInfo, with one observed slot reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import com.radaee.view.PDFViewPager;

import patientfile.LoadingState;

public abstract class PdfViewerBinding extends androidx.databinding.ViewDataBinding {

    public final PDFViewPager pdfViewPager;
    public final ProgressBar loadingBar;
    public LoadingState pageInfo;

    public PdfViewerBinding(Object component, View root,
                            PDFViewPager pdfViewPager, ProgressBar loadingBar) {
        super(component, root, 1);
        this.pdfViewPager = pdfViewPager;
        this.loadingBar = loadingBar;
    }

    public abstract void setPageInfo(LoadingState pageInfo);
}
