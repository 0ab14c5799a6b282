/*
 * Binds the CoverMaker activity's view fields to views found by id under a root view. It also
 * wires three buttons to the activity's bgClose, addSticker and addText methods. All lookups run
 * in the constructor, and each required lookup throws if the id is missing or the view has the
 * wrong type. The activity's fields are therefore usable only after construction and until unbind.
 * unbind nulls every field and removes the three listeners; it may run once, and a second call
 * throws.
 */
package dordevan.bannermaker.endscreenmaker.covermaker;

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

public class CoverMaker_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CoverMaker target;

  /**
   * This and the next two button views are kept only so unbind can remove their click listeners.
   */
  private View bgCloseView;

  private View cvrStickersView;

  private View cvrTextView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public CoverMaker_ViewBinding(CoverMaker target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoverMaker_ViewBinding(final CoverMaker target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the exception thrown when the view is missing
    // or of another type.
    target.flImageSticker = Utils.findRequiredViewAsType(source, R.id.fl_img_sticker, "field 'flImageSticker'", FrameLayout.class);
    target.flWrapper = Utils.findRequiredViewAsType(source, R.id.fl_wrapper, "field 'flWrapper'", FrameLayout.class);
    // Bound as a plain View; the same view is bound again as the second entry of vWidgets.
    target.wgTextEditor = Utils.findRequiredView(source, R.id.wg_text_edit, "field 'wgTextEditor'");
    target.etTextEditor = Utils.findRequiredViewAsType(source, R.id.et_text_editor, "field 'etTextEditor'", EditText.class);
    target.ntbTextEditor = Utils.findRequiredViewAsType(source, R.id.ntb_text_editor, "field 'ntbTextEditor'", NavigationTabBar.class);
    target.flTextSticker = Utils.findRequiredViewAsType(source, R.id.fl_text_sticker, "field 'flTextSticker'", FrameLayout.class);
    target.iv_align_left = Utils.findRequiredViewAsType(source, R.id.iv_align_left, "field 'iv_align_left'", ImageView.class);
    target.iv_align_center = Utils.findRequiredViewAsType(source, R.id.iv_align_center, "field 'iv_align_center'", ImageView.class);
    target.iv_align_right = Utils.findRequiredViewAsType(source, R.id.iv_align_right, "field 'iv_align_right'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.iv_text_underline = Utils.findRequiredViewAsType(source, R.id.iv_text_underline, "field 'iv_text_underline'", ImageView.class);
    target.iv_text_strikethrough = Utils.findRequiredViewAsType(source, R.id.iv_text_strikethrough, "field 'iv_text_strikethrough'", ImageView.class);
    target.tlFontCategories = Utils.findRequiredViewAsType(source, R.id.tl_font_categories, "field 'tlFontCategories'", TabLayout.class);
    target.rvFontDetail = Utils.findRequiredViewAsType(source, R.id.rv_font_detail, "field 'rvFontDetail'", RecyclerView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_text_color, "field 'rvColors'", RecyclerView.class);
    target.rvGradients = Utils.findRequiredViewAsType(source, R.id.rv_gradients, "field 'rvGradients'", RecyclerView.class);
    target.msgType = Utils.findRequiredViewAsType(source, R.id.sp_gType, "field 'msgType'", MaterialSpinner.class);
    target.rvBgColors = Utils.findRequiredViewAsType(source, R.id.rv_bg_color, "field 'rvBgColors'", RecyclerView.class);
    target.rvBgGradients = Utils.findRequiredViewAsType(source, R.id.rv_bg_gradients, "field 'rvBgGradients'", RecyclerView.class);
    target.msgBgType = Utils.findRequiredViewAsType(source, R.id.sp_bg_gType, "field 'msgBgType'", MaterialSpinner.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ntbBgEditor = Utils.findRequiredViewAsType(source, R.id.ntb_bg_editor, "field 'ntbBgEditor'", NavigationTabBar.class);
    view = Utils.findRequiredView(source, R.id.bg_close, "method 'bgClose'");
    bgCloseView = view;
    // The debouncing listener ignores a second click that arrives before the first one's reset is
    // posted to the main thread, so a fast double tap calls bgClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvrstickers, "method 'addSticker'");
    cvrStickersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSticker();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvrtext, "method 'addText'");
    cvrTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addText();
      }
    });
    // List order is the argument order: font size, opacity, width, height, left padding, right
    // padding. Required lookups never return null, so all six entries are present despite the null
    // filtering.
    target.teSeekBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_text_font_size, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_opacity, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_width_size, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_height_size, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_padding_left, "field 'teSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_text_padding_right, "field 'teSeekBars'", IndicatorSeekBar.class));
    // Index 0 is the main menu and index 1 is the text editor widget, the same view as
    // wgTextEditor.
    target.vWidgets = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.wg_main_menu, "field 'vWidgets'"), 
        Utils.findRequiredView(source, R.id.wg_text_edit, "field 'vWidgets'"));
    // Index 0 is the scale bar and index 1 is the blur bar.
    target.bgSeekBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_bg_scale, "field 'bgSeekBars'", IndicatorSeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_bg_blur, "field 'bgSeekBars'", IndicatorSeekBar.class));
  }

  @Override
  public void unbind() {
    CoverMaker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an unbind that fails partway through still counts as done.
    this.target = null;

    target.flImageSticker = null;
    target.flWrapper = null;
    target.wgTextEditor = null;
    target.etTextEditor = null;
    target.ntbTextEditor = null;
    target.flTextSticker = null;
    target.iv_align_left = null;
    target.iv_align_center = null;
    target.iv_align_right = null;
    target.rlContainer = null;
    target.iv_text_underline = null;
    target.iv_text_strikethrough = null;
    target.tlFontCategories = null;
    target.rvFontDetail = null;
    target.rvColors = null;
    target.rvGradients = null;
    target.msgType = null;
    target.rvBgColors = null;
    target.rvBgGradients = null;
    target.msgBgType = null;
    target.ivBackground = null;
    target.ntbBgEditor = null;
    target.teSeekBars = null;
    target.vWidgets = null;
    target.bgSeekBars = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, since they call
    // target's methods.
    bgCloseView.setOnClickListener(null);
    bgCloseView = null;
    cvrStickersView.setOnClickListener(null);
    cvrStickersView = null;
    cvrTextView.setOnClickListener(null);
    cvrTextView = null;
  }
}
