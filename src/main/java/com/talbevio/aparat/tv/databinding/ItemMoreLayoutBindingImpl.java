/*
 * Concrete binding for item_more_layout with no variables. It finds the three child views by id
 * and the root through slot 0, hands them to the parent, and keeps only a dirty flag.
 * invalidateAll sets the flag and requests a rebind, and executeBindings just clears it, so there
 * is nothing to refresh.
 */
package com.talbevio.aparat.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbevio.aparat.tv.R;

public class ItemMoreLayoutBindingImpl extends ItemMoreLayoutBinding {
    private long mDirtyFlags;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 receive these views in this order. The private constructor casts them by
        // the same indices, so a change here must be mirrored there.
        sViewsWithIds.put(R.id.image_view_item_more_background, 1);
        sViewsWithIds.put(R.id.text_view_item_more_title, 2);
        sViewsWithIds.put(R.id.image_view_video_selected_border, 3);
    }

    public ItemMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private ItemMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // -1 sets every bit until invalidateAll below writes 1.
        this.mDirtyFlags = -1;
        // The root's tag is cleared. The other views were found by id, so their tags are left
        // alone.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

}
