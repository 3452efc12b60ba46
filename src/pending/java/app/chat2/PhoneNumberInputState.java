/*
 * A text-field state for a phone number: the text holds the national part, and the country code
 * sits in a separate observable state. isValid runs the mobile validator on the full number, not
 * on the text alone. The full number is built by formatPhoneNumber from the current country's
 * dialing code and the text. The no-argument constructor starts with an empty country code and an
 * empty number.
 */
package app.chat2;

import app.auth2.CountryCode2;
import app.concurrency.ObservableState;
import app.concurrency.StructuralPolicy;
import app.consent.compose.ComposeHelpers;
import app.tasks.QueryRunner;
import app.ui.conversation.ConversationScreensKt;
import app.ui.textfield.TextFieldState;

public final class PhoneNumberInputState extends TextFieldState {
	public final ObservableState countryCodeState;

	public PhoneNumberInputState(CountryCode2 initCountryCode, String initNationalNumber) {
		super(MobileValidator.INSTANCE, MobileErrorMessage.INSTANCE);
		ConversationScreensKt.checkParameterNotNull(initCountryCode, "initCountryCode");
		ConversationScreensKt.checkParameterNotNull(initNationalNumber, "initNationalNumber");
		this.countryCodeState = QueryRunner.stateOf(initCountryCode, StructuralPolicy.INSTANCE);
		this.setText(initNationalNumber);
	}

	public PhoneNumberInputState() {
		this(new CountryCode2("", ""), "");
	}

	@Override
	public final boolean isValid() {
		String fullNumber = this.getFullPhoneNumber();
		return (Boolean)this.validator.invoke(fullNumber);
	}

	public final String getFullPhoneNumber() {
		return ComposeHelpers.formatPhoneNumber(((CountryCode2)this.countryCodeState.getValue()).dialingCode, this.getText());
	}
}
