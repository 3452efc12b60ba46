package app.inject;

import app.consent.compose.ComposeHelpers;
import app.di.Dependency;
import app.di.DependencyProviders;
import app.di.Dispatcher;
import app.journey.JourneyCostConfigRepository;
import app.auth2.NotificationListener;
import app.auth2.SearchListener;
import app.network.RetrofitFactory;
import app.provider.Provider2;
import app.provider.ProviderFactory;
import app.provider.Providers;

import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver;

/**
 * Object graph for NotificationBroadcastReceiver. Each binding is a final Provider2 field built
 * once in the constructor from this component and an integer id.
 * injectNotificationBroadcastReceiver is where this class itself first calls get() on any of them.
 */
public final class NotificationReceiverComponent extends AppComponent {

    /**
     * Field initialisers run after the superclass constructor and before the constructor body, so
     * this alias is already non-null when the body hands it to every SwitchingProvider and
     * createLazyState call. Being final, it always equals this.
     */
    public final NotificationReceiverComponent notificationReceiverComponent = this;

    public final RetrofitFactory retrofitFactory0;

    /**
     * The six feature modules share the Dependency type, so the compiler cannot catch two of them
     * swapped; only the parameter names in the constructor keep them apart.
     */
    public final Dependency featureModule0;

    public final Dependency featureModule1;

    public final Dispatcher savedStateHandleHolder;

    public final Dependency featureModule2;

    public final Dependency featureModule3;

    public final Dependency featureModule4;

    public final Dependency featureModule5;

    /**
     * Fields are declared in no id order. The id each one gets is fixed by its constructor line,
     * not by its position here.
     */
    public final Provider2 lazyClassKeyProviderOf1;
    public final Provider2 mbDependencyContainerFactoryProvider;
    public final Provider2 mbDispatchersFactoryProvider;
    public final Provider2 mbCoroutineScopeFactoryProvider;
    public final Provider2 treatmentApiProvider;
    public final Provider2 treatmentRepositoryImplProvider;
    public final Provider2 treatmentRepositoryProvider;
    public final Provider2 jobConfigRepositoryImplProvider;
    public final Provider2 jobConfigRepositoryProvider;
    public final Provider2 consentRepositoryImplProvider;
    public final Provider2 consentApiProvider;
    public final Provider2 consentRepositoryProvider;
    public final Provider2 deviceConfigApiProvider;
    public final Provider2 deviceConfigRepositoryImplProvider;
    public final Provider2 deviceConfigRepositoryProvider;
    public final Provider2 clientConfigApiProvider;
    public final Provider2 configInterceptorProvider;
    public final Provider2 clientConfigRepositoryImplProvider;
    public final Provider2 lazyClientConfigRepositoryProvider;
    public final Provider2 clientConfigTransformerProvider;
    public final Provider2 clientConfigRepositoryProvider;
    public final Provider2 calendarExtensionProvider;
    public final Provider2 journeyEventRepositoryImplProvider;
    public final Provider2 journeyEventRepositoryProvider;
    public final Provider2 calendarExtensionImplProvider;
    public final Provider2 journeySectionsContentProvider;
    public final Provider2 injectPreViewImageHelperProvider;
    public final Provider2 injectSceneConfigurationProvider;
    /**
     * A separate binding from configInterceptorProvider. This one is built with id 2 and the other
     * with id 7, and getConfigInterceptorProvider returns the id-7 one.
     */
    public final Provider2 configInterceptorProvider2;
    /**
     * Built with id 31 and returned by getNetworkListenerProvider. networkListenerProvider2 is a
     * different binding, built with id 229.
     */
    public final Provider2 networkListenerProvider;
    public final Provider2 networkConnectivityListenerProvider;
    public final Provider2 journeyCostConfigRepositoryImplProvider;
    public final Provider2 journeyCostConfigApiProvider;
    public final Provider2 journeyCostConfigRepositoryProvider;
    public final Provider2 journeyCostConfigProvider;
    public final Provider2 journeyCostConfigValueProvider;
    public final Provider2 journeyCostRepositoryImplProvider;
    public final Provider2 journeyCostApiProvider;
    public final Provider2 journeyCostRepositoryProvider;
    public final Provider2 journeyRepositoryProvider;
    public final Provider2 trackingIdManagerImplProvider;
    public final Provider2 trackingIdManagerProvider;
    public final Provider2 journeyPreviewProvider;
    public final Provider2 injectJourneyPreviewCacheProvider;
    public final Provider2 journeyEventServiceProvider;
    public final Provider2 journeyCostTransformerProvider;
    public final Provider2 journeyCostServiceImplProvider;
    public final Provider2 connectivityRepositoryProvider;
    public final Provider2 ticketSnapshotRepositoryProvider;
    public final Provider2 timeDisplayRepositoryProvider;
    public final Provider2 journeyServiceProvider;
    public final Provider2 stationLocationProvider;
    public final Provider2 sectionBookingMapperProvider;
    public final Provider2 journeyBookingServiceImplProvider;
    public final Provider2 journeyBookingServiceProvider;
    public final Provider2 pdfDownloadRepositoryProvider;
    public final Provider2 journeyPaymentRepositoryProvider;
    public final Provider2 environmentServiceProvider;
    public final Provider2 chargeMessageRepositoryProvider;
    /**
     * Id 60, distinct from trackingIdManagerProvider (id 46) and trackingIdManagerImplProvider (id
     * 44). The three are three separate providers even though their names overlap.
     */
    public final Provider2 lazyTrackingIdManagerProvider;
    public final Provider2 externalJourneyLauncherProvider;
    public final Provider2 journeyImportErrorRepositoryProvider;
    public final Provider2 journeyCleanupWorkerProvider;
    public final Provider2 journeyJobsInitializerProvider;
    public final Provider2 nwaExceptionDecoderProvider;
    public final Provider2 nwaApiErrorTransformerProvider;
    public final Provider2 chargeResponseBaseProvider;
    public final Provider2 bookingProvider;
    public final Provider2 chargeCalculationServiceProvider;
    public final Provider2 bookingRepositoryProvider;
    public final Provider2 customerExpressServiceProvider;
    public final Provider2 sectionDetailsRepositoryProvider;
    public final Provider2 bookingServiceProvider;
    public final Provider2 bookingChargeMessageRepositoryProvider;
    public final Provider2 stabView$app_productionProvider;
    public final Provider2 flowRouter$app_productionProvider;
    public final Provider2 deepLinkEventServiceProvider;
    public final Provider2 redirectDeeplinkHandler$app_productionProvider;
    public final Provider2 downloadPassenger$app_productionProvider;
    public final Provider2 passengerHandler$app_productionProvider;
    public final Provider2 phoneNumberHandler$app_productionProvider;
    public final Provider2 payment$app_productionProvider;
    public final Provider2 customerService$app_productionProvider;
    public final Provider2 customerHandler$app_productionProvider;
    public final Provider2 resetTicketHandler$app_productionProvider;
    public final Provider2 endJourneyHandler$app_productionProvider;
    public final Provider2 bookingHandler$app_productionProvider;
    public final Provider2 journeyServiceHandler$app_productionProvider;
    public final Provider2 notificationHandlerFactory$app_productionProvider;
    public final Provider2 callCentreHandler$app_productionProvider;
    public final Provider2 deepLinkHandler$app_productionProvider;
    public final Provider2 injectSpanContextRepositoryImplProvider;
    public final Provider2 injectSpanContextRepositoryProvider;
    public final Provider2 analytics$app_productionProvider;
    public final Provider2 logger$app_productionProvider;
    public final Provider2 socialShareRouter$app_productionProvider;
    public final Provider2 uriResponseMapper$app_productionProvider;
    public final Provider2 snapshotRepositoryProvider;
    public final Provider2 ticketLegsRepositoryImplProvider;
    public final Provider2 ticketLegsRepositoryProvider;
    public final Provider2 ticketSnapshotRepositoryImplProvider;
    public final Provider2 journeyHandler$app_productionProvider;
    public final Provider2 journeySearchRepositoryImplProvider;
    public final Provider2 journeySearchRepositoryProvider;
    public final Provider2 journeyCompleteServiceProvider;
    public final Provider2 configRepositoryImplProvider;
    public final Provider2 configRepositoryProvider;
    public final Provider2 mapDataTransformerProvider;
    public final Provider2 mapLineDataProvider;
    public final Provider2 lineDataProvider;
    public final Provider2 mapStopDataProvider;
    public final Provider2 stopDataProvider;
    public final Provider2 mapMetadataProvider;
    public final Provider2 lineDataProviderProvider;
    public final Provider2 journeySearchTransformerProvider;
    public final Provider2 journeyAlertTransformerProvider;
    public final Provider2 configProviderImplProvider;
    public final Provider2 lineOperatorMapperProvider;
    public final Provider2 mapDataProvider;
    public final Provider2 cityRegionProvider;
    public final Provider2 routingGraphFactoryProvider;
    public final Provider2 highlightedStationDataProviderProvider;
    public final Provider2 routingDataProviderProvider;
    public final Provider2 timetableProviderProvider;
    public final Provider2 dynamicCityMapFactoryProvider;
    public final Provider2 stationsProviderProvider;
    public final Provider2 routingRepositoryProvider;
    public final Provider2 routeServiceProvider;
    public final Provider2 ticketLegsTransformerProvider;
    public final Provider2 ticketDataProviderProvider;
    public final Provider2 ticketMetadataProviderProvider;
    public final Provider2 journeySummaryTransformerProvider;
    public final Provider2 messageTransformerProvider;
    public final Provider2 ticketMessageProviderProvider;
    public final Provider2 configProvider;
    public final Provider2 journeyRepositoryImplProvider;
    public final Provider2 routeRepositoryImplProvider;
    public final Provider2 journeyFlowControllerFactoryProvider;
    public final Provider2 nwaAlertsRepositoryProvider;
    public final Provider2 mockDomainApiServiceProvider;
    public final Provider2 cityMapFactoryProvider;
    public final Provider2 journeyInfoDataProviderProvider;
    public final Provider2 nwaRealtimeDataProviderProvider;
    public final Provider2 sectionStatusTransformerProvider;
    public final Provider2 mockDataProviderProvider;
    public final Provider2 ticketServiceProvider;
    public final Provider2 customerSupportRepositoryImplProvider;
    public final Provider2 pdfDownloadServiceProvider;
    public final Provider2 pdfGenerationServiceImplProvider;
    public final Provider2 discountCalculationServiceImplProvider;
    public final Provider2 pdfTemplateRepositoryProvider;
    public final Provider2 pdfPassengerMapperProvider;
    public final Provider2 discountApplierProvider;
    public final Provider2 realpagePdfGeneratorProvider;
    public final Provider2 pdfSerializerProvider;
    public final Provider2 realpageApiServiceProvider;
    public final Provider2 ticketIdVisibilityProvider;
    public final Provider2 passengerSelectionProvider;
    public final Provider2 backendTimeServiceProvider;
    public final Provider2 journeyCompleteRepositoryImplProvider;
    public final Provider2 dataDogServiceNameServerProvider;
    public final Provider2 cityMapUpdateProvider;
    public final Provider2 cityDataSelectorProvider;
    public final Provider2 cityRegionTransformerProvider;
    public final Provider2 multimodalJourneyMapDataMapperV2Provider;
    public final Provider2 cityRouteUtilsProvider;
    public final Provider2 cityMapProcessorProvider;
    public final Provider2 pointUtilsProvider;
    public final Provider2 configProviderRepositoryProvider;
    public final Provider2 cityMapDrawHelperProvider;
    public final Provider2 defaultCityMapPaintFactoryProvider;
    public final Provider2 stopDescriptionsRepositoryProvider;
    public final Provider2 networkJourneyItemMapperProvider;
    public final Provider2 performJourneySearchUseCaseProvider;
    public final Provider2 stationRepositoryProvider;
    public final Provider2 journeyItemMapperProvider;
    public final Provider2 selectStationUseCaseProvider;
    public final Provider2 journeyServiceRepositoryProvider;
    public final Provider2 journeyServiceRepositoryImplProvider;
    public final Provider2 journeyServiceApiProvider;
    public final Provider2 deviceDataProvider;
    public final Provider2 journeyServiceMapperProvider;
    /**
     * Id 183, a different binding from trackingIdManagerImplProvider (id 44) despite the shared
     * name.
     */
    public final Provider2 trackingIdManagerImplProvider2;
    public final Provider2 routeRepositoryProvider;
    public final Provider2 accessibilityRepositoryProvider;
    public final Provider2 performSearchUseCaseProvider;
    public final Provider2 journeyAlertRepositoryProvider;
    public final Provider2 cityMapDataStoreProvider;
    public final Provider2 cachedJsonCacheProvider;
    public final Provider2 routingGraphPreferencesProvider;
    public final Provider2 journeyCostCacheProvider;
    public final Provider2 journeyEventSettingsProvider;
    public final Provider2 journeyCompleteValidationProvider;
    public final Provider2 manageJourneyServiceImplProvider;
    public final Provider2 ticketSnapshotStateHelperProvider;
    public final Provider2 journeyCompleteServiceImplProvider;
    public final Provider2 customerSettingsProvider;
    public final Provider2 mobilityPlannerApiProvider;
    public final Provider2 apiTokenInfoRepositoryProvider;
    public final Provider2 checkJourneyAlertTokenUpdateUseCaseProvider;
    public final Provider2 alertNotificationStateProvider;
    public final Provider2 journeyAlertRefreshServiceProvider;
    public final Provider2 journeyAlertResolverProvider;
    public final Provider2 routingDataTransformerProvider;
    public final Provider2 journeyInfoRepositoryImplProvider;
    public final Provider2 journeyInfoTransformerProvider;
    public final Provider2 journeyInfoServiceProvider;
    public final Provider2 nwaSectionDetailsMapperProvider;
    public final Provider2 journeyWorkflowCheckpointProvider;
    public final Provider2 journeySectionMapperProvider;
    public final Provider2 journeyWorkflowRepositoryProvider;
    public final Provider2 journeyTimelineEventSynchronizerProvider;
    public final Provider2 legFactoryProvider;
    public final Provider2 checkJourneyHasEndedProvider;
    public final Provider2 timelineUtilsProvider;
    public final Provider2 multimodalJourneyMapFragmentProvider;
    public final Provider2 journeyRefreshProvider;
    public final Provider2 journeyTimelineHandlerRepositoryImplProvider;
    public final Provider2 journeyDatesTransformerProvider;
    public final Provider2 disruptionViewTransformerProvider;
    public final Provider2 notificationViewMapperProvider;
    public final Provider2 timelineViewStateFactoryProvider;
    public final Provider2 journeyTimelineViewModelProvider;
    public final Provider2 notificationReceivedViewModelProvider;
    public final Provider2 activityApiProvider;
    public final Provider2 firebaseNotificationReceivedViewModelProvider;
    public final Provider2 contactOkViewModelProvider;
    public final Provider2 announcementsOverviewCacheHandlerProvider;
    public final Provider2 urlBuilderServiceProvider;
    /**
     * Id 229, a different binding from networkListenerProvider (id 31).
     */
    public final Provider2 networkListenerProvider2;
    public final Provider2 journeyCompleteStartupProcessProvider;

    /**
     * The parameter order does not match the field order. featureModule2 comes first and
     * retrofitFactory0 second, then featureModule5, 4 and 3, then the Dispatcher, and
     * featureModule0 and featureModule1 last. Six of the eight arguments are Dependency, so a call
     * site that swaps two of them still compiles and only misbehaves when the wrong module is
     * read.
     */
    public NotificationReceiverComponent(Dependency featureModule2, RetrofitFactory retrofitFactory0, Dependency featureModule5, Dependency featureModule4, Dependency featureModule3, Dispatcher savedStateHandleHolder, Dependency featureModule0, Dependency featureModule1) {

        // All eight inputs are stored before any provider is built. Each provider is handed this
        // component, and anything it reads back from these fields must already be assigned.
        this.retrofitFactory0 = retrofitFactory0;
        this.featureModule0 = featureModule0;
        this.featureModule1 = featureModule1;
        this.savedStateHandleHolder = savedStateHandleHolder;
        this.featureModule2 = featureModule2;
        this.featureModule3 = featureModule3;
        this.featureModule4 = featureModule4;
        this.featureModule5 = featureModule5;
        // Every provider gets this component plus an id. Across the 231 provider fields the ids
        // run from 0 to 230, each used exactly once. Because the id is written on the line,
        // reordering these lines leaves every id unchanged. A new binding needs an id no other
        // line uses, so the next free one is 231.
        this.lazyClassKeyProviderOf1 = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 1));
        // createLazyState takes the component and id directly instead of a SwitchingProvider. The
        // fields are final, so this constructor is the only place the wrapper for each binding is
        // chosen. This component is passed out before the later fields are assigned, so a provider
        // resolved during construction would find those fields still null. No line in this
        // constructor calls get() directly.
        this.mbDependencyContainerFactoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 0);
        this.mbDispatchersFactoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 4);
        this.mbCoroutineScopeFactoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 3);
        this.treatmentApiProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 12);
        this.treatmentRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 11);
        this.treatmentRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 10);
        this.jobConfigRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 9);
        this.jobConfigRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 8);
        this.consentRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 15);
        this.consentApiProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 14);
        this.consentRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 13);
        this.deviceConfigApiProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 17);
        this.deviceConfigRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 18);
        this.deviceConfigRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 16);
        this.clientConfigApiProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 19);
        this.configInterceptorProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 7);
        this.clientConfigRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 20);
        this.lazyClientConfigRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 25);
        this.clientConfigTransformerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 24);
        // This is the first field in the run that uses ProviderFactory.create instead of
        // createLazyState. The wrapper varies binding by binding, so a new line should copy the
        // wrapper meant for its binding, not the one on the neighbouring line.
        this.clientConfigRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 23));
        this.calendarExtensionProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 22);
        this.journeyEventRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 27);
        this.journeyEventRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 26);
        this.calendarExtensionImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 28);
        this.journeySectionsContentProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 21);
        this.injectPreViewImageHelperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 6);
        this.injectSceneConfigurationProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 5);
        this.configInterceptorProvider2 = ComposeHelpers.createLazyState(notificationReceiverComponent, 2);
        this.networkListenerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 31);
        this.networkConnectivityListenerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 33);
        this.journeyCostConfigRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 34);
        this.journeyCostConfigApiProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 32));
        this.journeyCostConfigRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 35));
        this.journeyCostConfigProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 37);
        this.journeyCostConfigValueProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 38);
        this.journeyCostRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 39);
        this.journeyCostApiProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 36));
        this.journeyCostRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 41);
        this.journeyRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 43);
        this.trackingIdManagerImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 44);
        this.trackingIdManagerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 46));
        this.journeyPreviewProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 48);
        this.injectJourneyPreviewCacheProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 47));
        this.journeyEventServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 45);
        this.journeyCostTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 49));
        this.journeyCostServiceImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 50));
        this.connectivityRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 42);
        this.ticketSnapshotRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 40);
        this.timeDisplayRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 52);
        this.journeyServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 53);
        this.stationLocationProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 55);
        this.sectionBookingMapperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 54);
        this.journeyBookingServiceImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 51));
        this.journeyBookingServiceProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 56));
        this.pdfDownloadRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 30);
        this.journeyPaymentRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 57);
        this.environmentServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 29);
        this.chargeMessageRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 61);
        this.lazyTrackingIdManagerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 60));
        this.externalJourneyLauncherProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 62));
        this.journeyImportErrorRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 59);
        this.journeyCleanupWorkerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 58);
        this.journeyJobsInitializerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 65);
        this.nwaExceptionDecoderProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 67);
        this.nwaApiErrorTransformerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 66);
        this.chargeResponseBaseProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 64);
        this.bookingProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 70);
        this.chargeCalculationServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 69);
        this.bookingRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 72);
        this.customerExpressServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 73);
        this.sectionDetailsRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 75);
        this.bookingServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 74);
        this.bookingChargeMessageRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 71);
        this.stabView$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 78));
        this.flowRouter$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 79));
        this.deepLinkEventServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 80);
        this.redirectDeeplinkHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 81));
        this.downloadPassenger$app_productionProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 77);
        this.passengerHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 84));
        this.phoneNumberHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 85));
        this.payment$app_productionProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 83);
        this.customerService$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 87));
        this.customerHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 86));
        this.resetTicketHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 88));
        this.endJourneyHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 89));
        this.bookingHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 82));
        this.journeyServiceHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 76));
        this.notificationHandlerFactory$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 90));
        this.callCentreHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 68));
        this.deepLinkHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 92));
        this.injectSpanContextRepositoryImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 94));
        this.injectSpanContextRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 95));
        this.analytics$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 93));
        this.logger$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 91));
        this.socialShareRouter$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 96));
        this.uriResponseMapper$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 97));
        this.snapshotRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 63));
        // Providers.of first appears here as a third wrapper. ticketSnapshotRepositoryImplProvider
        // (id 100) uses it too, while ticketLegsRepositoryProvider (id 101), placed between them,
        // uses ProviderFactory.create.
        this.ticketLegsRepositoryImplProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 99));
        this.ticketLegsRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 101));
        this.ticketSnapshotRepositoryImplProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 100));
        this.journeyHandler$app_productionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 105));
        this.journeySearchRepositoryImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 104));
        this.journeySearchRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 108));
        this.journeyCompleteServiceProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 107));
        this.configRepositoryImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 109));
        this.configRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 106));
        this.mapDataTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 111));
        this.mapLineDataProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 110));
        this.lineDataProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 112));
        this.mapStopDataProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 113));
        this.stopDataProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 114));
        this.mapMetadataProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 115));
        this.lineDataProviderProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 118));
        this.journeySearchTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 120));
        this.journeyAlertTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 121));
        this.configProviderImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 119));
        this.lineOperatorMapperProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 117));
        this.mapDataProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 116));
        this.cityRegionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 103));
        this.routingGraphFactoryProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 102));
        this.highlightedStationDataProviderProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 122));
        this.routingDataProviderProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 124));
        this.timetableProviderProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 123));
        this.dynamicCityMapFactoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 126));
        this.stationsProviderProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 125));
        this.routingRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 129));
        this.routeServiceProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 128));
        this.ticketLegsTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 131));
        this.ticketDataProviderProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 130));
        this.ticketMetadataProviderProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 134));
        this.journeySummaryTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 133));
        this.messageTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 135));
        this.ticketMessageProviderProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 132));
        this.configProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 127));
        this.journeyRepositoryImplProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 136));
        this.routeRepositoryImplProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 137));
        this.journeyFlowControllerFactoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 141));
        this.nwaAlertsRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 140));
        this.mockDomainApiServiceProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 139));
        this.cityMapFactoryProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 138));
        this.journeyInfoDataProviderProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 143));
        this.nwaRealtimeDataProviderProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 142));
        this.sectionStatusTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 145));
        this.mockDataProviderProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 144));
        this.ticketServiceProvider = Providers.of(new SwitchingProvider(notificationReceiverComponent, 146));
        this.customerSupportRepositoryImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 98));
        this.pdfDownloadServiceProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 147));
        this.pdfGenerationServiceImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 150));
        this.discountCalculationServiceImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 149));
        this.pdfTemplateRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 148));
        this.pdfPassengerMapperProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 151));
        this.discountApplierProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 152));
        this.realpagePdfGeneratorProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 155));
        this.pdfSerializerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 154));
        this.realpageApiServiceProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 153));
        this.ticketIdVisibilityProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 156));
        this.passengerSelectionProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 157));
        this.backendTimeServiceProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 158));
        this.journeyCompleteRepositoryImplProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 159));
        this.dataDogServiceNameServerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 160));
        this.cityMapUpdateProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 161));
        this.cityDataSelectorProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 164));
        this.cityRegionTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 163));
        this.multimodalJourneyMapDataMapperV2Provider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 162));
        this.cityRouteUtilsProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 166));
        this.cityMapProcessorProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 165));
        this.pointUtilsProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 169));
        this.configProviderRepositoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 171));
        this.cityMapDrawHelperProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 170));
        this.defaultCityMapPaintFactoryProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 168));
        // From stopDescriptionsRepositoryProvider (id 167) onward, most bindings use
        // createLazyState again. The ProviderFactory.create exceptions in this stretch are ids
        // 183, 205, 206, 226 and 227.
        this.stopDescriptionsRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 167);
        this.networkJourneyItemMapperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 172);
        this.performJourneySearchUseCaseProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 173);
        this.stationRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 175);
        this.journeyItemMapperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 174);
        this.selectStationUseCaseProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 176);
        this.journeyServiceRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 177);
        this.journeyServiceRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 178);
        this.journeyServiceApiProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 181);
        this.deviceDataProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 180);
        this.journeyServiceMapperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 179);
        this.trackingIdManagerImplProvider2 = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 183));
        this.routeRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 182);
        this.accessibilityRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 184);
        this.performSearchUseCaseProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 186);
        this.journeyAlertRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 185);
        this.cityMapDataStoreProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 187);
        this.cachedJsonCacheProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 188);
        this.routingGraphPreferencesProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 189);
        this.journeyCostCacheProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 190);
        this.journeyEventSettingsProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 191);
        this.journeyCompleteValidationProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 193);
        this.manageJourneyServiceImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 192);
        this.ticketSnapshotStateHelperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 194);
        this.journeyCompleteServiceImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 195);
        this.customerSettingsProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 196);
        this.mobilityPlannerApiProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 198);
        this.apiTokenInfoRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 197);
        this.checkJourneyAlertTokenUpdateUseCaseProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 200);
        this.alertNotificationStateProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 199);
        this.journeyAlertRefreshServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 201);
        this.journeyAlertResolverProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 202);
        this.routingDataTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 205));
        this.journeyInfoRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 207);
        this.journeyInfoTransformerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 206));
        this.journeyInfoServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 204);
        this.nwaSectionDetailsMapperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 203);
        this.journeyWorkflowCheckpointProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 208);
        this.journeySectionMapperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 209);
        this.journeyWorkflowRepositoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 210);
        this.journeyTimelineEventSynchronizerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 211);
        this.legFactoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 212);
        this.checkJourneyHasEndedProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 213);
        this.timelineUtilsProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 214);
        this.multimodalJourneyMapFragmentProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 215);
        this.journeyRefreshProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 216);
        this.journeyTimelineHandlerRepositoryImplProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 217);
        this.journeyDatesTransformerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 218);
        this.disruptionViewTransformerProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 219);
        this.notificationViewMapperProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 220);
        this.timelineViewStateFactoryProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 221);
        this.journeyTimelineViewModelProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 222);
        this.notificationReceivedViewModelProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 223);
        this.activityApiProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 224);
        this.firebaseNotificationReceivedViewModelProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 225);
        this.contactOkViewModelProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 226));
        this.announcementsOverviewCacheHandlerProvider = ProviderFactory.create(new SwitchingProvider(notificationReceiverComponent, 227));
        this.urlBuilderServiceProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 228);
        this.networkListenerProvider2 = ComposeHelpers.createLazyState(notificationReceiverComponent, 229);
        this.journeyCompleteStartupProcessProvider = ComposeHelpers.createLazyState(notificationReceiverComponent, 230);
    }

    /**
     * The static accessors return the stored field of the given component as is. Passing a null
     * component throws NullPointerException.
     */
    public static Provider2 getRoutingRepositoryProvider(NotificationReceiverComponent component) {
        return component.routingRepositoryProvider;
    }

    public static Provider2 getInjectSceneConfigurationProvider(NotificationReceiverComponent component) {
        return component.injectSceneConfigurationProvider;
    }

    public static Provider2 getTreatmentRepositoryProvider(NotificationReceiverComponent component) {
        return component.treatmentRepositoryProvider;
    }

    public static Provider2 getTicketMetadataProviderProvider(NotificationReceiverComponent component) {
        return component.ticketMetadataProviderProvider;
    }

    public static Provider2 getTicketSnapshotRepositoryProvider(NotificationReceiverComponent component) {
        return component.ticketSnapshotRepositoryProvider;
    }

    public static Provider2 getConfigProviderRepositoryProvider(NotificationReceiverComponent component) {
        return component.configProviderRepositoryProvider;
    }

    public static Provider2 getDefaultCityMapPaintFactoryProvider(NotificationReceiverComponent component) {
        return component.defaultCityMapPaintFactoryProvider;
    }

    public static Provider2 getJourneySearchTransformerProvider(NotificationReceiverComponent component) {
        return component.journeySearchTransformerProvider;
    }

    public static Provider2 getJourneyAlertTransformerProvider(NotificationReceiverComponent component) {
        return component.journeyAlertTransformerProvider;
    }

    /**
     * The feature-module getters follow the field name, not the constructor position. For example,
     * getFeatureModule0 returns the seventh constructor argument.
     */
    public static Dependency getFeatureModule0(NotificationReceiverComponent component) {
        return component.featureModule0;
    }

    /**
     * getFeatureModule1 returns the eighth and last constructor argument.
     */
    public static Dependency getFeatureModule1(NotificationReceiverComponent component) {
        return component.featureModule1;
    }

    /**
     * getFeatureModule2 returns the first constructor argument.
     */
    public static Dependency getFeatureModule2(NotificationReceiverComponent component) {
        return component.featureModule2;
    }

    /**
     * retrofitFactory0 is the second constructor argument.
     */
    public static RetrofitFactory getRetrofitFactory0(NotificationReceiverComponent component) {
        return component.retrofitFactory0;
    }

    public static Provider2 getJourneyFlowControllerFactoryProvider(NotificationReceiverComponent component) {
        return component.journeyFlowControllerFactoryProvider;
    }

    public static Provider2 getConfigProviderImplProvider(NotificationReceiverComponent component) {
        return component.configProviderImplProvider;
    }

    public static Provider2 getLineDataProviderProvider(NotificationReceiverComponent component) {
        return component.lineDataProviderProvider;
    }

    public static Provider2 getRealpagePdfGeneratorProvider(NotificationReceiverComponent component) {
        return component.realpagePdfGeneratorProvider;
    }

    /**
     * Returns the id-32 provider, built with ProviderFactory.create. The config repository impl
     * returned by getJourneyCostConfigRepositoryImplProvider is the separate id-34 provider.
     */
    public static Provider2 getJourneyCostConfigApiProvider(NotificationReceiverComponent component) {
        return component.journeyCostConfigApiProvider;
    }

    public static Provider2 getJourneySummaryTransformerProvider(NotificationReceiverComponent component) {
        return component.journeySummaryTransformerProvider;
    }

    public static Provider2 getMessageTransformerProvider(NotificationReceiverComponent component) {
        return component.messageTransformerProvider;
    }

    public static Provider2 getCityMapDrawHelperProvider(NotificationReceiverComponent component) {
        return component.cityMapDrawHelperProvider;
    }

    public static Provider2 getPointUtilsProvider(NotificationReceiverComponent component) {
        return component.pointUtilsProvider;
    }

    /**
     * getFeatureModule5 returns the third constructor argument. It is the same module
     * injectNotificationBroadcastReceiver passes to DependencyProviders.provide.
     */
    public static Dependency getFeatureModule5(NotificationReceiverComponent component) {
        return component.featureModule5;
    }

    /**
     * getFeatureModule3 returns the fifth constructor argument.
     */
    public static Dependency getFeatureModule3(NotificationReceiverComponent component) {
        return component.featureModule3;
    }

    public static Provider2 getPdfDownloadRepositoryProvider(NotificationReceiverComponent component) {
        return component.pdfDownloadRepositoryProvider;
    }

    public static Provider2 getTreatmentApiProvider(NotificationReceiverComponent component) {
        return component.treatmentApiProvider;
    }

    /**
     * This impl provider (id 34) is also the one injectNotificationBroadcastReceiver reads for
     * journeyCostConfigRepository, rather than journeyCostConfigRepositoryProvider (id 35).
     */
    public static Provider2 getJourneyCostConfigRepositoryImplProvider(NotificationReceiverComponent component) {
        return component.journeyCostConfigRepositoryImplProvider;
    }

    public static Provider2 getClientConfigRepositoryImplProvider(NotificationReceiverComponent component) {
        return component.clientConfigRepositoryImplProvider;
    }

    public static Provider2 getMapDataTransformerProvider(NotificationReceiverComponent component) {
        return component.mapDataTransformerProvider;
    }

    public static Provider2 getTicketLegsTransformerProvider(NotificationReceiverComponent component) {
        return component.ticketLegsTransformerProvider;
    }

    public static Provider2 getConsentApiProvider(NotificationReceiverComponent component) {
        return component.consentApiProvider;
    }

    /**
     * Returns configInterceptorProvider (id 7), not configInterceptorProvider2 (id 2).
     */
    public static Provider2 getConfigInterceptorProvider(NotificationReceiverComponent component) {
        return component.configInterceptorProvider;
    }

    public static Provider2 getPdfGenerationServiceImplProvider(NotificationReceiverComponent component) {
        return component.pdfGenerationServiceImplProvider;
    }

    /**
     * Returns networkListenerProvider (id 31), not networkListenerProvider2 (id 229).
     */
    public static Provider2 getNetworkListenerProvider(NotificationReceiverComponent component) {
        return component.networkListenerProvider;
    }

    public static Provider2 getJourneyHandler$app_productionProvider(NotificationReceiverComponent component) {
        return component.journeyHandler$app_productionProvider;
    }

    public static Provider2 getJourneyCompleteServiceProvider(NotificationReceiverComponent component) {
        return component.journeyCompleteServiceProvider;
    }

    public static Provider2 getMbDispatchersFactoryProvider(NotificationReceiverComponent component) {
        return component.mbDispatchersFactoryProvider;
    }

    /**
     * Fills the receiver's four fields in the order written. Calling it again overwrites all four
     * with whatever the providers return at that moment. If the receiver is null,
     * NullPointerException is thrown only after journeySearchRepositoryImplProvider.get() has run.
     * Java evaluates the right side of a field assignment before checking the target for null.
     */
    public final void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver) {
        // The cast is checked at run time. If the object from this provider (id 104) does not
        // implement NotificationListener, ClassCastException is thrown here and none of the four
        // receiver fields is assigned.
        receiver.notificationListener = (NotificationListener) journeySearchRepositoryImplProvider.get();
        // A ClassCastException here leaves notificationListener already assigned and the last two
        // fields unassigned, so the receiver ends up partly injected.
        receiver.searchListener = (SearchListener) mockDomainApiServiceProvider.get();
        // Reads the impl provider (id 34), not journeyCostConfigRepositoryProvider (id 35). If the
        // result does not implement JourneyCostConfigRepository, the cast fails after the first
        // two fields are already set.
        receiver.journeyCostConfigRepository = (JourneyCostConfigRepository) journeyCostConfigRepositoryImplProvider.get();
        // No cast here. appDependency takes whatever DependencyProviders.provide returns for
        // featureModule5, the module passed third to the constructor. This line runs last, so any
        // failed cast above leaves appDependency unset.
        receiver.appDependency = DependencyProviders.provide(featureModule5);
    }
}
