/*
 * Holds a platform OutputConfiguration together with a settable physical camera id, so that both
 * take part in equality and hashing. Two instances are equal only when the configurations and the
 * ids match, with nulls compared through Objects.equals. The configuration must be non-null
 * whenever hashCode is called.
 */
package app.camera.session;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

/**
 * Data kept by OutputConfigImplApi26: the platform OutputConfiguration and the physical camera id
 * next to it.
 */
public final class OutputConfigDataApi26 {
    public final OutputConfiguration outputConfiguration;
    /**
     * Starts as null and can change later; equality and hash always use its present value.
     */
    public String physicalCameraId;

    public OutputConfigDataApi26(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigDataApi26)) {
            return false;
        }
        OutputConfigDataApi26 other = (OutputConfigDataApi26) obj;
        return Objects.equals(this.outputConfiguration, other.outputConfiguration)
                && Objects.equals(this.physicalCameraId, other.physicalCameraId);
    }

    @Override
    public int hashCode() {
        int hash = 31 ^ this.outputConfiguration.hashCode();
        // The shift and subtract give hash * 31. With a configuration hash of 1: 31 ^ 1 = 30, 30 *
        // 31 = 930, and this is XORed with the id's hash, which is 0 for null.
        return ((hash << 5) - hash) ^ Objects.hashCode(this.physicalCameraId);
    }
}
