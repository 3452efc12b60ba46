/*
 * Converts a Participant into a ParticipantUio for display. toUio copies most fields across in
 * constructor order and passes the workspace list through buildJobsText to get one text line per
 * workspace. It reads the profession twice, so a missing profession yields null for both its name
 * and its verification status.
 */
package nz.co.dravonia.app.infrastructure.models.uio;

import java.util.ArrayList;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.Workspace;

public final class ParticipantUIMapperKt {

    // One line per workspace: position, department name and id, joined by commas, skipping empty parts.
    private static final ArrayList<String> buildJobsText(List<Workspace> jobs) {
        ArrayList<String> result = new ArrayList<>();
        // A null workspace list gives an empty result, never null.
        if (jobs != null) {
            for (Workspace workspace : jobs) {
                StringBuilder builder = new StringBuilder();
                CharSequence position = workspace.getPosition();
                boolean hasPosition = position != null && position.length() != 0;
                CharSequence departmentName = workspace.getDepartmentName();
                boolean hasDepartment = departmentName != null && departmentName.length() != 0;
                // The id gets no null check, so every workspace must have a non-null id; an empty
                // id is simply left out.
                boolean hasId = workspace.getId().length() > 0;
                if (hasPosition) {
                    builder.append(workspace.getPosition());
                }
                // A separator goes in only when something is already written. Example: position
                // empty, department "Ward 3", id "7" gives "Ward 3, 7"; with all three set it
                // gives "Nurse, Ward 3, 7".
                if (hasDepartment) {
                    if (hasPosition) {
                        builder.append(", ");
                    }
                    builder.append(workspace.getDepartmentName());
                }
                if (hasId) {
                    if (hasPosition || hasDepartment) {
                        builder.append(", ");
                    }
                    builder.append(workspace.getId());
                }
                // A workspace with nothing to show adds no line, so the result can hold fewer
                // entries than the input list.
                if (builder.length() > 0) {
                    result.add(builder.toString());
                }
            }
        }
        return result;
    }


    public static final ParticipantUio toUio(Participant participant) {
        Profession profession;
        Profession profession1;
        ParticipantUio result = new ParticipantUio(participant.getUserId(), participant.getFirstName(),
                participant.getLastName(), participant.getRole(), participant.getLeftOnUtc(),
                participant.getProfilePic(), participant.isOnCall(), participant.getRemovable(),
                buildJobsText(participant.getWorkspaces()), participant.getIdentityVerificationStatus(),
                participant.getHasVerifiedActiveWorkspace(),
                (profession = participant.getProfession()) != null ? profession.getName() : null,
                (profession1 = participant.getProfession()) != null ? profession1.getVerificationStatus() : null,
                participant.isExternal());
        return result;
    }
}
