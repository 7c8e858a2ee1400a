/*
 * Implements the auth layout binding for a layout with no variables: it maps the root
 * ConstraintLayout and three child views by id and tracks only a dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package auth.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talbevio.android.auth.webview.AuthWebView;

import com.talbevio.aparat.tv.R;

public class AuthLayoutBindingImpl extends AuthLayoutBinding {

    // View id -> index in the mapped bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 match the views array slots the private constructor casts; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    private final ConstraintLayout mRootView;

    /**
     * Starts at -1 so the binding counts as pending before any call; any nonzero value means
     * pending.
     */
    private long mDirtyFlags = -1L;

    public AuthLayoutBindingImpl(DataBindingComponent bindings, View root) {
        // 4 is the array size: the root plus the three mapped views.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, sViewsWithIds));
    }

    /**
     * The layout has no variables and observes no fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private AuthLayoutBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0,
                (AppBarLayout) views[1],
                (Toolbar) views[2],
                (AuthWebView) views[3]);

        this.mRootView = (ConstraintLayout) views[0];
        this.mRootView.setTag(null);

        setRootTag(root);

        // Runs last, after the fields are set, so the flag becomes 1 and a rebind is requested for
        // the finished binding.
        invalidateAll();
    }
}
