/*
 * Suspend block that copies a MediaDetailsModel onto a VideoPlayerFragment's PlayerBindingBase and
 * returns Unit without ever suspending. create builds a new instance per continuation, and invoke
 * runs it straight away with Unit. It toggles the footer, label and layout flags and puts the
 * description into timeText, adding a click listener when that text is cut off. Only when there is
 * no overlay and a context exists does it write the date, source and patient details. Unlike the
 * photo block, every read of binding insists it is set, so a null binding ends the block with an
 * exception.
 */
package app.mediapreview;

import android.content.Context;
import android.text.Layout;

import app.ui.click.DispatchingClickListener;
import continuations.Resumable;
import app.ui.conversation.ConversationScreensKt;
import coroutines.SuspendBlock;
import app.ui.binding.PlayerBindingBase;
import results.ResultChecks;
import scopes.WorkScope;
import app.coroutine.CoroutineState;

import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.ImageEditor;
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

public final class VideoDetailsUpdate extends SuspendBlock implements Function2 {
    public final MediaDetailsModel $details;
    public final VideoPlayerFragment this$0;

    public VideoDetailsUpdate(MediaDetailsModel mediaDetailsModel, VideoPlayerFragment videoPlayerFragment, Resumable continuation) {
        super(2, continuation);
        this.$details = mediaDetailsModel;
        this.this$0 = videoPlayerFragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new VideoDetailsUpdate(this.$details, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoDetailsUpdate) create((WorkScope) scope, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // hasOverlay both shows the footer and, when true, suppresses all three texts set at the
        // end.
        final boolean hasOverlay = this.$details.getHasOverlay();
        final boolean hasPatientData = AppUtilsKt.hasPatientData(this.$details.getPatientData());
        Context context = this.this$0.getContext();
        PlayerBindingBase playerBindingBase = this.this$0.binding;
        if (playerBindingBase == null) {
            // Whatever throwUninitialized does, the throw null after it makes a null binding
            // always end in an exception, so later steps never see a null binding.
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        playerBindingBase.setShowFooter(hasOverlay);
        PlayerBindingBase playerBindingBase2 = this.this$0.binding;
        if (playerBindingBase2 == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        playerBindingBase2.setShowLabel(hasPatientData);
        PlayerBindingBase playerBindingBase3 = this.this$0.binding;
        if (playerBindingBase3 == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        String description = this.$details.getDescription();
        // A null or empty description hides the layout; one character or more shows it.
        playerBindingBase3.setShowLayout(true ^ (description == null || description.length() == 0));
        PlayerBindingBase playerBindingBase4 = this.this$0.binding;
        if (playerBindingBase4 == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        // timeText receives the description, and its layout is what the truncation check below
        // inspects.
        playerBindingBase4.timeText.setText(this.$details.getDescription());
        PlayerBindingBase playerBindingBase5 = this.this$0.binding;
        if (playerBindingBase5 == null) {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        Layout layout = playerBindingBase5.timeText.getLayout();
        // Line index 1 is the second line. A listener is attached only when that line is
        // ellipsized, and never while timeText has not been laid out and getLayout returns null.
        if (layout != null && layout.getEllipsisCount(1) > 0) {
            PlayerBindingBase playerBindingBase6 = this.this$0.binding;
            if (playerBindingBase6 == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
            final VideoPlayerFragment videoPlayerFragment = this.this$0;
            final MediaDetailsModel mediaDetailsModel = this.$details;
            // The listener gets index 29 together with this fragment and these details.
            playerBindingBase6.timeText.setOnClickListener(new DispatchingClickListener(29, videoPlayerFragment, mediaDetailsModel));
        }
        // The context serves only as a gate here; none of the texts below are loaded through it.
        if (!hasOverlay && context != null) {
            ImageEditor owner = this.$details.getCreator();
            String name = PersonNameFormatter.formatName(owner, false);
            Date createdOn = this.$details.getCreatedOn();
            // Uses the same pattern as the photo block: day, short month, year and 12-hour time
            // with seconds in the default zone. A null createdOn yields null text.
            String dateToDisplay = createdOn != null ? AppUtilsKt.formatDate(createdOn, "dd MMM yyyy h:mm:ss a", TimeZone.getDefault()) : null;
            PlayerBindingBase playerBindingBase7 = this.this$0.binding;
            if (playerBindingBase7 == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
            playerBindingBase7.titleText.setText(dateToDisplay);
            PlayerBindingBase playerBindingBase8 = this.this$0.binding;
            if (playerBindingBase8 == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
            // Imported media use image_page_source and other media use
            // image_page_source_pusher_cerco, each formatted with the name from formatName(owner,
            // false).
            playerBindingBase8.durationText.setText(this.$details.isImported() ? this.this$0.getString(R.string.image_page_source, new Object[]{name}) : this.this$0.getString(R.string.image_page_source_pusher_cerco, new Object[]{name}));
            if (hasPatientData) {
                PlayerBindingBase playerBindingBase9 = this.this$0.binding;
                if (playerBindingBase9 == null) {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
                VideoPlayerFragment videoPlayerFragment2 = this.this$0;
                Object[] objArr = new Object[1];
                PatientData patientData = this.$details.getPatientData();
                // A null PatientData passes null as the format argument.
                objArr[0] = patientData != null ? patientData.getPatientDataOverlayDetails() : null;
                String string = videoPlayerFragment2.getString(R.string.image_page_patient_details, objArr);
                playerBindingBase9.labelText.setText(string);
            }
        }
        return Unit.INSTANCE;
    }
}
