package com.talbetor.barwariapple.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The order sent from the cart. The server answers with the created order, whose code it has set.
 */
public class OrdersRequest {

    @SerializedName("userId")
    public String userId;

    @SerializedName("cart")
    public ArrayList<Cart> cart;

    @SerializedName("type")
    public String type;

    @SerializedName("city")
    public String city;

    @SerializedName("district")
    public String district;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("address")
    public String address;

    @SerializedName("code")
    public String code;

    public OrdersRequest(String userId, ArrayList<Cart> cart, String type, String city, String district,
                         String phoneNumber, String address) {
        this.userId = userId;
        this.cart = cart;
        this.type = type;
        this.city = city;
        this.district = district;
        this.phoneNumber = phoneNumber;
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public static class Cart {

        @SerializedName("quantity")
        public Integer quantity;

        @SerializedName("productId")
        public String productId;

        @SerializedName("note")
        public String note;

        public Cart(Integer quantity, String productId, String note) {
            this.quantity = quantity;
            this.productId = productId;
            this.note = note;
        }
    }
}
