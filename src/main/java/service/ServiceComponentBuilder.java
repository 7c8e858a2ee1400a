package service;

import downloadinjector.StreamDownloadService_GeneratedInjector;

/**
 * The service component's side of the download service injector.
 */
public interface ServiceComponentBuilder extends StreamDownloadService_GeneratedInjector {
}
