package com.talbetor.barwariapple.models.requests;

import com.google.gson.annotations.SerializedName;

public class ContactUsRequest {

    @SerializedName("userId")
    public String userId;

    @SerializedName("note")
    public String note;

    @SerializedName("subject")
    public String subject;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    public ContactUsRequest(String userId, String note, String subject, String phoneNumber) {
        this.userId = userId;
        this.note = note;
        this.subject = subject;
        this.phoneNumber = phoneNumber;
    }
}
