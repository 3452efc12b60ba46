package app.util4;

/**
 * Common base of the line writers and parameter handlers (PrintSink, CollectionParameterHandler,
 * BodyAndHeaderHandler); it holds no state and declares no members of its own.
 */
public abstract class LineWriterBase {
}
