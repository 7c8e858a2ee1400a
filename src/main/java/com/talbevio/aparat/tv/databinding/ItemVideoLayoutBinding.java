/*
 * Declares the typed holder for item_video_layout. It has a shaped thumbnail, background and
 * selection-border images, two ConstraintLayouts for channel info and the root, and duration,
 * title and channel texts, plus one bound variable, a Video. inflate creates the views from the
 * layout and bind wraps existing ones; both go through the library with this layout id and cast
 * its result. The subclass implements setVideo by storing the value and scheduling a rebind.
 */
package com.talbevio.aparat.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbevio.aparat.tv.R;
import com.talbevio.aparat.tv.core.model.Video;

public abstract class ItemVideoLayoutBinding extends ViewDataBinding {
    public final ShapeableImageView thumbnail;
    public final ImageView backgroundImage;
    public final ImageView selectedBorder;
    public final ConstraintLayout channelInfo;
    public final ConstraintLayout rootLayout;
    public final TextView durationText;
    public final TextView titleText;
    public final TextView channelText;

    /**
     * Last video given to setVideo, possibly null. The subclass reads it when it executes
     * bindings.
     */
    protected Video video;

    protected ItemVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView thumbnail, ImageView backgroundImage, ImageView selectedBorder, ConstraintLayout channelInfo, ConstraintLayout rootLayout, TextView durationText, TextView titleText, TextView channelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.backgroundImage = backgroundImage;
        this.selectedBorder = selectedBorder;
        this.channelInfo = channelInfo;
        this.rootLayout = rootLayout;
        this.durationText = durationText;
        this.titleText = titleText;
        this.channelText = channelText;
    }

    public static ItemVideoLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemVideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_layout, parent, attachToParent, bindingComponent);
    }

    public static ItemVideoLayoutBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindInternal(view, null);
    }

    public static ItemVideoLayoutBinding bindInternal(View view, Object bindingComponent) {
        return (ItemVideoLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_video_layout);
    }

    /**
     * Same as inflateInternal with a null component. Use bind instead when the views already
     * exist.
     */
    public static ItemVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

    /**
     * Takes effect on the next rebind, not immediately.
     */
    public abstract void setVideo(Video video);

}
