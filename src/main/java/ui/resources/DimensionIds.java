/*
 * Holds three fixed integer id constants that code refers to by name.
 */
package ui.resources;

public abstract class DimensionIds {
    public static final int id7f0700b6 = 2131165366;
    public static final int id7f0700b7 = 2131165367;
    public static final int id7f0700b8 = 2131165368;
}
