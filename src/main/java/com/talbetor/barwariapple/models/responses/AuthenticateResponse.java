package com.talbetor.barwariapple.models.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user and the token that later requests send back as Bearer.
 */
public class AuthenticateResponse {

    @SerializedName("data")
    public Data data;

    @SerializedName("token")
    public String token;

    public Data getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public static class Data {

        @SerializedName("_id")
        public String _id;

        @SerializedName("fullName")
        public String fullName;

        @SerializedName("email")
        public String email;

        public String getId() {
            return _id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }
    }
}
