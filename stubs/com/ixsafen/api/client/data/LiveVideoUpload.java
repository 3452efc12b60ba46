// Stand-in for the identity SDK's LiveVideoUpload (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the API client's live video upload response: no members are read.
package com.ixsafen.api.client.data;

public class LiveVideoUpload {
}
