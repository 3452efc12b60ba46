// Stand-in for the identity SDK's DocumentCreateResponse (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the API client's document create response: no members are read.
package com.ixsafen.api.client.data;

public class DocumentCreateResponse {
}
