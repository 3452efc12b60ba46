package audio.device;

/**
 * Declares no members of its own; subclasses supply all members. (Its supertype was the R8-merged
 * holder A5.x_2, which stands for no single real type.)
 */
public abstract class AudioDeviceType {
}
