/*
 * Component type joining HomeInjector and BaseComponent, declaring no members itself.
 */
package di.components;

import injectors.HomeInjector;

public interface HomeComponent extends HomeInjector, BaseComponent {
}
