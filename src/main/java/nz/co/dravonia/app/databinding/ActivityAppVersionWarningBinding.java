/*
 * Inflates or binds the app-version warning layout and keeps its views as final fields. inflate
 * builds the view tree and passes the root to bind. bind looks up each required child by id and
 * throws as soon as one is absent, naming that view's resource. The constructor runs only after
 * all five lookups succeed.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of layout activity_app_version_warning: the scrolling root and the views the
 * warning screen fills in.
 */
public final class ActivityAppVersionWarningBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView buttonRemindMeLater;
    public final Button buttonUpdate;
    public final ImageView image;
    public final TextView textMessage;
    public final TextView textTitle;

    public ActivityAppVersionWarningBinding(ScrollView rootView, TextView buttonRemindMeLater, Button buttonUpdate,
            ImageView image, TextView textMessage, TextView textTitle) {
        this.rootView = rootView;
        this.buttonRemindMeLater = buttonRemindMeLater;
        this.buttonUpdate = buttonUpdate;
        this.image = image;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout parameters from the XML are not applied
     * until the view is added somewhere.
     */
    public static ActivityAppVersionWarningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppVersionWarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so bind always gets the
        // inflated root; inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_app_version_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppVersionWarningBinding bind(View rootView) {
        // id is updated before each lookup, so after a failure it still holds the id that was not
        // found. For example, if textMessage is missing, the first three lookups succeed and id
        // stays R.id.textMessage.
        int id = R.id.buttonRemindMeLater;
        TextView buttonRemindMeLater = ViewBindings.findChildViewById(rootView, id);
        if (buttonRemindMeLater != null) {
            id = R.id.buttonUpdate;
            Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.textMessage;
                    TextView textMessage = ViewBindings.findChildViewById(rootView, id);
                    if (textMessage != null) {
                        id = R.id.textTitle;
                        TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                        if (textTitle != null) {
                            // The cast expects the layout's root to be a ScrollView; binding any
                            // other root throws ClassCastException.
                            return new ActivityAppVersionWarningBinding((ScrollView) rootView, buttonRemindMeLater,
                                    buttonUpdate, image, textMessage, textTitle);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
