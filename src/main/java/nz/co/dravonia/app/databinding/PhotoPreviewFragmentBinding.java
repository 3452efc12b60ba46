package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the photo preview fragment's layout (PhotoPreviewFragment finds the views and
 * builds it): the loading animation (2131362801) over the media pager (2131363107) in a FrameLayout.
 */
public final class PhotoPreviewFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final LottieAnimationView lottieProgressBar;
    public final ViewPager2 photoPreviewViewPager;

    public PhotoPreviewFragmentBinding(FrameLayout root, LottieAnimationView lottieProgressBar, ViewPager2 photoPreviewViewPager) {
        this.root = root;
        this.lottieProgressBar = lottieProgressBar;
        this.photoPreviewViewPager = photoPreviewViewPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
