package unnamed;

import u0.d_2;

/**
 * Two fixed style instances, each built once when the class loads.
 */
public abstract class MentionStyles {

    public static final d_2 primaryStyle = new d_2(PreviewLambda.zeroIndexInstance, false, -377092108);

    public static final d_2 secondaryStyle = new d_2(DemoContentLambda.demoInstance, false, -160006740);
}
