/*
 * Abstract wrapper around a factory returning any value, possibly null.
 */
package app.ui.tree

abstract class NodeFactoryHolder private constructor(val factory: () -> Any?) {

}
