/*
 * Decodes a bitmap from an input stream and turns it upright according to the image's EXIF
 * orientation. invokeSuspend decodes with the caller's BitmapFactory options. On API 24 and above
 * it then opens the Uri again through the content resolver, reads the Orientation tag and rotates
 * the bitmap by the matching angle. A separate stream is opened for EXIF because decoding has
 * already read through the given one. A failure while reading EXIF means no rotation, and a stream
 * that can't be decoded gives null.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.media.ExifInterface;
import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecodeRotatedBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
	public final InputStream stream;
	public final BitmapFactory.Options options;
	public final CropImageViewModel loader;
	public final Context context;
	public final Uri uri;

	public DecodeRotatedBitmap(InputStream stream, BitmapFactory.Options options, CropImageViewModel loader, Context context, Uri uri, Continuation completion) {
		super(2, completion);
		this.stream = stream;
		this.options = options;
		this.loader = loader;
		this.context = context;
		this.uri = uri;
	}

	@Override
	public final Continuation create(Object scope, Continuation completion) {
		Context context = this.context;
		Uri uri = this.uri;
		return new DecodeRotatedBitmap(this.stream, this.options, this.loader, context, uri, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((DecodeRotatedBitmap)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		// Stays null when decodeStream can't decode the stream, and that null is then the result.
		Bitmap bitmap = null;
		Bitmap decoded = BitmapFactory.decodeStream(this.stream, null, this.options);
		if(decoded != null) {
			Context context = this.context;
			Uri uri = this.uri;
			this.loader.getClass();
			int rotation = 0;
			// ExifInterface accepts an InputStream only from API 24, so below that the bitmap is
			// returned as decoded.
			if(Build.VERSION.SDK_INT >= 24) {
				Object orientation;
				try {
					InputStream exifStream = context.getContentResolver().openInputStream(uri);
					int degrees;
					if(exifStream == null) {
						degrees = 0;
					} else {
						try {
							// EXIF orientation 3/6/8 maps to a clockwise rotation of 180/90/270 degrees
							int exifOrientation = new ExifInterface(exifStream).getAttributeInt("Orientation", 1);
							// Any other value, including the default 1 and the mirrored
							// orientations, gives 0. For example, a tag of 6 gives 90, so a
							// 4000x3000 decode comes out 3000x4000.
							degrees = exifOrientation != 3 ? exifOrientation != 6 ? exifOrientation != 8 ? 0 : 270 : 90 : 180;
						} catch (Throwable e) {
							// The EXIF stream is closed on both the failing and the normal path.
							// The rethrown error is caught just below and becomes a failure value.
							CloseableKt.closeFinally(exifStream, e);
							throw e;
						}
						CloseableKt.closeFinally(exifStream, null);
					}
					orientation = degrees;
				} catch (Throwable e) {
					orientation = ResultKt.createFailure(e);
				}

				Integer fallback = 0;
				// A failure, such as an unreadable file or bad EXIF data, falls back to 0 degrees,
				// so the bitmap is left unrotated.
				rotation = ((Number)(orientation instanceof Result.Failure ? fallback : orientation)).intValue();
			}

			if(rotation == 0) {
				bitmap = decoded;
			} else {
				Matrix matrix = new Matrix();
				matrix.postRotate(rotation);
				// A 90 or 270 degree matrix swaps the output's width and height; filter true
				// smooths the resampled pixels.
				bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
			}
		}

		return bitmap;
	}
}
