package com.talbetor.barwariapple.models;

/**
 * What a Facebook or Google sign-in learned about a user who has no account yet; it prefills the
 * sign-up screen. type is "1" for Facebook and "0" for Google.
 */
public class SocialLogin {

    String name;
    String email;
    String password;
    String type;

    public SocialLogin(String name, String email, String password, String type) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }
}
