package net.pelronix.unified.model.free;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.app.Application;
import net.qiujuer.italker.factory.net.Network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives AppService the way Network gives RemoteService: Network's OkHttp client and the server
 * address from the string resource server_url.
 */
public class AppNetwork {
    private static Retrofit retrofit;

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Application.getInstance().getString(R.string.server_url))
                    .client(Network.getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static AppService remote() {
        return getRetrofit().create(AppService.class);
    }
}
