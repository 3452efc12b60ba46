/*
 * Flow collector shared by several fragments that turns each emitted value into a view-model
 * event, picking the target by the kind given at construction. emit sends kinds 0 to 2 through
 * onTextChanged, which casts the fragment to the class for that kind; other kinds treat the value
 * as an email for a RalnoRelFragment. A kind that does not match the fragment's real class fails
 * at the cast.
 */
package ui.signup.profile;

import kotlinx.coroutines.flow.FlowCollector;

import app.profile.email.AddPrimaryEmailViewModel;
import app.profile.email.EmailEnteredEvent;

import videocall.BaseFragment;

import app.ui.conversation.ConversationScreensKt;

import kotlin.coroutines.Continuation;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;

import logging.AppLogger;

import nz.co.dravonia.app.ui.welcome.signup.profilecreate.ProfileCreateFragment;
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment;
import nz.co.dravonia.app.ui.workspace.RalnoRelDetailsFragment;
import nz.co.dravonia.app.ui.workspace.RalnoRelFragment;

import kotlin.text.StringsKt;

import workspace.EditWorkspaceDetailsViewModel;
import workspace.SetPositionAction;

import app.welcome.workspace.PositionEntered;

public final class TextChangeListener implements FlowCollector<Object> {
   public final int kind;
   public final BaseFragment fragment;

   public TextChangeListener(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   // kind 0: profile create, 1: edit workspace details, otherwise: join workspace details
   public final Object onTextChanged(CharSequence text) {
      final int kind = this.kind;
      boolean empty = false;
      ProfileCreateFragment profileFragment;
      EditWorkspaceDetailsFragment editFragment;
      RalnoRelDetailsFragment joinFragment;
      if(kind != 0) {
         if(kind != 1) {
            joinFragment = (RalnoRelDetailsFragment)this.fragment;
            // Forwards the raw text as a PositionEntered event, without trimming or a blank check.
            joinFragment.getViewModel().handleEvent(new PositionEntered(text.toString()));
         } else {
            AppLogger.instance.log("init positionEntered");
            editFragment = (EditWorkspaceDetailsFragment)this.fragment;
            EditWorkspaceDetailsViewModel viewModel = editFragment.viewModel;
            // An unset viewModel is reported through throwUninitialized; the throw null after it
            // marks that path as never continuing.
            if(viewModel == null) {
               ConversationScreensKt.throwUninitialized("viewModel");
               throw null;
            }

            final String position = text.toString();
            ConversationScreensKt.checkParameterNotNull(position, "position");
            // The position change runs through launchWithState with a SetPositionAction built from
            // the view model and the text.
            viewModel.launchWithState(new SetPositionAction(viewModel, position, null), null);
         }
      } else {
         profileFragment = (ProfileCreateFragment)this.fragment;
         ProfileCreateViewModel viewModel = profileFragment.viewModel;
         if(viewModel == null) {
            ConversationScreensKt.throwUninitialized("viewModel");
            throw null;
         }

         // Reads both name fields from the binding instead of using the emitted text, so the event
         // says whether either name is blank; empty stays false, so a first name of spaces sends
         // true while two non-blank names send false.
         viewModel.onUiEvent(new ProfileTextChanged(
               StringsKt.isBlank(String.valueOf(profileFragment.getBinding().firstNameInput.getText()))
               || StringsKt.isBlank(String.valueOf(profileFragment.getBinding().lastNameInput.getText())) ? true : empty));
      }

      return Unit.INSTANCE;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      final int kind = this.kind;
      // Kinds 0 to 2 receive text from an input field. Any other kind receives an email string for
      // the RalnoRelFragment view model.
      if(kind == 0 || kind == 1 || kind == 2) {
         this.onTextChanged((CharSequence)value);
      } else {
         String email = (String)value;
         ((RalnoRelFragment)this.fragment).getViewModel().onEvent(new EmailEnteredEvent(email));
      }

      return Unit.INSTANCE;
   }
}
