/*
 * Stores the TypeFactory handed to it as a back reference.
 */
package app.types;

import java.io.Serializable;

public class TypeFactoryContext implements Serializable {

    protected final TypeFactory factory;
    public TypeFactoryContext(TypeFactory f) { factory = f; }

}
