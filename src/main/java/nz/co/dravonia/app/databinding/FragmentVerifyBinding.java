package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout/fragment_verify, the phone number screen (PhoneVerificationFragment2 finds
 * the views and builds it): the calling prefix field, the mobile number field, the progress bar and
 * the send button.
 */
public final class FragmentVerifyBinding implements ViewBinding {
    public final LinearLayout root;
    public final RelativeLayout callingPrefixLayout;
    public final TextInputEditText callingPrefix;
    public final TextInputEditText mobileNumber;
    public final ProgressBar progressBar;
    public final Button sendButton;
    public final View bottomView;

    public FragmentVerifyBinding(LinearLayout root, RelativeLayout callingPrefixLayout, TextInputEditText callingPrefix, TextInputEditText mobileNumber, ProgressBar progressBar, Button sendButton, View bottomView) {
        this.root = root;
        this.callingPrefixLayout = callingPrefixLayout;
        this.callingPrefix = callingPrefix;
        this.mobileNumber = mobileNumber;
        this.progressBar = progressBar;
        this.sendButton = sendButton;
        this.bottomView = bottomView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
