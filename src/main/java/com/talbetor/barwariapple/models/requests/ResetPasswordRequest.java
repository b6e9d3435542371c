package com.talbetor.barwariapple.models.requests;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("code")
    public String code;

    @SerializedName("password")
    public String password;

    public ResetPasswordRequest(String email, String code, String password) {
        this.email = email;
        this.code = code;
        this.password = password;
    }
}
