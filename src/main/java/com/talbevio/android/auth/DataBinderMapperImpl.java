/*
 * Maps layout ids and view tags to data-binding classes for the auth module. The static lookup
 * turns the app-wide layout id into a local constant, and getDataBinder checks the root view's tag
 * against it before building an AuthInterfaceBindingImpl. collectDependencies hands the
 * data-binding framework two more mappers to consult for layouts this one does not know.
 * auth_interface is the only layout handled here; any other id yields null or 0.
 */
package com.talbevio.android.auth;

import com.talbevio.aparat.tv.R;
import com.talbevio.android.auth.databinding.AuthInterfaceBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local code for auth_interface. It starts at 1 because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_AUTHLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_interface, LAYOUT_AUTHLAYOUT);
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag must match exactly, including the _0 suffix. Any other tag, null included, gives 0.
    return "layout/auth_interface_0".equals(tag) ? R.layout.auth_interface : 0;
  }

  /**
   * The auth layout has no variables, so only the id 0 of every binding has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call builds fresh mapper instances and returns them in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHLAYOUT: {
          // A root view whose tag belongs to another layout throws here instead of returning null.
          // A mismatch between the layout id and the inflated view therefore fails at once.
          if ("layout/auth_interface_0".equals(tag)) {
            return new AuthInterfaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_interface is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is examined, and only for null. No case builds a binding from an
    // array, so every call returns null after the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
