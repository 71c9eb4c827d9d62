package cn.zaltevel.core.http;

import cn.zaltevel.core.base.BaseApplication;
import cn.zaltevel.core.constant.ConstantKt;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services. Every request carries the saved login token in the "token" header.
 */
public class RetrofitManager {
    /**
     * The system property that points the app at another API server, such as one on this machine;
     * HTTP_BASE_URL when it is unset.
     */
    public static final String BASE_URL_SETTING = "supercharge.api.url";

    public static final RetrofitManager instance = new RetrofitManager();

    private final Retrofit retrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", BaseApplication.Companion.getInstance().getToken())
                        .build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, ConstantKt.HTTP_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        return instance;
    }

    public <T> T getApi(Class<T> service) {
        return retrofit.create(service);
    }
}
