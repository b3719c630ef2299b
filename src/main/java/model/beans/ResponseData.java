/*
 * Models the JSON envelope of every API answer for Gson: a success flag, a data object whose
 * single data1 string carries the payload, and an error object with a numeric code.
 */
package model.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every answer of the web API: the success flag, the payload on success and the error otherwise.
 */
public class ResponseData {

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("error")
    private Error error;

    public boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public static class Data {
        /**
         * The auth token, or the JSON array text that the screens parse.
         */
        @Expose
        @SerializedName("data1")
        private String data1;

        public String getData1() {
            return data1;
        }
    }

    public static class Error {
        @Expose
        @SerializedName("code")
        private Integer code;

        public Integer getCode() {
            return code;
        }
    }
}
