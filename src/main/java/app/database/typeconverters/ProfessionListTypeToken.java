/*
 * Captures List<? extends Profession> at runtime so Gson can build typed lists.
 */
package app.database.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Profession;

public final class ProfessionListTypeToken extends TypeToken<List<? extends Profession>> {
}
