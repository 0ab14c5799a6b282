/*
 * Maps inflated layouts to their generated data binding classes. A static table turns each of
 * seven layout resource ids into a small local code. getDataBinder switches on that code, checks
 * the root view's tag against the layout's expected tag, and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString
 * resolves variable ids through a table that holds only _all. collectDependencies returns the data
 * binding library's base adapters mapper as the only dependency.
 */
package dordevan.bannermaker.endscreenmaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dordevan.bannermaker.endscreenmaker.databinding.ActivityMainBindingImpl;
import dordevan.bannermaker.endscreenmaker.databinding.CategoryItemBindingImpl;
import dordevan.bannermaker.endscreenmaker.databinding.DataItemBindingImpl;
import dordevan.bannermaker.endscreenmaker.databinding.DataItemHeaderBindingImpl;
import dordevan.bannermaker.endscreenmaker.databinding.ImagepickCoverBindingImpl;
import dordevan.bannermaker.endscreenmaker.databinding.TemplateMainBindingImpl;
import dordevan.bannermaker.endscreenmaker.databinding.TemplateactivityMainBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so a result of
   * 0 means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CATEGORYITEM = 2;

  private static final int LAYOUT_DATAITEM = 3;

  private static final int LAYOUT_DATAITEMHEADER = 4;

  private static final int LAYOUT_IMAGEPICKCOVER = 5;

  private static final int LAYOUT_TEMPLATEMAIN = 6;

  private static final int LAYOUT_TEMPLATEACTIVITYMAIN = 7;

  /**
   * Initial capacity 7 matches the seven entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(dordevan.bannermaker.endscreenmaker.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dordevan.bannermaker.endscreenmaker.R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dordevan.bannermaker.endscreenmaker.R.layout.data_item, LAYOUT_DATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dordevan.bannermaker.endscreenmaker.R.layout.data_item_header, LAYOUT_DATAITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dordevan.bannermaker.endscreenmaker.R.layout.imagepick_cover, LAYOUT_IMAGEPICKCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dordevan.bannermaker.endscreenmaker.R.layout.template_main, LAYOUT_TEMPLATEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dordevan.bannermaker.endscreenmaker.R.layout.templateactivity_main, LAYOUT_TEMPLATEACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a layout id not among the seven yields 0, skips the tag check and the switch, and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which layout variant was inflated, so a root view without one is rejected
      // before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only the _0 variant tag is accepted for each layout, and any other tag throws instead
          // of falling through to null.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEM: {
          if ("layout/category_item_0".equals(tag)) {
            return new CategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEM: {
          if ("layout/data_item_0".equals(tag)) {
            return new DataItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEMHEADER: {
          if ("layout/data_item_header_0".equals(tag)) {
            return new DataItemHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for data_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPICKCOVER: {
          if ("layout/imagepick_cover_0".equals(tag)) {
            return new ImagepickCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for imagepick_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEMAIN: {
          if ("layout/template_main_0".equals(tag)) {
            return new TemplateMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for template_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEACTIVITYMAIN: {
          if ("layout/templateactivity_main_0".equals(tag)) {
            return new TemplateactivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for templateactivity_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because every case for a known id either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before the first element is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Since the switch has no cases, a known layout with a
      // tag still returns null, while a missing tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the no-match result for both a null tag and an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the full tag string; for example, "layout/data_item_0" gives
    // R.layout.data_item.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, because SparseArray.get yields null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As nested classes, these tables are initialized on their first use rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_main_0", dordevan.bannermaker.endscreenmaker.R.layout.activity_main);
      sKeys.put("layout/category_item_0", dordevan.bannermaker.endscreenmaker.R.layout.category_item);
      sKeys.put("layout/data_item_0", dordevan.bannermaker.endscreenmaker.R.layout.data_item);
      sKeys.put("layout/data_item_header_0", dordevan.bannermaker.endscreenmaker.R.layout.data_item_header);
      sKeys.put("layout/imagepick_cover_0", dordevan.bannermaker.endscreenmaker.R.layout.imagepick_cover);
      sKeys.put("layout/template_main_0", dordevan.bannermaker.endscreenmaker.R.layout.template_main);
      sKeys.put("layout/templateactivity_main_0", dordevan.bannermaker.endscreenmaker.R.layout.templateactivity_main);
    }
  }
}
