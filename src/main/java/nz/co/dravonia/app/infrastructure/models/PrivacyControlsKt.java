/*
 * Converts a list of PrivacyControls into PrivacyControlsEntity objects, keeping their order and
 * copying name and settings.
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.collections.CollectionsKt;

import app.data.PrivacyControlsEntity;

import java.util.ArrayList;
import java.util.List;

public final class PrivacyControlsKt {
   public static final List<PrivacyControlsEntity> asEntity(List<PrivacyControls> list) {
      Iterable<PrivacyControls> controlsList = list;
      // For a List the initial capacity is its size, and 10 applies only to non-collection
      // iterables. An empty list yields an empty result.
      ArrayList<PrivacyControlsEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(controlsList, 10));

      for (PrivacyControls controls : controlsList) {
         entities.add(new PrivacyControlsEntity(controls.getName(), controls.getSettings()));
      }

      return entities;
   }
}
