/*
 * Bridges an OkHttp Callback to a RetrofitCallback for one OkHttpCall. Failures are passed on as
 * they arrive. A response is first parsed with parseResponse and then delivered, or delivered as a
 * failure if parsing throws. Any throwable from parsing or from the callback is reported through
 * MediaMode.reportThrowable, and callback errors are also printed, so none propagates back to
 * OkHttp.
 */
package app.cancel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallbackDelegate implements Callback {
    public final OkHttpCall request;
    public final RetrofitCallback callback;

    @Override
    public void onFailure(Call call, IOException iOException) {
        try {
            // The Retrofit callback receives the OkHttpCall rather than the raw OkHttp Call.
            this.callback.onFailure(this.request, iOException);
        } catch (Throwable th2) {
            MediaMode.reportThrowable(th2);
            th2.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        RetrofitCallback retrofitCallback = this.callback;
        OkHttpCall okHttpCall = this.request;
        CallResponse parsedResponse;
        try {
            parsedResponse = okHttpCall.parseResponse(response);
        } catch (Throwable th2) {
            // A parse failure is reported and then delivered to onFailure. The return that follows
            // ensures onResponse is never called for the same response.
            MediaMode.reportThrowable(th2);
            try {
                retrofitCallback.onFailure(okHttpCall, th2);
            } catch (Throwable th3) {
                MediaMode.reportThrowable(th3);
                th3.printStackTrace();
            }
            return;
        }
        try {
            // Kept outside the parse try, so an exception thrown by onResponse is not mistaken for
            // a parse failure and passed to onFailure.
            retrofitCallback.onResponse(okHttpCall, parsedResponse);
        } catch (Throwable th4) {
            MediaMode.reportThrowable(th4);
            th4.printStackTrace();
        }
    }

    public CallbackDelegate(OkHttpCall okHttpCall, RetrofitCallback retrofitCallback) {
        this.request = okHttpCall;
        this.callback = retrofitCallback;
    }
}
