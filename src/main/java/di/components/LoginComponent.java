/*
 * Component type joining LoginInjector and BaseComponent, declaring no members itself.
 */
package di.components;

import injectors.LoginInjector;

public interface LoginComponent extends LoginInjector, BaseComponent {
}
