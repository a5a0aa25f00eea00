/*
 * Generic envelope that every server reply extends, with T fixed by each subclass to its Results
 * type.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop server's answer: success is 1, or 0 with user_message saying why.
 */
public class BaseResponse<T> {
    @SerializedName("success")
    @Expose
    private int success;

    @SerializedName("user_message")
    @Expose
    private String user_message;

    /**
     * T is resolved through the subclass; for example, CartResponse binds it to
     * CartResponse.Results so Gson knows what to build.
     */
    @SerializedName("results")
    @Expose
    private T results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public T getResults() {
        return results;
    }
}
