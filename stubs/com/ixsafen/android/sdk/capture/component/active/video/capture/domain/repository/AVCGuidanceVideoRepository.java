// Stand-in for the identity SDK's AVCGuidanceVideoRepository (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the guidance video repository.
package com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation;
import io.reactivex.rxjava3.core.Single;
import java.io.File;

public interface AVCGuidanceVideoRepository {

    Single<File> get(AVCGuidanceVideoLocation videoLocation);
}
