/*
 * Checks that NetWorkManager sends requests to the server named in BaseUrlInterceptor.BASE_URL,
 * and that it attaches the account's token once logged in. Signed out, getUserInfo gets code 401.
 * The test then posts credentials through the Login interface and stores the returned token with
 * AccountService.login, after which the same call gets 200 and the user's data. The finally block
 * resets the static BASE_URL and stops the server.
 */
package top.torrovio.foundation.datasource.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.BackendServer;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import top.torrovio.foundation.datasource.network.api.FoundationApi;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceinterface.AccountService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWorkManagerTest {

    /** The login path as the login screen posts it. */
    interface Login {
        /**
         * A relative path, resolved against the network manager's base URL.
         */
        @POST("login")
        Observable<ResponseBean<UserInfoEntity>> login(@Body RequestBody body);
    }

    @Test
    public void serverSettingIsUsedAndLoginTokenIsSent() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferencesManager.init(app);
            NetWorkManager.getInstance().setBaseURL("https://mapp-api.app.example/api/");
            NetWorkManager.getInstance().init(app);
            // Set after init and still honored, so the interceptor reads the static field when
            // requests run.
            BaseUrlInterceptor.BASE_URL = server.getBaseUrl();
            AccountService account = ServiceFactory.getInstance().getAccountService();
            // Clears any stored token so the first call goes out without one.
            account.logout();
            FoundationApi api = NetWorkManager.getInstance().getApiService(FoundationApi.class);
            // The same api object is reused after login, so the token is added as requests go out,
            // not fixed when the service is built.
            assertEquals(401, api.getUserInfo().blockingFirst().getCode());

            ResponseBean<UserInfoEntity> login = NetWorkManager.getInstance().getApiService(Login.class)
                .login(ParamsBuilder.builder().put("companyId", 1).put("username", "admin").put("password", "123456").buildBody())
                .blockingFirst();
            account.login(login.getData().getToken());

            ResponseBean<UserInfoEntity> info = api.getUserInfo().blockingFirst();
            assertEquals(200, info.getCode());
            assertEquals("Alice Admin", info.getData().getName());
        } finally {
            // Reset so later tests in the same JVM do not send requests to a stopped server.
            BaseUrlInterceptor.BASE_URL = null;
            server.stop();
        }
    }
}
