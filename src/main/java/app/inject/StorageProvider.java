package app.inject;

import app.conversation4.InviteViewModel;
import app.di.AppModule;
import app.network.CeloApiService;
import app.repository2.ConversationRepository;
import app.repository2.UserInfoRepository;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

/**
 * ServiceProvider index 6 builds this, passing itself as component: the assisted factory of the
 * conversation-invite view model.
 */
public final class StorageProvider {
  public final ServiceProvider component;

  public StorageProvider(final ServiceProvider component) {
    this.component = component;
  }

  /**
   * Builds a new view model for conversationId on every call; the other dependencies come from
   * the singleton component at call time.
   */
  public final InviteViewModel conversationInviteViewModel(final String conversationId) {
    final AppComponent appComponent = this.component.component;
    return new InviteViewModel(conversationId,
        (ConversationRepository) appComponent.conversationRepository.get(),
        (CeloApiService) appComponent.apiServiceProvider.get(),
        (UserInfoRepository) appComponent.sessionMarker.get(),
        (FlagHolder) appComponent.flagHolderProvider.get(),
        AppModule.provideIoDispatcher(appComponent.dispatcherModule));
  }
}
