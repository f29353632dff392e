/*
 * Data-binding mapper that binds no layout of its own: both view-binding methods return null, tag
 * lookups return 0, and the only layout name is "_all" for id 0. a() returns a one-item list
 * holding the library's base-adapters mapper.
 */
package com.prinonia.businessapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o9.g_2;
import o9.h_2;

public class DataBinderMapperImpl extends g_2 {

  /**
   * Left empty, so get() returns 0 for every layout id and the tag checks in c and d never throw.
   */
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public List<g_2> a() {
    ArrayList<g_2> result = new ArrayList<g_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String b(int localizedId) {
    // SparseArray.get returns null for any id other than 0.
    return LayoutNames.names.get(localizedId);
  }

  @Override
  public x_2 c(h_2 bindings, View view,
      int layoutId) {
    if(tagRequiredLayouts.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public x_2 d(h_2 bindings, View[] views,
      int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int e(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer mapped = KeyIdMap.keyIds.get(tag);
    // Since keyIds is empty, every tag, known or not, maps to 0.
    return mapped == null ? 0 : mapped;
  }


  private static class KeyIdMap {

    static final HashMap<String, Integer> keyIds = new HashMap<String, Integer>(0);
  }


  private static class LayoutNames {

    static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }
  }
}
