package app.event;

/**
 * Builds a Transport from a name, a message class, an Encoding and an Encoder.
 */
public interface TransportFactory {

    public Transport create(String transport, Class messageType, Encoding encoding, Encoder encoder);
}
