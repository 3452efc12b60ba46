/*
 * Builds absolute media URLs by appending paths to the configured API base URL, adding an optional
 * size query parameter. Paths that do not match the API media or user prefixes are left untouched.
 */
package app.analytics;

import config.HttpConfig;

import environment.AppEnvironment;

import kotlin.text.StringsKt;

import android.net.Uri;

import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;

public final class MediaUrlBuilder implements Marker {
    public final HttpConfig endpoint;

    public MediaUrlBuilder() {
        this.endpoint = AppEnvironment.getHttpConfig();
    }

    /**
     * The prefix checks ignore case, and a null path gives false. Only the media prefix is also
     * accepted without a leading slash.
     */
    public static boolean isApiPath(String path) {
        return path != null && StringsKt.startsWith(path, "/api/user", true)
                || path != null && StringsKt.startsWith(path, "/api/v2/workspaces/", true)
                || (path != null && StringsKt.startsWith(path, "api/v2/media/", true)
                || (path != null && StringsKt.startsWith(path, "/api/v2/media/", true))
        );
    }

    @Override
    public final String buildConversationMediaUrl(String conversationId, String mediaId) {
        Uri uri = Uri.parse(this.endpoint.getApiUrl()).buildUpon().appendEncodedPath("api/v2/conversations/" + conversationId + "/media/" + mediaId).build();
        String uri2 = uri.toString();
        return uri2;
    }

    @Override
    public final String buildPhotoUrl(String photoId, SizeOption imageSize) {
        // The id is appended as an already-encoded segment, so reserved characters in it are not
        // escaped.
        Uri.Builder appendEncodedPath = Uri.parse(this.endpoint.getApiUrl()).buildUpon().appendEncodedPath("api/v2/media/".concat(photoId));
        // Full size adds no query. Any other option adds "size" set to the enum constant's name,
        // e.g. .../api/v2/media/abc?size=<name>.
        if (imageSize != SizeOption.Full)
            appendEncodedPath.appendQueryParameter("size", imageSize.name());

        String uri2 = appendEncodedPath.build().toString();
        return uri2;
    }

    @Override
    public final String resolveMediaUrl(String relativePath, SizeOption imageSize) {
        if (!isApiPath(relativePath))
            return relativePath;
        Uri.Builder appendEncodedPath = Uri.parse(this.endpoint.getApiUrl()).buildUpon().appendEncodedPath(relativePath);

        // Unlike buildPhotoUrl, the size parameter is added here even for Full.
        appendEncodedPath.appendQueryParameter("size", imageSize.name());
        String uri2 = appendEncodedPath.build().toString();
        return uri2;
    }
}
