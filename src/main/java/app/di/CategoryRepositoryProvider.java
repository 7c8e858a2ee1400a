/*
 * Supplies a CategoryRemoteSource built by NetworkModule from a CategoryApiService, such as the
 * one CategoryApiServiceProvider returns; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.CategoryRemoteSource;
import com.talbevio.aparat.android.network.service.CategoryApiService;

public abstract class CategoryRepositoryProvider implements Factory {
  public static CategoryRemoteSource provideCategoryRepository(CategoryApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideCategoryRepository(config));
  }
}
