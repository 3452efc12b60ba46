package audio.device;

import A5.x_2;

/**
 * Adds nothing to x_2. Subclasses supply all members.
 */
public abstract class AudioDeviceType extends x_2 {
}
