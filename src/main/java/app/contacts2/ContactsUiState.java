/*
 * Common ViewState base for contacts screen states such as IdleState and ResultState.
 */
package app.contacts2;

import app.consent.state.ViewState;

public abstract class ContactsUiState extends ViewState {
}
