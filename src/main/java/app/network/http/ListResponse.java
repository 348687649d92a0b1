/*
 * Gson model whose JSON data field is parsed into a list of T elements.
 */
package app.network.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 列表结果基类
 * 内层解析
 */

public class ListResponse<T> extends BaseResponse{

    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
