/*
 * Component type joining Injector and BaseComponent, declaring no members itself.
 */
package di.components;

import injectors.Injector;

public interface CommentComponent extends Injector, BaseComponent {
}
