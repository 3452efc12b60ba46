package app.effects;

/**
 * Base of the one-shot effects the media manage screen sends to its fragment (Dismiss, MediaSaved,
 * MediaDeleted, PickConversation, FinishWithResult, NewMediaConsent).
 */
public abstract class ViewEffect {
}
