/*
 * Describes a mention in message text by target id, ConversationScope type, display name and
 * index. It can be parcelled or converted into a MessageEntityMention with the same four values.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import android.os.Parcel
import android.os.Parcelable

import app.model.state.ConversationScope

import app.data.MessageEntityMention

data class MessageMention(
	val id: String,
	val type: ConversationScope,
	val name: String,
	val index: Int
) : Parcelable {
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<MessageMention> = object: Parcelable.Creator<MessageMention> {
			// Reads fields in the order writeToParcel writes them; type travels as its enum name,
			// so valueOf throws on a name ConversationScope no longer has.
			override fun createFromParcel(source: Parcel): MessageMention = MessageMention(
				source.readString()!!,
				ConversationScope.valueOf(source.readString()!!),
				source.readString()!!,
				source.readInt()
			)

			override fun newArray(size: Int): Array<MessageMention?> = arrayOfNulls(size)
		}
	}

	// Mentions are equal when they share name and index; id and type are ignored
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as MessageMention

		if (name != other.name) return false
		return index == other.index
	}

	/**
	 * Hashes only name and index to stay consistent with equals, so mentions differing just in id
	 * or type land on the same set or map key.
	 */
	override fun hashCode(): Int {
		return name.hashCode() * 31 + index
	}

	fun toEntity(): MessageEntityMention {
		return MessageEntityMention(
			id,
			type,
			name,
			index
		)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(type.name)
		out.writeString(name)
		out.writeInt(index)
	}
}
