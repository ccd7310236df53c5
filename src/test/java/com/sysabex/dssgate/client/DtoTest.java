/*
 * Tests of the request and response DTOs. They check how AuthorizeRequestDto splits into
 * app-config and start-login requests and how it settles its language. They check that the
 * toString forms leave out secrets and contact data, and the field order Jackson writes for a
 * status. They also make a full round trip through the Retrofit API against the mock server, where
 * the response carries a field the DTO does not declare.
 */
package com.sysabex.dssgate.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sysabex.dssgate.ServerTest;
import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.dto.base.ResultStatusDto;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.request.GetAppConfigRequestDto;
import com.sysabex.dssgate.client.dto.request.StartLoginRequestDto;
import com.sysabex.dssgate.client.dto.response.AppTestResponseDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.StartLoginResponseDto;
import com.sysabex.dssgate.client.model.DGLanguage;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.client.model.NativeType;

import org.junit.Test;

public class DtoTest extends ServerTest {

    @Test
    public void authorizeRequestSplitsIntoAppConfigAndStartLoginRequests() {
        AuthorizeRequestDto request = new AuthorizeRequestDto();
        request.setAppId(3);
        request.setDeviceId("device-1");
        // Spaces and lower case are given on purpose: setEnumLanguage still resolves " en " to EN
        // against the allowed list "TR,EN".
        request.setLanguage(" en ");
        request.setSysabexSim(false);
        request.setAutoLoginOnly(true);
        request.setClientSecret("secret-1");
        request.setTransferToken("transfer-1");
        request.setEnumLanguage(DGLanguage.TR, "TR,EN");
        assertEquals(DGLanguage.EN, request.getEnumLanguage());

        GetAppConfigRequestDto appConfig = request.getGetAppConfigRequestDto();
        assertEquals(Integer.valueOf(3), appConfig.getAppId());
        assertEquals("device-1", appConfig.getDeviceId());
        assertEquals(DGLanguage.EN, appConfig.getLanguage());
        // The native type and client version were never set, so these assert the defaults the
        // split request carries: WEB and "1.0.0".
        assertEquals(NativeType.WEB, appConfig.getNativeType());
        assertEquals("1.0.0", appConfig.getClientVersion());
        assertFalse(appConfig.isSysabexSim());

        StartLoginRequestDto startLogin = request.getStartLoginRequestDto();
        assertTrue(startLogin.isAutoLoginOnly());
        // Neither disable flag was set, so both default to false.
        assertFalse(startLogin.isDisableCellLogin() || startLogin.isDisableAutoLogin());
        assertEquals("secret-1", startLogin.getClientSecret());
        assertEquals("transfer-1", startLogin.getTransferToken());

        // "de" is not in the allowed list "TR,EN", so the resolved language falls back to the TR
        // default passed in.
        request.setLanguage("de");
        request.setEnumLanguage(DGLanguage.TR, "TR,EN");
        assertEquals(DGLanguage.TR, request.getEnumLanguage());
    }

    @Test
    public void stringFormsHideSecretsAndContacts() {
        AuthorizeRequestDto request = new AuthorizeRequestDto();
        request.setClientSecret("secret-1");
        request.setTransferToken("transfer-1");
        StartLoginResponseDto response = new StartLoginResponseDto();
        response.setLoginToken("token-1");
        response.setClientSecret("secret-2");
        response.setEmail("a@b.com");
        response.setMsisdn("5321112233");
        // Concatenation calls toString on the request, the derived start-login request and the
        // response.
        String logged = request + " " + request.getStartLoginRequestDto() + " " + response;
        // The regex matches if any of the six values appears anywhere, so one leaked value fails
        // the test.
        assertFalse(logged, logged.matches(".*(secret-1|transfer-1|token-1|secret-2|a@b.com|5321112233).*"));
    }

    @Test
    public void statusesAreWrittenInTheirGivenOrder() throws Exception {
        // Setters are called in a different order from the expected JSON, and resultCode and
        // flowType are never set. The output order therefore comes from the DTO, and 0 and NONE
        // are its defaults.
        ResultStatusDto status = new ResultStatusDto();
        status.setDetailResult("detail");
        status.setResultMessage("Tamam");
        status.setResultName("OK");
        ObjectMapper mapper = new ObjectMapper();
        String statusJson = "{\"resultCode\":0,\"resultName\":\"OK\",\"resultMessage\":\"Tamam\",\"flowType\":\"NONE\",\"detailResult\":\"detail\"}";
        assertEquals(statusJson, mapper.writeValueAsString(status));

        AppTestResponseDto appTest = new AppTestResponseDto();
        appTest.setDescription("test");
        appTest.setResultStatus(status);
        // The unset test list is written as an empty array, not null or left out.
        assertEquals("{\"resultStatus\":" + statusJson + ",\"description\":\"test\",\"appTestList\":[]}", mapper.writeValueAsString(appTest));
    }

    @Test
    public void requestGoesOutAndLoginResponseComesBackThroughTheApi() throws Exception {
        // unknownField must be ignored; failing on unknown properties would make the call throw
        // instead of returning the body.
        enqueue("{" + status(0, "", "CONTINUE_LOGIN") + ",\"loginToken\":\"token-1\",\"clientSecret\":\"secret-2\",\"email\":\"a@b.com\","
                + "\"msisdn\":\"5321112233\",\"encryptedMsisdn\":\"x9\",\"regionCodeId\":90,\"unknownField\":1}");
        AuthorizeRequestDto request = new AuthorizeRequestDto();
        request.setAppId(3);
        request.setNativeType(NativeType.ANDROID_WIDGET);
        // execute() runs the call on this thread, so no looper idling is needed here, unlike the
        // callback-based tests.
        AuthorizeResponseDto response = ServiceProvider.getInstance().getApiService().authorizeClient(request).execute().body();

        String body = server.takeRequest().getBody().readUtf8();
        // autoLoginOnly was never set but still goes out as false.
        assertTrue(body, body.contains("\"appId\":3") && body.contains("\"nativeType\":\"ANDROID_WIDGET\"") && body.contains("\"autoLoginOnly\":false"));
        assertEquals(FlowType.CONTINUE_LOGIN, response.getResultStatus().getFlowType());
        assertEquals(Integer.valueOf(0), response.getResultStatus().getResultCode());
        assertEquals("token-1", response.getLoginToken());
        assertEquals("secret-2", response.getClientSecret());
        assertEquals("a@b.com", response.getEmail());
        assertEquals("5321112233", response.getMsisdn());
        assertEquals("x9", response.getEncryptedMsisdn());
        assertEquals(90, response.getRegionCodeId());
    }
}
