/*
 * Empty TypeToken subclass whose generic superclass records Map<PrivacyKey, ? extends Boolean>,
 * letting Gson recover that full type at runtime despite erasure.
 */
package app.data;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import nz.co.dravonia.app.infrastructure.models.PrivacyKey;

public final class PrivacySettingsTypeToken extends TypeToken<Map<PrivacyKey, ? extends Boolean>> {
}
