package com.talbetor.barwariapple.models.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's orders; each order's lines carry their product.
 */
public class OrdersByUserIdResponse {

    @SerializedName("data")
    public ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {

        @SerializedName("code")
        public String code;

        @SerializedName("createdAt")
        public String createdAt;

        /**
         * pending, approved, completed or canceled.
         */
        @SerializedName("situation")
        public String situation;

        /**
         * The order's note.
         */
        @SerializedName("info")
        public String info;

        @SerializedName("city")
        public String city;

        @SerializedName("district")
        public String district;

        @SerializedName("address")
        public String address;

        @SerializedName("phoneNumber")
        public String phoneNumber;

        @SerializedName("cart")
        public ArrayList<Cart> cart;

        public String getCode() {
            return code;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getSituation() {
            return situation;
        }

        public String getInfo() {
            return info;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public ArrayList<Cart> getCart() {
            return cart;
        }
    }

    public static class Cart implements Serializable {

        @SerializedName("quantity")
        public Integer quantity;

        @SerializedName("product")
        public Product product;

        public Integer getQuantity() {
            return quantity;
        }

        public Product getProduct() {
            return product;
        }
    }

    public static class Product implements Serializable {

        @SerializedName("title")
        public String title;

        @SerializedName("price")
        public int price;

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }
    }
}
