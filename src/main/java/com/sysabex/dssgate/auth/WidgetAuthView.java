/*
 * Drives the auth flow for a widget with no screen. The start method initializes ServiceProvider
 * and asks the presenter for context URLs. showContextUrls then stores the URLs and the app name
 * and requests authorization, and showAuthorizeResult turns the server's flow type into a result.
 * The presenter must be set before start runs, as the AuthPresenterImpl constructor does, and
 * start must run before any callback, since every broadcast and AppUtils call uses the stored
 * context. Progress calls do nothing.
 */
package com.sysabex.dssgate.auth;

import android.content.Context;
import android.content.Intent;

import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.client.model.NativeType;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;
import com.sysabex.dssgate.util.AppUtils;

import java.util.List;

/**
 * Auth view with no screen. Every outcome is sent as a broadcast with action
 * "com.sysabex.digitalgate.WIDGET_RESULT" carrying a DGResult under "bundle.key.item".
 */
public class WidgetAuthView implements AuthContract.AuthView {

    private Context context;

    private AuthContract.AuthPresenter presenter;

    /**
     * ServiceProvider is initialized with the context before the presenter uses it.
     */
    public void start(Context context) {
        this.context = context;
        ServiceProvider.getInstance().initialize(context);

        GetContextUrlRequestDto getContextUrlRequestDto = new GetContextUrlRequestDto();
        presenter.fetchContextUrl(getContextUrlRequestDto);
    }

    @Override
    public void showContextUrls(GetContextUrlResponseDto contextUrls) {
        // The list is stored and saved even when null; only the app-name search below guards
        // against null.
        ServiceProvider.getInstance().setContextUrlAppIdContextList(contextUrls.getContextUrlAppIdContextList());
        ServiceProvider.getInstance().saveContextUrls(context);

        List<ContextUrlAppIdContext> contextUrlAppIdContextList = contextUrls.getContextUrlAppIdContextList();

        final int appId = ServiceProvider.getInstance().getAppId();

        if (contextUrlAppIdContextList != null) {
            for (ContextUrlAppIdContext appIdContext : contextUrlAppIdContextList) {
                // The first match wins. With entries for app IDs 5 and 7 and a current ID of 7,
                // the second entry's name is saved and the loop stops; with no match, no name is
                // saved.
                if (appIdContext.getAppId() == appId) {
                    AppUtils.saveAppName(context, appIdContext.getAppName());
                    break;
                }
            }
        }

        // Authorization starts only after the context URLs are stored, and always goes through
        // authorizeClient.
        requestAuthorize(false);
    }

    @Override
    public void setPresenter(AuthContract.AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAuthorizeResult(AuthorizeResponseDto authorizeResponseDto) {

        // A status whose flow type was never set keeps ResultStatusDto's NONE default and falls
        // through to the error broadcast.
        switch (authorizeResponseDto.getResultStatus().getFlowType()) {
            case EXIT:
                // Clears the stored session and reports success without a token.
                AppUtils.clearSession(context);
                Intent intentNoLogin = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
                intentNoLogin.putExtra("bundle.key.item", new DGResult(DGResultType.SUCCESS_NO_LOGIN));
                context.sendBroadcast(intentNoLogin);
                break;
            case CONTINUE_LOGIN:
                String clientSecret = authorizeResponseDto.getClientSecret();

                // Saved before the broadcast is sent, so it is already stored when a receiver
                // reacts.
                AppUtils.saveClientSecret(context, clientSecret);

                Intent intentLogin = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
                intentLogin.setPackage(context.getPackageName());
                intentLogin.putExtra("bundle.key.item", new DGResult(authorizeResponseDto.getLoginToken(), DGResultType.SUCCESS_LOGIN));
                context.sendBroadcast(intentLogin);
                break;
            default:
                broadcastError("İşleminizi şu anda gerçekleştiremiyoruz.");
        }
    }

    /**
     * Builds the authorize request from ServiceProvider settings and from device data in AppUtils.
     * autoLogin picks authorizeAutoLogin, which may show progress, over authorizeClient.
     */
    private void requestAuthorize(boolean autoLogin) {
        AuthorizeRequestDto authorizeRequestDto = new AuthorizeRequestDto();
        authorizeRequestDto.setAppId(ServiceProvider.getInstance().getAppId());
        authorizeRequestDto.setLanguage(ServiceProvider.getInstance().getLanguage());
        authorizeRequestDto.setSysabexSim(AppUtils.isSysabexSim(context));
        // Set to true, replacing the DTO's false default.
        authorizeRequestDto.setAutoLoginOnly(true);
        authorizeRequestDto.setClientVersion("2.0.13");
        authorizeRequestDto.setDeviceId(AppUtils.getDeviceId(context));
        authorizeRequestDto.setNativeType(NativeType.ANDROID_WIDGET);
        // Reads the secret through AppUtils, the class that showAuthorizeResult uses to save one.
        authorizeRequestDto.setClientSecret(AppUtils.getClientSecret(context));

        if (autoLogin) {
            presenter.authorizeAutoLogin(authorizeRequestDto);
        } else {
            presenter.authorizeClient(authorizeRequestDto);
        }
    }

    @Override
    public void showProgress() {
        // no-op
    }

    /**
     * Both error kinds end in the same ERROR_APPLICATON broadcast through broadcastError.
     */
    @Override
    public void showError(String message) {
        broadcastError(message);
    }

    /**
     * Wraps the message in a DGResult of type ERROR_APPLICATON, so receivers get the presenter's
     * text.
     */
    private void broadcastError(String message) {
        Intent error = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
        error.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, message));
        context.sendBroadcast(error);
    }

    @Override
    public void showAuthorizeError(String message) {
        broadcastError(message);
    }

    @Override
    public void hideProgress() {
        // no-op
    }

    /**
     * Uses its own result type and the fixed fallback message, with no server text.
     */
    @Override
    public void showSessionLost() {
        Intent error = new Intent("com.sysabex.digitalgate.WIDGET_RESULT");
        error.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_SESSION_LOST, "İşleminizi şu anda gerçekleştiremiyoruz."));
        context.sendBroadcast(error);
    }
}
