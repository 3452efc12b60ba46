package app.consent;

/**
 * The screen that hosts the consent form picker list (ConsentFormListFragment): the rows of
 * ConsentFormItemBinding report their edit and select clicks to it.
 */
public interface ConsentFormPickerState {
}
