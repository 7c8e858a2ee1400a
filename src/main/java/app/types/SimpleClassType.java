/*
 * Models a class type with optional bound type arguments. It builds a readable name for a() and a
 * JVM-style descriptor for c(), and it compares instances by exact class, by a, and by bindings.
 */
package app.types;

import n6.h_2;

/** Type simple lié à une classe, avec ses types liés éventuels. */
public class SimpleClassType extends ContainerType {

    protected SimpleClassType(Class<?> clazz) {
        this(clazz, TypeBindings.getEmpty(), null, null);
    }


    public static SimpleClassType forClass(Class<?> cls) {
        // Null bindings passed here are replaced by the empty bindings in ContainerType, so the
        // result matches the one-argument constructor.
        return new SimpleClassType(cls, null, null, null, null, null, false);
    }

    protected SimpleClassType(Class<?> cls, TypeBindings bindings, h_2 superClass, h_2[] superInts) {
        this(cls, bindings, superClass, superInts, null, null, false);
    }

    protected SimpleClassType(Class<?> cls, TypeBindings bindings, h_2 superClass, h_2[] superInts,
                              Object valueHandler, Object typeHandler, boolean asStatic) {
        // The hash is always passed to the superclass as 0.
        super(cls, bindings, superClass, superInts, 0, valueHandler, typeHandler, asStatic);
    }



    @Override
    protected String buildDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append(a.getName());


        // Gestion des bindings
        int count = bindings.size();
        // With two bound types whose a() returns X and Y, the result is a's name followed by
        // <X,Y>. With no bound types, no brackets are added.
        if (count > 0) {
            sb.append('<');
            for (int i = 0; i < count; i++) {
                l6.a_2 t = getBoundType(i);
                if (i > 0) sb.append(',');
                sb.append(t.a());
            }
            sb.append('>');
        }
        return sb.toString();
    }
    @Override
    public StringBuilder c(StringBuilder sb) {
        ContainerType.appendClassDescriptor(a, sb, false);
        int count = bindings.size();
        if (count > 0) {
            sb.append('<');
            for (int i = 0; i < count; i++) {
                // Bound descriptors are appended back to back with no comma, each ending in its
                // own ';', for example Ljava/util/List<Ljava/lang/String;>;.
                sb = getBoundType(i).c(sb);
            }
            sb.append('>');
        }
        sb.append(';');
        return sb;
    }


    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // This requires an exact class match, so a subclass instance is never equal to a
        // SimpleClassType.
        if (o.getClass() != getClass()) return false;
        SimpleClassType other = (SimpleClassType) o;

        if (other.a != a) return false;

        return bindings.equals(other.bindings);
    }

    @Override public String toString()
    {
        return new StringBuilder(40)
                .append("[simple type, class ")
                .append(buildDescription())
                .append(']')
                .toString();
    }
}
