package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.CategoryRemoteSource;
import com.talbevio.aparat.android.network.service.CategoryApiService;

public abstract class CategoryRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.provideCategoryRepository.
   */
  public static CategoryRemoteSource provideCategoryRepository(CategoryApiService config) {
    return c_2.c(NetworkModule.Companion.provideCategoryRepository(config));
  }
}
