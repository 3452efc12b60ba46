/*
 * Supplies active video capture guidance videos as local files, downloading a video only when the
 * file cache has no copy. get sets the FileCache path to the file name for the requested location
 * and reads the cache. The result then either returns the cached file or fetches the video through
 * AVCGuidanceVideoApi and stores the body with the same cache. Because the path is state on the
 * FileCache object, setFilePath runs before cache.get and stays set for the later put.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi;
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation;
import com.ixsafen.android.sdk.capture.internal.util.FileCache;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.ResponseBody;

public final class AVCGuidanceVideoRepositoryImpl implements AVCGuidanceVideoRepository {
    private final AVCGuidanceVideoApi api;
    private final FileCache cache;

    /**
     * The three public static helpers forward to the private steps and are the targets of the
     * lambdas in get and loadVideoFile.
     */
    public static SingleSource resolveCacheContents(AVCGuidanceVideoRepositoryImpl repository, AVCGuidanceVideoLocation videoLocation, FileCache.CacheContents it) {
        return loadVideoFile(repository, videoLocation, it);
    }

    public static SingleSource cacheResponseBody(AVCGuidanceVideoRepositoryImpl repository, ResponseBody it) {
        return storeResponseBody(repository, it);
    }

    public static SingleSource<ResponseBody> fetchVideoBySource(AVCGuidanceVideoRepositoryImpl repository, String it) {
        return requestVideo(repository, it);
    }

    public AVCGuidanceVideoRepositoryImpl(FileCache cache, AVCGuidanceVideoApi api) {
        this.cache = cache;
        this.api = api;
    }

    // Uses the cached file when present, otherwise downloads the video and stores it in the cache.
    private static final SingleSource loadVideoFile(AVCGuidanceVideoRepositoryImpl repository, AVCGuidanceVideoLocation videoLocation, FileCache.CacheContents cacheContents) {
        SingleSource singleSourceJust;
        // A CachedFile is emitted as is, with no network request.
        if (cacheContents instanceof FileCache.CacheContents.CachedFile) {
            singleSourceJust = Single.just(((FileCache.CacheContents.CachedFile) cacheContents).getFile());
        } else {
            // Any CacheContents other than CachedFile or EmptyCache throws
            // NoWhenBranchMatchedException.
            if (!(cacheContents instanceof FileCache.CacheContents.EmptyCache)) {
                throw new NoWhenBranchMatchedException();
            }
            // Empty cache: build the URL, download the body, then hand the body to FileCache.put,
            // whose result becomes the emitted value. A failed download ends the chain before
            // anything is written to the cache.
            singleSourceJust = repository.getVideoUrl(videoLocation).<ResponseBody>flatMap(url -> fetchVideoBySource(repository, url)).flatMap(body -> cacheResponseBody(repository, body));
        }
        return singleSourceJust;
    }

    private static final SingleSource<ResponseBody> requestVideo(AVCGuidanceVideoRepositoryImpl repository, String url) {
        AVCGuidanceVideoApi aVCGuidanceVideoApi = repository.api;
        return aVCGuidanceVideoApi.getAVCVideo(url);
    }

    private static final SingleSource storeResponseBody(AVCGuidanceVideoRepositoryImpl repository, ResponseBody responseBody) {
        FileCache fileCache = repository.cache;
        return fileCache.put(responseBody);
    }

    /**
     * Maps a location to its file name. For example, INTRO gives avc_guidance_intro.mp4 and
     * IN_FLOW gives avc_guidance_in_flow.mp4. The same name serves as the cache file path and as
     * the last segment of the download URL.
     */
    private final String getVideoName(AVCGuidanceVideoLocation videoLocation) {
        String str;
        switch (videoLocation) {
            case INTRO:
                str = "intro.mp4";
                break;
            case IN_FLOW:
                str = "in_flow.mp4";
                break;
            default:
                // Other enum values throw. A null location already throws NullPointerException at
                // the switch itself.
                throw new NoWhenBranchMatchedException();
        }
        return "avc_guidance_".concat(str);
    }

    private final Single<String> getVideoUrl(AVCGuidanceVideoLocation videoLocation) {
        // The URL is a fixed base plus the file name, so no lookup is needed. Single.just lets it
        // chain straight into the download.
        Single<String> singleJust = Single.just("https://assets.sdk-vendor.example/mobile-sdk-assets/android/v2/" + getVideoName(videoLocation));
        return singleJust;
    }

    @Override // com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository
    public Single<File> get(AVCGuidanceVideoLocation videoLocation) {
        // The path must be set before get so the cache lookup targets this location's file.
        this.cache.setFilePath(getVideoName(videoLocation));
        Single<FileCache.CacheContents> singleGet = this.cache.get();
        // flatMap defers the choice between the cached file and a download until the cache read
        // emits.
        Single<File> singleFlatMap = singleGet.flatMap(contents -> resolveCacheContents(this, videoLocation, contents));
        return singleFlatMap;
    }
}
