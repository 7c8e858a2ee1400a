/*
 * Declares the typed holder for item_fullscreen_comment_layout, with background, thumbnail, title
 * and description views and one bound variable, a UI-model comment. inflate builds the views from
 * the layout, and bind wraps existing ones. Both reach the library with this layout id and cast
 * the binding it returns. setComment is left to the subclass, which stores the value and schedules
 * a rebind.
 */
package com.talbevio.aparat.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.talbevio.aparat.tv.R;
import com.talbevio.aparat.tv.core.model.CommentUiModel;

public abstract class ItemFullscreenCommentLayoutBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView descriptionText;

    /**
     * Holds the last value given to setComment. The subclass reads it only inside executeBindings.
     */
    protected CommentUiModel.CommentData comment;

    protected ItemFullscreenCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, ImageView thumbnailImage, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static ItemFullscreenCommentLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemFullscreenCommentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fullscreen_comment_layout, parent, attachToParent, bindingComponent);
    }

    /**
     * Passes a null binding component, so no custom component takes part in the bind.
     */
    public static ItemFullscreenCommentLayoutBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindInternal(view, null);
    }

    public static ItemFullscreenCommentLayoutBinding bindInternal(View view, Object bindingComponent) {
        return (ItemFullscreenCommentLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_fullscreen_comment_layout);
    }

    /**
     * Delegates to inflateInternal with a null component. With attachToParent false, adding the
     * root is left to the caller.
     */
    public static ItemFullscreenCommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

    public abstract void setComment(CommentUiModel.CommentData comment);

}
