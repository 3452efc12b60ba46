package app.inject;

import app.di.AppModule;
import app.network.ApiService;
import app.repository2.ContactRepository;
import app.repository2.ConversationObserver2;
import app.repository2.ConversationRepository;
import app.ui.profile.InvitationViewModel;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class ScreenFactory {
    public final ServiceProvider components;

    public ScreenFactory(ServiceProvider provider) {
        this.components = provider;
    }

    /**
     * Builds a new InvitationViewModel on every call, passing the screen id straight through as
     * the patient id.
     */
    public final InvitationViewModel createScreen(String screenId) {
        ServiceProvider provider = this.components;
        String patientId = screenId;
        // The API service is read through provider.appComponent, while the other dependencies use
        // the appComponent local below.
        ApiService apiService = (ApiService) provider.appComponent.apiServiceProvider.get();
        AppComponent appComponent = provider.appComponent;
        ConversationRepository conversationRepository = (ConversationRepository) appComponent.conversationRepositoryProvider.get();
        ContactRepository contactRepository = (ContactRepository) appComponent.contactRepositoryProvider.get();
        ConversationObserver2 conversationObserver = (ConversationObserver2) appComponent.conversationObserverProvider.get();
        FlagHolder flagHolder = (FlagHolder) appComponent.flagHolderProvider.get();
        // Argument order must match the InvitationViewModel constructor; the dispatcher comes from
        // AppModule, not from a provider.
        return new InvitationViewModel(
            patientId,
            apiService,
            conversationRepository,
            contactRepository,
            conversationObserver,
            flagHolder,
            AppModule.provideDispatcher(appComponent.dispatcherModule));
    }
}
