package navigation;

/**
 * The navigator type the Hilt-injected screens hold (field "navigator"); the same contract as
 * Navigator, implemented by IntentNavigator.
 */
public interface Navigator2 extends Navigator {
}
