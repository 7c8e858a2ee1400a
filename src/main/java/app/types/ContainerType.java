/*
 * Base for class-backed types that extend h_2 and carry a superclass, interfaces and bound type
 * arguments. Subclasses supply buildDescription, which a() falls back to, and may call
 * appendClassDescriptor to write JVM-style descriptors. getBoundType reads from bindings.
 */
package app.types;

import n6.h_2;

/** Base des types liés à une classe et à des types liés. */
public abstract class ContainerType extends h_2 {
    protected final h_2 superClass;

    protected final h_2[] superInterfaces;

    /**
     * Types liés de ce type ; jamais null (vide par défaut).
     */
    protected final TypeBindings bindings;

    private static final TypeBindings EMPTY_BINDINGS = TypeBindings.getEmpty();
    private static final h_2[] NO_TYPES = new h_2[0];

    transient volatile String cachedDescription;

    protected ContainerType(Class<?> cls, TypeBindings bindings, h_2 superClass, h_2[] superInts,
                            int hash, Object valueHandler, Object typeHandler, boolean asStatic) {
        super(cls, hash, valueHandler, typeHandler, asStatic);
        // Null bindings become the shared empty instance, so bindings.size() and getBoundType
        // never meet null. superClass and superInterfaces are kept as given, even when null.
        this.bindings = (bindings == null) ? EMPTY_BINDINGS : bindings;
        this.superClass = superClass;
        this.superInterfaces = superInts;
    }

    /**
     * Writes a JVM descriptor. A primitive becomes one letter, so int gives 'I'. A class gives 'L'
     * plus its name with dots turned to slashes, so String gives Ljava/lang/String, closed by ';'
     * only when isSuperClass is true.
     */
    protected static StringBuilder appendClassDescriptor(Class<?> cls, StringBuilder sb, boolean isSuperClass) {
        if (cls.isPrimitive()) {
            if (cls == boolean.class)       sb.append('Z');
            else if (cls == byte.class)    sb.append('B');
            else if (cls == short.class)   sb.append('S');
            else if (cls == char.class)    sb.append('C');
            else if (cls == int.class)     sb.append('I');
            else if (cls == long.class)    sb.append('J');
            else if (cls == float.class)   sb.append('F');
            else if (cls == double.class)  sb.append('D');
            else if (cls == void.class)    sb.append('V');
            else throw new IllegalStateException("Unrecognized primitive type: " + cls.getName());
        } else {
            sb.append('L');
            String name = cls.getName();
            for (int i = 0, len = name.length(); i < len; i++) {
                char c = name.charAt(i);
                if (c == '.') c = '/';
                sb.append(c);
            }
            if(isSuperClass)
                sb.append(';');
        }
        return sb;
    }
    @Override
    public String a() {
        // Reads the volatile field once into a local so the null check and the return see the same
        // value.
        String s = cachedDescription;
        return (s == null) ? buildDescription() : s;
    }
    /** Construit la description textuelle du type. */
    protected abstract String buildDescription();



    public h_2 getBoundType(int index) {
        return bindings.getBoundType(index);
    }
}
