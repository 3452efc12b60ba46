/*
 * Copies a MediaExportOption into an IntegrationEntity, flattening its company into separate id
 * and name arguments.
 */
package nz.co.dravonia.app.infrastructure.models;

import app.data.IntegrationEntity;

public final class MediaExportOptionKt {
   public static final IntegrationEntity toIntegrationEntity(MediaExportOption option) {
      return new IntegrationEntity(option.getId(), option.getName(), option.getDescription(), option.getType(), option.getCompany().getId(), option.getCompany().getName());
   }
}
