/*
 * Builds an InvitationViewModel for a given id, pulling each dependency from the ServiceProvider's
 * app component at call time. The id string is passed through as the view model's patient id. The
 * API service, three repositories and the flag holder come from their providers, and the IO
 * dispatcher comes from the component's dispatcher module.
 */
package app.inject;

import app.di.AppModule;
import app.network.CeloApiService;
import app.repository2.ContactRepository;
import app.repository2.ConversationRepository;
import app.repository2.WorkspaceRepository;
import app.ui.profile.InvitationViewModel;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class ScreenFactory {
    public final ServiceProvider components;

    public ScreenFactory(ServiceProvider provider) {
        this.components = provider;
    }

    public final InvitationViewModel createScreen(String screenId) {
        ServiceProvider provider = this.components;
        String patientId = screenId;
        // The API service is read through provider.component, while the other dependencies use
        // the appComponent local below.
        CeloApiService apiService = (CeloApiService) provider.component.apiServiceProvider.get();
        AppComponent appComponent = provider.component;
        ConversationRepository conversationRepository = (ConversationRepository) appComponent.conversationRepositoryProvider.get();
        ContactRepository contactRepository = (ContactRepository) appComponent.contactRepositoryProvider.get();
        WorkspaceRepository workspaceRepository = (WorkspaceRepository) appComponent.workspaceRepository.get();
        FlagHolder flagHolder = (FlagHolder) appComponent.flagHolderProvider.get();
        // Argument order must match the InvitationViewModel constructor: the id first, then the
        // API service, the three repositories, the flag holder and the IO dispatcher last.
        return new InvitationViewModel(
            patientId,
            apiService,
            conversationRepository,
            contactRepository,
            workspaceRepository,
            flagHolder,
            AppModule.provideIoDispatcher(appComponent.dispatcherModule));
    }
}
