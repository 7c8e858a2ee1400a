package app.event;

public abstract class Event {

    /**
     * Create an event of the given payload.
     *
     * @param payload payload of event
     * @return an event of the given payload
     */
    public static Event ofPayload(Object payload) {
        // The event gets a null code and DEFAULT priority. A null payload throws
        // NullPointerException.
        return new EventValue(null, payload, Priority.DEFAULT);
    }

    /**
     * Event code, may be null.
     */
    public abstract Integer getCode();

    /**
     * Payload of event
     */
    public abstract Object getPayload();

    /**
     * Priority of event
     */
    public abstract Priority getPriority();
}
