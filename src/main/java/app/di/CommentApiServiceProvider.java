/*
 * Supplies the CommentApiService that NetworkModule creates from a Retrofit instance; the result
 * is checked so that null throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.CommentApiService;
import retrofit2.Retrofit;

public abstract class CommentApiServiceProvider implements Factory {
  public static CommentApiService provideCommentApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideCommentApiService(retrofit));
  }
}
