/*
 * Static helpers used across the app: ad unit and storage path constants, a Dexter permission flow
 * that opens SecondActivity on grant, keyboard and visibility toggles, file and folder helpers,
 * rounded-rectangle and gradient drawables, a ratio-to-fraction finder, share and browser intents,
 * and SharedPreferences-backed adjustment values and lock timestamps. The permission flow runs
 * from permissionGranted into showPermissionDialog when a rationale is due, or into
 * showSettingsDialog and then openSettings after a permanent denial. Path fields are built once,
 * when the class loads, from the external storage root. Helpers such as getFilesPath expect
 * directory paths that end in a separator, as TEMP_PATH and FOLDER_PATH do. Preference helpers use
 * either the "Data Holder" file or a SharedPreferences passed in by the caller.
 */
package dordevan.bannermaker.endscreenmaker.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import dordevan.bannermaker.endscreenmaker.Activity.SecondActivity;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.models.Draft;

public class AppUtil {
    public static final String ADMOB_INTERSTITIAL_ID1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID10 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID2 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID3 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID4 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID5 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID6 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID7 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID8 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID9 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String Banner_loading_template = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String Banner_Cover_page = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String Banner_template_masking = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String Banner_Ad_template ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String Inter_AppLaunchAd ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String reward_share = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String reward_save = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";



    public static final String Native_share = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String Native_languageAd = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


    public static final String Native_homePage = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String  Native_TESTAD= "ca-app-pub-3940256099942544/2247696110";
    public static final String INTERSTITAL_TESTAD= "ca-app-pub-3940256099942544/1033173712";

    /**
     * Mutable static flag shared by every caller in the process; it starts false on each process
     * start and is never persisted.
     */
    public static Boolean isLanguageNativeRefresed= false;


    public static String APP_NAME = "Thumbnail Maker";

    public static String TEMP = "Temp";

    public static String CROP = "Crop";

    /**
     * Static initializers run in textual order, so APP_NAME must be declared above this line for
     * the concatenation to see its value; the result is the storage root followed by "/Thumbnail
     * Maker/Thumbnail Maker Pictures/".
     */
    public static String PICTURES_FOLDER = Environment.getExternalStorageDirectory() + "/" + APP_NAME + "/"
            + APP_NAME + " Pictures/";

    public static String PIXEL_APPS = "http://market.android.com/search?q=pub:Example+Publisher";

    public static String APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    public static String ADMOB_AD_UNIT_ID2 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String ADMOB_AD_UNIT_ID3 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String ADMOB_AD_UNIT_ID_DIALOG = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static String FCM_CROSS_PROMO_PREF = "fcm_cross_promo_pref";
    public static String APP_PACKAGE_NAME = "app_package_name";
    public static String APP_BANNER_URL = "app_banner_url";

    /**
     * Resolves to the storage root followed by "/Thumbnail Maker/Temp/". The trailing slash lets
     * getFilesPath append bare file names to this path.
     */
    public static String TEMP_PATH = Environment.getExternalStorageDirectory() + "/" + APP_NAME + "/"
            + TEMP + "/";
    public static String FOLDER_PATH = Environment.getExternalStorageDirectory() + "/" + APP_NAME + "/";

    public static String ADJUST ="Adjust";
    public static String FILTERS="Filters";



    /**
     * The flag sits in a one-element array because the anonymous listener can only capture
     * effectively final locals. Dexter answers later, so the return value also reads whether the
     * permission is already held.
     * A grant opens SecondActivity. A permanent denial offers the settings dialog, and any other
     * denial does nothing.
     */
    public static boolean permissionGranted(Activity activity, String permission) {
        final boolean[] check = {false};

        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        check[0] = true;
                        Intent intent = new Intent(activity, SecondActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog(activity);
                        }
                    }

                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Dexter holds the request until the token is answered, so the dialog
                        // decides whether the system prompt is shown at all.
                        showPermissionDialog(activity,token);
                    }
                }).check();
        return check[0] || ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    public static void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permissions to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The dialog is closed before leaving, so it is not still showing when the user
                // returns from the settings screen.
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

    private static void showPermissionDialog(Activity activity, PermissionToken permissionToken)
    {

        new AlertDialog.Builder(activity)
                .setMessage(R.string.MSG_ASK_PERMISSION)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionToken.cancelPermissionRequest();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionToken.continuePermissionRequest();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override public void onDismiss(DialogInterface dialog) {
                        // Closing the dialog by back press or by tapping outside reaches only this
                        // listener, so the request is cancelled instead of being left pending.
                        permissionToken.cancelPermissionRequest();
                    }
                })
                .show();
    }







//    navigating user to app settings
    private static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI for this app, which the details-settings action needs to open
        // this app's own page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Request code 101 comes back to the calling activity's onActivityResult once the user
        // leaves the settings screen.
        activity.startActivityForResult(intent, 101);
    }



    public static void showKeyboard(Activity activity, EditText editTextValue){
        // Focus is requested first so the input method attaches to this field before it is asked
        // to show.
        editTextValue.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextValue, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity, EditText editTextValue){
        editTextValue.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextValue, InputMethodManager.SHOW_IMPLICIT);
        // Hiding goes through the field's window token, so the field must be attached to a window
        // for this to take effect.
        imm.hideSoftInputFromWindow(editTextValue.getWindowToken(), 0);

    }


    /**
     * Compares by reference: only the exact view instance passed in becomes visible, and if it is
     * not in the list, every item is set to GONE. GONE also removes the hidden views from layout.
     */
    public static void showWidget(List<View> widgetList, View widget){
        for (View widgetItem: widgetList){
            if(widgetItem==widget)
                widgetItem.setVisibility(View.VISIBLE);
            else
                widgetItem.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive suffix test on the file name without the dot: "Photo.PNG" gives "Image",
     * "a.gif" gives "Animation", and any other name, "clip.mp4" included, falls through to
     * "Video".
     */
    public static String getFileType(String path){
        File file = new File(path);
        String[] imagesExtensions = {"jpg","png","jpeg"};

        boolean imageType=false;
        for(String extension:imagesExtensions){
            if(file.getName().toLowerCase().endsWith(extension)){
                imageType = true;
            break;
            }
        }

        if(imageType)
            return "Image";
        else if(file.getName().toLowerCase().endsWith("gif"))
            return "Animation";

        return "Video";
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * first object's equals decides.
     */
    public static boolean equals(Object obj1,Object obj2){
        if(obj1==null){
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    public static String inputStreamToString(InputStream inputStream) {
        try {
            // The buffer is sized from available() and filled by a single read, so the result
            // holds only what that one call returns. It is decoded with the platform default
            // charset.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer, 0, size);

            return new String(buffer);
        } catch (IOException e) {

            return null;
        }

    }

    /**
     * Stores one named value in a JSON map under "adjustContracts" and relies on that key already
     * holding a JSON object. A LinkedHashMap keeps insertion order, so overwriting an existing
     * name keeps its place. commit() writes synchronously before returning.
     */
    public static void putInAdjustsContrast(Context context,String adjustName,float originValue){

        SharedPreferences sharedPreferences = context.getSharedPreferences("Data Holder",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        LinkedHashMap<String, Float> adjustSavedContrast = new Gson().fromJson(sharedPreferences.getString("adjustContracts",""), new TypeToken<LinkedHashMap<String, Float>>() {
        }.getType());

        adjustSavedContrast.put(adjustName,originValue);
        editor.putString("adjustContracts",new Gson().toJson(adjustSavedContrast));
        editor.commit();

    }

    /**
     * Returns the same stored map that putInAdjustsContrast updates, decoded as String to Float
     * entries behind a raw LinkedHashMap type.
     */
    public static LinkedHashMap getInAdjustsContrast(Context context){
        return new Gson().fromJson(context.getSharedPreferences("Data Holder",Context.MODE_PRIVATE).getString("adjustContracts",""), new TypeToken<LinkedHashMap<String, Float>>() {
            }.getType());
    }

    /**
     * The unit index is the base-1024 logarithm rounded down. For example, 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, so index 1 and 1536/1024 = 1.5, which prints "1.5 kB". 1023
     * gives index 0 and prints "1,023 B". Zero or a negative size returns "0" with no unit.
     */
    public static String readableFileSize(long size) {
        if(size <= 0) {
            return "0";
        }
        final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static Drawable getRoundedRect(Activity activity, int color, int topleft, int topright, int bottomright, int bottomleft) {
        // Each corner radius is given in dp and turned into pixels by DensityUtils.dp2px before it
        // is used, so callers pass density-independent values.
        int tr = DensityUtils.dp2px(activity, topright);
        int tl = DensityUtils.dp2px(activity, topleft);
        int br = DensityUtils.dp2px(activity, bottomright);
        int bl = DensityUtils.dp2px(activity, bottomleft);
        // RoundRectShape reads the corners clockwise from the top-left.
        float[] radii = {tl, tl, tr, tr, br, br, bl, bl};
        ShapeDrawable shapedrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        shapedrawable.getPaint().setColor(color);
        shapedrawable.getPaint().setStyle(Paint.Style.FILL);
        shapedrawable.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's entire flag set with only the anti-alias bit.
        shapedrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        return shapedrawable;
    }

    public static String getCurrentTime(){
        // Produces a 15-character stamp of the form yyyyMMdd-HHmmss in the default time zone. Its
        // fields run from largest to smallest, so sorting the strings as text also sorts them by
        // time.
        return new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
    }



    /**
     * thumbnail may be null and is skipped then, but save_path must be non-null because it is
     * passed straight to new File. A file that is already gone is ignored.
     */
    public static void removeDraft(Draft draft){
        if (draft.thumbnail != null) {
            File file = new File(draft.thumbnail);
            if (file.exists()) {
                file.delete();
            }
        }

        File file = new File(draft.save_path);
        if (file.exists()) {
            file.delete();
        }
    }


    public static String[] strTOStrArray(String str,String separator){
        if(str==null)
            return null;

        // String.split treats the separator as a regular expression, so characters such as "." or
        // "|" need escaping to match literally. For example, "a,b" with "," gives {"a", "b"}.
        return str.split(separator);
    }

    public static String strArrayToStr(String[] strings,String separator){
        if(strings==null)
            return null;

        String str ="";

        // A separator is appended after every element, and trim() removes only trailing
        // whitespace. So {"a","b"} with " " gives "a b", while with "," it gives "a,b,".
        for(String string:strings){
            str += string+separator;
        }

        return str.trim();
    }

    public static PaintDrawable generateViewGradient(String[] colors, String type, String orientation,int width,int height){
        final int[] colorInts = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for unparseable strings, so every entry must be a valid color.
            colorInts[i] = Color.parseColor(colors[i]);

        }

        Shader.TileMode tileMode = Shader.TileMode.MIRROR;

        // The shader is created lazily from the drawable's real bounds each time they change, so
        // the gradient always spans the drawn size. Any unmatched type or orientation returns a
        // null shader, and the drawable then draws with its plain paint.
        ShapeDrawable.ShaderFactory shaderFactory = new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int boundsWidth, int boundsHeight) {
                if (type.equals("Linear")) {
                    if (orientation.equals("Horizontal")) {
                        return new LinearGradient(0, 0, boundsWidth, 0, colorInts, null, tileMode);
                    } else if (orientation.equals("Vertical")) {
                        return new LinearGradient(0, 0, 0, boundsHeight, colorInts, null, tileMode);
                    } else{
                        return null;
                    }

                } else if(type.equals("Radial")){
                    // The radial gradient is centred on the bounds with a radius equal to the full
                    // width, and MIRROR reflects the colors beyond that radius. Null positions
                    // spread the colors evenly.
                    return new RadialGradient((boundsWidth/2),(boundsHeight/2),boundsWidth,colorInts,null,tileMode);
                }else if(type.equals("Sweep")){
                    return new SweepGradient((boundsWidth/2),(boundsHeight/2),colorInts,null);
                }else{
                    return null;
                }
            }
        };

        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(shaderFactory);


        return paintDrawable;
    }

    /**
     * Finds the simplest numerator and denominator for x/y by continued-fraction expansion,
     * stopping once n/d is within a millionth of the ratio in relative terms. For x=16 and y=9
     * (≈1.7778), the terms 1, 1, 3, 2 give convergents 1/1, 2/1, 7/4, and then 16/9, which is
     * returned as [16, 9]. A negative ratio returns null, and zero returns [0, 1].
     */
    public static ArrayList<Integer> convertDecimalToFraction(float x, float y)
    {
        double decimal = (x / y);
        if (decimal < 0)
        {
            return null;
        }

        // Initialize the variables
        double df = decimal;
        double previousN = 0;
        double n = 1;
        double q;
        double d = 0;
        double oldD = 1;

        while (true) {
            // Find value of floor and update fractional part of the number
            q = Math.floor(df);

            // Standard convergent recurrence: each new numerator or denominator is q times the
            // previous one plus the one before it.
            double temp = q * n + previousN;
            previousN = n;
            n = temp;
            temp = q * d + oldD;
            oldD = d;
            d = temp;
            df = 1 / (df - q);

            // given precision
            if (Math.abs(decimal - (n / d)) <= 0.000001 * decimal)
            {
                break;
            }
        }

        ArrayList<Integer> list = new ArrayList<>();
        list.add((int)n);
        list.add((int)d);

        return list;
    }
    public static void openUrl( Context act,String url) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity Context such as an application context start the browser.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(url));
        act.startActivity(i);
    }
    public static void shareIntent(Context context, String app_pkg_name, String text, Uri fileUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Fixing the package targets a single app instead of showing a chooser. If that app is not
        // installed, startActivity throws ActivityNotFoundException and the warning toast is
        // shown.
        shareIntent.setPackage(app_pkg_name);
        shareIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? "" : text);
        if (fileUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType("image/*");
        }
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toasty.warning(context, "No Such App Found", Toast.LENGTH_SHORT,true).show();

        }
    }
    public static void deleteFolder(File path)
    {
        if (path.isDirectory()) {
            // Depth-first: children are deleted before their directory, because File.delete fails
            // on a directory that is not empty.
            for (File child : path.listFiles())
                deleteFolder(child);
        }
        path.delete();

    }

    public static ArrayList<String> getFilesPath(String path){
        ArrayList<String> pathList = new ArrayList<>();
        File directory = new File(path);

        if (directory.exists()) {
            directory = directory.getAbsoluteFile();
            if (directory.list().length > 0) {
                for (String name : directory.list()) {
                    // The name is appended without a separator, so path must end with "/". A
                    // missing directory yields an empty list, and entry order follows File.list,
                    // which has no defined order.
                    String filepath = path + name;
                    pathList.add(filepath);
                }
            }
        }
        return pathList;

    }

    public static int getTotalMemory(Context context){
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // totalMem is in bytes and is divided by 1,000,000, giving decimal megabytes:
        // 4,000,000,000 bytes returns 4000.
        return (int)(memInfo.totalMem/1000000);
    }

    public static Set<String> getLockedNumbers(SharedPreferences sharedPreferences){
        // Returns the stored set, or a new empty set when the key is absent. The set from
        // getStringSet should be copied before it is changed and written back.
        return sharedPreferences.getStringSet("lockedNumbers",new LinkedHashSet<>());
    }

    public static  boolean isLocked(SharedPreferences sharedPreferences,String KEY){
        // Times are compared only to the minute, since the pattern has no seconds. A missing KEY
        // defaults to the current minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
        String formattedDate = sdf.format(Calendar.getInstance().getTime());
        String saveDate = sharedPreferences.getString(KEY,formattedDate);

        Date c = null;
        try {
            c = sdf.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            c.equals(null);
        }

        Date d = null;

        try {
            d = sdf.parse(saveDate);
        } catch (ParseException e) {
            e.printStackTrace();
            c.equals(null);
        }


        // Because after() implies the dates differ, this is true exactly when the stored minute
        // differs from the current one, earlier or later. It is false when the two are equal, as
        // when the key is missing.
        return !c.equals(d) || c.after(d);
    }
}
