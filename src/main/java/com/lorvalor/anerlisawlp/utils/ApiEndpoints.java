/*
 * Declares the backend HTTP API as a Retrofit interface. Retrofit builds an implementation whose
 * methods turn their annotated arguments into a request path, query string, form, multipart or
 * JSON body, and headers. Every call asks for JSON but returns the raw ResponseBody wrapped in an
 * RxJava 1 Single or Observable, so each caller parses the payload itself, and the request runs
 * when the result is subscribed. Most calls carry the session as an Authorization header plus a
 * device_token query value. Login, registration, social login, password reset request and token
 * validation send no Authorization header, and the user lookup sends no device_token.
 */
package com.lorvalor.anerlisawlp.utils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface ApiEndpoints {

    @GET("about")
    @Headers("Accept:application/json")
    Single<ResponseBody> about(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * Although it creates a subscription, this is a GET, so every customer and payment value, plus
     * device_token, travels in the query string. The packages argument goes out under the name
     * "package", and amount and type are sent as whole numbers.
     */
    @GET("add_new_subscription")
    @Headers("Accept:application/json")
    Single<ResponseBody> addSubscription(
            @Query("email") String email,
            @Query("phone") String phone,
            @Query("amount") long amount,
            @Query("firstName") String firstName,
            @Query("lastName") String lastName,
            @Query("user_id") long user_id,
            @Query("subscription_id") long subscription_id,
            @Query("package") String packages,
            @Query("type") long type,
            @Query("currency") String currency,
            @Query("serviceDesc") String serviceDesc,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    /**
     * The product list becomes the request body, serialized by the converter registered on the
     * Retrofit instance. device_token stays in the URL even though this is a POST.
     */
    @POST("add_to_cart")
    @Headers("Accept:application/json")
    Single<ResponseBody> addToCart(
            @Body List<Map<String, Long>> product_list,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    @POST("reset_password")
    @FormUrlEncoded
    @Headers("Accept:application/json")
    Single<ResponseBody> changePassword(
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword,
            @Field("email") String email,
           @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    @GET("get_detox_water")
    @Headers("Accept:application/json")
    Single<ResponseBody> detox(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    /**
     * Unlike most calls here, this returns an Observable. It sends the credentials as form fields
     * and the uuid in the query string, with no Authorization header.
     */
    @POST("login")
    @FormUrlEncoded
    @Headers("Accept:application/json")
    Observable<ResponseBody> emailLogin(
            @Field("email") String email,
            @Field("password") String password,
            @Query("uuid") String uuid
            );

    @GET("get_example_plans")
    @Headers("Accept:application/json")
    Single<ResponseBody> examplePlans(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    @GET("get_fat_belly_plans")
    @Headers("Accept:application/json")
    Single<ResponseBody> fatBellyBurning(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("fat_belly_exercise")
    @Headers("Accept:application/json")
    Single<ResponseBody> fatBellyBurningExercise(
            @Query("exercise_id") long exerciseId,
           @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("fat_belly_dailyplans")
    @Headers("Accept:application/json")
    Single<ResponseBody> fatBellyBurningPlans(
            @Query("plan_category_id") long planId,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * The sex argument is sent under the query name category.
     */
    @GET("get_fat_burning")
    @Headers("Accept:application/json")
    Single<ResponseBody> fatBurning(
            @Query("category") long sex,
           @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("cart")
    @Headers("Accept:application/json")
    Single<ResponseBody> findCart(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    /**
     * Here category is text, while the other category-style parameters in this interface are
     * numbers.
     */
    @GET("diet-plans")
    @Headers("Accept:application/json")
    Observable<ResponseBody> findDietPlans(
            @Query("category") String category,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("exercises")
    @Headers("Accept:application/json")
    Observable<ResponseBody> findExercises(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_fruits")
    @Headers("Accept:application/json")
    Single<ResponseBody> findFruits(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_weekly_plans")
    @Headers("Accept:application/json")
    Single<ResponseBody> findPlans(
            @Query("main_id") long main_id,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("products")
    @Headers("Accept:application/json")
    Observable<ResponseBody> findProducts(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    @GET("recipes")
    @Headers("Accept:application/json")
    Single<ResponseBody> findRecipes(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_smoothies_categories")
    @Headers("Accept:application/json")
    Single<ResponseBody> findSmoothies(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_smoothies")
    @Headers("Accept:application/json")
    Single<ResponseBody> findSmoothiesInCat(
            @Query("category_id") long category_id,
           @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * findTips and myTips hit the same tips path. myTips adds a category_id filter and returns a
     * Single instead of an Observable.
     */
    @GET("tips")
    @Headers("Accept:application/json")
    Observable<ResponseBody> findTips(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * This is the only call that sends the Authorization header without a device_token.
     */
    @GET("user")
    @Headers("Accept:application/json")
    Observable<ResponseBody> findUser(
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_weekly_categories")
    @Headers("Accept:application/json")
    Single<ResponseBody> findWPlans(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * A POST with no body: both values travel in the URL and the header.
     */
    @POST("logout")
    @Headers("Accept:application/json")
    Single<ResponseBody> logout(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_meat_based_food")
    @Headers("Accept:application/json")
    Single<ResponseBody> meatDiet(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * Takes two tokens: the token argument goes into the query string as token, while tokenx
     * becomes the Authorization header.
     */
    @GET("getMobilePaymentOptions")
    @Headers("Accept:application/json")
    Single<ResponseBody> mobilePaymentsOptions(@Query("email") String email,
                                               @Query("phone") String phone,
                                               @Query("token") String token,
                                               @Query("device_token") String device_token,
                                               @retrofit2.http.Header("Authorization") String tokenx);

    /**
     * The package number is a form field, while device_token stays in the query string.
     */
    @POST("subscription/create")
    @FormUrlEncoded
    @Headers("Accept:application/json")
    Single<ResponseBody> mockSubscription(
            @Field("package") long packageID,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("tips")
    @Headers("Accept:application/json")
    Single<ResponseBody> myTips(
            @Query("category_id") long category_id,
           @Query("device_token") String device_token,
           @retrofit2.http.Header("Authorization") String token
            );

    @GET("tips_category")
    @Headers("Accept:application/json")
    Single<ResponseBody> myTipsCategory(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    /**
     * Takes only the email and sends no session header.
     */
    @GET("request_password")
    @Headers("Accept:application/json")
    Single<ResponseBody> passwordResetRequest(
            @Query("email") String email
            );

    @POST("add_story")
    @Multipart
    @Headers("Accept:application/json")
    Single<ResponseBody> publishStory(
            @Part("name") RequestBody name,
            @Part("city") RequestBody city,
            @Part("story") RequestBody story,
            @Part MultipartBody.Part image,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_main_quickfix_data")
    @Headers("Accept:application/json")
    Single<ResponseBody> quickFixesList(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_quickfix")
    @Headers("Accept:application/json")
    Single<ResponseBody> quickFixesSteps(
            @Query("main_id") long main_id,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * Like emailLogin, it sends form fields plus a uuid query, with no session header, and returns
     * an Observable.
     */
    @POST("register")
    @FormUrlEncoded
    @Headers("Accept:application/json")
    Observable<ResponseBody> register(
            @Field("name") String name,
            @Field("email") String email,
            @Field("password") String password,
            @Query("uuid") String uuid
    );

    /**
     * A POST with the item id only in the query string and an empty body.
     */
    @POST("remove_cart_item")
    @Headers("Accept:application/json")
    Single<ResponseBody> removeCartItem(
            @Query("item_id") long item_id,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    /**
     * salads and veganDiet send their number under the query names categoryii and categoryiiii
     * exactly as written, and the name must match the server's character for character.
     */
    @GET("get_salads")
    @Headers("Accept:application/json")
    Single<ResponseBody> salads(
            @Query("categoryii") long categoryii,
           @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * The map becomes the request body through the Retrofit converter, so its keys are whatever
     * the caller puts in.
     */
    @POST("login/social")
    @Headers("Accept:application/json")
    Observable<ResponseBody> socialLogin(
            @Body Map<String, String> params,
            @Query("uuid") String uuid
    );

    @GET("get_story")
    @Headers("Accept:application/json")
    Single<ResponseBody> stories(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    @GET("get_packages")
    @Headers("Accept:application/json")
    Single<ResponseBody> subscriptionPackages(
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * Two overloads share the update_user path. This one also uploads an image part, and Java
     * picks it whenever an image argument is passed.
     */
    @POST("update_user")
    @Multipart
    @Headers("Accept:application/json")
    Single<ResponseBody> updateAccount(
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("user_id") RequestBody user_id,
            @Part MultipartBody.Part image,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
            );

    /**
     * The same multipart form without an image part, for updates that send no new image.
     */
    @POST("update_user")
    @Multipart
    @Headers("Accept:application/json")
    Single<ResponseBody> updateAccount(
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("user_id") RequestBody user_id,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );

    /**
     * The token to check goes in the query string, not in an Authorization header.
     */
    @GET("validate_token")
    @Headers("Accept:application/json")
    Single<ResponseBody> validateToken(
            @Query("token") String token,
            @Query("device_token") String device_token
    );

    @GET("get_vegan_diet")
    @Headers("Accept:application/json")
    Single<ResponseBody> veganDiet(
            @Query("categoryiiii") long categoryiiii,
            @Query("device_token") String device_token,
            @retrofit2.http.Header("Authorization") String token
    );



}
