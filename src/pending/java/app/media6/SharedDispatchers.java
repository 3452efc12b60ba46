/*
 * Two shared u0.d_2 instances, each built once when the class loads, over ImagePlaceholderContent
 * and LazyItemContent.
 */
package app.media6;

public abstract class SharedDispatchers {
    public static final u0.d_2 firstDispatcher = new u0.d_2(ImagePlaceholderContent.INSTANCE, false, -1966418764);
    public static final u0.d_2 secondDispatcher = new u0.d_2(LazyItemContent.INSTANCE, false, 634952427);
}
