/*
 * Declares the server endpoints as Retrofit methods, with paths resolved against BASE_URL. Every
 * call returns an unexecuted Call that yields a ResponseData parsed by Gson. Apart from login,
 * sign-up and password reset, each call identifies the user with an email and auth pair. Paged
 * lists take a page number.
 */
package retrofit;

import model.beans.ResponseData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitAPIServices {


    @FormUrlEncoded
    @POST("Mobile/login")
    Call<ResponseData> loginUser(@Field("email") String email,@Field("password") String password);

    @FormUrlEncoded
    @POST("Mobile/signUp")
    Call<ResponseData> signUp(@Field("email") String email, @Field("password") String password,@Field("name") String name,
                              @Field("phone") String phone,@Field("hardwareKey") String hardwareKey);

    @FormUrlEncoded
    @POST("Mobile/uploadGCM")
    Call<ResponseData> uploadGCM(@Field("email") String email, @Field("auth") String auth,@Field("gcm") String gcm);

    @GET("Mobile/getSensors")
    Call<ResponseData> getSensors( @Query("email") String email,@Query("auth") String auth);

    @GET("Mobile/getSensorDetails")
    Call<ResponseData> getSensorDetails( @Query("id") long id, @Query("email") String email, @Query("auth") String auth);

    /**
     * This POST and logout carry no form annotation, so their email and auth are sent as URL query
     * parameters and the body is empty.
     */
    @POST("Mobile/changepassword")
    Call<ResponseData> changepassword(@Query("email") String email, @Query("auth") String auth);

    /**
     * fromDate and toDate are passed through as plain strings, so the caller must supply whatever
     * format the server expects.
     */
    @GET("Mobile/getLevels")
    Call<ResponseData> getLevels( @Query("tankID") long tankID, @Query("email") String email, @Query("auth") String auth, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    @GET("Mobile/getLevelsToday")
    Call<ResponseData> getLevelsToday(@Query("tankID") int tankID, @Query("email") String email, @Query("auth") String auth);

    @FormUrlEncoded
    @POST("Mobile/passwordreset")
    Call<ResponseData> passwordreset(@Field("email") String email);

    @GET("Mobile/getConsumption")
    Call<ResponseData> getConsumption(@Query("email") String email, @Query("auth") String auth, @Query("tankID") long tankID);

    @GET("Mobile/getUserInfo")
    Call<ResponseData> getUserInfo(@Query("id") int id, @Query("email") String email, @Query("auth") String auth);

    /**
     * Both list endpoints page through results using the page parameter.
     */
    @GET("Mobile/getUserList")
    Call<ResponseData> getUserList(@Query("page") int page, @Query("email") String email, @Query("auth") String auth);

    @GET("Mobile/getEvents")
    Call<ResponseData> getEvents(@Query("page") int page, @Query("email") String email, @Query("auth") String auth);

    @FormUrlEncoded
    @POST("Mobile/setUserInfo")
    Call<ResponseData> setUserInfo(@Field("email") String email, @Field("auth") String auth);

    @POST("Mobile/logout")
    Call<ResponseData> logout(@Query("email") String email, @Query("auth") String auth);


    /**
     * Registers a sensor with its hardware key, three tank dimensions in centimetres, and the
     * volume thresholds and fill or loss rates that trigger alerts. All values are sent as form
     * fields in the order given.
     */
    @FormUrlEncoded
    @POST("Mobile/addSensor")
    Call<ResponseData> addSensor( @Field("email") String email, @Field("auth") String auth, @Field("hardwareKey") String hardwareKey, @Field("name") String name, @Field("location") String location,
                                  @Field("note") String note, @Field("offlineAlertTimeinMinute") int offlineAlertTimeinMinute,
                                  @Field("tankShapeType") String tankShapeType, @Field("tankLiquidType") int tankLiquidType,
                                  @Field("ZinCM") int ZinCM, @Field("XinCM") int xInCM, @Field("YinCM") int yInCM,
                                  @Field("lowLevelVolum") double lowLevelVolum, @Field("criticalLowLevelVolum") double criticalLowLevelVolum, @Field("qtyOfLossVolum") double qtyOfLossVolum,
                                  @Field("speedOfOLossSecond") int speedOfOLossSecond, @Field("qtyOfFillVolum") double qtyOfFillVolum, @Field("speedOfOFillSecond") int speedOfOFillSecond,
                                  @Field("highLevelVolum") double highLevelVolum, @Field("criticalHighLevelVolum") double criticalHighLevelVolum);


}
