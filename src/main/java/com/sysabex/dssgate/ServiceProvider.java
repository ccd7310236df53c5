package com.sysabex.dssgate;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.sysabex.dssgate.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.dssgate.client.dto.response.GetAppConfigResponseDto;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.service.ApiService;
import com.sysabex.dssgate.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Holds the settings and the API of the sign-in service. The settings are the resource values of
 * res/values/dg_settings.xml, which a host app overrides; the API is null until initialize.
 */
public class ServiceProvider {

    private static final ServiceProvider INSTANCE = new ServiceProvider();

    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    private final GetAppConfigResponseDto configuration = new GetAppConfigResponseDto();
    private ApiService apiService;
    private String baseUrl;
    private int appId;
    private String language;
    private boolean progressHidden;
    private List<ContextUrlAppIdContext> contextUrlAppIdContextList = new ArrayList<>();

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the settings and builds the API; its callbacks arrive on the main thread.
     */
    public void initialize(Context context) {
        Resources resources = context.getResources();
        baseUrl = resources.getString(R.string.dg_service_base_url);
        appId = resources.getInteger(R.integer.dg_app_id);
        language = resources.getString(R.string.dg_language);
        progressHidden = resources.getBoolean(R.bool.dg_progress_hidden);
        Handler mainThread = new Handler(Looper.getMainLooper());
        apiService = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(mainThread::post)
                .addConverterFactory(JacksonConverterFactory.create(mapper)).build().create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public int getAppId() {
        return appId;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isProgressHidden() {
        return progressHidden;
    }

    /**
     * The Mobile Connect login page of the configured service.
     */
    public String getMcLoginUrl() {
        return baseUrl + "mcLogin";
    }

    public GetAppConfigResponseDto getConfiguration() {
        return configuration;
    }

    /**
     * The region of that id in the configuration's list, or null.
     */
    public RegionCode getRegion(Integer id) {
        for (RegionCode region : configuration.getRegionCodeList()) {
            if (region.getId().equals(id)) {
                return region;
            }
        }
        return null;
    }

    public void setContextUrlAppIdContextList(List<ContextUrlAppIdContext> contextUrlAppIdContextList) {
        this.contextUrlAppIdContextList = contextUrlAppIdContextList;
    }

    /**
     * Keeps the context URLs, as JSON, in the library's preferences.
     */
    public void saveContextUrls(Context context) {
        try {
            AppUtils.preferences(context).edit()
                    .putString("context.urls", mapper.writeValueAsString(contextUrlAppIdContextList)).apply();
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
