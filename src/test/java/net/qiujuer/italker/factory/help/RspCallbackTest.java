/*
 * Feeds each callback three outcomes in order (a success envelope, a failed envelope and a
 * transport failure) and records what it passes on. Envelopes are parsed from JSON text with Gson
 * and wrapped by Retrofit's Response.success with a null call, so no network is used. The checks
 * show that code 1 delivers the data, code 0 delivers the envelope's msg, and onFailure delivers
 * the fixed text 网络错误！.
 */
package net.qiujuer.italker.factory.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.welcome.ChangePasswordModel;

import org.junit.Test;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * The helpers' Retrofit callbacks turn the server's envelope into exactly one DataSource call.
 */
public class RspCallbackTest {

    /**
     * Keeps both kinds of call in one list in arrival order, with errors prefixed by "error: ", so
     * a single size check proves exactly one call per outcome and their order.
     */
    static class Recorder<T> implements DataSource.Callback<T> {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onDataLoaded(T data) {
            calls.add(data);
        }

        @Override
        public void onDataNotAvailable(String msg) {
            calls.add("error: " + msg);
        }
    }

    /**
     * The TypeToken keeps the generic argument at runtime, so Gson builds data as T; a plain class
     * would erase it.
     */
    static <T> RspModel<T> envelope(String json, TypeToken<RspModel<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void baseRspCallbackUnwrapsTheEnvelope() {
        Recorder<BaseModel> recorder = new Recorder<>();
        BaseRspCallback callback = new BaseRspCallback(recorder);
        TypeToken<RspModel<BaseModel>> type = new TypeToken<RspModel<BaseModel>>() {};

        callback.onResponse(null, Response.success(envelope("{\"code\":1,\"msg\":\"成功\",\"data\":{}}", type)));
        // This envelope has no data field, so data is null, and only the code and msg decide the
        // outcome.
        callback.onResponse(null, Response.success(envelope("{\"code\":0,\"msg\":\"验证码错误\"}", type)));
        callback.onFailure(null, new IOException("connection refused"));

        assertEquals(3, recorder.calls.size());
        // The cast proves the first call carried a BaseModel; even the empty {} yields a non-null
        // model.
        assertNotNull((BaseModel) recorder.calls.get(0));
        assertEquals("error: 验证码错误", recorder.calls.get(1));
        assertEquals("error: 网络错误！", recorder.calls.get(2));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void typedWelcomeCallbackHandsOverTheData() throws Exception {
        Recorder<ChangePasswordModel> recorder = new Recorder<>();
        // ChangePasswordCallback is nested in WelcomeHelper, so it is found by its binary name
        // with $ and built by reflection. setAccessible lets the test call the constructor
        // whatever its access.
        Constructor<?> constructor = Class.forName(WelcomeHelper.class.getName() + "$ChangePasswordCallback")
                .getDeclaredConstructor(DataSource.Callback.class);
        constructor.setAccessible(true);
        Callback<RspModel<ChangePasswordModel>> callback =
                (Callback<RspModel<ChangePasswordModel>>) constructor.newInstance(recorder);
        TypeToken<RspModel<ChangePasswordModel>> type = new TypeToken<RspModel<ChangePasswordModel>>() {};

        callback.onResponse(null, Response.success(envelope(
                "{\"code\":1,\"msg\":\"成功\",\"data\":{\"token\":\"t-13800000000\",\"user_name\":\"王教练\"}}", type)));
        // data is explicitly null here, so the error path is chosen by the code, not by missing
        // data.
        callback.onResponse(null, Response.success(envelope("{\"code\":0,\"msg\":\"手机号未注册\",\"data\":null}", type)));
        callback.onFailure(null, new IOException("timeout"));

        assertEquals(3, recorder.calls.size());
        ChangePasswordModel model = (ChangePasswordModel) recorder.calls.get(0);
        assertEquals("t-13800000000", model.getToken());
        assertEquals("王教练", model.getUser_name());
        assertEquals("error: 手机号未注册", recorder.calls.get(1));
        assertEquals("error: 网络错误！", recorder.calls.get(2));
    }
}
