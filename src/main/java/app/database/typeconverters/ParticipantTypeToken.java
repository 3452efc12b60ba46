/*
 * Captures the Participant type for Gson through getType().
 */
package app.database.typeconverters;

import com.google.gson.reflect.TypeToken;

import nz.co.dravonia.app.infrastructure.models.Participant;

public final class ParticipantTypeToken extends TypeToken<Participant> {
}
