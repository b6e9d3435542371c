/*
 * Retrofit description of the server's REST endpoints: each method maps to a path under BASE_URL
 * and returns an RxJava Observable, so no request is sent until it is subscribed. When built from
 * the presenter's Retrofit, request bodies are written and responses read as JSON through its Gson
 * converter, and its client adds the bearer token and content type to each call.
 */
package com.talbetor.barwariapple.base;

import com.talbetor.barwariapple.models.requests.AuthenticateRequest;
import com.talbetor.barwariapple.models.requests.ContactUsRequest;
import com.talbetor.barwariapple.models.requests.ForgotPasswordRequest;
import com.talbetor.barwariapple.models.requests.OrdersRequest;
import com.talbetor.barwariapple.models.requests.RegisterRequest;
import com.talbetor.barwariapple.models.requests.ResetPasswordRequest;
import com.talbetor.barwariapple.models.responses.AuthenticateResponse;
import com.talbetor.barwariapple.models.responses.CategoriesResponse;
import com.talbetor.barwariapple.models.responses.OrdersByUserIdResponse;
import com.talbetor.barwariapple.models.responses.OrdersResponse;
import com.talbetor.barwariapple.models.responses.ProductsResponse;
import com.talbetor.barwariapple.models.responses.SlidesResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RestService {

    @POST("authenticate")
    Observable<AuthenticateResponse> authenticate(@Body AuthenticateRequest json);

    @POST("register")
    Observable<AuthenticateResponse> register(@Body RegisterRequest json);

    @POST("forgotPassword")
    Observable<AuthenticateResponse> forgotPassword(@Body ForgotPasswordRequest json);

    /**
     * Typed as Object, so Gson returns whatever structure the reply holds, such as maps and lists,
     * instead of a model.
     */
    @POST("resetPassword")
    Observable<Object> resetPassword(@Body ResetPasswordRequest json);

    @POST("contact")
    Observable<Object> contactUs(@Body ContactUsRequest json);

    @GET("categories")
    Observable<CategoriesResponse> getCategories();

    @GET("slides")
    Observable<SlidesResponse> slides();

    /**
     * The argument fills the path segment, e.g. "7" requests productsByCategory/7.
     */
    @GET("productsByCategory/{categoryId}")
    Observable<ProductsResponse> products(@Path("categoryId") String categoryId);

    @POST("orders")
    Observable<OrdersResponse> orders(@Body OrdersRequest request);

    @GET("ordersByUserId/{userId}")
    Observable<OrdersByUserIdResponse> ordersByUserId(@Path("userId") String userId);
}
