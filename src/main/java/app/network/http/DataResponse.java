/*
 * Gson model whose JSON data field is parsed into a single object of type T.
 */
package app.network.http;

import com.google.gson.annotations.SerializedName;

/**
 * 得到实体结果基类
 * 内层解析
 */
public class DataResponse<T> extends BaseResponse{

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

}
