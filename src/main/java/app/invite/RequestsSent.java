/*
 * Network event carrying how many requests were sent, with equality based on that count.
 */
package app.invite;

import app.connections.NetworkEvent;


public final class RequestsSent extends NetworkEvent  {
	public final int numRequests;

	public RequestsSent(int i) {
		this.numRequests = i;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RequestsSent)) {
			return false;
		}
		return this.numRequests == ((RequestsSent) obj).numRequests;
	}

	@Override
	public final int hashCode() {
		// The count itself serves as the hash, consistent with equals comparing only numRequests.
		return this.numRequests;
	}

	@Override
	public final String toString() {
		return new StringBuilder("RequestsSent(numRequests=").append(this.numRequests).append(")").toString();
	}
}
