package app.ui.messages;

import androidx.databinding.BaseObservable;

/**
 * Both fields start as empty strings, not null.
 */
public final class ObservableViewState extends BaseObservable {
    public String conversationTitle = "";
    public String cannotUploadVerb = "";
}
