/*
 * Click handler that shows a contact profile sheet on the contact conversation fragment's child
 * fragment manager under a fixed tag. The sheet, fragment and tag are captured at construction.
 * The action code picks one of four switch branches. Checked one by one, every branch runs the
 * same checks and the same show call, so a click behaves the same whatever the code.
 */
package app.contactdetails;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.conversation.ConversationScreensKt;

import profile.ContactProfileSheet;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ContactProfileSheet dialog;
    public final ContactConversationFragment fragment;
    /**
     * Tag passed to show; the child fragment manager can later find the sheet by it with
     * findFragmentByTag.
     */
    public final String tag;

    public ShowDialogClickListener(ContactProfileSheet contactProfileSheet, ContactConversationFragment contactConversationFragment, String str, int action) {
        this.action = action;
        this.dialog = contactProfileSheet;
        this.fragment = contactConversationFragment;
        this.tag = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        String str = this.tag;
        // Held as the Fragment supertype, which is all onClick needs to reach
        // getChildFragmentManager.
        Fragment fragment = this.fragment;
        ContactProfileSheet contactProfileSheet = this.dialog;
        // Any value outside 0 to 2 goes to default, which does the same as the numbered cases.
        switch (action) {
            case 0:
                int i2 = ContactConversationFragment.FIRST_INDEX;
                ConversationScreensKt.checkParameterNotNull(contactProfileSheet, "$profileDialog");
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                ConversationScreensKt.checkParameterNotNull(str, "$tag");
                // Read at click time rather than at construction, so it is the child manager of
                // the fragment as attached now; getChildFragmentManager throws if the fragment is
                // not attached.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                ConversationScreensKt.requireNotNullConcat(childFragmentManager, "getChildFragmentManager(...)");
                contactProfileSheet.show(childFragmentManager, str);
                break;
            case 1:
                int i3 = ContactConversationFragment.FIRST_INDEX;
                ConversationScreensKt.checkParameterNotNull(contactProfileSheet, "$profileDialog");
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                ConversationScreensKt.checkParameterNotNull(str, "$tag");
                FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                ConversationScreensKt.requireNotNullConcat(childFragmentManager2, "getChildFragmentManager(...)");
                contactProfileSheet.show(childFragmentManager2, str);
                break;
            case 2:
                int i4 = ContactConversationFragment.FIRST_INDEX;
                ConversationScreensKt.checkParameterNotNull(contactProfileSheet, "$profileDialog");
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                ConversationScreensKt.checkParameterNotNull(str, "$tag");
                FragmentManager childFragmentManager3 = fragment.getChildFragmentManager();
                ConversationScreensKt.requireNotNullConcat(childFragmentManager3, "getChildFragmentManager(...)");
                contactProfileSheet.show(childFragmentManager3, str);
                break;
            default:
                int i5 = ContactConversationFragment.FIRST_INDEX;
                ConversationScreensKt.checkParameterNotNull(contactProfileSheet, "$profileDialog");
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                ConversationScreensKt.checkParameterNotNull(str, "$tag");
                FragmentManager childFragmentManager4 = fragment.getChildFragmentManager();
                ConversationScreensKt.requireNotNullConcat(childFragmentManager4, "getChildFragmentManager(...)");
                contactProfileSheet.show(childFragmentManager4, str);
                break;
        }
    }
}
