/*
 * Retrofit interface with a single form-encoded POST to index/getToolCate, whose reply is parsed
 * as RspModel<ToolsCateModel>.
 */
package net.pelronix.unified.model.free;

import java.util.Map;

import net.qiujuer.italker.factory.model.RspModel;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppService {


    /**
     * Each entry of the map is sent as one form field.
     */
    @FormUrlEncoded
    @POST("index/getToolCate")
    Call<RspModel<ToolsCateModel>> getToolCate(@FieldMap Map<String, Object> map);


}
