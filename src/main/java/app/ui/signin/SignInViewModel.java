/*
 * Holds the sign-in form fields, which data binding observes through BaseObservable.
 */
package app.ui.signin;

import androidx.databinding.BaseObservable;

public final class SignInViewModel extends BaseObservable {


    public boolean rememberMe;;
    public String password;
    public String username;


}
