package com.sysabex.dssgate.service;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.client.dto.base.ResultStatusDto;
import com.sysabex.dssgate.util.ErrorMessages;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each answer of the service into one call: onSuccess for result code 0, onError with the
 * server's message for another code or the common error text for an HTTP error, onSessionLost for a
 * lost session (HTTP 401), and onConnectionError for no answer. A cancelled call reaches nobody.
 */
public abstract class ServiceCallback<T extends BaseResponseDto> implements Callback<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(String message);

    /**
     * The session is lost; without an override it is an error.
     */
    public void onSessionLost() {
        onError(commonError());
    }

    /**
     * The request got no answer; without an override it goes to onFailure.
     */
    public void onConnectionError() {
        onFailure();
    }

    /**
     * The request got no answer; without an override it is an error.
     */
    public void onFailure() {
        onError(commonError());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        if (response.code() == 401) {
            onSessionLost();
            return;
        }
        T body = response.body();
        ResultStatusDto status = body == null ? null : body.getResultStatus();
        if (!response.isSuccessful() || status == null) {
            onError(commonError());
        } else if (Integer.valueOf(0).equals(status.getResultCode())) {
            onSuccess(body);
        } else {
            onError(status.getResultMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        if (t instanceof IOException) {
            onConnectionError();
        } else {
            onError(commonError());
        }
    }

    private static String commonError() {
        return ErrorMessages.getMessage("common.error", "İşleminizi şu anda gerçekleştiremiyoruz.");
    }
}
