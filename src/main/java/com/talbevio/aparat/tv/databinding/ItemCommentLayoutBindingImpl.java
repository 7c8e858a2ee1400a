/*
 * Concrete binding for item_comment_layout that turns a comment and a showActions flag into text,
 * image and visibility updates. Each setter stores its value, sets its own dirty bit and requests
 * a rebind, while invalidateAll sets bit 4 instead. executeBindings takes and clears the flags
 * under the lock, reads the comment's date, body, channel name and photo, and applies only the
 * groups whose bits are set.
 */
package com.talbevio.aparat.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.talbevio.android.aparat.domain.models.Channel;
import com.talbevio.android.aparat.domain.models.Comment;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCommentLayoutBindingImpl extends ItemCommentLayoutBinding {
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    /**
     * Null because every view is found by its binding tag in the layout and none by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ItemCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus six views, cast by index in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    @Override
    public void setComment(Comment.CommentData comment) {
        this.comment = comment;
        synchronized (this) {
            // Bit 1 marks the comment as changed. executeBindings() tests it through mask 5.
            this.mDirtyFlags |= 1;
        }
        // The id passed here matches the one setVariable routes to setComment.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setShowActions(Boolean showActions) {
        this.showActions = showActions;
        synchronized (this) {
            // Bit 2 marks showActions as changed. executeBindings() tests it through mask 6.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is shared by masks 5 and 6, so a full invalidate refreshes text and visibility
            // alike. Assigning rather than OR-ing drops any pending bits, which changes nothing
            // because 4 already satisfies both masks.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 2 match the ids these setters notify. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (variableId == 1) {
            setComment((Comment.CommentData) variable);
        } else if (variableId == 2) {
            setShowActions((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and the reset happen together under the lock. A setter that runs during
            // the rest of this method therefore sets a fresh bit and gets its own rebind.
            this.mDirtyFlags = 0;
        }

        String userImageUrl = null;
        String commentTime = null;
        String commentUserName = null;
        boolean show = false;
        Comment.CommentData commentData = comment;
        String commentText = null;
        Boolean showActionsData = showActions;

        // flag 1: comment changed, flag 2: showActions changed
        if ((dirtyFlags & 5) != 0) {
            if (commentData != null) {
                commentTime = commentData.getDate();
                Channel channel = commentData.getChannel();
                commentText = commentData.getBody();
                if (channel != null) {
                    commentUserName = channel.getName();
                    userImageUrl = channel.getPhoto();
                }
            }
        }

        // Example: showActions true gives show false, and false is passed to setVisible for the
        // user image, action image, name and time. showActions null unboxes to false, so show is
        // true. A call to setShowActions alone sets only bit 2 and leaves the text group
        // untouched.
        if ((dirtyFlags & 6) != 0) {
            // show is the negation of the safeUnbox result. The progress bar below gets the raw Boolean
            // instead, which may be null.
            show = !ViewDataBinding.safeUnbox(showActionsData);
        }

        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisible(userImage, show);
            BindingAdapters.setVisible(actionImage, show);
            BindingAdapters.setProgressVisible(progress, showActionsData);
            BindingAdapters.setVisible(nameText, show);
            BindingAdapters.setVisible(timeText, show);
        }

        // These run whenever bit 1 or 4 is set, so a null comment or null channel still reaches
        // the adapters as null values rather than being skipped.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.loadImage(userImage, userImageUrl);
            TextViewBindingAdapter.setText(nameText, commentUserName);
            TextViewBindingAdapter.setText(timeText, commentTime);
            TextViewBindingAdapter.setText(messageText, commentText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private ItemCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // -1 sets every bit. invalidateAll below overwrites it with 4.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding markers that mapBindings read to find these views.
        this.userImage.setTag(null);
        this.actionImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

}
