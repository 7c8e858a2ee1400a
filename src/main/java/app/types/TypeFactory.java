/*
 * Creates a single shared factory that holds a type cache and a context pointing back at the
 * factory itself. It also prebuilds SimpleClassType constants for a few common classes.
 * getInstance returns that one instance, and the cache-taking constructor builds a default cache
 * when given null.
 */
package app.types;

import java.io.Serializable;

import n6.h_2;

/**
 Fabrique de types, avec des instances partagées pour les types de base.
*/
public final class TypeFactory implements Serializable {
    private static final h_2[] EMPTY_TYPES = new h_2[0];
    /**
     * INSTANCE is created before the static fields below it, so the constructor must not read them
     * or it would see null.
     */
    protected final static TypeFactory INSTANCE = new TypeFactory();
    protected final static TypeBindings EMPTY_BINDINGS = TypeBindings.getEmpty();
    /**
     * Boolean.TYPE, Integer.TYPE and Long.TYPE are the primitive classes, not the wrapper classes.
     */
    protected final static SimpleClassType BOOLEAN_TYPE = new SimpleClassType(Boolean.TYPE);
    protected final static SimpleClassType INT_TYPE = new SimpleClassType(Integer.TYPE);
    protected final static SimpleClassType LONG_TYPE = new SimpleClassType(Long.TYPE);
    protected final static SimpleClassType STRING_TYPE = new SimpleClassType(String.class);
    protected final static SimpleClassType OBJECT_TYPE = new SimpleClassType(Object.class);
    protected final static SimpleClassType COMPARABLE_TYPE = new SimpleClassType(Comparable.class);
    protected final static SimpleClassType ENUM_TYPE = new SimpleClassType(Enum.class);
    protected final static SimpleClassType CLASS_TYPE = new SimpleClassType(Class.class);
    private final static Class<?> STRING_CLASS = String.class;
    private final static Class<?> OBJECT_CLASS = Object.class;
    private final static Class<?> COMPARABLE_CLASS = Comparable.class;
    private final static Class<?> CLASS_CLASS = Class.class;
    private final static Class<?> ENUM_CLASS = Enum.class;
    private final static Class<?> BOOLEAN_CLASS = Boolean.TYPE;
    private final static Class<?> INT_CLASS = Integer.TYPE;
    private final static Class<?> LONG_CLASS = Long.TYPE;
    protected final B6.d_2 typeCache;


    /**
     * Contexte lié à cette fabrique.
     */
    protected final TypeFactoryContext resolverContext;
    /**
     * Modificateurs de type (null ici).
     */
    protected final TypeModifier[] typeModifiers;
    /**
     * Chargeur de classe (null ici).
     */
    protected final ClassLoader classLoader;

    private TypeFactory() {
        this(null);
    }

    /**
     * Instance partagée.
     */
    public static TypeFactory getInstance() {
        return INSTANCE;
    }

    protected TypeFactory(B6.d_2 typeCache) {
        // When no cache is given, a new B6.d_2 is built with 16 and 200.
        this.typeCache = (typeCache == null) ? new B6.d_2(16, 200) : typeCache;
         // The context receives this before typeModifiers and classLoader are assigned, so it must
         // not read them during construction.
         resolverContext = new TypeFactoryContext( this);
        typeModifiers = null;
        classLoader = null;
    }

}
