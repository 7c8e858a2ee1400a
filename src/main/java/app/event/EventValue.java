/*
 * Immutable Event holding an optional code, a required payload and a required priority, with
 * equality, hashing and toString over all three; Event.ofPayload creates one with a null code and
 * DEFAULT priority.
 */
package app.event;

final class EventValue extends Event {
  private final Integer code;
  private final Object payload;
  private final Priority priority;

  EventValue(Integer code, Object payload, Priority priority) {
    this.code = code;
    // Payload and priority are rejected here when null so equals and hashCode can call methods on
    // them without checks; only code may stay null.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public Object getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Event through its getters, not only another EventValue.
    if (o instanceof Event) {
      Event that = (Event) o;
      return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
          && (this.payload.equals(that.getPayload()))
          && (this.priority.equals(that.getPriority()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null code contributes 0 to the hash, matching equals, which treats two null codes as
    // equal.
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + code + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }
}
