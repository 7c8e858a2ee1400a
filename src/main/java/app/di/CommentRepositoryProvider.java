/*
 * Supplies a CommentRemoteSource that NetworkModule wraps around a CommentApiService, such as the
 * one from CommentApiServiceProvider, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.CommentRemoteSource;
import com.talbevio.aparat.android.network.service.CommentApiService;

public abstract class CommentRepositoryProvider implements Factory {
  public static CommentRemoteSource provideCommentRepository(CommentApiService commentApiService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideCommentRepository(commentApiService));
  }
}
