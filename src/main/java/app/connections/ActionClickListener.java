/*
 * Turns a tap on one of the network screen's controls into a call to the fragment's view model.
 * The int given at construction decides which NetworkSection value is passed to onMyNetworkAction,
 * so one class serves every button. Each action value gets its own listener instance.
 */
package app.connections;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 ConnectionRequests, 1 AddWorkspace, 2 AddWorkspaceCta, 3
     * ShowMoreWorkspaces, 4 ShowLessWorkspaces, 5 AddConnections, anything else AddConnectionsCta.
     */
    public final int action;
    /**
     * The fragment whose view model gets the action; it is read at click time, not at
     * construction.
     */
    public final ConnectionsFragment fragment;

    public ActionClickListener(ConnectionsFragment connectionsFragment, int view) {
        this.action = view;
        this.fragment = connectionsFragment;
    }

    @Override
    public final void onClick(View view) {
        ConnectionsFragment connectionsFragment;
        int action = this.action;
        ConnectionsFragment connectionsFragment2 = this.fragment;
        // Example: a listener built with action 3 sends ShowMoreWorkspaces on every click.
        switch (action) {
            case 0:
                int i1 = ConnectionsFragment.DEFAULT_INDEX;
                // The fragment is checked under the name "this$0" before its view model is
                // fetched, and each branch repeats this check.
                ConversationScreensKt.checkParameterNotNull(connectionsFragment2, "this$0");
                connectionsFragment2.getViewModel().onMyNetworkAction(NetworkSection.ConnectionRequests);
                break;
            case 1:
                int i2 = ConnectionsFragment.DEFAULT_INDEX;
                ConversationScreensKt.checkParameterNotNull(connectionsFragment2, "this$0");
                connectionsFragment2.getViewModel().onMyNetworkAction(NetworkSection.AddWorkspace);
                break;
            case 2:
                connectionsFragment = connectionsFragment2;
                int i3 = ConnectionsFragment.DEFAULT_INDEX;
                ConversationScreensKt.checkParameterNotNull(connectionsFragment, "this$0");
                connectionsFragment.getViewModel().onMyNetworkAction(NetworkSection.AddWorkspaceCta);
                break;
            case 3:
                connectionsFragment = connectionsFragment2;
                int i4 = ConnectionsFragment.DEFAULT_INDEX;
                ConversationScreensKt.checkParameterNotNull(connectionsFragment, "this$0");
                connectionsFragment.getViewModel().onMyNetworkAction(NetworkSection.ShowMoreWorkspaces);
                break;
            case 4:
                connectionsFragment = connectionsFragment2;
                int i5 = ConnectionsFragment.DEFAULT_INDEX;
                ConversationScreensKt.checkParameterNotNull(connectionsFragment, "this$0");
                connectionsFragment.getViewModel().onMyNetworkAction(NetworkSection.ShowLessWorkspaces);
                break;
            case 5:
                connectionsFragment = connectionsFragment2;
                int i6 = ConnectionsFragment.DEFAULT_INDEX;
                ConversationScreensKt.checkParameterNotNull(connectionsFragment, "this$0");
                connectionsFragment.getViewModel().onMyNetworkAction(NetworkSection.AddConnections);
                break;
            // Any value outside 0 to 5, negatives included, falls through to AddConnectionsCta, so
            // an unexpected value still sends an action rather than being ignored.
            default:
                connectionsFragment = connectionsFragment2;
                int i7 = ConnectionsFragment.DEFAULT_INDEX;
                ConversationScreensKt.checkParameterNotNull(connectionsFragment, "this$0");
                connectionsFragment.getViewModel().onMyNetworkAction(NetworkSection.AddConnectionsCta);
                break;
        }
    }
}
