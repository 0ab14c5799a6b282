/*
 * Wraps the yoga_subscrption_test1 layout, whose root must be a RelativeLayout, and holds typed
 * references to 28 views: 27 descendants found by id, plus subscrptnLayout, which is the root
 * itself. inflate builds the view tree and passes its root to bind. bind resolves the 27 ids one
 * after another and throws a NullPointerException naming the first id it cannot find; otherwise it
 * passes every view to the private constructor. All fields are therefore non-null once an instance
 * exists, and callers read them directly instead of repeating findViewById.
 */
package com.evnonex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.evnonex.subscription.R;
import com.smarteist.autoimageslider.SliderView;

public final class YogaSubscrptionTest1Binding implements ViewBinding {
    /**
     * The same object as subscrptnLayout, because bind casts the one root view for both; getRoot
     * returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView cancelSubscription;

    /**
     * circleActiveYr, circleMonthInactive and circleWkInactive are looked up separately, so
     * removing any one of these ids from the layout makes bind throw even if the other two remain.
     */
    @NonNull
    public final ImageView circleActiveYr;

    @NonNull
    public final ImageView circleMonthInactive;

    @NonNull
    public final ImageView circleWkInactive;

    @NonNull
    public final ImageView closePurchase;

    @NonNull
    public final CollapsingToolbarLayout collapsing;

    @NonNull
    public final TextView contBtn;

    @NonNull
    public final LinearLayout dumymonthly;

    @NonNull
    public final LinearLayout dumyweekly;

    @NonNull
    public final LinearLayout dumyyrthly;

    /**
     * SliderView comes from the autoimageslider library. The layout view under imageSlider must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SliderView imageSlider;

    @NonNull
    public final LinearLayout llMonthly;

    @NonNull
    public final LinearLayout llWeekly;

    @NonNull
    public final LinearLayout llYeraly;

    @NonNull
    public final MaterialTextView myImageViewText;

    @NonNull
    public final TextView privacypolicy;

    /**
     * Only found and typed here; this class gives it no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final CoordinatorLayout scrollviewVideo;

    /**
     * Typed as plain View, so any view class under this id satisfies the lookup, but callers get
     * only View methods unless they cast.
     */
    @NonNull
    public final View shine;

    @NonNull
    public final TextView startmonthly;

    @NonNull
    public final TextView startweekly;

    /**
     * Typed as MaterialTextView, while startmonthly and startweekly are TextView, so changing this
     * view's class in the layout means changing this field, its constructor parameter and its
     * lookup together.
     */
    @NonNull
    public final MaterialTextView startyearly;

    /**
     * Not looked up as a child: bind assigns the root itself here, so this field can never cause
     * the missing-view exception.
     */
    @NonNull
    public final RelativeLayout subscrptnLayout;

    @NonNull
    public final TextView termsuse;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialTextView unlocktxt;

    @NonNull
    public final VideoView videoView;

    /**
     * Private, so instances come only from bind, which has already checked every argument except
     * the root against null.
     */
    private YogaSubscrptionTest1Binding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView cancelSubscription,
            @NonNull ImageView circleActiveYr, @NonNull ImageView circleMonthInactive,
            @NonNull ImageView circleWkInactive, @NonNull ImageView closePurchase,
            @NonNull CollapsingToolbarLayout collapsing, @NonNull TextView contBtn,
            @NonNull LinearLayout dumymonthly, @NonNull LinearLayout dumyweekly,
            @NonNull LinearLayout dumyyrthly, @NonNull SliderView imageSlider,
            @NonNull LinearLayout llMonthly, @NonNull LinearLayout llWeekly,
            @NonNull LinearLayout llYeraly, @NonNull MaterialTextView myImageViewText,
            @NonNull TextView privacypolicy, @NonNull RecyclerView productList,
            @NonNull CoordinatorLayout scrollviewVideo, @NonNull View shine,
            @NonNull TextView startmonthly, @NonNull TextView startweekly,
            @NonNull MaterialTextView startyearly, @NonNull RelativeLayout subscrptnLayout,
            @NonNull TextView termsuse, @NonNull Toolbar toolbar,
            @NonNull MaterialTextView unlocktxt, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.cancelSubscription = cancelSubscription;
        this.circleActiveYr = circleActiveYr;
        this.circleMonthInactive = circleMonthInactive;
        this.circleWkInactive = circleWkInactive;
        this.closePurchase = closePurchase;
        this.collapsing = collapsing;
        this.contBtn = contBtn;
        this.dumymonthly = dumymonthly;
        this.dumyweekly = dumyweekly;
        this.dumyyrthly = dumyyrthly;
        this.imageSlider = imageSlider;
        this.llMonthly = llMonthly;
        this.llWeekly = llWeekly;
        this.llYeraly = llYeraly;
        this.myImageViewText = myImageViewText;
        this.privacypolicy = privacypolicy;
        this.productList = productList;
        this.scrollviewVideo = scrollviewVideo;
        this.shine = shine;
        this.startmonthly = startmonthly;
        this.startweekly = startweekly;
        this.startyearly = startyearly;
        this.subscrptnLayout = subscrptnLayout;
        this.termsuse = termsuse;
        this.toolbar = toolbar;
        this.unlocktxt = unlocktxt;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YogaSubscrptionTest1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YogaSubscrptionTest1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root rather than parent,
        // which is what bind must receive. Attaching is then done by hand, and a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.yoga_subscrption_test1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YogaSubscrptionTest1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow the alphabetical order of the fields. Because id is overwritten just
        // before each one, a break leaves it at the failing id. For example, with appBarLayout
        // through collapsing present and cont_btn absent, the exception names cont_btn.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.cancel_subscription;
            TextView cancelSubscription = ViewBindings.findChildViewById(rootView, id);
            if (cancelSubscription == null) {
                break missingId;
            }

            id = R.id.circle_active_yr;
            ImageView circleActiveYr = ViewBindings.findChildViewById(rootView, id);
            if (circleActiveYr == null) {
                break missingId;
            }

            id = R.id.circle_month_inactive;
            ImageView circleMonthInactive = ViewBindings.findChildViewById(rootView, id);
            if (circleMonthInactive == null) {
                break missingId;
            }

            id = R.id.circle_wk_inactive;
            ImageView circleWkInactive = ViewBindings.findChildViewById(rootView, id);
            if (circleWkInactive == null) {
                break missingId;
            }

            id = R.id.close_purchase;
            ImageView closePurchase = ViewBindings.findChildViewById(rootView, id);
            if (closePurchase == null) {
                break missingId;
            }

            id = R.id.collapsing;
            CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
            if (collapsing == null) {
                break missingId;
            }

            id = R.id.cont_btn;
            TextView contBtn = ViewBindings.findChildViewById(rootView, id);
            if (contBtn == null) {
                break missingId;
            }

            id = R.id.dumymonthly;
            LinearLayout dumymonthly = ViewBindings.findChildViewById(rootView, id);
            if (dumymonthly == null) {
                break missingId;
            }

            id = R.id.dumyweekly;
            LinearLayout dumyweekly = ViewBindings.findChildViewById(rootView, id);
            if (dumyweekly == null) {
                break missingId;
            }

            id = R.id.dumyyrthly;
            LinearLayout dumyyrthly = ViewBindings.findChildViewById(rootView, id);
            if (dumyyrthly == null) {
                break missingId;
            }

            // As with every lookup here, the generic result is cast to the declared type on
            // assignment, so a wrong view class fails with ClassCastException rather than with the
            // missing-view message.
            id = R.id.imageSlider;
            SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
            if (imageSlider == null) {
                break missingId;
            }

            id = R.id.ll_monthly;
            LinearLayout llMonthly = ViewBindings.findChildViewById(rootView, id);
            if (llMonthly == null) {
                break missingId;
            }

            id = R.id.ll_weekly;
            LinearLayout llWeekly = ViewBindings.findChildViewById(rootView, id);
            if (llWeekly == null) {
                break missingId;
            }

            id = R.id.ll_yeraly;
            LinearLayout llYeraly = ViewBindings.findChildViewById(rootView, id);
            if (llYeraly == null) {
                break missingId;
            }

            id = R.id.myImageViewText;
            MaterialTextView myImageViewText = ViewBindings.findChildViewById(rootView, id);
            if (myImageViewText == null) {
                break missingId;
            }

            id = R.id.privacypolicy;
            TextView privacypolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacypolicy == null) {
                break missingId;
            }

            id = R.id.productList;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            // Searched among the root's descendants like the others, so this view may sit at any
            // depth under the root.
            id = R.id.scrollview_video;
            CoordinatorLayout scrollviewVideo = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewVideo == null) {
                break missingId;
            }

            id = R.id.shine;
            View shine = ViewBindings.findChildViewById(rootView, id);
            if (shine == null) {
                break missingId;
            }

            id = R.id.startmonthly;
            TextView startmonthly = ViewBindings.findChildViewById(rootView, id);
            if (startmonthly == null) {
                break missingId;
            }

            id = R.id.startweekly;
            TextView startweekly = ViewBindings.findChildViewById(rootView, id);
            if (startweekly == null) {
                break missingId;
            }

            id = R.id.startyearly;
            MaterialTextView startyearly = ViewBindings.findChildViewById(rootView, id);
            if (startyearly == null) {
                break missingId;
            }

            // findChildViewById searches only below the given view and would not match the root,
            // so the root is cast directly. No id is set or checked for this field, and a
            // non-RelativeLayout root throws ClassCastException here.
            RelativeLayout subscrptnLayout = (RelativeLayout) rootView;

            id = R.id.termsuse;
            TextView termsuse = ViewBindings.findChildViewById(rootView, id);
            if (termsuse == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.unlocktxt;
            MaterialTextView unlocktxt = ViewBindings.findChildViewById(rootView, id);
            if (unlocktxt == null) {
                break missingId;
            }

            // The last lookup; getting past it means all 27 ids resolved.
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // This second cast yields the same instance as subscrptnLayout and cannot fail,
            // because the cast before the termsuse lookup already succeeded.
            return new YogaSubscrptionTest1Binding((RelativeLayout) rootView, appBarLayout,
                    cancelSubscription, circleActiveYr, circleMonthInactive, circleWkInactive,
                    closePurchase, collapsing, contBtn, dumymonthly, dumyweekly, dumyyrthly,
                    imageSlider, llMonthly, llWeekly, llYeraly, myImageViewText, privacypolicy,
                    productList, scrollviewVideo, shine, startmonthly, startweekly, startyearly,
                    subscrptnLayout, termsuse, toolbar, unlocktxt, videoView);
        }
        // Reached only through a break, with id still holding the failing value. getResourceName
        // formats it as package:type/entry, so a renamed or deleted id in the layout shows up here
        // at bind time rather than later as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
