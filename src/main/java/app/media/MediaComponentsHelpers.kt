/*
 * Conversions used as storage converters and UI helpers: enums to ordinals or names and back, JSON
 * text to a map, and platform audio devices and selectable contacts to app models, plus an
 * emoji-aware deletion around the cursor and a view's margins. The only mutable state is instance,
 * which getInstance creates lazily; every other helper works from its arguments alone.
 */
package app.media

import android.graphics.Rect
import android.media.AudioDeviceInfo
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiSpan
import app.data.EventType
import app.data.LocalConnectionState
import app.data.UpdateAction
import app.activityfeed.sync.ConversationChangeType
import app.contacts2.SelectableLocalContact
import app.connections2.LocalContact
import app.model.state.SystemMessageType
import app.database.typeconverters.StringMapTypeToken
import app.util3.JsonConfig
import call.model.AudioOutputDevice
import call.model.AudioOutputDeviceType
import nz.co.dravonia.app.infrastructure.models.FeatureType
import nz.co.dravonia.app.infrastructure.models.PrivacyType

/**
 * The app's static helpers of this R8-merged class: the Room type converters (enum ordinals and
 * names, JSON maps), emoji-aware deletion, margins, audio device mapping and contact mapping. The
 * DAOs hold an instance made with the flag constructor as their converters object. (The merged
 * library roles, ExoPlayer/Glide/Tink factories with no caller in the app, are not kept; the first
 * commit's whole class, MediaComponents.kt, is pending.)
 */
class MediaComponents(flag: Int) {

    companion object {

        /**
         * Public and mutable, so it can be set or cleared from outside; getInstance builds a new
         * one whenever it is null.
         */
        @JvmField
        var instance: MediaComponents? = null

        /**
         * Ordinals follow the enum's declaration order, so inserting or reordering constants
         * changes what stored integers mean; the name form survives reordering but not renaming.
         */
        @JvmStatic
        fun featureTypeOrdinal(value: FeatureType): Int {
            return value.ordinal
        }

        @JvmStatic
        fun updateActionOrdinal(value: UpdateAction): Int {
            return value.ordinal
        }

        @JvmStatic
        fun localConnectionStateOrdinal(value: LocalConnectionState): Int {
            return value.ordinal
        }

        @JvmStatic
        fun eventTypeOrdinal(value: EventType): Int {
            return value.ordinal
        }

        /**
         * Null stays null, so a missing type survives the round trip through enumFromOrdinal.
         */
        @JvmStatic
        fun nullableOrdinal(systemMessageType: SystemMessageType?): Int? {
            return systemMessageType?.ordinal
        }

        @JvmStatic
        fun privacyTypeName(value: PrivacyType): String {
            return value.name
        }

        /**
         * Null text gives a null map; other text goes through the shared Gson with
         * StringMapTypeToken's type, and malformed JSON raises Gson's parse exception.
         */
        @JvmStatic
        fun parseJsonMap(string: String?): Map<*, *>? {
            return if (string != null) JsonConfig.gson.fromJson<Map<*, *>>(string, StringMapTypeToken().type) else null
        }

        /**
         * Synchronized on the companion, so two threads calling at once cannot both see null and
         * build two instances.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MediaComponents {
            if (instance == null) {
                instance = MediaComponents(0)
            }
            return instance!!
        }

        /**
         * Widens a collapsed cursor by keyCode units before and afterLength units after, grows
         * that range over every EmojiSpan it touches, and deletes only when a span was found,
         * returning whether it deleted.
         */
        @JvmStatic
        fun deleteEmojiAtSelection(ic: InputConnection?, editable: Editable?, keyCode: Int, afterLength: Int, forwardDelete: Boolean): Boolean {
            if (editable == null) {
                return false
            }
            if (ic == null) {
                return false
            }
            if (keyCode < 0 || afterLength < 0) {
                return false
            }
            val selStart = Selection.getSelectionStart(editable)
            val selEnd = Selection.getSelectionEnd(editable)
            // Only a plain cursor is handled: no selection (-1) or a selected range returns false.
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
                return false
            }
            var start: Int
            var end: Int
            // Here the lengths count code points, so a surrogate pair counts once; the other
            // branch counts chars, clamped to the text.
            if (forwardDelete) {
                // Walk back by code points; an unpaired surrogate makes the range invalid.
                start = -1
                var remainingBefore = maxOf(keyCode, 0)
                if (selStart >= 0 && editable.length >= selStart && remainingBefore >= 0) {
                    var offset = selStart
                    var pendingLow = false
                    while (true) {
                        if (remainingBefore == 0) {
                            start = offset
                            break
                        }
                        offset--
                        if (offset < 0) {
                            // Hitting the text start stops at 0 with fewer code points than asked,
                            // unless a low surrogate still waits for its high half.
                            start = if (pendingLow) -1 else 0
                            break
                        }
                        val c = editable[offset]
                        // After a low surrogate, only a high one completes the code point;
                        // anything else leaves start at -1. Example: chars a, high, low, b with
                        // the cursor at 3 and keyCode 1 pair offsets 2 and 1, so start is 1.
                        if (pendingLow) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            remainingBefore--
                            pendingLow = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            break
                        } else {
                            pendingLow = true
                        }
                    }
                }
                // Walk forward by code points; an unpaired surrogate makes the range invalid.
                end = -1
                var remainingAfter = maxOf(afterLength, 0)
                val length = editable.length
                if (selEnd >= 0 && length >= selEnd && remainingAfter >= 0) {
                    var offset = selEnd
                    var pendingHigh = false
                    while (true) {
                        if (remainingAfter == 0) {
                            end = offset
                            break
                        }
                        if (offset >= length) {
                            // Hitting the end stops at length with fewer code points than asked,
                            // unless a high surrogate still waits for its low half.
                            end = if (pendingHigh) -1 else length
                            break
                        }
                        val c = editable[offset]
                        if (pendingHigh) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            remainingAfter--
                            offset++
                            pendingHigh = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            offset++
                        } else if (Character.isLowSurrogate(c)) {
                            // A low surrogate with no high half before it is unpaired, so end
                            // stays -1.
                            break
                        } else {
                            offset++
                            pendingHigh = true
                        }
                    }
                }
                // An unpaired surrogate on either side cancels the whole deletion.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Example: cursor at 5 in an 8-char text, keyCode 2 and afterLength 10 give the
                // range 3 to 8.
                start = maxOf(selStart - keyCode, 0)
                end = minOf(selEnd + afterLength, editable.length)
            }
            // Each overlapping emoji span stretches the range to its own bounds, so a partly
            // covered emoji goes whole: range 3 to 4 with a span 2 to 6 becomes 2 to 6.
            val candidateSpans = editable.getSpans(start, end, EmojiSpan::class.java)
            if (candidateSpans != null && candidateSpans.isNotEmpty()) {
                for (span in candidateSpans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    start = minOf(spanStart, start)
                    end = maxOf(spanEnd, end)
                }
                start = maxOf(start, 0)
                end = minOf(end, editable.length)
                // The batch brackets make the input connection see the deletion as one edit.
                ic.beginBatchEdit()
                editable.delete(start, end)
                ic.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Writes into the caller's Rect; params that are not MarginLayoutParams, null included,
         * give all zeros.
         */
        @JvmStatic
        fun getMargins(view: View, margins: Rect) {
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                val mlp = lp
                margins.set(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin)
            } else {
                margins.set(0, 0, 0, 0)
            }
        }

        /**
         * The integer indexes the declared constants, so it must lie from 0 to count minus one or
         * the array access throws.
         */
        @JvmStatic
        fun enumFromOrdinal(integer: Int?): SystemMessageType? {
            if (integer == null) {
                return null
            }
            return SystemMessageType.values()[integer]
        }

        /**
         * The result carries the platform device id, the mapped category and the selected flag as
         * given.
         */
        @JvmStatic
        fun toAudioDevice(adi: AudioDeviceInfo, selected: Boolean): AudioOutputDevice {
            val category = when (adi.type) {
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> AudioOutputDeviceType.BluetoothDevice
                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> AudioOutputDeviceType.Phone
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioOutputDeviceType.Speaker
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET -> AudioOutputDeviceType.WiredDevice
                else -> {
                    // A USB headset counts as wired only from Android O up; any other type, such
                    // as HDMI, throws IllegalArgumentException.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AudioDeviceInfo.TYPE_USB_HEADSET == adi.type) AudioOutputDeviceType.WiredDevice else throw IllegalArgumentException("device type of ${adi.type} is not supported")
                }
            }

            return AudioOutputDevice(adi.id, category, selected)
        }

        /**
         * Missing initials become an empty string; the list casts are unchecked, so a wrong
         * element type fails only when an element is read.
         */
        @JvmStatic
        fun toSelectableContact(selectableLocalContact: SelectableLocalContact): LocalContact {
            return LocalContact(
                selectableLocalContact.id,
                selectableLocalContact.primaryName,
                selectableLocalContact.secondaryName,
                selectableLocalContact.photoUri,
                @Suppress("UNCHECKED_CAST") (selectableLocalContact.phoneNumbers as List<String>),
                @Suppress("UNCHECKED_CAST") (selectableLocalContact.emails as List<String>),
                selectableLocalContact.initials ?: ""
            )
        }

        @JvmStatic
        fun conversationChangeTypeOrdinal(value: ConversationChangeType): Int {
            return value.ordinal
        }
    }
}
