/*
 * Holds the password form's fields as an observable data-binding object, which callers refresh
 * through notifyPropertyChanged.
 */
package app.account.ui;

import androidx.databinding.BaseObservable;

public final class PasswordFormState extends BaseObservable {

    public boolean isBusy;

    public String currentPassword;

    public String newPassword;

    public String confirmPassword;

    public boolean isValid;

    public String errorMessage;

    public String email;
}
