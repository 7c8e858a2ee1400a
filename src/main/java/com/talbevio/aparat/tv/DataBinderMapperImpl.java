/*
 * Resolves Android data-binding requests for four layouts of this module. A layout resource id is
 * first mapped through layoutIdLookup to a small local number. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string before it builds the matching binding
 * class. getLayoutId goes the other way, from tag to resource id, and collectDependencies lists
 * the library mappers consulted for layouts outside this set.
 */
package com.talbevio.aparat.tv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbevio.aparat.tv.databinding.ItemCommentLayoutBindingImpl;
import com.talbevio.aparat.tv.databinding.ItemFullscreenCommentLayoutBindingImpl;
import com.talbevio.aparat.tv.databinding.ItemMoreLayoutBindingImpl;
import com.talbevio.aparat.tv.databinding.ItemVideoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ITEMCOMMENTLAYOUT = 1;

  private static final int LAYOUT_ITEMFULLSCREENCOMMENTLAYOUT = 2;

  private static final int LAYOUT_ITEMMORELAYOUT = 3;

  private static final int LAYOUT_ITEMVIDEOLAYOUT = 4;

  private static final SparseIntArray layoutIdLookup = new SparseIntArray(4);

  static {
    layoutIdLookup.put(com.talbevio.aparat.tv.R.layout.item_comment_layout, LAYOUT_ITEMCOMMENTLAYOUT);
    layoutIdLookup.put(com.talbevio.aparat.tv.R.layout.item_fullscreen_comment_layout, LAYOUT_ITEMFULLSCREENCOMMENTLAYOUT);
    layoutIdLookup.put(com.talbevio.aparat.tv.R.layout.item_more_layout, LAYOUT_ITEMMORELAYOUT);
    layoutIdLookup.put(com.talbevio.aparat.tv.R.layout.item_video_layout, LAYOUT_ITEMVIDEOLAYOUT);
  }

  /**
   * Variable names by BR id, as the bindings' setters number them.
   */
  private static final String[] BR_NAMES = {"_all", "comment", "showActions", "video"};

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, meaning no layout here. For example,
    // "layout/item_more_layout_0" yields R.layout.item_more_layout, while
    // "layout/item_more_layout_1" gives 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/item_comment_layout_0": return com.talbevio.aparat.tv.R.layout.item_comment_layout;
      case "layout/item_fullscreen_comment_layout_0": return com.talbevio.aparat.tv.R.layout.item_fullscreen_comment_layout;
      case "layout/item_more_layout_0": return com.talbevio.aparat.tv.R.layout.item_more_layout;
      case "layout/item_video_layout_0": return com.talbevio.aparat.tv.R.layout.item_video_layout;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Indexes BR_NAMES directly: 3 gives "video" and 0 gives "_all", while -1 or 4 give null
    // instead of throwing.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Data binding consults these mappers for layouts that this mapper does not recognise.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talbevio.android.auth.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids map to 0 and fall through to return null, which lets another mapper
    // answer.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCOMMENTLAYOUT: {
          // A root tagged "layout/item_comment_layout_0" yields ItemCommentLayoutBindingImpl. Any
          // other tag on this layout throws, with the received value in the message.
          if ("layout/item_comment_layout_0".equals(tag)) {
            return new ItemCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLSCREENCOMMENTLAYOUT: {
          if ("layout/item_fullscreen_comment_layout_0".equals(tag)) {
            return new ItemFullscreenCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fullscreen_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORELAYOUT: {
          if ("layout/item_more_layout_0".equals(tag)) {
            return new ItemMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLAYOUT: {
          if ("layout/item_video_layout_0".equals(tag)) {
            return new ItemVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for a null or empty array and reads the tag only from
    // the first view. Its switch has no cases, so once that tag is present it returns null for
    // every layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
