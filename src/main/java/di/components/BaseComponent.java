/*
 * Shared parent component type; adds nothing to Injector.
 */
package di.components;

import injectors.Injector;

public interface BaseComponent extends Injector {}
