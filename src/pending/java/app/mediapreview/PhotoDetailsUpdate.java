/*
 * Suspend block that copies a MediaDetailsModel onto an ImagePageFragment's view binding and
 * completes with Unit without suspending. create makes a fresh instance for each continuation, and
 * invoke runs it at once. It sets the badge, subtitle and banner flags and the description text,
 * adding a click listener when that text is cut off. Only when there is no overlay and the
 * fragment has a context does it also fill the date, source and patient overlay texts.
 * fragment.binding is read again before each step, and every step is skipped while it is null.
 */
package app.mediapreview;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import app.ui.click.DispatchingClickListener;
import continuations.Resumable;
import coroutines.SuspendBlock;
import app.ui.binding.ImageViewerBinding;
import results.ResultChecks;
import scopes.WorkScope;
import app.coroutine.CoroutineState;

import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.ImageEditor;
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

public final class PhotoDetailsUpdate extends SuspendBlock implements Function2 {
   public final MediaDetailsModel $details;
   public final ImagePageFragment this$0;

   public PhotoDetailsUpdate(MediaDetailsModel mediaDetailsModel, ImagePageFragment imagePageFragment, Resumable continuation) {
      super(2, continuation);
      this.$details = mediaDetailsModel;
      this.this$0 = imagePageFragment;
   }

   @Override
   public final Resumable create(Object value, Resumable continuation) {
      return new PhotoDetailsUpdate(this.$details, this.this$0, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PhotoDetailsUpdate)this.create((WorkScope) scope, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
      ResultChecks.throwOnFailure($result);
      MediaDetailsModel details = this.$details;
      boolean hasOverlay = details.getHasOverlay();
      // hasPatientData drives both the subtitle flag and whether overlayText is filled below.
      boolean hasPatientData = AppUtilsKt.hasPatientData(details.getPatientData());
      ImagePageFragment fragment = this.this$0;
      Context context = fragment.getContext();
      ImageViewerBinding binding = fragment.binding;
      if (binding != null) {
         binding.setShowBadge(hasOverlay);
      }

      binding = fragment.binding;
      if (binding != null) {
         binding.setShowSubtitle(hasPatientData);
      }

      binding = fragment.binding;
      if (binding != null) {
         String description = details.getDescription();
         // A null or empty description hides the banner: "" gives false, and any non-empty text
         // gives true.
         binding.setShowBanner(!(description == null || description.length() == 0));
      }

      binding = fragment.binding;
      TextView descriptionText;
      if (binding != null) {
         descriptionText = binding.descriptionText;
      } else {
         descriptionText = null;
      }
      if (descriptionText != null) {
         descriptionText.setText(details.getDescription());
      }

      binding = fragment.binding;
      if (binding != null) {
         TextView textView = binding.descriptionText;
         if (textView != null) {
            Layout layout = textView.getLayout();
            // getEllipsisCount(1) checks line index 1, the second line. A listener is added only
            // if that line is truncated, and never while the text view has no layout yet.
            if (layout != null && layout.getEllipsisCount(1) > 0) {
               ImageViewerBinding currentBinding = fragment.binding;
               if (currentBinding != null) {
                  View clickable = currentBinding.descriptionText;
                  if (clickable != null) {
                     clickable.setOnClickListener(new DispatchingClickListener(28, fragment, details));
                  }
               }
            }
         }
      }

      // With an overlay, or with no context, dateText, sourceText and overlayText keep whatever
      // they held before.
      if (!hasOverlay && context != null) {
         binding = fragment.binding;
         if (binding != null) {
            ImageEditor creator = details.getCreator();
            String name = PersonNameFormatter.formatName(creator, false);
            Date createdOn = details.getCreatedOn();
            String dateToDisplay;
            if (createdOn != null) {
               // Formats day, short month name, year and 12-hour time with seconds in the device's
               // default time zone. With no createdOn, the text is set to null.
               dateToDisplay = AppUtilsKt.formatDate(createdOn, "dd MMM yyyy h:mm:ss a", TimeZone.getDefault());
            } else {
               dateToDisplay = null;
            }

            binding.dateText.setText(dateToDisplay);
            String source;
            if (details.isImported()) {
               // Imported media and other media use two different string resources, both formatted
               // with the creator's name.
               source = fragment.getString(2132018843, new Object[]{name});
            } else {
               source = fragment.getString(2132018846, new Object[]{name});
            }

            binding.sourceText.setText(source);
            if (hasPatientData) {
               Object[] args = new Object[1];
               PatientData patientData = details.getPatientData();
               // With no patient data object, the format argument is null.
               args[0] = patientData != null ? patientData.getPatientDataOverlayDetails() : null;
               String overlayDetails = fragment.getString(2132018844, args);
               binding.overlayText.setText(overlayDetails);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
