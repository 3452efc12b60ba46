package app.auth2

/**
 * The supported countries as the create-conversation view model takes them (ViewModelFactory2,
 * index 27: the graph's `supportedCountryInteractor`).
 */
interface SupportedCountryInteractor
