/*
 * Gives access to Android Resources; PasswordFragment implements this interface.
 */
package app.account.ui;

import android.content.res.Resources;

public interface ResourcesProvider {
    Resources getResources();
}
