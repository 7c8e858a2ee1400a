/*
 * Declares the data-binding type for a layout with an app bar, a toolbar and an AuthWebView,
 * exposing them as final fields set once at construction.
 */
package auth.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talbevio.android.auth.webview.AuthWebView;

public abstract class AuthLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final AuthWebView webView;

    /**
     * obj, view and i go to ViewDataBinding unchanged; AuthLayoutBindingImpl passes 0 for i.
     */
    protected AuthLayoutBinding(Object obj, View view, int i,
                                AppBarLayout appBarLayout, Toolbar toolbar, AuthWebView authWebView) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.toolbar = toolbar;
        this.webView = authWebView;
    }
}
