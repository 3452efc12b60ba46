/*
 * Captures List<? extends WorkspaceEntity2> so Gson can decode a typed list.
 */
package app.database.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.data.WorkspaceEntity2;

public final class RoleListTypeToken extends TypeToken<List<? extends WorkspaceEntity2>> {
}
