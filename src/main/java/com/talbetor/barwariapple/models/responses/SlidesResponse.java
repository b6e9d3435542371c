package com.talbetor.barwariapple.models.responses;

import com.google.gson.annotations.SerializedName;
import com.talbetor.barwariapple.base.Constants;

import java.io.Serializable;
import java.util.ArrayList;

public class SlidesResponse {

    @SerializedName("data")
    public ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {

        @SerializedName("_id")
        public String _id;

        @SerializedName("title")
        public String title;

        @SerializedName("image")
        public String image;

        @SerializedName("content")
        public String content;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        public String getRealImage() {
            return Constants.PRE_URL + image;
        }
    }
}
