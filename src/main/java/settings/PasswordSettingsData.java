/*
 * Plain data holder for password settings, a text value and a count; getText exposes the text
 * through ConfigProvider.
 */
package settings;

import config.ConfigProvider;
import nz.co.dravonia.app.infrastructure.models.PasswordSettings;

public final class PasswordSettingsData implements ConfigProvider {

    public PasswordSettings settings;
    public String text;
    public int count;

    @Override
    public String getText() {
        return text;
    }
}
