package com.talbetor.barwariapple.models.requests;

import com.google.gson.annotations.SerializedName;

/**
 * A social sign-up sends the Facebook or Google id both as the password and in its own field.
 */
public class RegisterRequest {

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    @SerializedName("profilePicture")
    public String profilePicture;

    @SerializedName("pushToken")
    public String pushToken;

    @SerializedName("facebookId")
    public String facebookId;

    @SerializedName("googleId")
    public String googleId;

    @SerializedName("language")
    public String language;

    public RegisterRequest(String fullName, String email, String password, String profilePicture,
                           String pushToken, String facebookId, String googleId, String language) {
        this.fullName = fullName;
        this.email = email;
        this.password = password;
        this.profilePicture = profilePicture;
        this.pushToken = pushToken;
        this.facebookId = facebookId;
        this.googleId = googleId;
        this.language = language;
    }
}
