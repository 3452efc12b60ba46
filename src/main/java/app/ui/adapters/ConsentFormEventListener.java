/*
 * Joins the consent row callback and ConsentFormPickerState into one type without adding members.
 */
package app.ui.adapters;

import app.consent.ConsentFormPickerState;

public interface ConsentFormEventListener extends ConsentCallback, ConsentFormPickerState {
}
