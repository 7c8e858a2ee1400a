/*
 * Component type joining SettingsInjector and BaseComponent, declaring no members itself.
 */
package di.components;

import injectors.SettingsInjector;

public interface SettingsComponent extends SettingsInjector, BaseComponent {

}
