/*
 * A text-field state for date entry that keeps the chosen LocalDate in an observable state and
 * shows it as text. The constructor passes the initialized flag to the validator and stores the
 * date. It then sets the text to the date in the dd MMM yyyy pattern, or to an empty string when
 * the date is null, so the text is never null.
 */
package app.chat2;

import app.concurrency.ObservableState;
import app.concurrency.StructuralPolicy;
import app.saving.StateSaverSpec;
import app.tasks.QueryRunner;
import app.ui.textfield.TextFieldState;
import app.validation.FlagValidator;

import timeformat.DateTimeFormatter;

import timeutil.LocalDate;

public final class DatePickerInputState extends TextFieldState {
	public boolean initialized;
	public final ObservableState selectedDate;

	public DatePickerInputState(LocalDate initialDate, boolean initialized) {
		super(new FlagValidator(initialized, 1), DateErrorMessage.INSTANCE);
		this.initialized = initialized;
		this.selectedDate = QueryRunner.stateOf(initialDate, StructuralPolicy.INSTANCE);
		this.selectedDate.setValue(initialDate);
		String formatted;
		if(initialDate != null) {
			StateSaverSpec textStyle = ChatTextDefaults.defaultStyle;
			formatted = initialDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
		} else {
			formatted = null;
		}

		if(formatted == null) {
			formatted = "";
		}

		this.setText(formatted);
	}

	public final LocalDate getSelectedDate() {
		return (LocalDate)this.selectedDate.getValue();
	}
}
