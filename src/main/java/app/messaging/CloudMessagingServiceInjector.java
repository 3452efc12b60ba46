package app.messaging;

/**
 * Hilt entry point of the push service: HiltMessagingService casts its generated component to this
 * type before reading the bindings; the service-level component (ServiceComponentImpl) implements
 * it. It declares no members.
 */
public interface CloudMessagingServiceInjector {
}
