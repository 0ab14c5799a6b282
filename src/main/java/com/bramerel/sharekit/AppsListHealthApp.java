package com.bramerel.sharekit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one app in the health and fitness cross-promotion list. SecondActivity stores
 * the list back as JSON without reading the fields.
 */
public class AppsListHealthApp {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;
    @SerializedName("app_package")
    @Expose
    private String appPackage;
}
