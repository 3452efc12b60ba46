package nz.co.dravonia.app.infrastructure.models;

/**
 * Identifies who starts a chat by an id and a display name.
 */
public interface ChatInitiator {
   String getInitiatorId();

   String getInitiatorName();
}
