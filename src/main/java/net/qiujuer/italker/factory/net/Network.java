package net.qiujuer.italker.factory.net;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.app.Application;

import okhttp3.OkHttpClient;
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
            client = new OkHttpClient.Builder().build();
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
