/*
 * Declares the Retrofit endpoints as three fixed JSON paths, resolved against the base URL of the
 * Retrofit instance that creates this interface, plus one request whose URL is supplied per call.
 * Each method returns an unexecuted Call, so the caller chooses synchronous or asynchronous
 * execution.
 */
package dordevan.bannermaker.endscreenmaker.ApiTemplates;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import dordevan.bannermaker.endscreenmaker.crosspromotion.CrossPromotionList;
import dordevan.bannermaker.endscreenmaker.crosspromotion.CrossPromotionListHealthApp;
import dordevan.bannermaker.endscreenmaker.crosspromotion.VersionList;
import dordevan.bannermaker.endscreenmaker.pojo.PTemplates;

public interface Apiservicetemplate {

  @GET("mobilestores/https/cross_promo_photoapps/cross_promo_photo_apps.json")
  Call<CrossPromotionList> getCrossPromotionList();

  @GET("mobilestores/https/cross_promo_fitness/cross_promo_health_fitness_firstscreen.json")
  Call<CrossPromotionListHealthApp> getCrossPromotionListHealthApp();

  @GET
  Call<PTemplates> getEachCategory(@Url String url);

  @GET("mobilestores/https/cross_promo_photoapps/verison.json")
  Call<VersionList> getVersion();


}
