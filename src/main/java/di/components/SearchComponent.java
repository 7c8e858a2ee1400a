/*
 * Component type joining SearchInjector and BaseComponent, declaring no members itself.
 */
package di.components;

import injectors.SearchInjector;

public interface SearchComponent extends SearchInjector, BaseComponent {
}
