/*
 * Fills a cross-promotion grid inside the editor activity's collapsing app bar and sizes the bar
 * to fit. crossPromotion is the entry point. It first lays out the bar according to connectivity.
 * Then it compares two integers saved in the "user" preferences to decide between fetching the
 * list with Retrofit (LoadCross) and reading the Gson JSON copy saved earlier
 * (getSavedCrossPrmtList). Both paths strip the running app's own package from the list and bind
 * it to FirstScreenCrossPromoAdapterApp in a three-column grid. A failed or unsuccessful fetch
 * falls back to the saved copy, and with nothing to show the bar fills the screen and cannot be
 * dragged.
 */
package dordevan.bannermaker.endscreenmaker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dordevan.bannermaker.endscreenmaker.Activity.MainActivityEditor;
import dordevan.bannermaker.endscreenmaker.ApiTemplates.RetrofitTemplate;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.FirstScreenCrossPromoAdapterApp;
import dordevan.bannermaker.endscreenmaker.crosspromotion.AppsList;
import dordevan.bannermaker.endscreenmaker.crosspromotion.CrossPromotionList;

/**
 * The context passed in must be a MainActivityEditor, because every view lookup and the
 * connectivity check cast it to that type.
 */
public class CrossPromotion {

    private Context context;
    private RecyclerView.LayoutManager layoutManager;
    private List<AppsList> appsLists;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private Typeface typeface;
    private AppBarLayout appBarLayout;
    private RecyclerView recycler_view_crosspromtionl;
    private View toolbarView;
    /**
     * Filled from the "fbPhotVersion" preference in crossPromotion and read again inside the fetch
     * callback before the version check.
     */
    private int fbphotoVersion;

    public CrossPromotion(Context context) {
        this.context = context;

    }



    /**
     * Must run after the activity's layout is inflated, because the three looked-up views are used
     * without null checks.
     */
    public void crossPromotion() {
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/gilroy_medium.ttf");
        appBarLayout = ((MainActivityEditor) context).findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = ((MainActivityEditor) context).findViewById(R.id.collapsingLayout);
        recycler_view_crosspromtionl = ((MainActivityEditor) context).findViewById(R.id.recycler_view_crosspromtion);

        // Offline layout: the grid is hidden, the white bar is stretched to the full screen
        // height, and dragging is switched off so the user cannot collapse it.
        if (!((MainActivityEditor) context).isConnectedToInternet()) {
            recycler_view_crosspromtionl.setVisibility(View.GONE);
            collapsingToolbarLayout.setBackgroundResource(R.drawable.white);
            ViewGroup.LayoutParams layoutParamcollapsingToolbar = collapsingToolbarLayout.getLayoutParams();

            layoutParamcollapsingToolbar.height = context.getResources().getDisplayMetrics().heightPixels;
            collapsingToolbarLayout.setLayoutParams(layoutParamcollapsingToolbar);

            collapsingToolbarLayout.setTitleEnabled(false);
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new AppBarLayout.Behavior() {
            });

            ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                // Returning false stops touch drags on the bar itself from collapsing or expanding
                // it.
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });

        } else {
            viewWhenInternetConnected();
        }

        // Three columns; whichever path binds the adapter reuses this same manager.
        layoutManager = new GridLayoutManager(context, 3);

        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        int serverversionPhoto = sharedPreferences.getInt("server_version_photo", 0);
        fbphotoVersion = sharedPreferences.getInt("fbPhotVersion", 0);

        // Fetch from the server unless a saved list is already up to date
        if (serverversionPhoto == 0 || serverversionPhoto < fbphotoVersion) {
            // Reached when nothing has been recorded yet (0) or the recorded version trails
            // fbPhotVersion, e.g. 3 < 4; with both at 4 the else branch shows the saved JSON
            // without a request.
            Log.w("AppVersion", "Load Cross");

            LoadCross();
        } else {
            Log.w("AppVersion", "Load Already Done");
            getSavedCrossPrmtList();
        }

    }

    private void viewWhenInternetConnected() {
        recycler_view_crosspromtionl.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParamcollapsingToolbar = collapsingToolbarLayout.getLayoutParams();
        // The bar takes the screen height divided by 1.7, truncated by the int cast: 1920 px gives
        // 1129.
        layoutParamcollapsingToolbar.height = (int) (context.getResources().getDisplayMetrics().heightPixels / 1.7f);
        collapsingToolbarLayout.setLayoutParams(layoutParamcollapsingToolbar);
        collapsingToolbarLayout.setBackgroundResource(R.drawable.half);
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        collapsingToolbarLayout.setTitleEnabled(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback only and cached in the
                // listener for later offsets.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to -scrollRange when fully collapsed,
                // so a sum of 0 means collapsed; both branches set the same title and only flip
                // isShow.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle("Try our new Apps");
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle("Try our new Apps");
                    isShow = false;
                }

                // Colours and typeface are reapplied on every offset change, not once when the
                // listener is added.
                collapsingToolbarLayout.setExpandedTitleColor(context.getResources().getColor(R.color.black));
                collapsingToolbarLayout.setCollapsedTitleTextColor(context.getResources().getColor(R.color.black));

                collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
                collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
            }
        });

    }

    private void LoadCross() {
        RetrofitTemplate.getApiService().getCrossPromotionList().
                enqueue(new Callback<CrossPromotionList>() {
                    @Override
                    public void onResponse(Call<CrossPromotionList> call, Response<CrossPromotionList> response) {
                        // An unsuccessful status falls back to the saved list, as onFailure does.
                        if (response.isSuccessful()) {
                            int version = response.body().getVersionPhoto();
                            String ItemName = response.body().getItemName();
                            appsLists =response.body().getItemArray();
                            // The JSON is built before own-package filtering, so the saved copy
                            // still holds that entry and getSavedCrossPrmtList filters it again on
                            // load.
                            String json = new Gson().toJson(appsLists);

                            SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);


                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("json_string", json);
                            editor.putString("item_name", ItemName);
                            Log.w("AppVersion outside", "version: " + version + " " + "fbphotoVersion: " + fbphotoVersion);
                            // The preference is read again here, so the log line above shows the
                            // field's older value.
                            fbphotoVersion = sharedPreferences.getInt("fbPhotVersion", 0);

                            // server_version_photo is written only when the server version is not
                            // newer, and it stores fbphotoVersion rather than the server value.
                            // Server 4 with pref 4 stores 4, so the next launch uses the saved
                            // list. Server 5 with pref 4 stores nothing, so the next launch
                            // fetches again.
                            if(version<=fbphotoVersion) {
                                Log.w("AppVersion inside", "version: "+version+" "+"fbphotoVersion: "+fbphotoVersion);

                                editor.putInt("server_version_photo", fbphotoVersion);
                            }
                            // The JSON and item name are always written, whatever the version
                            // check decides; commit writes synchronously before the grid is bound.
                            editor.commit();
                            recycler_view_crosspromtionl.setVisibility(View.VISIBLE);
                            // A failure while filtering or binding is only logged, and the grid
                            // stays visible.
                            try {
                                ReomveExistingAppsListPkgName(appsLists);
                                FirstScreenCrossPromoAdapterApp firstScreenCrossPromoAdapterApp = new FirstScreenCrossPromoAdapterApp(context, appsLists);
                                recycler_view_crosspromtionl.setAdapter(firstScreenCrossPromoAdapterApp);
                                recycler_view_crosspromtionl.setLayoutManager(layoutManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-2xx status is handled like a network failure.
                            getSavedCrossPrmtList();
                        }
                    }

                    @Override
                    public void onFailure(Call<CrossPromotionList> call, Throwable t) {
                        Log.w("AppVersion", "Failure Photo");
                        getSavedCrossPrmtList();
                    }
                });
    }

    private void getSavedCrossPrmtList() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        Gson gson = new Gson();

        // An empty default means nothing has been saved yet.
        String json = sharedPreferences.getString("json_string", "");
        try {
            // With no saved list, this repeats the offline layout: white full-height bar, title
            // off, dragging disabled.
            if (json.isEmpty()) {
                recycler_view_crosspromtionl.setVisibility(View.GONE);

                collapsingToolbarLayout
                        .setBackgroundResource(R.drawable.white);
                ViewGroup.LayoutParams layoutParamcollapsingToolbar = collapsingToolbarLayout.getLayoutParams();
                layoutParamcollapsingToolbar.height = context.getResources().getDisplayMetrics().heightPixels;
                collapsingToolbarLayout.setLayoutParams(layoutParamcollapsingToolbar);
                collapsingToolbarLayout.setTitleEnabled(false);

                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new AppBarLayout.Behavior() {
                });

                ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });


            } else {
                // The half-height layout is restored even when crossPromotion took the offline
                // branch, so a saved list is still shown without a connection.
                viewWhenInternetConnected();
                // The anonymous TypeToken subclass keeps the List<AppsList> element type, which
                // Gson needs to build AppsList objects rather than maps.
                Type type = new TypeToken<List<AppsList>>() {
                }.getType();
                // fromJson sits outside the inner try, so malformed JSON is caught by the outer
                // catch, logged, and leaves the view unbound.
                appsLists = gson.fromJson(json, type);
                try {
                    ReomveExistingAppsListPkgName(appsLists);
                    FirstScreenCrossPromoAdapterApp firstScreenCrossPromoAdapterApp = new FirstScreenCrossPromoAdapterApp(context, appsLists);
                    recycler_view_crosspromtionl.setAdapter(firstScreenCrossPromoAdapterApp);
                    recycler_view_crosspromtionl.setLayoutManager(layoutManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every entry whose package matches this app's, ignoring case, by editing the given
     * list in place.
     */
    private void ReomveExistingAppsListPkgName(List<AppsList> appsLists) {
        String ownPackage = context.getPackageName();
        for (int i = 0; i < appsLists.size(); i++) {
            if (appsLists.get(i).getAppPackage().equalsIgnoreCase(ownPackage)) {
                // Decrementing i rechecks the element that shifted into the removed slot. For [a,
                // own, own, b], removing index 1 moves the second own into index 1, which is then
                // tested and removed as well.
                appsLists.remove(i--);
            }
        }
    }


}
