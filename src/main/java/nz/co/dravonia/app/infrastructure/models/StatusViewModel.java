/*
 * Immutable status entry holding an author, primary and secondary text, a participant and a
 * creation Date. The Date is stored and returned as given, so a caller that mutates it also
 * changes this entry. Secondary text, participant and time play no part in equality, so two
 * entries that differ only there collapse together in a set.
 */
package nz.co.dravonia.app.infrastructure.models;

import app.ui.conversation.ConversationScreensKt;

import app.helpers.StringJoins;

import java.util.Date;
import java.util.Objects;

public final class StatusViewModel {
   private final String createdBy;
   private final String primary;
   private final String secondary;
   private final Participant participant;
   private final Date createdOnUtc;
   public static final int $stable = 8;

   public StatusViewModel(String createdBy, String primary, String secondary, Participant participant, Date createdOnUtc) {
      this.createdBy = createdBy;
      this.primary = primary;
      this.secondary = secondary;
      this.participant = participant;
      this.createdOnUtc = createdOnUtc;
   }

   public final String getCreatedBy() {
      return this.createdBy;
   }

   public final String getPrimary() {
      return this.primary;
   }

   public final String getSecondary() {
      return this.secondary;
   }

   public final Participant getParticipant() {
      return this.participant;
   }

   public final Date getCreatedOnUtc() {
      return this.createdOnUtc;
   }

   @Override
   public String toString() {
      // Only the two text fields appear, so the author, participant and time are absent from the
      // printed form.
      return StringJoins.concat("(primary=", this.primary, ",secondary=", this.secondary, ")");
   }

   // Two statuses are equal when author and primary text match.
   @Override
   public boolean equals(Object other) {
      StatusViewModel model;
      if (other != null && other instanceof StatusViewModel) {
         model = (StatusViewModel)other;
         return ConversationScreensKt.valuesEqual(this.createdBy, model.createdBy) && ConversationScreensKt.valuesEqual(this.primary, model.primary);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same two fields that equals compares, which keeps equal statuses in the same
      // hash bucket; Objects.hash accepts null fields.
      return Objects.hash(this.createdBy, this.primary);
   }
}
