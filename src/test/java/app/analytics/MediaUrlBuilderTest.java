/*
 * Checks the URLs MediaUrlBuilder returns against the base read from AppEnvironment's HTTP config,
 * so the expected values follow whichever backend the environment names. One test covers built
 * photo and conversation-media links. The other covers resolving a link that may be absolute or a
 * relative API path.
 */
package app.analytics;

import environment.AppEnvironment;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Media links point at the configured backend; only API paths are rewritten, with their size. */
@RunWith(RobolectricTestRunner.class)
public class MediaUrlBuilderTest {
   /**
    * Read once for each test instance, so every expected URL uses the same base the builder is
    * checked against.
    */
   private final String host = AppEnvironment.getHttpConfig().getApiUrl();
   private final MediaUrlBuilder builder = new MediaUrlBuilder();

   @Test
   public void photoAndConversationMediaUrls() {
      // With Full no size query is added, while Small appends ?size=Small, so buildPhotoUrl drops
      // the query for Full.
      assertEquals(host + "api/v2/media/p1", builder.buildPhotoUrl("p1", SizeOption.Full));
      assertEquals(host + "api/v2/media/p1?size=Small", builder.buildPhotoUrl("p1", SizeOption.Small));
      assertEquals(host + "api/v2/conversations/c1/media/m1", builder.buildConversationMediaUrl("c1", "m1"));
   }

   @Test
   public void onlyApiPathsAreResolved() {
      // An absolute link comes back unchanged and its size is ignored.
      assertEquals("https://cdn.example/x.png", builder.resolveMediaUrl("https://cdn.example/x.png", SizeOption.Medium));
      // Unlike buildPhotoUrl, resolveMediaUrl keeps ?size=Full on a relative API path.
      assertEquals(host + "api/v2/media/p1?size=Full", builder.resolveMediaUrl("api/v2/media/p1", SizeOption.Full));
   }
}
