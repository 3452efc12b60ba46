/*
 * Holds the object graph used to fill in a NotificationBroadcastReceiver. The constructor forwards
 * featureModule2 to AppComponent, stores eight module and factory arguments, and then creates one
 * Provider per binding. Each Provider is a SwitchingProvider with an integer id and a
 * back-reference to this component, wrapped in DoubleCheck, SingleCheck or
 * Providers.asDaggerProvider. Nothing is built until get() is called, which
 * injectNotificationBroadcastReceiver does for two bindings. Static getters hand selected
 * providers and modules to code holding a component reference, so callers share the same cached
 * instances this class uses.
 */
package app.inject;

import app.di.Dependency;
import app.di.DependencyProviders;
import app.di.Dispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.auth2.NotificationListener;
import app.auth2.SearchListener;
import app.network.RetrofitFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.SingleCheck;

import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver;

/**
 * Object graph for NotificationBroadcastReceiver. Each binding is a final Provider field built
 * once in the constructor from this component and an integer id.
 * injectNotificationBroadcastReceiver is where this class itself first calls get() on any of them.
 */
public class NotificationReceiverComponent extends AppComponent {

    /**
     * Field initialisers run after the superclass constructor and before the constructor body, so
     * this alias is already non-null when the body hands it to every SwitchingProvider. Being
     * final, it always equals this.
     */
    public final NotificationReceiverComponent notificationReceiverComponent = this;

    /**
     * Arrives as the second constructor argument. It is stored as given, and getRetrofitFactory0
     * is its only reader in this class, returning the same reference.
     */
    public final RetrofitFactory retrofitFactory0;

    /**
     * Filled from the seventh constructor argument, not the first, because the parameter list does
     * not follow the field numbering. getFeatureModule0 returns it.
     */
    public final Dependency featureModule0;

    /**
     * Filled from the eighth and last constructor argument. getFeatureModule1 returns it.
     */
    public final Dependency featureModule1;

    /**
     * The only constructor argument typed Dispatcher, passed sixth. No method in this class reads
     * it back.
     */
    public final Dispatcher savedStateHandleHolder;

    /**
     * Holds the same object that the constructor passes to super as an AppModule, so the
     * superclass and this field refer to one instance. It arrives first, and getFeatureModule2
     * returns it.
     */
    public final Dependency featureModule2;

    /**
     * Filled from the fifth constructor argument and returned by getFeatureModule3.
     */
    public final Dependency featureModule3;

    /**
     * Filled from the fourth constructor argument. No static getter in this class returns it, and
     * no method here reads it.
     */
    public final Dependency featureModule4;

    /**
     * Filled from the third constructor argument and returned by getFeatureModule5. It is also the
     * module injectNotificationBroadcastReceiver reads to produce the receiver's dispatcher, so a
     * different module passed here changes every receiver injected afterwards.
     */
    public final Dependency featureModule5;

    /**
     * These provider fields use the raw Provider type with no type argument, so get() yields
     * Object and callers must cast, as injectNotificationBroadcastReceiver does. The field's name
     * says what a caller expects, but the id passed in the constructor decides what is actually
     * produced.
     */
    public final Provider lazyClassKeyProviderOf1;
    public final Provider mbDependencyContainerFactoryProvider;
    public final Provider mbDispatchersFactoryProvider;
    public final Provider mbCoroutineScopeFactoryProvider;
    public final Provider treatmentApiProvider;
    public final Provider treatmentRepositoryImplProvider;
    /**
     * Id 10, separate from treatmentRepositoryImplProvider (id 11). Each wrapper keeps its own
     * cache, so calling get() here does not fill the impl provider's cache.
     */
    public final Provider treatmentRepositoryProvider;
    public final Provider jobConfigRepositoryImplProvider;
    public final Provider jobConfigRepositoryProvider;
    public final Provider consentRepositoryImplProvider;
    public final Provider consentApiProvider;
    public final Provider consentRepositoryProvider;
    public final Provider deviceConfigApiProvider;
    public final Provider deviceConfigRepositoryImplProvider;
    public final Provider deviceConfigRepositoryProvider;
    public final Provider clientConfigApiProvider;
    /**
     * Id 7. This is the provider that getConfigInterceptorProvider returns;
     * configInterceptorProvider2 is a separate binding.
     */
    public final Provider configInterceptorProvider;
    public final Provider clientConfigRepositoryImplProvider;
    /**
     * Id 25, distinct from clientConfigRepositoryImplProvider (id 20) and
     * clientConfigRepositoryProvider (id 23). The three are wrapped and cached independently.
     */
    public final Provider lazyClientConfigRepositoryProvider;
    public final Provider clientConfigTransformerProvider;
    public final Provider clientConfigRepositoryProvider;
    public final Provider calendarExtensionProvider;
    public final Provider journeyEventRepositoryImplProvider;
    public final Provider journeyEventRepositoryProvider;
    public final Provider calendarExtensionImplProvider;
    public final Provider journeySectionsContentProvider;
    public final Provider injectPreViewImageHelperProvider;
    public final Provider injectSceneConfigurationProvider;
    /**
     * Id 2, a different binding from configInterceptorProvider (id 7) despite the similar name. A
     * change meant for one of them leaves the other as it is.
     */
    public final Provider configInterceptorProvider2;
    /**
     * Id 31, returned by getNetworkListenerProvider. networkListenerProvider2 (id 229) is a
     * separate DoubleCheck with its own instance.
     */
    public final Provider networkListenerProvider;
    public final Provider networkConnectivityListenerProvider;
    public final Provider journeyCostConfigRepositoryImplProvider;
    public final Provider journeyCostConfigApiProvider;
    public final Provider journeyCostConfigRepositoryProvider;
    public final Provider journeyCostConfigProvider;
    public final Provider journeyCostConfigValueProvider;
    public final Provider journeyCostRepositoryImplProvider;
    public final Provider journeyCostApiProvider;
    public final Provider journeyCostRepositoryProvider;
    /**
     * Id 43, separate from journeyRepositoryImplProvider (id 136). That one is wrapped with
     * Providers.asDaggerProvider and has no cache of its own.
     */
    public final Provider journeyRepositoryProvider;
    /**
     * Id 44 with DoubleCheck. trackingIdManagerImplProvider2 uses id 183 with SingleCheck, so the
     * two never share an instance.
     */
    public final Provider trackingIdManagerImplProvider;
    public final Provider trackingIdManagerProvider;
    public final Provider journeyPreviewProvider;
    public final Provider injectJourneyPreviewCacheProvider;
    public final Provider journeyEventServiceProvider;
    public final Provider journeyCostTransformerProvider;
    public final Provider journeyCostServiceImplProvider;
    public final Provider connectivityRepositoryProvider;
    /**
     * Id 40 with DoubleCheck, returned by getTicketSnapshotRepositoryProvider.
     * ticketSnapshotRepositoryImplProvider (id 100) is a different, uncached binding.
     */
    public final Provider ticketSnapshotRepositoryProvider;
    public final Provider timeDisplayRepositoryProvider;
    public final Provider journeyServiceProvider;
    public final Provider stationLocationProvider;
    public final Provider sectionBookingMapperProvider;
    public final Provider journeyBookingServiceImplProvider;
    public final Provider journeyBookingServiceProvider;
    public final Provider pdfDownloadRepositoryProvider;
    public final Provider journeyPaymentRepositoryProvider;
    public final Provider environmentServiceProvider;
    public final Provider chargeMessageRepositoryProvider;
    /**
     * Id 60, separate from trackingIdManagerProvider (id 46). Both use SingleCheck but hold
     * separate cached values.
     */
    public final Provider lazyTrackingIdManagerProvider;
    public final Provider externalJourneyLauncherProvider;
    public final Provider journeyImportErrorRepositoryProvider;
    public final Provider journeyCleanupWorkerProvider;
    public final Provider journeyJobsInitializerProvider;
    public final Provider nwaExceptionDecoderProvider;
    public final Provider nwaApiErrorTransformerProvider;
    public final Provider chargeResponseBaseProvider;
    public final Provider bookingProvider;
    public final Provider chargeCalculationServiceProvider;
    public final Provider bookingRepositoryProvider;
    public final Provider customerExpressServiceProvider;
    public final Provider sectionDetailsRepositoryProvider;
    public final Provider bookingServiceProvider;
    public final Provider bookingChargeMessageRepositoryProvider;
    /**
     * Java allows the $ in this and the other $app_production field names, so they are ordinary
     * identifiers. Any getter or caller must spell them exactly, $ included.
     */
    public final Provider stabView$app_productionProvider;
    public final Provider flowRouter$app_productionProvider;
    public final Provider deepLinkEventServiceProvider;
    public final Provider redirectDeeplinkHandler$app_productionProvider;
    public final Provider downloadPassenger$app_productionProvider;
    public final Provider passengerHandler$app_productionProvider;
    public final Provider phoneNumberHandler$app_productionProvider;
    public final Provider payment$app_productionProvider;
    public final Provider customerService$app_productionProvider;
    public final Provider customerHandler$app_productionProvider;
    public final Provider resetTicketHandler$app_productionProvider;
    public final Provider endJourneyHandler$app_productionProvider;
    public final Provider bookingHandler$app_productionProvider;
    public final Provider journeyServiceHandler$app_productionProvider;
    public final Provider notificationHandlerFactory$app_productionProvider;
    public final Provider callCentreHandler$app_productionProvider;
    public final Provider deepLinkHandler$app_productionProvider;
    public final Provider injectSpanContextRepositoryImplProvider;
    public final Provider injectSpanContextRepositoryProvider;
    public final Provider analytics$app_productionProvider;
    public final Provider logger$app_productionProvider;
    public final Provider socialShareRouter$app_productionProvider;
    public final Provider uriResponseMapper$app_productionProvider;
    public final Provider snapshotRepositoryProvider;
    public final Provider ticketLegsRepositoryImplProvider;
    public final Provider ticketLegsRepositoryProvider;
    public final Provider ticketSnapshotRepositoryImplProvider;
    public final Provider journeyHandler$app_productionProvider;
    public final Provider journeySearchRepositoryImplProvider;
    public final Provider journeySearchRepositoryProvider;
    /**
     * Id 107, returned by getJourneyCompleteServiceProvider. journeyCompleteServiceImplProvider
     * (id 195, DoubleCheck) is a separate binding.
     */
    public final Provider journeyCompleteServiceProvider;
    public final Provider configRepositoryImplProvider;
    public final Provider configRepositoryProvider;
    public final Provider mapDataTransformerProvider;
    public final Provider mapLineDataProvider;
    public final Provider lineDataProvider;
    public final Provider mapStopDataProvider;
    public final Provider stopDataProvider;
    public final Provider mapMetadataProvider;
    public final Provider lineDataProviderProvider;
    public final Provider journeySearchTransformerProvider;
    public final Provider journeyAlertTransformerProvider;
    public final Provider configProviderImplProvider;
    public final Provider lineOperatorMapperProvider;
    public final Provider mapDataProvider;
    public final Provider cityRegionProvider;
    public final Provider routingGraphFactoryProvider;
    public final Provider highlightedStationDataProviderProvider;
    public final Provider routingDataProviderProvider;
    public final Provider timetableProviderProvider;
    public final Provider dynamicCityMapFactoryProvider;
    public final Provider stationsProviderProvider;
    public final Provider routingRepositoryProvider;
    public final Provider routeServiceProvider;
    public final Provider ticketLegsTransformerProvider;
    public final Provider ticketDataProviderProvider;
    public final Provider ticketMetadataProviderProvider;
    public final Provider journeySummaryTransformerProvider;
    public final Provider messageTransformerProvider;
    public final Provider ticketMessageProviderProvider;
    /**
     * Id 127, wrapped with Providers.asDaggerProvider. configProviderImplProvider (119),
     * configProviderRepositoryProvider (171) and configRepositoryProvider (106) are all distinct
     * from it.
     */
    public final Provider configProvider;
    public final Provider journeyRepositoryImplProvider;
    public final Provider routeRepositoryImplProvider;
    public final Provider journeyFlowControllerFactoryProvider;
    public final Provider nwaAlertsRepositoryProvider;
    public final Provider mockDomainApiServiceProvider;
    public final Provider cityMapFactoryProvider;
    public final Provider journeyInfoDataProviderProvider;
    public final Provider nwaRealtimeDataProviderProvider;
    public final Provider sectionStatusTransformerProvider;
    public final Provider mockDataProviderProvider;
    public final Provider ticketServiceProvider;
    public final Provider customerSupportRepositoryImplProvider;
    public final Provider pdfDownloadServiceProvider;
    public final Provider pdfGenerationServiceImplProvider;
    public final Provider discountCalculationServiceImplProvider;
    public final Provider pdfTemplateRepositoryProvider;
    public final Provider pdfPassengerMapperProvider;
    public final Provider discountApplierProvider;
    public final Provider realpagePdfGeneratorProvider;
    public final Provider pdfSerializerProvider;
    public final Provider realpageApiServiceProvider;
    public final Provider ticketIdVisibilityProvider;
    public final Provider passengerSelectionProvider;
    public final Provider backendTimeServiceProvider;
    public final Provider journeyCompleteRepositoryImplProvider;
    public final Provider dataDogServiceNameServerProvider;
    public final Provider cityMapUpdateProvider;
    public final Provider cityDataSelectorProvider;
    public final Provider cityRegionTransformerProvider;
    public final Provider multimodalJourneyMapDataMapperV2Provider;
    public final Provider cityRouteUtilsProvider;
    public final Provider cityMapProcessorProvider;
    public final Provider pointUtilsProvider;
    public final Provider configProviderRepositoryProvider;
    public final Provider cityMapDrawHelperProvider;
    public final Provider defaultCityMapPaintFactoryProvider;
    public final Provider stopDescriptionsRepositoryProvider;
    public final Provider networkJourneyItemMapperProvider;
    public final Provider performJourneySearchUseCaseProvider;
    public final Provider stationRepositoryProvider;
    public final Provider journeyItemMapperProvider;
    public final Provider selectStationUseCaseProvider;
    public final Provider journeyServiceRepositoryProvider;
    public final Provider journeyServiceRepositoryImplProvider;
    public final Provider journeyServiceApiProvider;
    public final Provider deviceDataProvider;
    public final Provider journeyServiceMapperProvider;
    /**
     * Second tracking-id impl binding, id 183. It is the one SingleCheck inside a stretch that is
     * otherwise DoubleCheck.
     */
    public final Provider trackingIdManagerImplProvider2;
    public final Provider routeRepositoryProvider;
    public final Provider accessibilityRepositoryProvider;
    public final Provider performSearchUseCaseProvider;
    public final Provider journeyAlertRepositoryProvider;
    public final Provider cityMapDataStoreProvider;
    public final Provider cachedJsonCacheProvider;
    public final Provider routingGraphPreferencesProvider;
    public final Provider journeyCostCacheProvider;
    public final Provider journeyEventSettingsProvider;
    public final Provider journeyCompleteValidationProvider;
    public final Provider manageJourneyServiceImplProvider;
    public final Provider ticketSnapshotStateHelperProvider;
    public final Provider journeyCompleteServiceImplProvider;
    public final Provider customerSettingsProvider;
    public final Provider mobilityPlannerApiProvider;
    public final Provider apiTokenInfoRepositoryProvider;
    public final Provider checkJourneyAlertTokenUpdateUseCaseProvider;
    public final Provider alertNotificationStateProvider;
    public final Provider journeyAlertRefreshServiceProvider;
    public final Provider journeyAlertResolverProvider;
    public final Provider routingDataTransformerProvider;
    public final Provider journeyInfoRepositoryImplProvider;
    public final Provider journeyInfoTransformerProvider;
    public final Provider journeyInfoServiceProvider;
    public final Provider nwaSectionDetailsMapperProvider;
    public final Provider journeyWorkflowCheckpointProvider;
    public final Provider journeySectionMapperProvider;
    public final Provider journeyWorkflowRepositoryProvider;
    public final Provider journeyTimelineEventSynchronizerProvider;
    public final Provider legFactoryProvider;
    public final Provider checkJourneyHasEndedProvider;
    public final Provider timelineUtilsProvider;
    public final Provider multimodalJourneyMapFragmentProvider;
    public final Provider journeyRefreshProvider;
    public final Provider journeyTimelineHandlerRepositoryImplProvider;
    public final Provider journeyDatesTransformerProvider;
    public final Provider disruptionViewTransformerProvider;
    public final Provider notificationViewMapperProvider;
    public final Provider timelineViewStateFactoryProvider;
    public final Provider journeyTimelineViewModelProvider;
    public final Provider notificationReceivedViewModelProvider;
    public final Provider activityApiProvider;
    public final Provider firebaseNotificationReceivedViewModelProvider;
    public final Provider contactOkViewModelProvider;
    public final Provider announcementsOverviewCacheHandlerProvider;
    public final Provider urlBuilderServiceProvider;
    /**
     * Id 229, distinct from networkListenerProvider (id 31). No getter in this class returns it.
     */
    public final Provider networkListenerProvider2;
    public final Provider journeyCompleteStartupProcessProvider;

    /**
     * Five of the eight parameters are typed Dependency, and their order (2, 5, 4, 3, 0, 1 by
     * field name) differs from the field numbering. Swapping two of them still compiles but routes
     * the wrong module into the wrong field. Callers must follow this exact positional order.
     */
    public NotificationReceiverComponent(Dependency featureModule2, RetrofitFactory retrofitFactory0, Dependency featureModule5, Dependency featureModule4, Dependency featureModule3, Dispatcher savedStateHandleHolder, Dependency featureModule0, Dependency featureModule1) {
        // The cast requires featureModule2 to be an AppModule at runtime. Otherwise a
        // ClassCastException is thrown before any field of this class is assigned, and no
        // component is created.
        super((app.di.AppModule) featureModule2);

        // The plain module fields are stored before any provider is created. Nothing between here
        // and the end of the body calls get(), so their relative order to the provider lines does
        // not matter for the code shown.
        this.retrofitFactory0 = retrofitFactory0;
        this.featureModule0 = featureModule0;
        this.featureModule1 = featureModule1;
        this.savedStateHandleHolder = savedStateHandleHolder;
        // featureModule2 is kept here even though super already received it. The static getter
        // reads this field, not the superclass copy.
        this.featureModule2 = featureModule2;
        this.featureModule3 = featureModule3;
        this.featureModule4 = featureModule4;
        this.featureModule5 = featureModule5;
        // Id 1 is created before id 0 (the next line). Ids are not assigned in creation order, so
        // a new binding's id cannot be worked out from its position in this list.
        this.lazyClassKeyProviderOf1 = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 1));
        // Most bindings wrap their SwitchingProvider in DoubleCheck, some in SingleCheck. The
        // fields are final, so this constructor is the only place the wrapper for each binding is
        // chosen. This component is passed out before the later fields are assigned, so a provider
        // resolved during construction would find those fields still null. No line in this
        // constructor calls get() directly.
        this.mbDependencyContainerFactoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 0));
        // DoubleCheck memoizes under a lock. The first get() builds the value once, and later
        // calls from any thread return that same instance. Dagger's DoubleCheck also throws an
        // IllegalStateException if the delegate re-enters itself and returns a different result.
        this.mbDispatchersFactoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 4));
        // Creation order here goes id 4 then id 3, and id 0 was created before both. The id, not
        // the line position, selects what the SwitchingProvider builds.
        this.mbCoroutineScopeFactoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 3));
        // This run creates ids 12, 11 and 10 in descending order, then 9 and 8. Keeping each field
        // paired with its original id matters more than sorting these lines.
        this.treatmentApiProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 12));
        this.treatmentRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 11));
        this.treatmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 10));
        this.jobConfigRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 9));
        this.jobConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 8));
        // Ids 15, 14 and 13 are again created in descending order. Each field keeps the id it was
        // given, whatever its position.
        this.consentRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 15));
        this.consentApiProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 14));
        this.consentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 13));
        this.deviceConfigApiProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 17));
        this.deviceConfigRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 18));
        this.deviceConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 16));
        this.clientConfigApiProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 19));
        // Id 7 is created well after ids 8 to 19 but before id 20. Position in the constructor
        // carries no meaning for the id.
        this.configInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 7));
        this.clientConfigRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 20));
        // Id 25 comes before 24, 23 and 22 in creation order. The descending pattern repeats
        // through this stretch.
        this.lazyClientConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 25));
        this.clientConfigTransformerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 24));
        // This is the first field in the run that uses SingleCheck instead of DoubleCheck. The
        // wrapper varies binding by binding, so a new line should copy the
        // wrapper meant for its binding, not the one on the neighbouring line.
        this.clientConfigRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 23));
        // Returns to DoubleCheck right after the SingleCheck line above. Wrapper choice alternates
        // between neighbouring bindings in this section.
        this.calendarExtensionProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 22));
        this.journeyEventRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 27));
        this.journeyEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 26));
        this.calendarExtensionImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 28));
        this.journeySectionsContentProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 21));
        this.injectPreViewImageHelperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 6));
        this.injectSceneConfigurationProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 5));
        // Id 2 is wrapped here. It is the binding getConfigInterceptorProvider does not return, so
        // code reaching it must read the field directly.
        this.configInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 2));
        this.networkListenerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 31));
        this.networkConnectivityListenerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 33));
        this.journeyCostConfigRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 34));
        // SingleCheck caches without locking. If two threads call get() for the first time at
        // once, both may run the SwitchingProvider, but every later call returns the stored value.
        this.journeyCostConfigApiProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 32));
        this.journeyCostConfigRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 35));
        this.journeyCostConfigProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 37));
        this.journeyCostConfigValueProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 38));
        this.journeyCostRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 39));
        // Ids 36 and 32 (two lines up) both use SingleCheck, while ids 37 to 39 between them use
        // DoubleCheck. The threading guarantee differs between neighbouring bindings.
        this.journeyCostApiProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 36));
        this.journeyCostRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 41));
        this.journeyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 43));
        this.trackingIdManagerImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 44));
        // Id 46 with SingleCheck, created after id 44 (DoubleCheck) and before id 45. The two
        // tracking-id bindings differ in both id and wrapper.
        this.trackingIdManagerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 46));
        this.journeyPreviewProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 48));
        // Id 47 is created after id 48 and before id 45. This SingleCheck sits between two
        // DoubleCheck providers.
        this.injectJourneyPreviewCacheProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 47));
        this.journeyEventServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 45));
        this.journeyCostTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 49));
        this.journeyCostServiceImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 50));
        this.connectivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 42));
        this.ticketSnapshotRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 40));
        this.timeDisplayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 52));
        this.journeyServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 53));
        this.stationLocationProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 55));
        this.sectionBookingMapperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 54));
        // Ids 51 and 56 (next line) both use SingleCheck, while their neighbours 52 to 55 use
        // DoubleCheck.
        this.journeyBookingServiceImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 51));
        this.journeyBookingServiceProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 56));
        // Id 30 returns long after ids 31 to 57, and id 29 follows two lines later. Lower ids do
        // not cluster at the start of the body.
        this.pdfDownloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 30));
        this.journeyPaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 57));
        this.environmentServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 29));
        this.chargeMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 61));
        // Id 60 is wrapped with SingleCheck, while ids 59 and 61 around it use DoubleCheck.
        this.lazyTrackingIdManagerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 60));
        this.externalJourneyLauncherProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 62));
        this.journeyImportErrorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 59));
        this.journeyCleanupWorkerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 58));
        this.journeyJobsInitializerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 65));
        this.nwaExceptionDecoderProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 67));
        this.nwaApiErrorTransformerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 66));
        this.chargeResponseBaseProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 64));
        this.bookingProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 70));
        this.chargeCalculationServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 69));
        this.bookingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 72));
        this.customerExpressServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 73));
        this.sectionDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 75));
        this.bookingServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 74));
        this.bookingChargeMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 71));
        // From here through id 97, SingleCheck becomes common among the $app_production bindings.
        // downloadPassenger (77) and payment (83) stay on DoubleCheck.
        this.stabView$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 78));
        this.flowRouter$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 79));
        this.deepLinkEventServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 80));
        this.redirectDeeplinkHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 81));
        this.downloadPassenger$app_productionProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 77));
        this.passengerHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 84));
        this.phoneNumberHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 85));
        this.payment$app_productionProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 83));
        this.customerService$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 87));
        this.customerHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 86));
        this.resetTicketHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 88));
        this.endJourneyHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 89));
        this.bookingHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 82));
        this.journeyServiceHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 76));
        // Id 90. Ids 76, 82 and 68 nearby are created out of numeric order, all with SingleCheck.
        this.notificationHandlerFactory$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 90));
        this.callCentreHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 68));
        this.deepLinkHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 92));
        this.injectSpanContextRepositoryImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 94));
        this.injectSpanContextRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 95));
        this.analytics$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 93));
        this.logger$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 91));
        this.socialShareRouter$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 96));
        this.uriResponseMapper$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 97));
        // Id 63 with SingleCheck closes the run that started at id 78. The next lines switch to
        // ids around 99 to 101.
        this.snapshotRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 63));
        // Providers.asDaggerProvider first appears here as a third wrapper. ticketSnapshotRepositoryImplProvider
        // (id 100) uses it too, while ticketLegsRepositoryProvider (id 101), placed between them,
        // uses SingleCheck.
        this.ticketLegsRepositoryImplProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 99));
        this.ticketLegsRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 101));
        // Providers.asDaggerProvider adds no memoization. Every get() on this field and on the
        // other asDaggerProvider fields reaches the SwitchingProvider again, unlike the
        // SingleCheck and DoubleCheck fields.
        this.ticketSnapshotRepositoryImplProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 100));
        // Id 105 precedes id 104 on the next line, and id 108 follows. The SingleCheck run
        // continues to id 121.
        this.journeyHandler$app_productionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 105));
        this.journeySearchRepositoryImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 104));
        this.journeySearchRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 108));
        this.journeyCompleteServiceProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 107));
        this.configRepositoryImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 109));
        this.configRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 106));
        this.mapDataTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 111));
        this.mapLineDataProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 110));
        this.lineDataProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 112));
        this.mapStopDataProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 113));
        this.stopDataProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 114));
        this.mapMetadataProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 115));
        this.lineDataProviderProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 118));
        this.journeySearchTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 120));
        this.journeyAlertTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 121));
        this.configProviderImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 119));
        this.lineOperatorMapperProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 117));
        this.mapDataProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 116));
        this.cityRegionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 103));
        // Ids 102, 122, 123 and 125 use asDaggerProvider, interleaved with SingleCheck ids 124 and
        // 126. The wrapper cannot be inferred from the id order.
        this.routingGraphFactoryProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 102));
        this.highlightedStationDataProviderProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 122));
        this.routingDataProviderProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 124));
        this.timetableProviderProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 123));
        this.dynamicCityMapFactoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 126));
        this.stationsProviderProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 125));
        this.routingRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 129));
        this.routeServiceProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 128));
        this.ticketLegsTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 131));
        this.ticketDataProviderProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 130));
        this.ticketMetadataProviderProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 134));
        this.journeySummaryTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 133));
        this.messageTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 135));
        this.ticketMessageProviderProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 132));
        // Id 127, with asDaggerProvider, is created after ids up to 135. This is configProvider,
        // distinct from the other config-related bindings.
        this.configProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 127));
        // Ids 136 and 137 (next line) are uncached through asDaggerProvider, unlike
        // journeyRepositoryProvider (43) and routeRepositoryProvider (182), which use DoubleCheck.
        this.journeyRepositoryImplProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 136));
        this.routeRepositoryImplProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 137));
        this.journeyFlowControllerFactoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 141));
        this.nwaAlertsRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 140));
        this.mockDomainApiServiceProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 139));
        this.cityMapFactoryProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 138));
        this.journeyInfoDataProviderProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 143));
        this.nwaRealtimeDataProviderProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 142));
        this.sectionStatusTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 145));
        this.mockDataProviderProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 144));
        // Id 146 is the last asDaggerProvider binding in the body. Every later line uses
        // SingleCheck or DoubleCheck.
        this.ticketServiceProvider = Providers.asDaggerProvider(new SwitchingProvider(notificationReceiverComponent, 146));
        // Id 98 is created after ids up to 146. It opens the SingleCheck run that lasts until id
        // 171.
        this.customerSupportRepositoryImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 98));
        this.pdfDownloadServiceProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 147));
        this.pdfGenerationServiceImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 150));
        this.discountCalculationServiceImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 149));
        this.pdfTemplateRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 148));
        this.pdfPassengerMapperProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 151));
        this.discountApplierProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 152));
        this.realpagePdfGeneratorProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 155));
        this.pdfSerializerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 154));
        this.realpageApiServiceProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 153));
        this.ticketIdVisibilityProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 156));
        this.passengerSelectionProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 157));
        this.backendTimeServiceProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 158));
        this.journeyCompleteRepositoryImplProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 159));
        this.dataDogServiceNameServerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 160));
        this.cityMapUpdateProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 161));
        this.cityDataSelectorProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 164));
        this.cityRegionTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 163));
        this.multimodalJourneyMapDataMapperV2Provider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 162));
        this.cityRouteUtilsProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 166));
        this.cityMapProcessorProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 165));
        this.pointUtilsProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 169));
        this.configProviderRepositoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 171));
        this.cityMapDrawHelperProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 170));
        this.defaultCityMapPaintFactoryProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 168));
        // From stopDescriptionsRepositoryProvider (id 167) onward, most bindings use
        // DoubleCheck again. The SingleCheck exceptions in this stretch are ids
        // 183, 205, 206, 226 and 227.
        this.stopDescriptionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 167));
        this.networkJourneyItemMapperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 172));
        this.performJourneySearchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 173));
        this.stationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 175));
        this.journeyItemMapperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 174));
        this.selectStationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 176));
        this.journeyServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 177));
        this.journeyServiceRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 178));
        this.journeyServiceApiProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 181));
        this.deviceDataProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 180));
        this.journeyServiceMapperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 179));
        // Id 183 is the first SingleCheck exception listed in the comment above. The neighbouring
        // ids 182 and 184 use DoubleCheck.
        this.trackingIdManagerImplProvider2 = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 183));
        this.routeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 182));
        this.accessibilityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 184));
        this.performSearchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 186));
        this.journeyAlertRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 185));
        this.cityMapDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 187));
        this.cachedJsonCacheProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 188));
        this.routingGraphPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 189));
        this.journeyCostCacheProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 190));
        this.journeyEventSettingsProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 191));
        this.journeyCompleteValidationProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 193));
        this.manageJourneyServiceImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 192));
        this.ticketSnapshotStateHelperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 194));
        this.journeyCompleteServiceImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 195));
        this.customerSettingsProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 196));
        this.mobilityPlannerApiProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 198));
        this.apiTokenInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 197));
        this.checkJourneyAlertTokenUpdateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 200));
        this.alertNotificationStateProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 199));
        this.journeyAlertRefreshServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 201));
        this.journeyAlertResolverProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 202));
        // Ids 205 and 206 (two lines down) are SingleCheck, while id 207 between them is
        // DoubleCheck.
        this.routingDataTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 205));
        this.journeyInfoRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 207));
        this.journeyInfoTransformerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 206));
        this.journeyInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 204));
        this.nwaSectionDetailsMapperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 203));
        this.journeyWorkflowCheckpointProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 208));
        this.journeySectionMapperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 209));
        this.journeyWorkflowRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 210));
        this.journeyTimelineEventSynchronizerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 211));
        this.legFactoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 212));
        this.checkJourneyHasEndedProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 213));
        this.timelineUtilsProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 214));
        this.multimodalJourneyMapFragmentProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 215));
        this.journeyRefreshProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 216));
        this.journeyTimelineHandlerRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 217));
        this.journeyDatesTransformerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 218));
        this.disruptionViewTransformerProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 219));
        this.notificationViewMapperProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 220));
        this.timelineViewStateFactoryProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 221));
        this.journeyTimelineViewModelProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 222));
        this.notificationReceivedViewModelProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 223));
        this.activityApiProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 224));
        this.firebaseNotificationReceivedViewModelProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 225));
        // Ids 226 and 227 are the last SingleCheck bindings. Ids 228 to 230 that follow use
        // DoubleCheck.
        this.contactOkViewModelProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 226));
        this.announcementsOverviewCacheHandlerProvider = SingleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 227));
        this.urlBuilderServiceProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 228));
        this.networkListenerProvider2 = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 229));
        // Id 230 is the highest id this constructor uses and the last provider assigned. After
        // this line every final field holds a wrapper, and the component is ready for injection.
        this.journeyCompleteStartupProcessProvider = DoubleCheck.provider(new SwitchingProvider(notificationReceiverComponent, 230));
    }

    /**
     * Returns the id-129 SingleCheck wrapper itself, not an instance. Calling get() on it shares
     * this component's cache. A null component throws a NullPointerException.
     */
    public static Provider getRoutingRepositoryProvider(NotificationReceiverComponent component) {
        return component.routingRepositoryProvider;
    }

    public static Provider getInjectSceneConfigurationProvider(NotificationReceiverComponent component) {
        return component.injectSceneConfigurationProvider;
    }

    public static Provider getTreatmentRepositoryProvider(NotificationReceiverComponent component) {
        return component.treatmentRepositoryProvider;
    }

    public static Provider getTicketMetadataProviderProvider(NotificationReceiverComponent component) {
        return component.ticketMetadataProviderProvider;
    }

    /**
     * Returns the id-40 DoubleCheck field. ticketSnapshotRepositoryImplProvider (id 100), which
     * has no cache, is not reachable through any getter shown.
     */
    public static Provider getTicketSnapshotRepositoryProvider(NotificationReceiverComponent component) {
        return component.ticketSnapshotRepositoryProvider;
    }

    public static Provider getConfigProviderRepositoryProvider(NotificationReceiverComponent component) {
        return component.configProviderRepositoryProvider;
    }

    public static Provider getDefaultCityMapPaintFactoryProvider(NotificationReceiverComponent component) {
        return component.defaultCityMapPaintFactoryProvider;
    }

    public static Provider getJourneySearchTransformerProvider(NotificationReceiverComponent component) {
        return component.journeySearchTransformerProvider;
    }

    public static Provider getJourneyAlertTransformerProvider(NotificationReceiverComponent component) {
        return component.journeyAlertTransformerProvider;
    }

    public static Dependency getFeatureModule0(NotificationReceiverComponent component) {
        return component.featureModule0;
    }

    public static Dependency getFeatureModule1(NotificationReceiverComponent component) {
        return component.featureModule1;
    }

    /**
     * Returns the field copy of the object that the constructor also passed to super as an
     * AppModule.
     */
    public static Dependency getFeatureModule2(NotificationReceiverComponent component) {
        return component.featureModule2;
    }

    /**
     * Returns the factory stored from the second constructor argument. The same reference comes
     * back on every call.
     */
    public static RetrofitFactory getRetrofitFactory0(NotificationReceiverComponent component) {
        return component.retrofitFactory0;
    }

    /**
     * Returns the id-141 SingleCheck wrapper. Its first get() from any holder fills the one cache
     * all holders share.
     */
    public static Provider getJourneyFlowControllerFactoryProvider(NotificationReceiverComponent component) {
        return component.journeyFlowControllerFactoryProvider;
    }

    public static Provider getConfigProviderImplProvider(NotificationReceiverComponent component) {
        return component.configProviderImplProvider;
    }

    public static Provider getLineDataProviderProvider(NotificationReceiverComponent component) {
        return component.lineDataProviderProvider;
    }

    public static Provider getRealpagePdfGeneratorProvider(NotificationReceiverComponent component) {
        return component.realpagePdfGeneratorProvider;
    }

    /**
     * Returns the id-32 provider, built with SingleCheck. The config repository impl
     * returned by getJourneyCostConfigRepositoryImplProvider is the separate id-34 provider.
     */
    public static Provider getJourneyCostConfigApiProvider(NotificationReceiverComponent component) {
        return component.journeyCostConfigApiProvider;
    }

    public static Provider getJourneySummaryTransformerProvider(NotificationReceiverComponent component) {
        return component.journeySummaryTransformerProvider;
    }

    public static Provider getMessageTransformerProvider(NotificationReceiverComponent component) {
        return component.messageTransformerProvider;
    }

    public static Provider getCityMapDrawHelperProvider(NotificationReceiverComponent component) {
        return component.cityMapDrawHelperProvider;
    }

    public static Provider getPointUtilsProvider(NotificationReceiverComponent component) {
        return component.pointUtilsProvider;
    }

    public static Dependency getFeatureModule5(NotificationReceiverComponent component) {
        return component.featureModule5;
    }

    public static Dependency getFeatureModule3(NotificationReceiverComponent component) {
        return component.featureModule3;
    }

    public static Provider getPdfDownloadRepositoryProvider(NotificationReceiverComponent component) {
        return component.pdfDownloadRepositoryProvider;
    }

    public static Provider getTreatmentApiProvider(NotificationReceiverComponent component) {
        return component.treatmentApiProvider;
    }

    /**
     * Returns the id-34 provider. injectNotificationBroadcastReceiver reads this same field, so a
     * get() here and an injection share one DoubleCheck instance.
     */
    public static Provider getJourneyCostConfigRepositoryImplProvider(NotificationReceiverComponent component) {
        return component.journeyCostConfigRepositoryImplProvider;
    }

    public static Provider getClientConfigRepositoryImplProvider(NotificationReceiverComponent component) {
        return component.clientConfigRepositoryImplProvider;
    }

    public static Provider getMapDataTransformerProvider(NotificationReceiverComponent component) {
        return component.mapDataTransformerProvider;
    }

    public static Provider getTicketLegsTransformerProvider(NotificationReceiverComponent component) {
        return component.ticketLegsTransformerProvider;
    }

    public static Provider getConsentApiProvider(NotificationReceiverComponent component) {
        return component.consentApiProvider;
    }

    /**
     * Returns configInterceptorProvider (id 7) only. configInterceptorProvider2 (id 2) has no
     * getter in this class.
     */
    public static Provider getConfigInterceptorProvider(NotificationReceiverComponent component) {
        return component.configInterceptorProvider;
    }

    public static Provider getPdfGenerationServiceImplProvider(NotificationReceiverComponent component) {
        return component.pdfGenerationServiceImplProvider;
    }

    /**
     * Returns id 31. networkListenerProvider2 (id 229) is not exposed by this or any other getter
     * shown.
     */
    public static Provider getNetworkListenerProvider(NotificationReceiverComponent component) {
        return component.networkListenerProvider;
    }

    /**
     * Returns the id-105 SingleCheck wrapper, keeping the $ in its name.
     */
    public static Provider getJourneyHandler$app_productionProvider(NotificationReceiverComponent component) {
        return component.journeyHandler$app_productionProvider;
    }

    /**
     * Returns id 107. The journeyCompleteServiceImplProvider binding (id 195) is a different,
     * separately cached object.
     */
    public static Provider getJourneyCompleteServiceProvider(NotificationReceiverComponent component) {
        return component.journeyCompleteServiceProvider;
    }

    /**
     * Returns the id-4 DoubleCheck provider, created second-to-last in the first DoubleCheck run
     * of the constructor.
     */
    public static Provider getMbDispatchersFactoryProvider(NotificationReceiverComponent component) {
        return component.mbDispatchersFactoryProvider;
    }

    /**
     * Assigns the receiver's fields in a fixed order: the two listeners, then the scope, then the
     * dispatcher. If a step throws, the fields assigned before it stay set and the later ones are
     * left untouched. Injecting a second receiver reuses the cached SingleCheck and DoubleCheck
     * instances, so receivers share them.
     */
    public final void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver) {
        // Java evaluates the right side before checking whether the receiver is null. With a null
        // receiver, id 104 is still built and cached before the NullPointerException is thrown. If
        // the result is not a NotificationListener, a ClassCastException is thrown and nothing is
        // assigned.
        receiver.notificationListener = (NotificationListener) journeySearchRepositoryImplProvider.get();
        // Reads the id-139 SingleCheck provider. If this cast fails, notificationListener is
        // already set while searchListener and the later fields remain unset.
        receiver.searchListener = (SearchListener) mockDomainApiServiceProvider.get();
        // Reads the impl provider (id 34), not journeyCostConfigRepositoryProvider (id 35). If the
        // result is not a CoroutineScope (the graph's default scope), the cast fails after the first
        // two fields are already set.
        receiver.defaultScope = (CoroutineScope) journeyCostConfigRepositoryImplProvider.get();
        // No cast here. defaultDispatcher takes what DependencyProviders.provide returns for
        // featureModule5, the module passed third to the constructor. This line runs last, so any
        // failed cast above leaves defaultDispatcher unset.
        receiver.defaultDispatcher = DependencyProviders.provide(featureModule5);
    }
}
