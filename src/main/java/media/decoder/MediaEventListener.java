package media.decoder;

import pipeline.CodecEventListener;

/**
 * A marker interface: it is a CodecEventListener and adds no members of its own.
 */
public interface MediaEventListener extends CodecEventListener {
}
