/*
 * Connects an EditorTemplate screen to its inflated views. The constructor looks up each required
 * view by resource id, stores it in the target's fields, and groups seek bars and widget
 * containers into ordered lists. Five views get debounced click listeners that forward to the
 * target's save, addText, addBackground, bgClose and addSticker methods. Those five views are kept
 * in this object's fields so their listeners can be detached later. unbind nulls every field this
 * class set on the target and removes the listeners; a second call throws.
 */
package dordevan.bannermaker.endscreenmaker.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.warkiz.widget.IndicatorSeekBar;

import devlight.io.library.ntb.NavigationTabBar;

import dordevan.bannermaker.endscreenmaker.R;

public class EditorTemplate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already released.
   */
  private EditorTemplate target;

  /**
   * The clickable views are held only so that unbind can remove their listeners and drop the
   * references.
   */
  private View menuSaveView;

  private View menuTextView;

  private View menuBackgroundView;

  private View bgCloseView;

  private View menuStickerView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; each required lookup throws if its id is not found under that root.
   */
  public EditorTemplate_ViewBinding(EditorTemplate target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in a fixed order, so a missing view or one of the wrong type stops binding
   * partway with an exception, and the fields assigned before it stay set.
   */
  public EditorTemplate_ViewBinding(final EditorTemplate target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view before that view is stored in its own field.
    View view;
    target.etTextEditor = Utils.findRequiredViewAsType(source, R.id.et_text_editor, "field 'etTextEditor'", EditText.class);
    target.flImageSticker = Utils.findRequiredViewAsType(source, R.id.fl_img_sticker, "field 'flImageSticker'", FrameLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.flTextSticker = Utils.findRequiredViewAsType(source, R.id.fl_text_sticker, "field 'flTextSticker'", FrameLayout.class);
    target.flWrapper = Utils.findRequiredViewAsType(source, R.id.fl_wrapper, "field 'flWrapper'", FrameLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.msgBgType = Utils.findRequiredViewAsType(source, R.id.sp_bg_gType, "field 'msgBgType'", MaterialSpinner.class);
    target.msgType = Utils.findRequiredViewAsType(source, R.id.sp_gType, "field 'msgType'", MaterialSpinner.class);
    target.mspRepeat = Utils.findRequiredViewAsType(source, R.id.sp_pRepeat, "field 'mspRepeat'", MaterialSpinner.class);
    target.mspTile = Utils.findRequiredViewAsType(source, R.id.sp_pTile, "field 'mspTile'", MaterialSpinner.class);
    target.ntbBgEditor = Utils.findRequiredViewAsType(source, R.id.ntb_bg_editor, "field 'ntbBgEditor'", NavigationTabBar.class);
    target.ntbTextEditor = Utils.findRequiredViewAsType(source, R.id.ntb_text_editor, "field 'ntbTextEditor'", NavigationTabBar.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rvBgColors = Utils.findRequiredViewAsType(source, R.id.rv_bg_color, "field 'rvBgColors'", RecyclerView.class);
    target.rvBgGradients = Utils.findRequiredViewAsType(source, R.id.rv_bg_gradients, "field 'rvBgGradients'", RecyclerView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_text_color, "field 'rvColors'", RecyclerView.class);
    target.rvFontDetail = Utils.findRequiredViewAsType(source, R.id.rv_font_detail, "field 'rvFontDetail'", RecyclerView.class);
    target.rvGradients = Utils.findRequiredViewAsType(source, R.id.rv_gradients, "field 'rvGradients'", RecyclerView.class);
    target.rvPatterns = Utils.findRequiredViewAsType(source, R.id.rv_text_pattern, "field 'rvPatterns'", RecyclerView.class);
    target.rvPatternsMenu = Utils.findRequiredViewAsType(source, R.id.rv_text_pattern_menu, "field 'rvPatternsMenu'", RecyclerView.class);
    target.tlFontCategories = Utils.findRequiredViewAsType(source, R.id.tl_font_categories, "field 'tlFontCategories'", TabLayout.class);
    target.vBgColor = Utils.findRequiredView(source, R.id.v_background, "field 'vBgColor'");
    // wg_text_edit is looked up again below, so this same view is also the second entry of
    // vWidgets.
    target.wgTextEditor = Utils.findRequiredView(source, R.id.wg_text_edit, "field 'wgTextEditor'");
    target.iv_align_left = Utils.findRequiredViewAsType(source, R.id.iv_align_left, "field 'iv_align_left'", ImageView.class);
    target.iv_align_center = Utils.findRequiredViewAsType(source, R.id.iv_align_center, "field 'iv_align_center'", ImageView.class);
    target.iv_align_right = Utils.findRequiredViewAsType(source, R.id.iv_align_right, "field 'iv_align_right'", ImageView.class);
    target.iv_text_underline = Utils.findRequiredViewAsType(source, R.id.iv_text_underline, "field 'iv_text_underline'", ImageView.class);
    target.iv_text_strikethrough = Utils.findRequiredViewAsType(source, R.id.iv_text_strikethrough, "field 'iv_text_strikethrough'", ImageView.class);
    // The description string only names the target method in the exception message raised when the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.menu_save, "method 'save'");
    menuSaveView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the main thread
    // re-enables it, so a quick double tap on save calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_text, "method 'addText'");
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addText();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_background, "method 'addBackground'");
    menuBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_close, "method 'bgClose'");
    bgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bgClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_sticker, "method 'addSticker'");
    menuStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addSticker();
      }
    });
    // listFilteringNull keeps argument order and skips nulls, but required lookups throw instead
    // of returning null, so this list always has two entries: scale at index 0 and blur at index
    // 1.
    target.bgSeekBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_bg_scale, "field 'bgSeekBars'", IndicatorSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb_bg_blur, "field 'bgSeekBars'", IndicatorSeekBar.class));
    // Argument order fixes each bar's index: 0 font size, 1 opacity, 2 width, 3 height, 4 left
    // padding, 5 right padding.
    target.teSeekBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_text_font_size, "field 'teSeekBars'", IndicatorSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb_text_opacity, "field 'teSeekBars'", IndicatorSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb_text_width_size, "field 'teSeekBars'", IndicatorSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb_text_height_size, "field 'teSeekBars'", IndicatorSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb_text_padding_left, "field 'teSeekBars'", IndicatorSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.sb_text_padding_right, "field 'teSeekBars'", IndicatorSeekBar.class));
    // Index 0 is the main menu widget and index 1 the text edit widget.
    target.vWidgets = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.wg_main_menu, "field 'vWidgets'"),
        Utils.findRequiredView(source, R.id.wg_text_edit, "field 'vWidgets'"));
  }

  @Override
  public void unbind() {
    EditorTemplate target = this.target;
    // A repeated unbind fails loudly here rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the target's fields are nulled, so the bindings count as released even if a
    // later step throws.
    this.target = null;

    target.etTextEditor = null;
    target.flImageSticker = null;
    target.flLayout = null;
    target.flTextSticker = null;
    target.flWrapper = null;
    target.ivBackground = null;
    target.msgBgType = null;
    target.msgType = null;
    target.mspRepeat = null;
    target.mspTile = null;
    target.ntbBgEditor = null;
    target.ntbTextEditor = null;
    target.rlContainer = null;
    target.rvBgColors = null;
    target.rvBgGradients = null;
    target.rvColors = null;
    target.rvFontDetail = null;
    target.rvGradients = null;
    target.rvPatterns = null;
    target.rvPatternsMenu = null;
    target.tlFontCategories = null;
    target.vBgColor = null;
    target.wgTextEditor = null;
    target.iv_align_left = null;
    target.iv_align_center = null;
    target.iv_align_right = null;
    target.iv_text_underline = null;
    target.iv_text_strikethrough = null;
    target.bgSeekBars = null;
    target.teSeekBars = null;
    target.vWidgets = null;

    // Removing each listener drops the anonymous class's captured reference to the target, so
    // these views no longer keep the activity reachable.
    menuSaveView.setOnClickListener(null);
    menuSaveView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
    menuBackgroundView.setOnClickListener(null);
    menuBackgroundView = null;
    bgCloseView.setOnClickListener(null);
    bgCloseView = null;
    menuStickerView.setOnClickListener(null);
    menuStickerView = null;
  }
}
