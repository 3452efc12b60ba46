/*
 * Generic envelope that Gson fills from a response. It holds a data payload of type T, an
 * errorCode, an errorMessage and an optional total, each with a getter and a setter.
 */
package nz.co.dravonia.app.infrastructure.models.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NetworkResponse<T> {
    public static final int $stable = 8;
    @SerializedName("data")
    private T data;
    @SerializedName("errorCode")
    private int errorCode;
    /**
     * Starts as an empty string, and the setter rejects null. errorCode is a primitive that reads
     * 0 when never set. total is a nullable Integer, so an unset total stays null rather than 0.
     */
    @SerializedName("errorMessage")
    private String errorMessage = "";
    @SerializedName("total")
    private Integer total;

    public final T getData() {
        return this.data;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "<set-?>");
        this.errorMessage = errorMessage;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
