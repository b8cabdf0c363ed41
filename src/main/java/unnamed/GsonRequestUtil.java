/*
 * Runs JSON requests through a BaseApiClient and turns each outcome into an ApiResponse passed to
 * a Callback4. requestModel first lets an optional filler write request parameters into a fresh
 * JSONObject, then sends the request. A successful body is parsed with Gson into the caller's
 * BaseModel subclass. A YGServerError becomes an empty model that carries the server's error code.
 * Any other error, or a parse failure, is reported as ApiResponse.failure().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class GsonRequestUtil {

    public static <T> void performRequest(Object obj, String path, Class<T> clz, Callback4<JSONObject> paramsFiller, Callback4<ApiResponse<T>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
        if (currentTimeMillis2 > 1713948058753L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //静态方法请求
    public static <T extends BaseModel> void requestModel(BaseApiClient baseApiClient, Object obj, int method, String path, Class<T> clz, @Nullable Callback4<JSONObject> paramsFiller, @NonNull Callback4<ApiResponse<T>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The client's getUrl turns path into the full URL, and sendPlain sends the built request.
        // The callback is reached only from the listeners below, and each listener path calls it
        // once.
        baseApiClient.requestBuilder().setUrl(baseApiClient.getUrl(path))//传入路径
                .setParams(createJsonParams(paramsFiller))
                .setSuccessListener(new Callbacks.SuccessListener() {
                            public void handleResponse(JSONObject jSONObj) {
                                long currentTimeMillis = System.currentTimeMillis();
                                try {
                                    // setSuccess(true) overrides whatever success value the JSON
                                    // held. Any exception in this block, such as a Gson parse
                                    // error, is printed and reported as ApiResponse.failure().
                                    BaseModel baseModel = new GsonBuilder().create().fromJson(jSONObj.toString(), clz);//数据最终会在这里正确解析成Bean
                                    baseModel.setSuccess(true);
                                    ApiResponse<T> success = ApiResponse.success(clz.cast(baseModel));
                                    callback.accept(success);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.accept(ApiResponse.failure());
                                }
                                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
                                if (currentTimeMillis2 > 1713948058752L) {
                                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onResponse(Object o) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // The cast assumes the body is a JSONObject. Any other type throws
                                // ClassCastException here, outside handleResponse's try block.
                                handleResponse((JSONObject) o);
                                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
                                if (currentTimeMillis2 > 1713948058752L) {
                                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }).setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A server-side error is still delivered as ApiResponse.success. The model
                        // comes from clz's no-argument constructor, gets the server's error code
                        // and is marked unsuccessful, so callers must check the model's success
                        // flag and not just the response kind.
                        if (volleyError instanceof YGServerError) {
                            try {
                                YGServerError yGServerError = (YGServerError) volleyError;
                                BaseModel baseModel = (BaseModel) clz.newInstance();//通过类实例，创建Bean，
                                baseModel.setCode(yGServerError.getErrorCode());
                                baseModel.setSuccess(false);
                                callback.accept(ApiResponse.success(clz.cast(baseModel)));
                                // Returning here skips the failure call below. If creating the
                                // model fails, control falls through to ApiResponse.failure().
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e2) {
                                e2.printStackTrace();
                            }
                        }
                        callback.accept(ApiResponse.failure());
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
                        if (currentTimeMillis2 > 1713948058752L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setMethod(method).build().sendPlain();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
        if (currentTimeMillis2 > 1713948058753L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a JSONObject. It is empty when no filler is given, and if the filler throws,
     * it holds whatever the filler wrote before the exception, which is only printed.
     */
    private static JSONObject createJsonParams(@Nullable Callback4<JSONObject> callback) {//创建传输的实体对象
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        if (callback == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
            if (currentTimeMillis2 > 1713948058753L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
        try {
            callback.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
        if (currentTimeMillis3 > 1713948058753L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
