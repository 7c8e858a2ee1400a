package app.event;

/**
 * Three event priority levels; Event.ofPayload uses DEFAULT for new events.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
