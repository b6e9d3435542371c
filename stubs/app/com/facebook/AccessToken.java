// Stand-in for com.facebook.AccessToken (Facebook Login SDK), which can't sign in here: it
// names the signed-in user and carries the stand-in test account's profile fields for the
// GraphRequest stand-in.
package com.facebook;

public class AccessToken {

    private final String userId;
    private final String email;
    private final String firstName;
    private final String lastName;

    public AccessToken(String userId, String email, String firstName, String lastName) {
        this.userId = userId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getUserId() {
        return userId;
    }

    String getEmail() {
        return email;
    }

    String getFirstName() {
        return firstName;
    }

    String getLastName() {
        return lastName;
    }
}
