package nz.co.dravonia.app.infrastructure.models.domain;

import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.response.ProfessionResponseModel;

public final class ProfessionDomainMapperKt {
    public static final Profession toDomainModel(ProfessionResponseModel professionResponseModel) {
        // Profession takes the verification status first, then id, category and name. Keep this
        // order when changing either side. Gson skips the model's default, so a missing name is
        // null: the category stands in for it.
        return new Profession(professionResponseModel.getVerificationStatus(), professionResponseModel.getId(), professionResponseModel.getCategory(), professionResponseModel.getName() != null ? professionResponseModel.getName() : professionResponseModel.getCategory());
    }
}
