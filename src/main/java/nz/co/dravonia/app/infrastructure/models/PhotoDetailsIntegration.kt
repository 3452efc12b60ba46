/*
 * Carries a photo's integration details across Android Parcels by writing and reading each field
 * by hand in one fixed order. The outer writeToParcel writes three strings. Then, for each of
 * type, department and integration, it writes an int flag (0 when null, 1 when present) followed
 * by that nested object's own fields. createFromParcel reads back in the same order and checks
 * each flag before calling the nested creator. Department and Type each write and read their three
 * strings in declaration order.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable

data class PhotoDetailsIntegration(
    val id: String?,
    val name: String?,
    val alternativeId: String?,
    val type: Type?,
    val department: Department?,
    val integration: Integration?,
) : Parcelable {
    data class Department(
        val id: String?,
        val description: String?,
        val code: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Strings go in declaration order, and a null string is written and read back as null, so
         * absent fields survive the round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(description)
            dest.writeString(code)
        }

        companion object CREATOR : Parcelable.Creator<Department> {
            override fun createFromParcel(source: Parcel): Department = Department(
                id = source.readString(),
                description = source.readString(),
                code = source.readString(),
            )

            override fun newArray(size: Int): Array<Department?> = arrayOfNulls(size)
        }
    }

    data class Type(
        val id: String?,
        val name: String?,
        val code: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(code)
        }

        companion object CREATOR : Parcelable.Creator<Type> {
            override fun createFromParcel(source: Parcel): Type = Type(
                id = source.readString(),
                name = source.readString(),
                code = source.readString(),
            )

            override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, because a Parcel carries no field
     * names; reordering or adding a field on one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(alternativeId)
        // A 0 marks the nested object as absent and nothing else is written for it, which tells
        // the reader to skip its creator.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }
        if (department == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            department.writeToParcel(dest, flags)
        }
        if (integration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            integration.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhotoDetailsIntegration> {
        /**
         * Each nested value is rebuilt only when its flag is nonzero; for example, flags 1, 0, 1
         * give a Type and an Integration with a null Department.
         */
        override fun createFromParcel(source: Parcel): PhotoDetailsIntegration = PhotoDetailsIntegration(
            id = source.readString(),
            name = source.readString(),
            alternativeId = source.readString(),
            type = if (source.readInt() == 0) null else Type.createFromParcel(source),
            department = if (source.readInt() == 0) null else Department.CREATOR.createFromParcel(source),
            integration = if (source.readInt() == 0) null else Integration.CREATOR.createFromParcel(source),
        )

        override fun newArray(size: Int): Array<PhotoDetailsIntegration?> = arrayOfNulls(size)
    }
}
