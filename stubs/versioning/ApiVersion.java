// Stand-in for the identity SDK's ApiVersion (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the API version annotation of its endpoints.
package versioning;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiVersion {

    String version();
}
