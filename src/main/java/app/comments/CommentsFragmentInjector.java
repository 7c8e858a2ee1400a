/*
 * Injection hook; HiltCommentsBaseFragment casts its generated component to this type.
 */
package app.comments;

import com.talbevio.aparat.tv.features.comment.CommentsFragment;

public interface CommentsFragmentInjector {
    void injectCommentsFragment(CommentsFragment commentsFragment);
}
