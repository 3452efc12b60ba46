/*
 * Coroutine step that renders a team-list ViewState onto HomeFragment's views. invoke builds a
 * fresh copy through g that holds the new state, then runs j on it. j logs the state and picks one
 * of three layouts: the team list, an empty state without an add button, or an empty state with an
 * add-role button. Every view access re-reads fragment.binding and fails through
 * throwUninitialized when it is null, so the renderer must only run while the fragment's views
 * exist. States of any other type are only logged.
 */
package app.conversations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.k0;

import app.chat.externalchat.EmptyEvent;
import app.chat.externalchat.ExpandState;
import app.chat.externalchat.TeamListViewState;
import app.consent.state.ViewState;
import app.consent.state.ViewStateEmpty;
import app.coroutine.CoroutineState;
import app.dialog.OnClickDispatcher;
import app.flow.ConversationAdapterHolder;
import app.flow.MessageItemBinding;
import app.logging.AppLogger;
import app.logging.Logger2;
import app.ui.conversation.ConversationScreensKt;

import app.util4.R2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamListStateRenderer extends ub.i_2 implements Function2 {
   /**
    * State this copy renders; it is set only by g, before j reads it.
    */
   public Object state;
   public final HomeFragment fragment;
   public TeamListStateRenderer(HomeFragment fragment, sb.e_2 completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final sb.e_2 g(Object newState, sb.e_2 completion) {
      // Each call returns a new instance and leaves this one's state untouched.
      TeamListStateRenderer renderer = new TeamListStateRenderer(this.fragment, completion);
      renderer.state = newState;
      return renderer;
   }

   @Override
   public final Object invoke(Object newState, Object completion) {
      // The cast to ViewState makes any other argument type fail here with ClassCastException
      // before anything is rendered.
      TeamListStateRenderer renderer = (TeamListStateRenderer) this.g((ViewState) newState, (sb.e_2) completion);
      Unit unit = Unit.INSTANCE;
      // The work runs synchronously in j, and the result is Unit whatever state was passed.
      renderer.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      R2_2.n(result);
      ViewState teamState = (ViewState) this.state;
      Logger2 logger = AppLogger.INSTANCE;
      StringBuilder message = new StringBuilder();
      message.append("teamListState ");
      message.append(teamState);
      // Every incoming state is logged, including types that no branch below handles.
      logger.log(message.toString());
      HomeFragment fragment = this.fragment;
      // Populated list: show the teams section, refresh the conversation content loader, set the
      // expand header and the list, then hide the progress bar and the empty layout.
      if (teamState instanceof TeamListViewState) {
         MessageItemBinding binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            // throw null runs only if throwUninitialized returns; it keeps execution from
            // continuing with a null binding.
            throw null;
         }

         View teamsLayout = binding.teamsLayout;
         ConversationScreensKt.requireNotNullConcat(teamsLayout, "teamsLayout");
         teamsLayout.setVisibility(View.VISIBLE);
         ConversationAdapterHolder conversationAdapter = fragment.conversationAdapter;
         if (conversationAdapter == null) {
            ConversationScreensKt.throwUninitialized("conversationAdapter");
            throw null;
         }

         // Asks the conversation adapter's content loader to load before the team list is updated.
         conversationAdapter.content.loader.load();
         TeamListViewState listState = (TeamListViewState) teamState;
         ExpandState expandState = listState.showMoreButtonState;
         List teamList = listState.teamList;
         // The branch chosen rests on ExpandState declaration order, so reordering its constants
         // changes which title and list each state gets.
         switch (expandState.ordinal()) {
         // First constant: log showMore, show the title row with its resource id, and submit the
         // result of pb.t_2.o2 on the list and 3 instead of the full list.
         case 0: {
            TitleAdapter rolesInboxAdapter = fragment.rolesInboxAdapter;
            if (rolesInboxAdapter == null) {
               ConversationScreensKt.throwUninitialized("rolesInboxAdapter");
               throw null;
            }

            logger.log("showMore");
            rolesInboxAdapter.setVisible(true);
            rolesInboxAdapter.titleResId = 2132018987;
            rolesInboxAdapter.notifyItemChanged(0);
            k0 teamListAdapter = fragment.teamListAdapter;
            if (teamListAdapter == null) {
               ConversationScreensKt.throwUninitialized("teamListAdapter");
               throw null;
            }

            teamListAdapter.submitList(pb.t_2.o2((Iterable) teamList, 3));
            break;
         }
         // Second constant: log showLess, show the title row with its other resource id, and
         // submit the full list.
         case 1: {
            TitleAdapter rolesInboxAdapter = fragment.rolesInboxAdapter;
            if (rolesInboxAdapter == null) {
               ConversationScreensKt.throwUninitialized("rolesInboxAdapter");
               throw null;
            }

            logger.log("showLess");
            rolesInboxAdapter.setVisible(true);
            rolesInboxAdapter.titleResId = 2132018984;
            rolesInboxAdapter.notifyItemChanged(0);
            k0 teamListAdapter = fragment.teamListAdapter;
            if (teamListAdapter == null) {
               ConversationScreensKt.throwUninitialized("teamListAdapter");
               throw null;
            }

            teamListAdapter.submitList(teamList);
            break;
         }
         // Any further constant: titleResId 0, no log line, and the full list.
         default: {
            TitleAdapter rolesInboxAdapter = fragment.rolesInboxAdapter;
            if (rolesInboxAdapter == null) {
               ConversationScreensKt.throwUninitialized("rolesInboxAdapter");
               throw null;
            }

            rolesInboxAdapter.setVisible(true);
            rolesInboxAdapter.titleResId = 0;
            rolesInboxAdapter.notifyItemChanged(0);
            k0 teamListAdapter = fragment.teamListAdapter;
            if (teamListAdapter == null) {
               ConversationScreensKt.throwUninitialized("teamListAdapter");
               throw null;
            }

            teamListAdapter.submitList(teamList);
            break;
         }
         }

         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         View lottieProgressBar = binding.lottieProgressBar;
         ConversationScreensKt.requireNotNullConcat(lottieProgressBar, "lottieProgressBar");
         // The progress bar and the empty layout are hidden in every expand case, after the list
         // has been submitted.
         lottieProgressBar.setVisibility(View.GONE);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         View emptyTeamsLayout = binding.emptyTeamsLayout;
         ConversationScreensKt.requireNotNullConcat(emptyTeamsLayout, "emptyTeamsLayout");
         emptyTeamsLayout.setVisibility(View.GONE);
         AddRoleAdapter myRolesHeaderAdapter = fragment.myRolesHeaderAdapter;
         if (myRolesHeaderAdapter == null) {
            ConversationScreensKt.throwUninitialized("myRolesHeaderAdapter");
            throw null;
         }

         myRolesHeaderAdapter.setVisible(true);
         // The add-role entry in the header follows allowToManageWorkspace; notifying position 0
         // rebinds the header with the new value.
         myRolesHeaderAdapter.addRoleVisible = listState.allowToManageWorkspace;
         myRolesHeaderAdapter.notifyItemChanged(0);
      } else if (teamState instanceof ViewStateEmpty) {
         MessageItemBinding binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         View view = binding.teamsLayout;
         ConversationScreensKt.requireNotNullConcat(view, "teamsLayout");
         view.setVisibility(View.GONE);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         view = binding.lottieProgressBar;
         ConversationScreensKt.requireNotNullConcat(view, "lottieProgressBar");
         view.setVisibility(View.GONE);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         view = binding.emptyTeamsLayout;
         ConversationScreensKt.requireNotNullConcat(view, "emptyTeamsLayout");
         view.setVisibility(View.VISIBLE);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         TextView emptyTeamsTitle = (TextView) binding.emptyTeamsTitle;
         // setText with an int takes a string resource id; this title differs from the one set for
         // EmptyEvent.
         emptyTeamsTitle.setText(2132017577);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         view = binding.addNewRoleButton;
         ConversationScreensKt.requireNotNullConcat(view, "addNewRoleButton");
         // Unlike the EmptyEvent branch, this branch keeps the add-role button hidden and gives it
         // no click listener.
         view.setVisibility(View.GONE);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         view = binding.swipeLayout;
         ConversationScreensKt.requireNotNullConcat(view, "swipeLayout");
         view.setVisibility(View.GONE);
      } else if (teamState instanceof EmptyEvent) {
         MessageItemBinding binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         View view = binding.teamsLayout;
         ConversationScreensKt.requireNotNullConcat(view, "teamsLayout");
         // 8 is View.GONE and 0 is View.VISIBLE, the same values the other branches pass by name.
         view.setVisibility(8);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         view = binding.lottieProgressBar;
         ConversationScreensKt.requireNotNullConcat(view, "lottieProgressBar");
         view.setVisibility(8);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         view = binding.emptyTeamsLayout;
         ConversationScreensKt.requireNotNullConcat(view, "emptyTeamsLayout");
         view.setVisibility(0);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         TextView emptyTeamsTitle = (TextView) binding.emptyTeamsTitle;
         emptyTeamsTitle.setText(2132017576);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         view = binding.addNewRoleButton;
         ConversationScreensKt.requireNotNullConcat(view, "addNewRoleButton");
         view.setVisibility(0);
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         // A new OnClickDispatcher holding 9 and the fragment replaces any earlier listener each
         // time this branch runs.
         binding.addNewRoleButton.setOnClickListener(new OnClickDispatcher(9, fragment));
         binding = fragment.binding;
         if (binding == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
         }

         view = binding.swipeLayout;
         ConversationScreensKt.requireNotNullConcat(view, "swipeLayout");
         // The list branch never touches swipeLayout or addNewRoleButton, so it does not undo the
         // hiding that either empty branch applies to them.
         view.setVisibility(8);
      }

      // Returns Unit for every state, including states that no branch matched.
      return Unit.INSTANCE;
   }
}
