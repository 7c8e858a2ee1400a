package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.CommentRemoteSource;
import com.talbevio.aparat.android.network.service.CommentApiService;

public abstract class CommentRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.provideCommentRepository.
   */
  public static CommentRemoteSource provideCommentRepository(CommentApiService commentApiService) {
    return c_2.c(NetworkModule.Companion.provideCommentRepository(commentApiService));
  }
}
