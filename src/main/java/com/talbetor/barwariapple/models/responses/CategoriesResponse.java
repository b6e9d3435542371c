package com.talbetor.barwariapple.models.responses;

import com.google.gson.annotations.SerializedName;
import com.talbetor.barwariapple.base.Constants;

import java.util.ArrayList;

public class CategoriesResponse {

    @SerializedName("data")
    public ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        @SerializedName("_id")
        public String _id;

        @SerializedName("name")
        public String name;

        /**
         * How many products the category holds.
         */
        @SerializedName("size")
        public Integer size;

        @SerializedName("image")
        public String image;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public Integer getSize() {
            return size;
        }

        public String getImage() {
            return image;
        }

        public String getRealImage() {
            return Constants.PRE_URL + image;
        }
    }
}
