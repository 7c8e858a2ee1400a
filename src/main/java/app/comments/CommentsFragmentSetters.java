/*
 * Static setters that write dependencies straight into CommentsFragment's fields, one field each;
 * there is no null check, so a null argument is stored as is.
 */
package app.comments;

import app.tv.background.BackgroundManager;

import com.talbevio.aparat.tv.features.comment.CommentsFragment;

import comments.FullscreenCommentCardPresenter;

public abstract class CommentsFragmentSetters {
    public static void setBackgroundManager(CommentsFragment commentsFragment, BackgroundManager backgroundManager) {
        commentsFragment.backgroundManager = backgroundManager;
    }

    public static void setPresenter(CommentsFragment commentsFragment, FullscreenCommentCardPresenter commentsPresenter) {
        commentsFragment.fullscreenCommentCardPresenter = commentsPresenter;
    }
}
