package top.torrovio.feature.login.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import top.torrovio.feature.login.entity.CompanyEntity;
import top.torrovio.feature.login.entity.TokenEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Retrofit endpoints for login. Every call returns an Observable of a ResponseBean wrapper, so
 * callers read the payload through getData(). For login and changePwd, the keys callers put into
 * ParamsBuilder must match the body keys listed in each method's notes. The formatter markers keep
 * this hand-aligned layout from being reformatted.
 */
public interface LoginApi {

  //@formatter:off

    /**
     * @api This method will return a company list.
     * @param name company name to filter by
     * @return company list.
     */
    @GET("login/company")
    Observable<ResponseBean<LinkedList<CompanyEntity>>> getCompany(
            @Query("companyName") String name);

  /**
   * @api This method will return the company list of a user.
   * @param userName user name the companies belong to
   * @return company list.
   */
  @GET("login/nongshang/company/{username}")
  Observable<ResponseBean<LinkedList<CompanyEntity>>> getRzajmCompany(
          @Path("username") String userName);

  /**
   * @apiNote This method is for an account login
   * @apiNote POST
   * @apiNote body keys: companyId, password, registrationId, username
   */
  @POST("login")
  Observable<ResponseBean<UserInfoEntity>> login(@Body RequestBody body);

    /**
     * @api This method will return a token.
     * @return refreshed token information
     */
    @GET("token/refresh")
    Observable<ResponseBean<TokenEntity>> getToken();

  /**
   * @apiNote This method is for logout.
   * @param registrationID push registration id of the device
   * @apiNote POST
   */
  @POST("logout/{registrationId}")
  Observable<ResponseBean<Void>> logout(@Path("registrationId") String registrationID);

  /**
   * @apiNote This method is for change password.
   * @apiNote PUT
   * @param body required body keys: oldPassword, newPassword
   */
  @PUT("saas/company/user/password/change")
  Observable<ResponseBean<UserInfoEntity>> changePwd(@Body RequestBody body);
    //@formatter:on
}
