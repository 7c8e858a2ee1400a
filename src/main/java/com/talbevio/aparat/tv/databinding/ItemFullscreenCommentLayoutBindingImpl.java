/*
 * Concrete binding for item_fullscreen_comment_layout that copies a comment's name, body and
 * avatar into the title, description and thumbnail views. setComment sets bit 1 and invalidateAll
 * sets bit 2. executeBindings snapshots and clears the flags under the lock and does all its work
 * when either bit is set. The background image is only looked up, never bound.
 */
package com.talbevio.aparat.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.talbevio.aparat.tv.R;
import com.talbevio.aparat.tv.core.model.CommentUiModel;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFullscreenCommentLayoutBindingImpl extends ItemFullscreenCommentLayoutBinding {
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The background is the only view found by id, and it fills slot 4. Slots 1 to 3 come from
        // binding tags.
        sViewsWithIds.put(R.id.image_view_item_fullscreen_comment_background, 4);
    }

    public ItemFullscreenCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus four views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    @Override
    public void setComment(CommentUiModel.CommentData comment) {
        this.comment = comment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 1 is the same id that setVariable accepts for the comment.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full refresh. Mask 3 in executeBindings() is the comment bit 1 plus this bit 2.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setComment((CommentUiModel.CommentData) variable);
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
            this.mDirtyFlags = 0;
        }

        String title = null;
        String thumbnailUrl = null;
        String description = null;
        CommentUiModel.CommentData commentData = comment;

        // Example: setComment(null) leaves the flags at 1, which passes mask 3. Every field then
        // stays null, so null is sent to the image loader and to all three text setters.
        if ((dirtyFlags & 3) != 0) {
            if (commentData != null) {
                title = commentData.getName();
                description = commentData.getBody();
                thumbnailUrl = commentData.getAvatar();
            }
        }

        // Both blocks test the same mask, so values are computed only when they will be applied.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.loadImage(thumbnailImage, thumbnailUrl);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(descriptionText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private ItemFullscreenCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // -1 sets every bit until invalidateAll below writes 2.
        this.mDirtyFlags = -1;
        // Only the views mapped through binding tags have their tags cleared. The background,
        // found by id, is left as is.
        this.thumbnailImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

}
