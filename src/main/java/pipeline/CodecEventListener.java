package pipeline;

/**
 * Common type of the listeners a codec step reports to (decoder and media events). It declares no
 * members of its own.
 */
public interface CodecEventListener {
}
