package app.ui.base;

/**
 * The screen that hosts the consent form list (PickConsentFormActivity): the list fragment, its
 * presenter and its bindings reach it as the fragment's attached context, cast to the activity.
 * It declares no members.
 */
public interface ConsentFormPickerView {
}
