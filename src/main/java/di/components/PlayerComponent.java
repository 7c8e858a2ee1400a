/*
 * Component type joining PlayerInjector and BaseComponent, declaring no members itself.
 */
package di.components;

import injectors.PlayerInjector;

public interface PlayerComponent extends PlayerInjector, BaseComponent {
}
