/*
 * Declares the typed view holder for the auth_interface layout. Its app bar, toolbar and
 * AuthWebView are public final fields that a subclass fills in its constructor. Callers get an
 * instance through bind, which hands an already inflated view to the data binding library for this
 * layout id.
 */
package com.talbevio.android.auth.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.talbevio.android.auth.webview.AuthWebView;

import com.talbevio.aparat.tv.R;

public abstract class AuthInterfaceBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final AuthWebView webView;

    protected AuthInterfaceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Toolbar toolbar, AuthWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static AuthInterfaceBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindInternal(view, null);
    }

    public static AuthInterfaceBinding bindInternal(View view, Object bindingComponent) {
        // The cast relies on the library returning the binding registered for
        // R.layout.auth_interface.
        return (AuthInterfaceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.auth_interface);
    }
}
