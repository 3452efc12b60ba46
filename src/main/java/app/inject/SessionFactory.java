/*
 * Creates an EditWorkspaceDetailsViewModel for a given id, drawing its other arguments from the
 * component held by the ServiceProvider.
 */
package app.inject;

import app.di.AppModule;

import app.auth2.ConsentFormLoader;
import app.auth2.ChatListener;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import app.repository2.ConversationObserver2;
import app.repository2.SessionMarker;

import workspace.EditWorkspaceDetailsViewModel;

public final class SessionFactory {
   public final ServiceProvider scopedComponent;

   public SessionFactory(ServiceProvider scopedComponent) {
      this.scopedComponent = scopedComponent;
   }

   /**
    * Each call constructs a new view model: the id is passed through unchanged, five dependencies
    * come from the component's providers, and the IO dispatcher comes from
    * AppModule.provideIoDispatcher with the component's dispatcher module.
    */
   public final EditWorkspaceDetailsViewModel createSession(String id) {
      ServiceProvider scoped = this.scopedComponent;
      SessionMarker sessionMarker = (SessionMarker)scoped.component.sessionMarker.get();
      AppComponent component = scoped.component;
      return new EditWorkspaceDetailsViewModel(
         id,
         sessionMarker,
         (ChatListener)component.chatListener.get(),
         (ConsentFormLoader)component.authSession.get(),
         (ConversationObserver2)component.conversationObserver2.get(),
         (FlagHolder)component.flagHolder.get(),
         AppModule.provideIoDispatcher(component.dispatcherModule)
      );
   }
}
