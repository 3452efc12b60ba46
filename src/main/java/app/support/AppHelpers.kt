package app.support

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.CallLogEntity
import app.database.typeconverters.ParticipantTypeToken
import app.model2.CallLogModel
import app.model2.VideoCallParticipantModel
import app.util3.JsonConfig
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.util.Date
import nz.co.dravonia.app.clean.data.model.response.CallParticipantResponse
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * The app's Room type converters and a few small helpers. The DAOs create an instance as their
 * converter holder; the conversions themselves are static.
 */
class AppHelpers {

    companion object {
        @JvmField
        var instance: AppHelpers? = null

        /**
         * Stores the ordinal, so reordering or inserting ConversationType constants changes what
         * existing stored values decode to.
         */
        @JvmStatic
        fun ordinalOf(value: ConversationType): Int = value.ordinal

        @JvmStatic
        fun mediaTypeName(type: MediaType?): String? = type?.name

        /** Same as mediaTypeName: the enum name, null for null. */
        @JvmStatic
        fun mediaTypeToString(type: MediaType?): String? = mediaTypeName(type)

        /**
         * Treats the value as UTC, matching fromTimestamp, so a round trip returns the same
         * millisecond value. Null in gives null out.
         */
        @JvmStatic
        fun readLongField(dateTime: LocalDateTime?): Long? = dateTime?.toInstant(ZoneOffset.UTC)?.toEpochMilli()

        @JvmStatic
        fun parseParticipant(json: String?): Participant? = json
            ?.let {
                val type: Type = ParticipantTypeToken().type
                JsonConfig.gson.fromJson<Participant?>(json, type)
            }

        /**
         * For example, table calls with type INSERT gives
         * `room_table_modification_trigger_calls_INSERT`. The backticks let the name be used
         * directly as a quoted SQL identifier.
         */
        @JvmStatic
        fun triggerTableName(tableName: String, triggerType: String): String =
            "`room_table_modification_trigger_${tableName}_${triggerType}`"

        /**
         * The stored integer is an enum index, so values outside 0 until the constant count throw
         * ArrayIndexOutOfBoundsException, and reordering VideoCallStatus changes the meaning of
         * stored rows.
         */
        @JvmStatic
        fun toVideoCallStatus(integer: Int?): VideoCallStatus? = integer?.let { VideoCallStatus.values()[it] }

        @JvmStatic
        fun toCallLogModel(callLogEntity: CallLogEntity): CallLogModel {
            val status = callLogEntity.userState
            val dateTime = callLogEntity.startTime
            val id = callLogEntity.callId
            val type = callLogEntity.callType
            return CallLogModel(id, type, status, dateTime)
        }

        @JvmStatic
        fun toParticipantModel(callParticipantResponse: CallParticipantResponse): VideoCallParticipantModel {
            val id = callParticipantResponse.id
            val userKey = callParticipantResponse.userKey
            val userId = callParticipantResponse.userId
            return VideoCallParticipantModel(id, userId, userKey)
        }

        /**
         * A null input, an empty string or malformed JSON all give an empty list; for example,
         * ["a","b"] gives [a, b]. Only JsonSyntaxException is swallowed.
         */
        @JvmStatic
        fun parseStringList(json: String?): List<String> {
            var result: List<String> = emptyList()
            if (json != null) {
                if (json.isEmpty()) {
                    return result
                }
                try {
                    result = JsonConfig.gson.fromJson(json, Array<String>::class.java).toList()
                } catch (e: JsonSyntaxException) {
                }
            }

            return result
        }

        /**
         * A null list becomes an empty string, which parseStringList reads back as an empty list.
         */
        @JvmStatic
        fun toJson(list: List<*>?): String = list?.let { JsonConfig.gson.toJson(it) }.orEmpty()

        /**
         * An unknown name makes valueOf throw IllegalArgumentException rather than return null.
         */
        @JvmStatic
        fun parseMediaType(name: String?): MediaType? = name?.let { MediaType.valueOf(it) }

        @JvmStatic
        fun fromTimestamp(millis: Long?): LocalDateTime? = millis?.let {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
        }

        /** The date's epoch milliseconds; null maps to null (inverse of toDate). */
        @JvmStatic
        fun toMillis(date: Date?): Long? = date?.time

        @JvmStatic
        fun toDate(millis: Long?): Date? = millis?.let { Date(it) }

        /** A null result from the serializer becomes an empty string. */
        @JvmStatic
        fun toJsonOrEmpty(list: List<*>?): String = JsonConfig.gson.toJson(list) ?: ""

        /** Null input gives null, not an empty JSON array. */
        @JvmStatic
        fun toJsonOrNull(list: List<*>?): String? = list?.let { JsonConfig.gson.toJson(it.toList()) }
    }

    /**
     * Throws NullPointerException when no layout manager is set and IllegalStateException for any
     * other manager type.
     */
    fun getOrientation(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager!!
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.")
        }
        return (recyclerView.layoutManager as LinearLayoutManager).orientation
    }

    fun isReverseLayout(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager!!
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.")
        }
        return (recyclerView.layoutManager as LinearLayoutManager).reverseLayout
    }
}
