/*
 * Immutable value holding an output device's integer id, its AudioOutputDeviceType and whether it
 * is selected, with value equality over all three fields.
 */
package call.model;

import app.ui.conversation.ConversationScreensKt;

public final class AudioOutputDevice {
    public final int deviceId;
    public final AudioOutputDeviceType deviceType;
    public final boolean selected;

    /**
     * Only deviceType is passed to checkParameterNotNull; the id and the flag are primitives and
     * need no check.
     */
    public AudioOutputDevice(int deviceId, AudioOutputDeviceType deviceType, boolean selected) {
        ConversationScreensKt.checkParameterNotNull(deviceType, "type");
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioOutputDevice)) {
            return false;
        }

        AudioOutputDevice that = (AudioOutputDevice) other;
        if (this.deviceId != that.deviceId) {
            return false;
        }
        // Types are compared by reference with !=, so two equal types must be the same instance.
        if (this.deviceType != that.deviceType) {
            return false;
        }
        return this.selected == that.selected;
    }

    @Override
    public final int hashCode() {
        // The standard 31-multiplier mix runs in the field order id, type, selected, which keeps
        // the hash consistent with equals.
        int result = Integer.hashCode(this.deviceId);
        result = 31 * result + this.deviceType.hashCode();
        result = 31 * result + Boolean.hashCode(this.selected);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AudioOutputDeviceUIO(id=").append(this.deviceId).append(", type=").append(this.deviceType)
                .append(", isSelected=").append(this.selected).append(")").toString();
    }
}
