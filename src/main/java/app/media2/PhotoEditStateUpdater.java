/*
 * Runs as a coroutine body that applies each ViewState handed to it to PhotoEditFragment's bound
 * views. For a PhotoEditViewState, leaving drawing mode animates the five brush colour swatches
 * back to full size, while entering it snaps them to zero scale at once. The brush, back, undo and
 * save controls are shown only while not drawing. Undo is enabled only when the state says the
 * image was edited, and the save button gets a fresh listener bound to the state. Other ViewState
 * types change nothing. Each step rereads fragment.binding and throws if it is null.
 */
package app.media2;

import android.widget.ImageView;

import app.consent.state.ViewState;
import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.databinding.FragmentPhotoEditBinding;


import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.camera.PhotoEditFragment;
import nz.co.dravonia.app.ui.widgets.BrushColorView;

public final class PhotoEditStateUpdater extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Holds the argument of one invocation; create stores it here and invokeSuspend reads it back
     * as the ViewState.
     */
    public Object value;
    public final PhotoEditFragment fragment;

    public PhotoEditStateUpdater(PhotoEditFragment redoEditText, Continuation continuation) {
        // Arity 2 matches the two-argument invoke: the emitted state and the continuation.
        super(2, continuation);
        this.fragment = redoEditText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps each emitted state in its own object, so one emission
        // cannot overwrite another's argument.
        PhotoEditStateUpdater redoEditText = new PhotoEditStateUpdater(this.fragment, continuation);
        redoEditText.value = obj;
        return redoEditText;
    }

    @Override
    public final Object invoke(Object viewState, Object continuation) {
        PhotoEditStateUpdater redoEditText =
                (PhotoEditStateUpdater) create((ViewState) viewState, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to completion before invoke returns Unit.
        redoEditText.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float scale;
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, that exception is rethrown before
        // any view is touched.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.value;
        // Any other ViewState falls through to the final return and leaves the views unchanged.
        if (viewState instanceof PhotoEditViewState) {
            PhotoEditViewState viewState2 = (PhotoEditViewState) viewState;
            int defaultIndex = PhotoEditFragment.defaultIndex;
            PhotoEditFragment fragment = this.fragment;
            // Dereferencing the fragment makes a null fragment fail here, before the binding is
            // read.
            fragment.getClass();
            // While drawing, the colour palette and the editing controls are hidden.
            boolean z = !viewState2.drawing;
            // Example: drawing false gives z true and scale 1.0, so the swatches grow back to full
            // size; drawing true gives scale 0.0.
            if (z) {
                scale = 1.0f;
            } else {
                scale = 0.0f;
            }
            // The animated branch runs only when z is true, so scale is always 1.0 there; hiding
            // takes the other branch and skips animation.
            if (z) {
                FragmentPhotoEditBinding binding = fragment.binding;
                if (binding != null) {
                    binding.brushColorView5
                            .animate()
                            .scaleX(scale)
                            .scaleY(scale)
                            .setDuration(80L)
                            .start();
                    FragmentPhotoEditBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        binding2.brushColorView1
                                .animate()
                                .scaleX(scale)
                                .scaleY(scale)
                                .setDuration(80L)
                                .start();
                        FragmentPhotoEditBinding binding3 = fragment.binding;
                        if (binding3 != null) {
                            binding3.brushColorView2
                                    .animate()
                                    .scaleX(scale)
                                    .scaleY(scale)
                                    .setDuration(80L)
                                    .start();
                            FragmentPhotoEditBinding binding4 = fragment.binding;
                            if (binding4 != null) {
                                binding4.brushColorView4
                                        .animate()
                                        .scaleX(scale)
                                        .scaleY(scale)
                                        .setDuration(80L)
                                        .start();
                                FragmentPhotoEditBinding binding5 = fragment.binding;
                                if (binding5 != null) {
                                    binding5.brushColorView3
                                            .animate()
                                            .scaleX(scale)
                                            .scaleY(scale)
                                            .setDuration(80L)
                                            .start();
                                } else {
                                    // throwUninitialized is expected to throw; the following throw
                                    // null is reached only if it returns, and then throws a
                                    // NullPointerException.
                                    ConversationScreensKt.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                ConversationScreensKt.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            ConversationScreensKt.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
            } else {
                // Entering drawing mode sets each swatch's X and Y scale to zero directly, so they
                // vanish in the same frame with no animation.
                FragmentPhotoEditBinding binding6 = fragment.binding;
                if (binding6 != null) {
                    binding6.brushColorView3.setScaleX(0.0f);
                    FragmentPhotoEditBinding binding7 = fragment.binding;
                    if (binding7 != null) {
                        binding7.brushColorView3.setScaleY(0.0f);
                        FragmentPhotoEditBinding binding8 = fragment.binding;
                        if (binding8 != null) {
                            binding8.brushColorView4.setScaleX(0.0f);
                            FragmentPhotoEditBinding binding9 = fragment.binding;
                            if (binding9 != null) {
                                binding9.brushColorView4.setScaleY(0.0f);
                                FragmentPhotoEditBinding binding10 = fragment.binding;
                                if (binding10 != null) {
                                    binding10.brushColorView2.setScaleX(0.0f);
                                    FragmentPhotoEditBinding binding11 = fragment.binding;
                                    if (binding11 != null) {
                                        binding11.brushColorView2.setScaleY(0.0f);
                                        FragmentPhotoEditBinding binding12 = fragment.binding;
                                        if (binding12 != null) {
                                            binding12.brushColorView1.setScaleX(0.0f);
                                            FragmentPhotoEditBinding binding13 = fragment.binding;
                                            if (binding13 != null) {
                                                binding13.brushColorView1.setScaleY(0.0f);
                                                FragmentPhotoEditBinding binding14 = fragment.binding;
                                                if (binding14 != null) {
                                                    binding14.brushColorView5.setScaleX(0.0f);
                                                    FragmentPhotoEditBinding binding15 = fragment.binding;
                                                    if (binding15 != null) {
                                                        binding15.brushColorView5.setScaleY(0.0f);
                                                    } else {
                                                        ConversationScreensKt.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    ConversationScreensKt.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            } else {
                                                ConversationScreensKt.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            ConversationScreensKt.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        ConversationScreensKt.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    ConversationScreensKt.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                ConversationScreensKt.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            ConversationScreensKt.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
            }
            // Control visibility runs on both branches above, after the swatches have been
            // handled.
            FragmentPhotoEditBinding binding16 = fragment.binding;
            if (binding16 != null) {
                ImageView brush = binding16.brushButton;
                // Each view is checked non-null under a readable name before its visibility
                // changes.
                ConversationScreensKt.requireNotNullConcat(brush, "brush");
                // Recomputed from the same flag as z, so controls and swatches always agree on
                // drawing mode.
                boolean controlsVisible = !viewState2.drawing;
                ViewUtils2.setVisible(brush, controlsVisible);
                FragmentPhotoEditBinding binding17 = fragment.binding;
                if (binding17 != null) {
                    ImageView back = binding17.backButton;
                    ConversationScreensKt.requireNotNullConcat(back, "back");
                    ViewUtils2.setVisible(back, controlsVisible);
                    FragmentPhotoEditBinding binding18 = fragment.binding;
                    if (binding18 != null) {
                        ImageView undo = binding18.undoButton;
                        ConversationScreensKt.requireNotNullConcat(undo, "undo");
                        ViewUtils2.setVisible(undo, controlsVisible);
                        FragmentPhotoEditBinding binding19 = fragment.binding;
                        if (binding19 != null) {
                            FloatingActionButton saveButton = binding19.actionButton;
                            ConversationScreensKt.requireNotNullConcat(saveButton, "saveButton");
                            ViewUtils2.setVisible(saveButton, controlsVisible);
                            FragmentPhotoEditBinding binding20 = fragment.binding;
                            if (binding20 != null) {
                                // Undo follows the edited flag alone, independent of drawing mode;
                                // an unedited image leaves it disabled.
                                binding20.undoButton.setEnabled(viewState2.edited);
                                FragmentPhotoEditBinding binding21 = fragment.binding;
                                if (binding21 != null) {
                                    // A new listener on every emission captures this state, so a
                                    // save click always acts on the latest state rather than an
                                    // earlier one.
                                    binding21.actionButton.setOnClickListener(
                                            new PhotoEditSaveClickListener(viewState2, fragment));
                                } else {
                                    ConversationScreensKt.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                ConversationScreensKt.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            ConversationScreensKt.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    ConversationScreensKt.throwUninitialized("binding");
                    throw null;
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        }
        // Both the PhotoEditViewState path and the ignored types end here with Unit.
        return Unit.INSTANCE;
    }
}
