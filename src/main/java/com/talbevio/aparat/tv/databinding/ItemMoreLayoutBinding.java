/*
 * Declares the typed holder for item_more_layout, exposing a shaped background image, a selection
 * border image, the root ConstraintLayout and a title text. The layout has no bound variables, so
 * the class is only a set of view references. inflate creates them from the layout, bind wraps an
 * already inflated view, and both let the library pick the binding by this layout id.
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

public abstract class ItemMoreLayoutBinding extends ViewDataBinding {
    public final ShapeableImageView backgroundImage;
    public final ImageView selectedBorder;
    /**
     * The root view of the layout. The subclass fills it from slot 0, the same view that is passed
     * as root.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    protected ItemMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView backgroundImage, ImageView selectedBorder, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.selectedBorder = selectedBorder;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static ItemMoreLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemMoreLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_layout, parent, attachToParent, bindingComponent);
    }

    public static ItemMoreLayoutBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindInternal(view, null);
    }

    public static ItemMoreLayoutBinding bindInternal(View view, Object bindingComponent) {
        // Casts whatever the library binds for R.layout.item_more_layout to this type.
        return (ItemMoreLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_more_layout);
    }

    public static ItemMoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

}
