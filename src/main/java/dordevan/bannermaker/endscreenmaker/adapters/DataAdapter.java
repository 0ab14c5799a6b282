/*
 * Shows a list of MyModel entries as header rows (type 1) and picture rows (any other type). A
 * picture row finds its drawable by name, loads it with Picasso, and gets a press-down animation.
 * It shows or hides a purchase overlay based on two flags in shared preferences, and sends taps to
 * the RecyclerViewClickListener with the row position. The same class holds helpers that ask for
 * storage and media permissions through Dexter or ActivityCompat. When the user has blocked a
 * permission or needs an explanation, these helpers show dialogs, and one dialog can open the
 * app's system settings page.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.databinding.DataItemBinding;
import dordevan.bannermaker.endscreenmaker.databinding.DataItemHeaderBinding;
import dordevan.bannermaker.endscreenmaker.model.MyModel;

public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<MyModel> dataList;
    Context ct;
    RecyclerViewClickListener listener;
    /**
     * Holds the value that getItemViewType returned last, so it reflects the latest row
     * RecyclerView asked about.
     */
    public int viewType = 0;


    /**
     * Request code passed to ActivityCompat.requestPermissions when checkStoragePermission asks
     * for storage access.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * checkStoragePermission reads only index 0 (write) and index 1 (read) of this array.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 100;
    private static final int PERMISSIONS_CAMARA = 101;
    private SharedPreferences msharedPreferences;
    private String mBaseUrl;
    private SharedPreferences.Editor editor;
    private String editorKey;

    /**
     * Reads the default shared preferences once and keeps the object, so each bind reads the
     * current flag values. BASEURL falls back to an empty string when it is not stored.
     */
    public DataAdapter(ArrayList<MyModel> dataList, Context ct, RecyclerViewClickListener listener, String editorKey) {
        this.ct = ct;
        this.dataList = dataList;
        this.listener = listener;
        this.editorKey  =editorKey;
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(ct);
        editor = msharedPreferences.edit();
        mBaseUrl = msharedPreferences.getString("BASEURL", "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType1) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType1) {
            case 1:
                DataItemHeaderBinding headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.data_item_header, parent, false);
                return new MyHeaderViewHolder(headerBinding);
            default:
                DataItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.data_item, parent, false);
                return new MyViewHolder(itemBinding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type, so the header check here matches the type 1
        // rows.
        if (holder instanceof MyHeaderViewHolder) {
            ((MyHeaderViewHolder) holder).binding.tvHeader.setText(dataList.get(position).getHeaderName());
        } else {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Shrinks the image by 2 dp while it is pressed, over 50 ms down and 50 ms up.
            PushDownAnim.setPushDownAnimTo(myViewHolder.binding.ivImage)
                    .setScale(PushDownAnim.MODE_STATIC_DP,  2f)
                    .setDurationPush(50)
                    .setDurationRelease(50)
                    .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
            // The overlay is visible only when dialog_flag and subscription are both false and the
            // item is a purchase item. For example, flags false and false with isPurchase true
            // gives VISIBLE, and any flag set to true gives GONE. Every branch sets visibility, so
            // a reused holder never keeps an old state.
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                if (!msharedPreferences.getBoolean("subscription", false)) {
                    if (dataList.get(position).isPurchase()) {
                        myViewHolder.binding.purchaseenableTmp.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolder.binding.purchaseenableTmp.setVisibility(View.GONE);
                    }
                } else {

                    myViewHolder.binding.purchaseenableTmp.setVisibility(View.GONE);
                }
            } else {

                myViewHolder.binding.purchaseenableTmp.setVisibility(View.GONE);
            }

            // Chooses the overlay image for each editor. For other keys the layout's own image
            // stays. A null editorKey throws NullPointerException here.
            switch (editorKey)
            {
                case "dordevan":
                    myViewHolder.binding.purchaseenableTmp.setImageResource(R.drawable.subscion_thbm);
                    break;
                case "covermaker":
                    myViewHolder.binding.purchaseenableTmp.setImageResource(R.drawable.subsicon);
                    break;
            }
            try {
                // getIdentifier returns 0 when no drawable has that name. Any exception from the
                // lookup or from Picasso is caught and printed, so the row is left without a new
                // image instead of crashing.
                int resId = ct.getResources().getIdentifier(dataList.get(position).getDrawable(), "drawable", ct.getPackageName());
                Picasso.with(ct).
                        load(resId)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.error)
                        .into(myViewHolder.binding.ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            myViewHolder.binding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the position this row was bound with, not the adapter position at the
                    // time of the tap.
                    listener.onclick(myViewHolder.binding.ivImage, position);
                }
            });

        }
    }

    /**
     * Acts only up to API 29 (Q). On exactly 29 it asks for read access through Dexter. Below 29
     * it requests read and write together if either is missing. For example, API 28 with write
     * missing triggers a request, and API 30 does nothing.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionGranted((Activity) ct, Manifest.permission.READ_EXTERNAL_STORAGE);

            } else {
                if (!hasPermission(PERMISSIONS_STORAGE[0]) || !hasPermission(PERMISSIONS_STORAGE[1])) {
                    ActivityCompat.requestPermissions(((Activity) ct), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                }
            }
        }
    }

    /**
     * On API 22 and below this always returns false, so checkStoragePermission treats the
     * permissions as missing and requests them.
     */
    private boolean hasPermission(String storagePermission) {
        return isAboveLollipop() && ActivityCompat.checkSelfPermission(ct, storagePermission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * isGranted is a one-element array so the anonymous listener can write to it. Dexter answers
     * later, so the return value also reads whether the permission is already held.
     */
    public boolean permissionGranted(final Activity activity, String permission) {
        final boolean[] isGranted = new boolean[1];
        isGranted[0] = false;
        Dexter.withContext(ct)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        isGranted[0] = true;
                        Log.e("TAG", "onRequestPermissionsResult:4 ");
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            // navigate user to app settings
                            showSettingsDialog(activity);
                            Log.e("TAG", "onRequestPermissionsResult:3");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Dexter waits until the token is continued or cancelled.
                        // showPermissionDialog calls one of these from its buttons or its dismiss
                        // listener.
                        showPermissionDialog(activity, token);
                        Log.e("TAG", "onRequestPermissionsResult:2 ");
                    }
                }).check();
        // Because the callbacks can come after the return, the current permission state is checked
        // directly as well.
        return isGranted[0] || ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Uses the custom title layout from show_setting_dialog. The steps say "Photos and Videos" on
     * API 33 (TIRAMISU) and up, and "Storage" below that.
     */
    private void showSettingsDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View customTitle = inflater.inflate(R.layout.show_setting_dialog, null);

        TextView tv = customTitle.findViewById(R.id.dialog_title);
        tv.setText("Allow Thumbnail Maker app to access photos  on your device.");
        builder.setCustomTitle(customTitle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.setMessage("1. Open Settings\n2. Tap permissions\n3. Turn on Photos and Videos.");
        } else {
            builder.setMessage("1. Open Settings\n2. Tap permissions\n3. Turn on Storage.");
        }

        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the dialog first, then opens the system settings page.
                dialog.cancel();
                openSettings(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

    }

    // navigating user to app settings
    private void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Opens the details page for this package with request code 101. The result goes to the
        // activity's onActivityResult, not to this adapter.
        activity.startActivityForResult(intent, 101);
    }

    /**
     * OK continues the request and Cancel cancels it. The dismiss listener runs on every
     * dismissal, button ones included, and it also calls cancelPermissionRequest.
     */
    private static void showPermissionDialog(final Activity activity, final PermissionToken permissionToken) {

        new AlertDialog.Builder(activity).setMessage(R.string.MSG_ASK_PERMISSION)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionToken.cancelPermissionRequest();
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                permissionToken.continuePermissionRequest();
            }
        })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        permissionToken.cancelPermissionRequest();
                    }
                })
                .show();
    }

    /**
     * Holds the data binding, so bind code can reach tvHeader directly.
     */
    public class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        DataItemHeaderBinding binding;

        MyHeaderViewHolder(DataItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the data binding for picture rows, so bind code can reach ivImage and
     * purchaseenableTmp directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        DataItemBinding binding;

        MyViewHolder(DataItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only getType() == 1 gives a header. Any other value, such as 0 or 3, gives 2 and a
        // picture row.
        if (dataList.get(position).getType() == 1) {
            viewType = 1;
        } else {
            viewType = 2;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


}
