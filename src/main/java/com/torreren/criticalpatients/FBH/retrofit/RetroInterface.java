/*
 * Declares the server's POST endpoints for Retrofit. Each method sends form-encoded fields and
 * returns a Call that does nothing until executed or enqueued, with the reply parsed by Gson into
 * the given model. Most requests include a KEY field, and the save endpoints add caller-supplied
 * entries through a FieldMap.
 */
package com.torreren.criticalpatients.FBH.retrofit;

import com.torreren.criticalpatients.FBH.model.Apache2Model;
import com.torreren.criticalpatients.FBH.model.Dashboard;
import com.torreren.criticalpatients.FBH.model.FbhModel;
import com.torreren.criticalpatients.FBH.model.LogIn;
import com.torreren.criticalpatients.FBH.model.NursingDetail;
import com.torreren.criticalpatients.FBH.model.Pojo_Rmo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetroInterface {

    /**
     * FieldMap adds each map entry as its own form field beside KEY; Retrofit throws if a map key
     * or value is null, so every entry must be filled.
     */
    @FormUrlEncoded
    @POST("savevitalsigns")
    Call<Pojo_Rmo> calucateApiVitalSigns(@Field("KEY") String key, @FieldMap HashMap<String,String> map);

    @FormUrlEncoded
    @POST("saveapache2")
    Call<Apache2Model> calucateApiData(@Field("KEY") String key, @FieldMap HashMap<String,String> map);

    /**
     * Unlike the other endpoints, this one sends no KEY field, only the two identifiers.
     */
    @FormUrlEncoded
    @POST("apache2get")
    Call<Apache2Model> getApiData(@Field("uhid") String uhid, @Field("ipdid") String ipdid);


    @FormUrlEncoded
    @POST("fhb_insert")
    Call<FbhModel> sendAllDataToServer(@Field("KEY") String keyData, @FieldMap HashMap<String, String> listParams);


    @FormUrlEncoded
    @POST("new_login")
    Call<LogIn> logIn(@Field("KEY") String key, @Field("USERNAME") String uname, @Field("PASSWORD") String password);


    @FormUrlEncoded
    @POST("nursing_station")
    Call<NursingDetail> getNursingStation(@Field("KEY") String key, @Field("WARD") String ward);

    @FormUrlEncoded
    @POST("choose_ward")
    Call<Dashboard> getDashBoardContent(@Field("KEY") String key);
}
