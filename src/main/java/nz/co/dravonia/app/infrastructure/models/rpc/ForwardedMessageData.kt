/*
 * Wraps a Message so it can be passed between Android components as one Parcelable under a single
 * extras key. The put methods store it in an Intent or Bundle, and the get methods read it back
 * under that same key. Its parcel form is exactly the wrapped message's parcel form.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ForwardedMessageData(
	val originMessage: Message
) : Parcelable {
	companion object {
		private const val EXTRA_FORWARDED_MESSAGE_DATA: String = "extras.ForwardedMessageData"
		@JvmField val CREATOR: Parcelable.Creator<ForwardedMessageData> = object: Parcelable.Creator<ForwardedMessageData> {
			// Reads back only what writeToParcel writes, with no header of its own, so both sides
			// must change together.
			override fun createFromParcel(source: Parcel): ForwardedMessageData = ForwardedMessageData(
				Message.CREATOR.createFromParcel(source)
			 )

			override fun newArray(size: Int): Array<ForwardedMessageData?> = arrayOfNulls(size)
		}

		/**
		 * A null bundle, or one without the key, yields null.
		 */
		fun getFromBundle(bundle: Bundle?): ForwardedMessageData? {
			return bundle?.getParcelable(EXTRA_FORWARDED_MESSAGE_DATA)
		}

		fun getFromIntent(intent: Intent): ForwardedMessageData? {
			return intent.getParcelableExtra(EXTRA_FORWARDED_MESSAGE_DATA)
		}

		fun putInBundle(bundle: Bundle, forwardedMessageData: ForwardedMessageData) {
			bundle.putParcelable(EXTRA_FORWARDED_MESSAGE_DATA, forwardedMessageData)
		}

		fun putInIntent(intent: Intent, forwardedMessageData: ForwardedMessageData) {
			intent.putExtra(EXTRA_FORWARDED_MESSAGE_DATA, forwardedMessageData)
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		originMessage.writeToParcel(out, flags)
	}
}
