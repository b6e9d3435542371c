package com.talbetor.barwariapple.models.requests;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    @SerializedName("email")
    public String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
