/*
 * Component type joining DownloadInjector and BaseComponent, declaring no members itself.
 */
package di.components;

import injectors.DownloadInjector;

public interface DownloadComponent extends DownloadInjector, BaseComponent {

}
