/*
 * View model for the photo edit screen. It starts from PhotoEditViewState(false, false), rejects
 * null arguments, and gives the same dispatcher to its base class and to getDispatcher. The scope
 * field is that dispatcher. PhotoEditCallback and PhotoEditRequest pass it to launch, and
 * PlayerStateContinuation increments activeCount each time it runs.
 */
package app.media2;

import app.ui.conversation.ConversationScreensKt;
import app.ui.viewmodel.BaseViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;

public final class PhotoEditViewModel extends BaseViewModel {
    public int activeCount;
    public final MediaPagerItem photoItem;
    public final MediaFileManager mediaFileManager;
    public final CoroutineDispatcher scope;

    public PhotoEditViewModel(MediaPagerItem photoItem, MediaFileManager mediaFileManager, CoroutineDispatcher scope) {
        super(new PhotoEditViewState(false, false), scope);
        ConversationScreensKt.checkParameterNotNull(photoItem, "photoItem");
        ConversationScreensKt.checkParameterNotNull(mediaFileManager, "mediaFileManager");
        this.photoItem = photoItem;
        this.mediaFileManager = mediaFileManager;
        this.scope = scope;
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return this.scope;
    }
}
