package net.qiujuer.italker.factory.net;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.app.Application;
import net.qiujuer.italker.factory.persistence.Account;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one OkHttp client and Retrofit instance. The server's address is the string
 * resource server_url.
 */
public class Network {
    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // The session's token rides on every request as a header, so that JSON bodies, which
            // carry none of their own, name the coach too.
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        if (Account.isLogin()) request.header("token", Account.getToken());
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        return client;
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Application.getInstance().getString(R.string.server_url))
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static RemoteService remote() {
        return getRetrofit().create(RemoteService.class);
    }
}
