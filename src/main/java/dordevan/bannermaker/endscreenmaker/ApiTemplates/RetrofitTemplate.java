package dordevan.bannermaker.endscreenmaker.ApiTemplates;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitTemplate {

  /**
   * Must end with "/" so Retrofit can append the relative paths declared in Apiservicetemplate.
   * The setting "bannermaker.api" points it elsewhere; it is read on each call, so a server
   * started later in the same process is used.
   */
  private static String rootUrl() {
    return System.getProperty("bannermaker.api", "https://app-host.example/");
  }

  /**
   * Connect and read each time out after one minute.
   */
  private static OkHttpClient okClient() {
    return new OkHttpClient.Builder()
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .build();

  }

  private static Retrofit getRetrofitInstance() {
    return new Retrofit.Builder()
        .baseUrl(rootUrl())
        .client(okClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  /**
   * Every call builds a new OkHttpClient and Retrofit, so nothing is shared between calls.
   */
  public static Apiservicetemplate getApiService() {
    return getRetrofitInstance().create(Apiservicetemplate.class);
  }
}
