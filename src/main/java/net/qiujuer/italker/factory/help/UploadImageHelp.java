/*
 * Uploads image files as multipart form data, each under the form field "file". Two paths use the
 * Retrofit service from Network.remote(): one sends a single File, the other sends a list of
 * picked media as one request per item. Both report through UploadImageCallback, which delivers
 * results via Run.onUiAsync. A third path posts one file to an explicit URL with the raw OkHttp
 * client from Network.getClient(), passing failures to its callback and logging the reply body.
 * Every path is asynchronous and returns before any result.
 */
package net.qiujuer.italker.factory.help;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传类
 */
public class UploadImageHelp {

    /**
     * Content type given to the file part in the URL-based upload. The Retrofit uploads use
     * multipart/form-data as the part type instead.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png/jpg");

    public static void uploadImage(File file, final DataSource.Callback<UploadImageModel> callback) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder();// 用于构建RequestBody
        requestBody.setType(MultipartBody.FORM);                        //form表单形式提交
        // RequestBody.create only wraps the File; its bytes are read when the request is written.
        // A missing file therefore surfaces later through UploadImageCallback's onFailure, not as
        // an exception from this method.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);//图片放到body中
        // The server receives "file" as the part name and the file's own name as the filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        LogUtil.getInstance().e(new Gson().toJson(requestBody));
        LogUtil.getInstance().e(new Gson().toJson(part));
        retrofit2.Call<RspModel<UploadImageModel>> call = Network.remote()
                .uploadImage(part);
        call.enqueue(new UploadImageCallback(callback));
    }
    /**
     * Sends one request per element, so the callback fires once per image, in whatever order the
     * replies complete. An empty list sends nothing, and the callback is never called.
     */
    public static void uploadImageList(List<LocalMedia> selectList, final DataSource.Callback<UploadImageModel> callback) {
        MultipartBody.Builder requestBody;// 用于构建RequestBody
        RequestBody requestFile ;//图片放到body中
        for(LocalMedia localMedia:selectList) {
            File file = new File(localMedia.getRealPath());
            LogUtil.getInstance().e("图片11"+ localMedia.getRealPath());
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            LogUtil.getInstance().e("图片11"+ file.getName());
            // A fresh builder for each image keeps every request to exactly one part. Reusing one
            // builder would make later requests resend the earlier files.
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);                        //form表单形式提交
            requestBody.addFormDataPart("file",file.getName(),requestFile);
            // build().parts() pulls the single Part back out, because the service method takes a
            // list of parts rather than a whole body.
            List<MultipartBody.Part> parts = requestBody.build().parts();
            retrofit2.Call<RspModel<UploadImageModel>> call = Network.remote().uploadImageList(parts);
            call.enqueue(new UploadImageCallback(callback));
        }
    }


    /**
     * 上传图片到指定地址
     */
    public static void uploadImage(String uploadPhotoUrl, File file, final DataSource.Callback<RspModel<UploadImageModel>> sourceBack) {
        //创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //设置form表单的提交类型
        builder.setType(MultipartBody.FORM);
        //如果上传的文件不为空
        if (file != null) {
            //对文件进行封装
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            //向Builder中，添加文件
            builder.addFormDataPart("file", file.getName(), fileBody);
        }
        // With a null file no part was added, and OkHttp's build() throws IllegalStateException
        // for a multipart body with no parts.
        MultipartBody body = builder.build();
        Request request = new Request.Builder().url(uploadPhotoUrl).post(body).build();
        // Bypasses Retrofit, RspModel parsing and Run.onUiAsync. Both callbacks below therefore
        // run on OkHttp's background callback thread.
        Network.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.getInstance().e("失败：" + e.getMessage());
                // e.getMessage() can be null, and it is passed on as-is.
                if (sourceBack != null)
                    sourceBack.onDataNotAvailable(e.getMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the body, so it can be consumed only once.
                LogUtil.getInstance().e("成功：" + response.body().string());
            }
        });

    }
    /**
     * Maps a Retrofit upload reply to the caller's callback. Each outcome is posted through
     * Run.onUiAsync instead of being delivered directly.
     */
    private static class UploadImageCallback implements retrofit2.Callback<RspModel<UploadImageModel>> {
        final DataSource.Callback<UploadImageModel> callback;
        UploadImageCallback(DataSource.Callback<UploadImageModel> callback) {
            this.callback = callback;
        }
        @Override
        public void onResponse(retrofit2.Call<RspModel<UploadImageModel>> call, retrofit2.Response<RspModel<UploadImageModel>> response) {
            // The raw RspModel type is why getData() needs the cast to UploadImageModel below.
            RspModel rspModel = response.body();
            if (rspModel != null && rspModel.success()) {
                final UploadImageModel uploadImageModel = (UploadImageModel) rspModel.getData();
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        callback.onDataLoaded(uploadImageModel);
                    }
                });
            } else {
                // With a null body, the HTTP reason phrase is used. For example, a 404 reply has
                // no parsed body, so the caller receives response.message(), such as "Not Found".
                final String msg = rspModel != null ? rspModel.getMsg() : response.message();
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        callback.onDataNotAvailable(msg);
                    }
                });
            }
        }

        @Override
        public void onFailure(retrofit2.Call<RspModel<UploadImageModel>> call, Throwable t) {
            // The throwable is logged inside the posted action, before the fixed network-error
            // text is reported. A null callback is tolerated only on this path.
            Run.onUiAsync(new Action() {
                @Override
                public void call() {
                    LogUtil.getInstance().e(new Gson().toJson(t));
                    if (callback!=null){
                        callback.onDataNotAvailable("网络错误！");
                    }
                }
            });
        }
    }



}
