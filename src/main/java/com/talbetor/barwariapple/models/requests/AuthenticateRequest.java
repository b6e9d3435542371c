package com.talbetor.barwariapple.models.requests;

import com.google.gson.annotations.SerializedName;

public class AuthenticateRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    public AuthenticateRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
