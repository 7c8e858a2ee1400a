/*
 * Supplies a ListMoreLinkUseCase.ListMoreLinkParams value through getCache.
 */
package app.usecase;

import app.list.ListMoreLinkUseCase;

public interface CacheProvider {
    ListMoreLinkUseCase.ListMoreLinkParams getCache();
}
