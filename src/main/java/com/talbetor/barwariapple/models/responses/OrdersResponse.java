/*
 * Gson fills these fields from a JSON response whose data, size and time keys match the
 * SerializedName values; data is parsed into the same OrdersRequest model.
 */
package com.talbetor.barwariapple.models.responses;

import com.google.gson.annotations.SerializedName;
import com.talbetor.barwariapple.models.requests.OrdersRequest;

public class OrdersResponse {

    @SerializedName("data")
    public OrdersRequest data;

    @SerializedName("size")
    public Integer size;

    @SerializedName("time")
    public Double time;

    public OrdersRequest getData() {
        return data;
    }

    public void setData(OrdersRequest data) {
        this.data = data;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }
}
