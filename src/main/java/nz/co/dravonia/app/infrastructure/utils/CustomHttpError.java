/*
 * Gson fills this package-private holder from an error response body by matching each
 * `@SerializedName` key to a private field. The getters expose those values read-only. `equals`
 * and `hashCode` take all eight fields into account, in the same order, so two parsed bodies with
 * identical content compare equal. Nothing here checks the values; a key that is absent or null in
 * the JSON leaves its field null.
 */
package nz.co.dravonia.app.infrastructure.utils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.dravonia.app.infrastructure.models.UniversalError;
import app.data.UpdateAction;

final class CustomHttpError {
    @SerializedName("error_description")
    private String description;
    @SerializedName("error_code")
    private Integer errorCode;
    /**
     * `errors`, `pin` and `uid` arrive as lists, and the remaining keys as single values. Every
     * getter below can return null, so callers must check before they iterate or compare.
     */
    @SerializedName("errors")
    private List<UniversalError> errors;
    @SerializedName("pin")
    private List<String> pinErrors;
    @SerializedName("uid")
    private List<String> uidErrors;
    @SerializedName("update_action")
    private UpdateAction updateAction;
    @SerializedName("update_message")
    private String updateMessage;
    @SerializedName("update_minversion")
    private String updateMinVersion;

    public final String getDescription() {
        return this.description;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final List<UniversalError> getErrors() {
        return this.errors;
    }

    public final List<String> getPinErrors() {
        return this.pinErrors;
    }

    public final List<String> getUidErrors() {
        return this.uidErrors;
    }

    public final UpdateAction getUpdateAction() {
        return this.updateAction;
    }

    public final String getUpdateMinVersion() {
        return this.updateMinVersion;
    }

    public final String getUpdateMessage() {
        return this.updateMessage;
    }

    @Override
    public final String toString() {
        // The log text uses the labels `uidError`, `pin` and `warningMessage` in place of the
        // field names `uidErrors`, `pinErrors` and `updateMessage`, so search logs for those
        // labels.
        return "CustomHttpError(errors=" + this.errors + ", errorCode=" + this.errorCode + ", description=" + this.description + ", uidError=" + this.uidErrors + ", pin=" + this.pinErrors + ", updateAction=" + this.updateAction + ", updateMinVersion=" + this.updateMinVersion + ", warningMessage=" + this.updateMessage + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomHttpError)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errors, ((CustomHttpError) obj).errors)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errorCode, ((CustomHttpError) obj).errorCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, ((CustomHttpError) obj).description)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uidErrors, ((CustomHttpError) obj).uidErrors)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pinErrors, ((CustomHttpError) obj).pinErrors)) {
            return false;
        }
        // `updateAction` is compared by reference with `!=`, while every other field is compared
        // by value through `areEqual`.
        if (this.updateAction != ((CustomHttpError) obj).updateAction) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updateMinVersion, ((CustomHttpError) obj).updateMinVersion)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updateMessage, ((CustomHttpError) obj).updateMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<UniversalError> list = this.errors;
        int i = 0;
        // Each null field counts as 0 and the running total is multiplied by 31 before the next
        // field is added. For example, if only `errorCode` is 1, the total becomes 31 here, and
        // the five later multiplications give 31^6 = 887503681. A body with every field null
        // hashes to 0.
        int hashCode = (((list == null ? 0 : list.hashCode()) * 31) + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31;
        String str = this.description;
        int hashCode2 = (((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.uidErrors == null ? 0 : this.uidErrors.hashCode())) * 31) + (this.pinErrors == null ? 0 : this.pinErrors.hashCode())) * 31;
        UpdateAction updateAction2 = this.updateAction;
        int hashCode3 = (hashCode2 + (updateAction2 == null ? 0 : updateAction2.hashCode())) * 31;
        String str2 = this.updateMinVersion;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.updateMessage;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode4 + i;
    }
}
