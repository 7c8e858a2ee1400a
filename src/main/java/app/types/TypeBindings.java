/*
 * Holds an ordered list of bound types with parallel names, and shares a single EMPTY instance
 * through getEmpty. The hash is computed once in the constructor. Equality, size and index lookup
 * look only at types.
 */
package app.types;

import java.io.Serializable;

import n6.h_2;

public class TypeBindings implements Serializable {
    private static final String[] EMPTY_NAMES = new String[0];
    private static final h_2[] EMPTY_TYPES = new h_2[0];
    private static final TypeBindings EMPTY = new TypeBindings(EMPTY_NAMES, EMPTY_TYPES, null);
    private final String[] names;
    private final h_2[] types;
    private final String[] bindingNames;
    private final int hashCode;

    private TypeBindings(String[] names, h_2[] types, String[] bindingNames) {
        int len;
        if (names == null) {
            names = EMPTY_NAMES;
            len = 0;
        } else {
            len = names.length;
        }
        this.names = names;

        if (types == null) {
            types = EMPTY_TYPES;
        }
        this.types = types;

        // Names and types must have equal lengths; for example, 2 names with 3 types throws
        // IllegalArgumentException.
        if (len != types.length) {
            throw new IllegalArgumentException("Mismatching names ("+len+"), types ("+types.length+")");
        }
        // The hash is 1 plus the sum of the type hashes, so hashes 3 and 5 give 9. The sum ignores
        // order and wraps on int overflow.
        int h = 1;
        for (int i = 0, count = types.length; i < count; ++i) {
            h += this.types[i].hashCode();
        }
        this.bindingNames = bindingNames;
        hashCode = h;
    }

    public static TypeBindings getEmpty() {
        return EMPTY;
    }



    public h_2 getBoundType(int index) {
        // Out-of-range indexes, including negative ones, return null instead of throwing.
        if (index >= 0 && index < types.length) {
            return types[index];
        }
        return null;
    }

    public int size() {
        return types.length;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!B6.b_2.e(o, getClass())) return false;
        TypeBindings other = (TypeBindings) o;
        int len = types.length;
        if (len != other.size()) return false;
        h_2[] otherTypes = other.types;
        // Compares types pairwise in order. Names and bindingNames are not compared.
        for (int i = 0; i < len; ++i) {
            if (!otherTypes[i].equals(types[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public String toString() {
        // Empty bindings print as <>. Otherwise each type's b() result is joined by commas inside
        // angle brackets.
        if(types.length == 0) {
            return "<>";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('<');
        for (int i = 0, len = types.length; i < len; ++i) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(types[i].b());
        }
        sb.append('>');
        return sb.toString();
    }
}
