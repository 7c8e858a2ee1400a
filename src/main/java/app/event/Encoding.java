/*
 * Holds an encoding name as an immutable value; instances come only from of, which rejects a null
 * name, and two instances are equal and hash alike exactly when their names match.
 */
package app.event;

public final class Encoding {
  private final String name;

  private Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  public static Encoding of(String name) {
    return new Encoding(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof Encoding) {
      Encoding that = (Encoding) o;
      return this.name.equals(that.name);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // For the name "a" (hash 97) this gives 1 * 1000003 ^ 97 = 999970.
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Encoding{"
        + "name=\"" + name + "\""
        + "}";
  }
}
