/*
 * Component type joining ProfileInjector and BaseComponent, declaring no members itself.
 */
package di.components;

import injectors.ProfileInjector;

public interface ProfileComponent extends ProfileInjector, BaseComponent {
}
