package nz.co.dravonia.app.infrastructure.utils;

/**
 * Builds the full URLs of media held on the server (the app's image URL resolver; MediaUrlBuilder
 * implements it).
 */
public interface Marker {
    String buildConversationMediaUrl(String conversationId, String mediaId);

    String buildPhotoUrl(String photoId, SizeOption imageSize);

    String resolveMediaUrl(String relativePath, SizeOption imageSize);
}
