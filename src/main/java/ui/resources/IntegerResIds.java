/*
 * Holds one fixed integer id constant that code refers to by name.
 */
package ui.resources;

public abstract class IntegerResIds {
    public static final int id7f0404c2 = 2130969794;
}
