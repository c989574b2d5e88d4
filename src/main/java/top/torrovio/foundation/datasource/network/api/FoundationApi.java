package top.torrovio.foundation.datasource.network.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.base_entity.StarEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Endpoints shared by all modules.
 */
public interface FoundationApi {

    /**
     * @param body parts "files" (one per file) and "filePath" (img, voice, video or file)
     * @return the URLs of the stored files, in the order sent
     */
    @POST("file/upload")
    Observable<ResponseBean<FileUrlEntity>> uploadFile(@Body MultipartBody body);

    /**
     * @return the names of the star ratings
     */
    @GET("star/list")
    Observable<ResponseBean<List<StarEntity>>> starList();

    /**
     * @return the logged-in user
     */
    @GET("user/info")
    Observable<ResponseBean<UserInfoEntity>> getUserInfo();
}
