/*
 * Declares the typed holder for item_comment_layout: six public view fields plus two bound
 * variables, a domain comment and a showActions flag. inflate creates the views from the layout,
 * and bind wraps a view that already exists. Both funnel into the library with this layout id. The
 * variables are set through the abstract setters, whose subclass stores the value and schedules a
 * rebind.
 */
package com.talbevio.aparat.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.talbevio.android.aparat.domain.models.Comment;
import com.talbevio.aparat.tv.R;

public abstract class ItemCommentLayoutBinding extends ViewDataBinding {
    public final ImageView userImage;
    public final ImageView actionImage;
    public final ProgressBar progress;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView messageText;

    /**
     * Last value passed to setComment. It may be null, in which case the subclass passes null to
     * every text and image adapter.
     */
    protected Comment.CommentData comment;
    protected Boolean showActions;

    protected ItemCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView userImage, ImageView actionImage, ProgressBar progress, TextView nameText, TextView timeText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userImage = userImage;
        this.actionImage = actionImage;
        this.progress = progress;
        this.nameText = nameText;
        this.timeText = timeText;
        this.messageText = messageText;
    }

    public static ItemCommentLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemCommentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_layout, parent, attachToParent, bindingComponent);
    }

    public static ItemCommentLayoutBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindInternal(view, null);
    }

    public static ItemCommentLayoutBinding bindInternal(View view, Object bindingComponent) {
        return (ItemCommentLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_comment_layout);
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters and the caller adds
     * the returned root itself.
     */
    public static ItemCommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

    public abstract void setComment(Comment.CommentData comment);

    /**
     * This is a Boolean rather than a boolean, so null can be bound. When the subclass computes
     * visibility, null unboxes to false.
     */
    public abstract void setShowActions(Boolean showActions);

}
