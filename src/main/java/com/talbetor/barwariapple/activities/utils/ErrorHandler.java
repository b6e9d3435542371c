package com.talbetor.barwariapple.activities.utils;

import com.google.gson.annotations.SerializedName;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.base.MyApplication;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * Reads a non-2xx response's body into the server's error message.
 */
public class ErrorHandler {

    public static RetrofitError getError(Retrofit retrofit, ResponseBody errorBody) throws IOException {
        return retrofit.<RetrofitError>responseBodyConverter(RetrofitError.class, new Annotation[0]).convert(errorBody);
    }

    public static class RetrofitError {

        @SerializedName("message")
        String message;

        /**
         * The server's message, or the generic error when the body carries none.
         */
        public String getMessage() {
            return message != null ? message : MyApplication.getInstance().getString(R.string.error_occured);
        }
    }
}
