/*
 * Wraps single calls on newer Android builders and views as static methods: content info, view
 * translation requests and responses, picture-in-picture auto-enter, and render effects. Each
 * method only forwards its arguments or returns the constructed builder.
 */
package app.videocall.support;

public abstract class ViewApiHelper {
	public ViewApiHelper() {
	}


	public static void setContentFlags(android.view.ContentInfo.Builder builder, int flag) {
		builder.setFlags(flag);
	}

	public static void setContentLinkUri(android.view.ContentInfo.Builder builder, android.net.Uri linkUri) {
		builder.setLinkUri(linkUri);
	}

	public static void setContentExtras(android.view.ContentInfo.Builder builder, android.os.Bundle extras) {
		builder.setExtras(extras);
	}

	public static void setTranslationValue(android.view.translation.ViewTranslationRequest.Builder builder, android.view.translation.TranslationRequestValue key) {
		// Values are stored under the "android:text" key, the same key getTranslationValue reads
		// back.
		builder.setValue("android:text", key);
	}

	public static void noOp() {
	}

	public static android.view.translation.ViewTranslationRequest.Builder createTranslationRequestBuilder(android.view.autofill.AutofillId id, long code) {
		return new android.view.translation.ViewTranslationRequest.Builder(id, code);
	}

	public static void enableAutoEnter(android.app.PictureInPictureParams.Builder builder) {
		// Always passes true; this helper cannot turn auto-enter off.
		builder.setAutoEnterEnabled(true);
	}

	public static android.view.ContentInfo.Builder createContentInfoBuilder(android.content.ClipData clip, int source) {
		return new android.view.ContentInfo.Builder(clip, source);
	}

	/**
	 * Passing null removes any render effect previously set on the node.
	 */
	public static void clearRenderNodeEffect(android.graphics.RenderNode node) {
		node.setRenderEffect(null);
	}

	/**
	 * Passing null removes any render effect previously set on the view.
	 */
	public static void clearViewRenderEffect(android.view.View view) {
		view.setRenderEffect(null);
	}

	public static android.view.translation.TranslationResponseValue getTranslationValue(android.view.translation.ViewTranslationResponse response) {
		return response.getValue("android:text");
	}

}
