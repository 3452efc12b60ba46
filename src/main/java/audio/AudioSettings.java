/*
 * Immutable value describing an audio capture setup as four integers. Equality, hashing and text
 * form are all built from those same four fields, so two instances made from the same numbers
 * compare equal and hash alike, and can serve as map or set keys.
 */
package audio;

import app.helpers.StringJoins;

public final class AudioSettings {

    public final int audioSource;

    public final int sampleRate;

    public final int channelCount;

    public final int audioFormat;

    public AudioSettings(
            int audioSource,
            int sampleRate,
            int channelCount,
            int audioFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AudioSettings) {
            AudioSettings s = (AudioSettings) obj;
            // A difference in any one of the four fields makes the settings unequal.
            if (this.audioSource != s.audioSource
                    || this.sampleRate != s.sampleRate
                    || this.channelCount != s.channelCount
                    || this.audioFormat != s.audioFormat) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed order, XOR then multiply by 1000003, with int overflow
        // wrapping silently. Because of the fixed order, swapping the sampleRate and channelCount
        // values generally gives a different hash.
        return ((((((this.audioSource ^ 1000003) * 1000003) ^ this.sampleRate) * 1000003) ^ this.channelCount) * 1000003) ^ this.audioFormat;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Settings{audioSource=");
        sb.append(this.audioSource);
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", channelCount=");
        sb.append(this.channelCount);
        sb.append(", audioFormat=");
        // Appends the format value and then the closing brace to finish the text.
        return StringJoins.appendIntAndString(sb, this.audioFormat, "}");
    }
}
