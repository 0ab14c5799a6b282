/*
 * Builds and drives a subscription paywall for the hosting activity: it inflates the layout,
 * starts a looping background video, an image slider and a repeating shine effect, and shows plan
 * rows picked by the "subscriptionmode" preference. The constructor registers the shared billing
 * lifecycle as an observer of the activity lifecycle. getView wires the widgets and ends in
 * subscriptionView, which passes that lifecycle to callPurchaseView to fill each plan's price text
 * from the loaded product details, looked up by the ids in SubIDs. Tapping a plan row stores its
 * index in clicked_val, and the continue button hands that index to buy. Closing hides the
 * purchase layout and restores the caller's bottom navigation once.
 */
package com.evnonex.subscription.Subscription;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.subscription.Adapter.SliderAdapterExample;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.evnonex.subscription.BillingLifecyle.MonthlyProductDetailsPoJo;
import com.evnonex.subscription.Model.SliderItem;
import com.evnonex.subscription.R;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class Subscription implements View.OnClickListener {
    private AppCompatActivity context;
    private ImageView circle_yr_active, circle_month_inactive, circle_wk_inactive;
    private LinearLayout ll_monthly, ll_weekly;
    LinearLayout offlayout_yearly;
    private TextView startweekly, startmonthly, startyearly, termsuse, privacypolicy;
    private TextView cancelSub;

    TextView offerImg_week, offerImage, myImageViewText;
    LinearLayout linear_monthback, linear_weekback;
    public VideoView videoView;
    private SliderView sliderview;
    private List<String> features;
    private BillingClientLifecycle billingClientLifecycle;
    private TextView continue_btn;
    private RecyclerView recyclerView;
    private ImageView close_purchase;

    private Boolean isClicked = false;
    SubBottomNavView subBottomNavView;
    private RelativeLayout purchaseView;
    MonthlyProductDetailsPoJo monthlyProductDetailsPoJo;
    private AppBarLayout appBarLayout;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    private String remoteVal;
    private String desc;
    private String title;
    private String subremoteVal;
    /**
     * Set only through setPurchasedDialog, read by isPurchasedDialogShown, and reset to false by
     * closePurchase.
     */
    boolean purchaseClosed = false;

    /**
     * Index of the chosen plan: 0 monthly, 1 yearly, 2 weekly, the same order callPurchaseView
     * uses for the month, year and week price labels. It starts at 1 because the yearly row is
     * drawn as selected.
     */
    int clicked_val = 1;

      SubBottomNavView SubBottomNavView;
    /**
     * The billing lifecycle is attached here, before any view exists, so it follows the activity's
     * lifecycle events from the start.
     */
    public Subscription(AppCompatActivity context) {
        this.context = context;
        billingClientLifecycle = getBillingClientLifecycle();
        this.context.getLifecycle().addObserver(billingClientLifecycle);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = msharedPreferences.edit();

    }

    public BillingClientLifecycle getBillingClientLifecycle() {

        return BillingClientLifecycle.getInstance(context.getApplication());

    }

    /**
     * When true, closing or failing to load the paywall calls bottomNavgVisibile once and then
     * clears this flag, so repeated closes do not call it again.
     */
    boolean bottomNav;

    public View getView() {
        // The mode string defaults to "1" (all three plans); the switch below handles only "1" to
        // "4", and any other value leaves the rows as the layout defines them.
        subremoteVal = msharedPreferences.getString("subscriptionmode", "1");
        View view =
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.yoga_subscrption_test1, null);
        purchaseView = view.findViewById(R.id.subscrptnLayout);

        if (purchaseView != null)
            purchaseView.setVisibility(View.VISIBLE);

        Log.d("SUB_REMOTE", "getView: " + subremoteVal);

       view.findViewById(R.id.cancel_subscription).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // A null purchases field gets a toast; any other value opens the store's
               // subscription management page for this package.
               if(billingClientLifecycle.purchases != null){
                   Intent intent = new Intent(Intent.ACTION_VIEW);
                   intent.setData(Uri.parse( "http://play.google.com/store/account/subscriptions?package="+context.getApplicationContext().getPackageName()+"&sku="+billingClientLifecycle.skusWithSkuDetails.toString()));
                   context.startActivity(intent);
               }else{
                   Toast.makeText(context.getApplicationContext(),"Not purchased",Toast.LENGTH_SHORT).show();
               }
           }
       });

        //initwidgets
        videoView = view.findViewById(R.id.video_view);
        sliderview = view.findViewById(R.id.imageSlider);
        setupVideoView(videoView);
        setUpSlider();
        circle_yr_active = view.findViewById(R.id.circle_active_yr);
        circle_yr_active.setImageResource(R.drawable.done_active);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        circle_month_inactive = view.findViewById(R.id.circle_month_inactive);
        circle_wk_inactive = view.findViewById(R.id.circle_wk_inactive);
        offlayout_yearly = view.findViewById(R.id.ll_yeraly);
        offlayout_yearly.setOnClickListener(this);
        linear_monthback = view.findViewById(R.id.dumymonthly);
        linear_weekback = view.findViewById(R.id.dumyweekly);
        myImageViewText = view.findViewById(R.id.myImageViewText);
        shineAnimation(view.findViewById(R.id.shine));
        ll_weekly = view.findViewById(R.id.ll_weekly);
        ll_weekly.setOnClickListener(this);
        ll_monthly = view.findViewById(R.id.ll_monthly);
        ll_monthly.setOnClickListener(this);
        startmonthly = view.findViewById(R.id.startmonthly);
        startyearly = view.findViewById(R.id.startyearly);
        offerImage = view.findViewById(R.id.myImageViewText);
        startweekly = view.findViewById(R.id.startweekly);
        close_purchase = view.findViewById(R.id.close_purchase);


        close_purchase.setOnClickListener(this);
        // tint the close icon white when the app bar is fully collapsed, black otherwise
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Cached on the first callback and reused after that; -1 means not read yet.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 when expanded down to minus the total range when
                // collapsed. With a range of 400, an offset of -400 gives 0 and the white tint,
                // while -120 gives 280 and the black tint.
                if (scrollRange + verticalOffset == 0) {
                    close_purchase.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else {
                    close_purchase.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
            }
        });

        termsuse = view.findViewById(R.id.termsuse);
        termsuse.setOnClickListener(this);
        privacypolicy = view.findViewById(R.id.privacypolicy);
        privacypolicy.setOnClickListener(this);
        continue_btn = view.findViewById(R.id.cont_btn);
        continue_btn.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.productList);
        Log.e("TAG", "remote subval in subscription: " + subremoteVal );
        Log.e("TAG", "purchaseView in subscription: " + purchaseView.getVisibility());
        //remote controlling
        if (purchaseView.getVisibility() == View.VISIBLE) {

            switch (subremoteVal) {

                case "1":

                    ll_weekly.setVisibility(View.VISIBLE);
                    ll_monthly.setVisibility(View.VISIBLE);
                    offlayout_yearly.setVisibility(View.VISIBLE);
                    offerImage.setVisibility(View.GONE);
                    break;

                case "2":

                    ll_weekly.setVisibility(View.GONE);
                    ll_monthly.setVisibility(View.GONE);
                    offlayout_yearly.setVisibility(View.VISIBLE);
                    offerImage.setVisibility(View.GONE);
                    break;

                // Weekly-only mode also marks the weekly row as selected and sets clicked_val to
                // 2, so the continue button buys the weekly plan without a tap. The yearly circle
                // still shows as active because it was set before this switch.
                case "3":
                    clicked_val = 2;
                    circle_wk_inactive.setImageResource(R.drawable.done_active);
                    ll_weekly.setBackgroundResource(R.drawable.button_line);
                    ll_weekly.setVisibility(View.VISIBLE);

                    ll_monthly.setVisibility(View.GONE);
                    offlayout_yearly.setVisibility(View.GONE);
                    offerImage.setVisibility(View.GONE);
                    break;

                // Weekly and yearly are shown, monthly is hidden; the yearly row stays selected
                // with clicked_val at 1.
                case "4":
                    ll_weekly.setVisibility(View.VISIBLE);
                    ll_monthly.setVisibility(View.GONE);
                    offlayout_yearly.setVisibility(View.VISIBLE);
                    offerImage.setVisibility(View.GONE);
                    break;

            }


        }

        // Runs last, after every view it touches (recyclerView and the price labels) has been
        // assigned.
        subscriptionView();
        return view;
    }


    /**
     * Plays the left_right animation on the shine view and starts it again from onAnimationEnd, so
     * it loops for as long as the view is shown.
     */
    private void shineAnimation(View view) {

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.left_right);
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(anim);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void setupVideoView(VideoView videoView) {

        // Plays a raw resource bundled with the app, addressed through an android.resource URI
        // built from the package name and the resource id.
        videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.nature_tree_landscape));
        videoView.start();
        // Looping is set once the player is prepared, because the MediaPlayer only becomes
        // available in this callback.
        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true); // Set loop for the video
        });


    }

    /**
     * Builds a new adapter with three captioned slides that share one image address, and attaches
     * it to the slider.
     */
    void setUpSlider() {
        SliderAdapterExample adapter = new SliderAdapterExample(context);

        adapter.addItem(new SliderItem("Unlock Your Creativity with Premium Video Editing Features!", "https://images.pexels.com/photos/4148930/pexels-photo-4148930.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1"));
        adapter.addItem(new SliderItem("Upgrade to Pro and Transform Your Videos Today!", "https://images.pexels.com/photos/4148930/pexels-photo-4148930.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1"));
        adapter.addItem(new SliderItem("Access Exclusive Tools: Subscribe to Edit like a Pro!", "https://images.pexels.com/photos/4148930/pexels-photo-4148930.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1"));

        sliderview.setSliderAdapter(adapter);

    }

    /**
     * Both branches end the same way: a non-null billingClient leads to callPurchaseView, and a
     * null one shows a toast and finishes the activity. The first branch applies only if the
     * constructor's lifecycle has been cleared, and it registers the new one as an observer before
     * checking.
     */
    public void subscriptionView() {

        if (billingClientLifecycle == null) {

            billingClientLifecycle = getBillingClientLifecycle();


            context.getLifecycle().addObserver(billingClientLifecycle);

            if (billingClientLifecycle.billingClient != null) {
                Log.e("CollagemakerSub", "billingClientLifecycle.billingClient --null if sub ");
                Log.e("CollagemakerSub", "billing client --null");

                callPurchaseView(billingClientLifecycle);
            } else {
                Toast.makeText(context, "service disconnected..", Toast.LENGTH_SHORT).show();
                context.finish();
            }


        } else {
            Log.e("CollagemakerSub", "billing client not null");
            if (billingClientLifecycle.billingClient != null) {
                Log.e("CollagemakerSub", "billingClientLifecycle.billingClient not null ");

                callPurchaseView(billingClientLifecycle);
            } else {
                Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
                context.finish();
            }
        }
    }


    /**
     * SubIDs.initSubsIds must have been called first. Otherwise skuList is null and the price
     * lookups below fail.
     */
    private void callPurchaseView(BillingClientLifecycle billingClientLifecycle1) {

        Log.e("TAG", "sub callPurchaseView");

        // A null lifecycle hides the paywall, restores the bottom navigation if that was
        // requested, and returns without filling prices. The second toast depends on whether any
        // network reports CONNECTED.
        if (billingClientLifecycle1 == null) {
            billingClientLifecycle = getBillingClientLifecycle();
            context.getLifecycle().addObserver(billingClientLifecycle1);
            Log.e("TAG", "service disconnected.please login");
            Toast.makeText(context.getApplicationContext(), "service disconnected.please login to google service", Toast.LENGTH_SHORT).show();

            if (isConnectedToInternet(context)) {
                Toast.makeText(context.getApplicationContext(), "service disconnected.please login to google service", Toast.LENGTH_SHORT).show();
                if (bottomNav) {
                    subBottomNavView.bottomNavgVisibile();
                    bottomNav = false;
                }
            } else {

                Toast.makeText(context.getApplicationContext(), "Please check Internet connection", Toast.LENGTH_SHORT).show();
                if (bottomNav) {
                    subBottomNavView.bottomNavgVisibile();
                    bottomNav = false;
                }
            }
            purchaseView.setVisibility(View.GONE);

            return;

        }


        // The feature list is filled even when product details have not loaded yet, so the
        // benefits show while the prices stay at their layout text.
        setDetailsToPurchase();
        // Prices are filled only once the LiveData holds a map of product id to details. Before
        // that, the user gets a connection toast and the labels stay unchanged.
        if (billingClientLifecycle1.skusWithSkuDetails.getValue() != null) {

            // Each id is used as a key into the details map: index 0 goes to the monthly label, 1
            // to the yearly label and 2 to the weekly label.
            if (SubIDs.skuList.get(0)!=null) {
                setPurchaseDetailsMYW(
                        billingClientLifecycle1.skusWithSkuDetails.getValue().get(SubIDs.skuList.get(0)),
                        startmonthly);
            }


            if (SubIDs.skuList.get(1)!=null) {

                setPurchaseDetailsMYW(
                        billingClientLifecycle1.skusWithSkuDetails.getValue().get(SubIDs.skuList.get(1)),
                        startyearly);
            }
            if (SubIDs.skuList.get(2)!=null) {
                setPurchaseDetailsMYW(
                        billingClientLifecycle1.skusWithSkuDetails.getValue().get(SubIDs.skuList.get(2)),
                        startweekly);
            }

        } else {

            Toast.makeText(context, "Pls Check the Internet Connection", Toast.LENGTH_SHORT).show();

        }


    }


    /**
     * Returns true as soon as any network the connectivity manager reports is in the CONNECTED
     * state. A null manager, a null list or any exception thrown while checking leads to false.
     */
    public boolean isConnectedToInternet(Context context) {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr != null) {
                NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
                if (netInfo != null) {
                    for (int i = 0; i < netInfo.length; i++)
                        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
                            return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }





    /**
     * Reads only the first subscription offer of the product and its pricing phases. Phase 0
     * supplies the shown price and billing period; the "freetrial" branch also reads phase 1 for
     * the renewal price.
     */
    private void setPurchaseDetailsMYW(ProductDetails skuDetails, TextView priceLabel) {
        String price = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        Log.e("priceingphase", skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "");
        String offerid = skuDetails.getSubscriptionOfferDetails().get(0).getOfferId();
        Log.e("OfferId", skuDetails.getSubscriptionOfferDetails().get(0).getOfferId() + "");

        String u = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
        // Takes the character at index 2 of an ISO 8601 period, which is the unit when the count
        // is one digit. For example, "P1W" gives 'W', which becomes " Week", so the default label
        // reads "Start Now, " + price + "/ Week".
        String  th_format  = getThedateformat(u.charAt(2));

        // The offer id decides the label text. "weekly-discount" and any unmatched or null id both
        // show the first phase's price per period; only "freetrial" produces trial wording.
        if (offerid != null && offerid.equals("weekly-discount")) {


            long basevalue = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
            double baseprice = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getPriceAmountMicros();
            System.out.println("baseprice"+ baseprice);

            priceLabel.setText("Start Now, " + price + "/"+th_format);


        }else if (offerid != null && offerid.equals("freetrial")) {


            String free_val = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
            Log.e("TAG_free", free_val + " ");
            if (free_val != null) {

                if (!free_val.isEmpty()) {
                    String daypassing = getThedateformat(free_val.charAt(2));
                    String dtailprice = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getFormattedPrice();
                    String renewalStartPrice = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getBillingPeriod();
                    String daypassingRenewalprice = getThedateformat(renewalStartPrice.charAt(2));

                    // Character 1 of the period is its count. A "P3D" trial renewing at a "P1W"
                    // phase 1 price reads "3 Days Free Trial, then " + price + "/ Week".
                    priceLabel.setText(free_val.charAt(1)+daypassing+" Free Trial, " + "then " + dtailprice + "/" + daypassingRenewalprice);


                } else {
                    priceLabel.setText("Start Now, " + price + "/"+th_format);

                }

            } else {
                priceLabel.setText("Start Now, " + price + "/"+th_format);

            }


        }else{

            priceLabel.setText("Start Now, " + price + "/"+th_format);

        }

    }

    // maps the unit letter of an ISO 8601 billing period (e.g. "P1W") to a display word
    private String  getThedateformat(Character u) {
        // Matches upper or lower case unit letters. Any other letter leaves the result null.
        String pt_f = null;
        switch (u) {

            case 'W':
            case 'w':
                pt_f = " Week";
                break;
            case 'D': case 'd':
                pt_f = " Days";
                break;
            case 'M':
            case 'm':
                pt_f = " Month";
                break;
            case 'y':
            case 'Y':
                pt_f = " Year";
                break;

        }


        return pt_f;
    }

    /**
     * Builds a new feature list and a new adapter on every call, so calling it again replaces the
     * list instead of adding to it.
     */
    private void setDetailsToPurchase() {
        Log.e("TAG", "calling setDetailsToPurchase method");
        features = new ArrayList<>();
        features.add("Ad-free experience");
        features.add("Access to all content");
        features.add("Access to upcoming content");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        ProductListBilling productListBilling = new ProductListBilling(context, features);
        recyclerView.setAdapter(productListBilling);

    }


    private void setSubScriptionDesc(String desc) {

        this.desc = desc;
    }

    private void setSubScriptionTitle(String title) {

        this.title = title;
    }

    public String getSubScriptionDesc() {
        return desc;
    }

    public String getSubScriptionTitle() {
        return title;
    }

    /**
     * Hides the purchase layout if getView has created it, and hands the bottom navigation back
     * once when setBottomNavigationView asked for it.
     */
    public void closePurchase() {

        purchaseClosed = false;
        if (purchaseView != null)
            purchaseView.setVisibility(View.GONE);

        if (bottomNav) {
            subBottomNavView.bottomNavgVisibile();
            bottomNav = false;
        }

    }

    void setSubscriptionclosecallback(SubBottomNavView subBottoonnavvview) {

        this.SubBottomNavView = subBottoonnavvview;

    }

    /**
     * Must be called before a close or a failed load if the caller wants its bottom navigation
     * shown again. With bottomNav false, nothing is restored.
     */
    public void setBottomNavigationView(SubBottomNavView subBottomNavView, boolean bottomNav) {

        this.subBottomNavView = subBottomNavView;
        this.bottomNav = bottomNav;
    }

    public void setPurchasedDialog(boolean purchasedDialog) {
        this.purchaseClosed = purchasedDialog;
    }

    public boolean isPurchasedDialogShown() {
        return purchaseClosed;
    }

    /**
     * Plan taps only change the selection markers and clicked_val; nothing is bought until the
     * continue button is pressed.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        Log.e("id_num", id + "");

        if (id == R.id.ll_monthly) {

            // clicked for monthly
            circle_month_inactive.setImageResource(R.drawable.done_active);
            circle_yr_active.setImageResource(R.drawable.inactive_circle);
            circle_wk_inactive.setImageResource(R.drawable.inactive_circle);

            ll_monthly.setBackgroundResource(R.drawable.button_line);
            offlayout_yearly.setBackgroundResource(R.drawable.border_sub);
            // Color.parseColor reads this as ARGB with zero alpha, so the unselected rows lose
            // their highlight and show no background.
            ll_weekly.setBackgroundColor(Color.parseColor("#0000ffff"));
            clicked_val = 0;
        } else if (id == R.id.ll_yeraly) {
            // clicked for yearly
            circle_month_inactive.setImageResource(R.drawable.inactive_circle);
            circle_yr_active.setImageResource(R.drawable.done_active);
            circle_wk_inactive.setImageResource(R.drawable.inactive_circle);

            ll_monthly.setBackgroundColor(Color.parseColor("#0000ffff"));
            offlayout_yearly.setBackgroundResource(R.drawable.button_line);
            ll_weekly.setBackgroundColor(Color.parseColor("#0000ffff"));
            clicked_val = 1;
        } else if (id == R.id.ll_weekly) {

            // clicked for weekly
            circle_month_inactive.setImageResource(R.drawable.inactive_circle);
            circle_yr_active.setImageResource(R.drawable.inactive_circle);
            circle_wk_inactive.setImageResource(R.drawable.done_active);

            ll_weekly.setBackgroundResource(R.drawable.button_line);

            offlayout_yearly.setBackgroundResource(R.drawable.border_sub);
            ll_monthly.setBackgroundColor(Color.parseColor("#0000ffff"));
            clicked_val = 2;

        } else if (id == R.id.close_purchase) {
            // Closing waits 500 ms on a Handler bound to the calling thread's looper before hiding
            // the paywall.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closePurchase();
                }
            }, 500);

        } else if (id == R.id.termsuse) {

            Log.d("SUBSCRIPTION", "onClick: terms use");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.publisher.example/terms-of-use/")));

        } else if (id == R.id.privacypolicy) {

            Log.d("SUBSCRIPTION", "onClick: privacy");

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.publisher.example/privacy-policy/")));

        } else if (id == R.id.cont_btn) {
            // Passes the current plan index, which is 1 (yearly) unless a row tap or mode "3"
            // changed it.
            billingClientLifecycle.buy(context, clicked_val);

        }
    }
}
