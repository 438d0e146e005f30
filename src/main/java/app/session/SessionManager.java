/*
 * Declares a session service contract that can be given a session, started, and checked for
 * activity. It also declares a fixed set of session kinds and SessionDetails, a value type
 * identified only by its session id.
 */
package app.session;

import java.util.Objects;

import text.StringHelper;

public interface SessionManager {

	public void setSession(SessionDetails sessionDetails);
	public boolean isActive();
	public void start();
	
	public enum SessionType {

		CRASHLYTICS,
		PERFORMANCE,
		MATT_SAYS_HI;

		private SessionType() {
		}
	}
	
	/**
	 * Two instances are equal exactly when their sessionId strings are equal, with two nulls
	 * counting as equal.
	 */
	public final class SessionDetails {

		public final String sessionId;
		
		public SessionDetails(String sessionId) {
			this.sessionId = sessionId;
		}
		
		@Override
		public final boolean equals(Object obj) {
			if(this == obj)
				return true;
			
			if(!(obj instanceof SessionDetails))
				return false;
			
			SessionDetails sessionDetails = (SessionDetails) obj;
			if(!Objects.equals(sessionId, sessionDetails.sessionId))
				return false;
			
			return true;
		}

		@Override
		public final int hashCode() {
			// Calls sessionId.hashCode directly, so hashing needs a non-null sessionId.
			return sessionId.hashCode();
		}
	
		@Override
		public final String toString() {
			return StringHelper.appendAndToString(new StringBuilder("SessionDetails(sessionId="), sessionId, ')');
		}

	}
}
