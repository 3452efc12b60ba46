/*
 * Coroutine body that renders each ViewState of the add-colleagues screen onto
 * AddColleaguesActivity's binding. For ContactsAddedSuccess it hides the progress bar and builds a
 * plural message from the added count. For ViewStateLoading it shows the progress bar and hides
 * the add button. For ViewStateError it hides the progress bar, shows the add button and builds a
 * message from a string resource. Any other state leaves the views as they are. Each step reads
 * the activity's binding again and needs it to be set.
 */
package app.connections2;

import android.content.res.Resources;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.consent.state.ViewState;
import app.consent.state.ViewStateError;
import app.consent.state.ViewStateLoading;
import app.flow.MessageItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity;

public final class AddColleaguesStateHandler extends ub.i_2 implements Function2 {
    /**
     * The emitted ViewState; g stores it here before j reads it.
     */
    public Object state;
    public final AddColleaguesActivity activity;

    public AddColleaguesStateHandler(AddColleaguesActivity addColleaguesActivity, sb.e_2 continuation) {
        super(2, continuation);
        this.activity = addColleaguesActivity;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        // Each call makes a new handler holding the emitted value, so separate emissions never
        // share a state field.
        AddColleaguesStateHandler addColleaguesStateHandler = new AddColleaguesStateHandler(this.activity, continuation);
        addColleaguesStateHandler.state = obj;
        return addColleaguesStateHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The value is cast to ViewState, and Unit is returned whatever j returns.
        AddColleaguesStateHandler addColleaguesStateHandler = (AddColleaguesStateHandler) g((ViewState) obj, (sb.e_2) obj2);
        Unit unit = Unit.INSTANCE;
        addColleaguesStateHandler.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        // Read from the field that g set, so j works only on an instance that g created.
        ViewState viewState = (ViewState) this.state;
        boolean z = viewState instanceof ContactsAddedSuccess;
        AddColleaguesActivity addColleaguesActivity = this.activity;
        if (z) {
            MessageItemBinding messageItemBinding = addColleaguesActivity.binding;
            // binding is checked before every use; when it is null, H5.j_2.x gets the property
            // name, and throw null ends the path.
            if (messageItemBinding == null) {
                H5.j_2.x("binding");
                throw null;
            }
            ProgressBar progressBar = (ProgressBar) messageItemBinding.progressBar;
            H5.j_2.k(progressBar, "progressBar");
            // 8 is View.GONE; the 0 used in the loading branch is View.VISIBLE.
            progressBar.setVisibility(8);
            MessageItemBinding messageItemBinding2 = addColleaguesActivity.binding;
            if (messageItemBinding2 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            RelativeLayout root = (RelativeLayout) messageItemBinding2.root;
            H5.j_2.k(root, "getRoot(...)");
            Resources resources = addColleaguesActivity.getResources();
            ContactsAddedSuccess contactsAddedSuccess = (ContactsAddedSuccess) viewState;
            int i = contactsAddedSuccess.contactsAdded;
            // The added count both picks the plural form and fills the format argument; for
            // example, a count of 3 selects the form for 3 and inserts 3.
            String quantityString = resources.getQuantityString(2131886097, i, Integer.valueOf(i));
            H5.j_2.k(quantityString, "getQuantityString(...)");
            U6.n_2.f(root, quantityString, 0).h();
        } else if (viewState instanceof ViewStateLoading) {
            MessageItemBinding messageItemBinding3 = addColleaguesActivity.binding;
            if (messageItemBinding3 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            ProgressBar progressBar2 = (ProgressBar) messageItemBinding3.progressBar;
            H5.j_2.k(progressBar2, "progressBar");
            // Loading swaps the add button for the progress bar; the error branch swaps them back.
            progressBar2.setVisibility(0);
            MessageItemBinding messageItemBinding4 = addColleaguesActivity.binding;
            if (messageItemBinding4 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            Button button = (Button) messageItemBinding4.accept;
            H5.j_2.k(button, "addButton");
            button.setVisibility(8);
        } else if (viewState instanceof ViewStateError) {
            MessageItemBinding messageItemBinding5 = addColleaguesActivity.binding;
            if (messageItemBinding5 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            ProgressBar progressBar3 = (ProgressBar) messageItemBinding5.progressBar;
            H5.j_2.k(progressBar3, "progressBar");
            progressBar3.setVisibility(8);
            MessageItemBinding messageItemBinding6 = addColleaguesActivity.binding;
            if (messageItemBinding6 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            Button button2 = (Button) messageItemBinding6.accept;
            H5.j_2.k(button2, "addButton");
            button2.setVisibility(0);
            MessageItemBinding messageItemBinding7 = addColleaguesActivity.binding;
            if (messageItemBinding7 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            RelativeLayout root2 = (RelativeLayout) messageItemBinding7.root;
            H5.j_2.k(root2, "getRoot(...)");
            // The message comes from a fixed string resource; nothing from the error state is
            // read.
            String string = addColleaguesActivity.getString(2132017596);
            H5.j_2.k(string, "getString(...)");
            U6.n_2.f(root2, string, 0).h();
        }
        return Unit.INSTANCE;
    }
}
