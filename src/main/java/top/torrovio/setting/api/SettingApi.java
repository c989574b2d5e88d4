package top.torrovio.setting.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.entity.OffdutyHistoryEntity;

/**
 * Endpoints of the settings pages: the user's own profile and a person's off-duty records.
 */
public interface SettingApi {

  /**
   * @param body page
   */
  @POST("saas/company/user/offduty/list/{id}")
  Observable<ResponseBean<BaseRefreshBean<OffdutyHistoryEntity>>> getOffdutyHistoryList(@Path("id") int id, @Body RequestBody body);

  @PUT("saas/company/user/offduty/cancel/{recordId}")
  Observable<ResponseBean<Integer>> cancelOffduty(@Path("recordId") int recordId);

  /**
   * @param body userId, startTime, endTime (yyyy-MM-dd HH:mm)
   * @return the new record's id
   */
  @POST("saas/company/user/offduty/save")
  Observable<ResponseBean<Integer>> saveOffduty(@Body RequestBody body);

  /**
   * @param body avatar, realName, sex (1 male, 2 female, -1 unchanged), and mobile or remark; empty
   *             values are left unchanged
   */
  @PUT("saas/company/user/info")
  Observable<ResponseBean<UserInfoEntity>> editUserInfo(@Body RequestBody body);
}
