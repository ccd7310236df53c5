/*
 * Retrofit builds the implementation in ServiceProvider.initialize. Paths resolve against the
 * configured base URL, which Retrofit requires to end with "/", and Jackson converts the bodies.
 * Each method returns a Call that sends nothing until execute or enqueue. With enqueue,
 * ServiceCallback sorts the answer into success, error, session loss or connection error.
 */
package com.sysabex.dssgate.service;

import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeRequestDto;
import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.request.SaveDigitalIdRequestDto;
import com.sysabex.dssgate.client.dto.request.UpdateEmailRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.client.dto.response.SaveDigitalIdResponseDto;
import com.sysabex.dssgate.client.dto.response.UpdateEmailResponseDto;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The sign-in service's HTTP API, JSON in and out.
 */
public interface ApiService {

    /**
     * authorizeClient and authorizeClientResult share one request type and one answer type.
     */
    @POST("authorizeClient")
    Call<AuthorizeResponseDto> authorizeClient(@Body AuthorizeRequestDto request);

    @POST("authorizeClientResult")
    Call<AuthorizeResponseDto> authorizeClientResult(@Body AuthorizeRequestDto request);

    /**
     * Has no request body; the answer carries the context URL list.
     */
    @GET("getContextUrl")
    Call<GetContextUrlResponseDto> getContextUrl();

    @POST("updateEmail")
    Call<UpdateEmailResponseDto> updateEmail(@Body UpdateEmailRequestDto request);

    @POST("saveDigitalId")
    Call<SaveDigitalIdResponseDto> saveDigitalId(@Body SaveDigitalIdRequestDto request);

    @POST("mcResult")
    Call<McLoginResultResponseDto> mcResult(@Body McLoginResultRequestDto request);

    @POST("getLoginType")
    Call<GetLoginTypeResponseDto> getLoginType(@Body GetLoginTypeRequestDto request);

    /**
     * Returns the raw body, so no result status is parsed. ServiceCallback accepts only
     * BaseResponseDto types and cannot take this call.
     */
    @GET("captcha")
    Call<ResponseBody> captcha();
}
