package nz.co.dravonia.app.infrastructure.models.response;

import H5.j_2;

import Y7.b_2;

/**
 * Every field is mutable and starts as null or 0, except errorMessage, which starts non-null.
 */
public final class NetworkResponse<T> {
    public static final int $stable = 8;
    @b_2("data")
    private T data;
    @b_2("errorCode")
    private int errorCode;
    @b_2("errorMessage")
    private String errorMessage = "";
    @b_2("total")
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
        // Keeps errorMessage from being set to null through this setter.
        j_2.l(errorMessage, "<set-?>");
        this.errorMessage = errorMessage;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
