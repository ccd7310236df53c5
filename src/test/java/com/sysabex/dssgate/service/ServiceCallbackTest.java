/*
 * Calls the two presenters directly, with hand-made views, against a mock server. Each view
 * callback is recorded as a string in calls, so a test can compare exactly which calls arrived and
 * in what order. showProgress and the unused view methods record nothing, so only hide, result,
 * error, failed and lost entries appear. Shutting the server down gives no answer at all, and a
 * delayed header leaves time to cancel a call in flight.
 */
package com.sysabex.dssgate.service;

import static org.junit.Assert.assertEquals;

import com.sysabex.dssgate.ServerTest;
import com.sysabex.dssgate.auth.AuthContract;
import com.sysabex.dssgate.auth.AuthPresenterImpl;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.flow.mcLogin.McLoginContract;
import com.sysabex.dssgate.flow.mcLogin.McLoginPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

/**
 * Each outcome of a request reaches one view call, through McLoginPresenter (which overrides
 * onFailure) and AuthPresenterImpl (which overrides onSessionLost and neither no-answer hook).
 */
public class ServiceCallbackTest extends ServerTest {

    /**
     * The message expected whenever a presenter cannot use the answer it got.
     */
    private static final String COMMON_ERROR = "İşleminizi şu anda gerçekleştiremiyoruz.";

    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * result records the login token, so a test can tell which answer arrived.
     */
    private final McLoginContract.View mcView = new McLoginContract.View() {
        public void showProgress() { }
        public void hideProgress() { calls.add("hide"); }
        public void showError(String errorMessage) { calls.add("error " + errorMessage); }
        public void onRequestFailed() { calls.add("failed"); }
        public void showResult(McLoginResultResponseDto response) { calls.add("result " + response.getLoginToken()); }
        public void setPresenter(McLoginContract.Presenter presenter) { }
    };

    /**
     * showError stays silent here, so an "error" entry from this view can only come from
     * showAuthorizeError.
     */
    private final AuthContract.AuthView authView = new AuthContract.AuthView() {
        public void setPresenter(AuthContract.AuthPresenter presenter) { }
        public void showProgress() { }
        public void hideProgress() { calls.add("hide"); }
        public void showSessionLost() { calls.add("lost"); }
        public void showAuthorizeResult(AuthorizeResponseDto response) { calls.add("result"); }
        public void showContextUrls(GetContextUrlResponseDto contextUrls) { }
        public void showError(String message) { }
        public void showAuthorizeError(String message) { calls.add("error " + message); }
    };

    /**
     * Serves the answer as JSON and runs one McLoginPresenter request. It then waits for
     * hideProgress, drops that one "hide" entry, and joins whatever else was recorded, so a
     * success reads as "result t-1".
     */
    private String mcOutcome(MockResponse answer) throws InterruptedException {
        server.enqueue(answer.setHeader("Content-Type", "application/json"));
        calls.clear();
        new McLoginPresenter(mcView).requestResult(new McLoginResultRequestDto());
        await(() -> calls.contains("hide"));
        calls.remove("hide");
        return String.join(",", calls);
    }

    @Test
    public void answersReachTheMatchingViewCall() throws Exception {
        assertEquals("result t-1", mcOutcome(new MockResponse().setBody("{" + status(0, "", "CONTINUE_LOGIN") + ",\"loginToken\":\"t-1\"}")));
        assertEquals("error Hatalı istek", mcOutcome(new MockResponse().setBody("{" + status(3, "Hatalı istek", "NONE") + "}")));
        // A 500, and a 200 with an empty JSON object, both end in the common error.
        assertEquals("error " + COMMON_ERROR, mcOutcome(new MockResponse().setResponseCode(500).setBody("{}")));
        assertEquals("error " + COMMON_ERROR, mcOutcome(new MockResponse().setBody("{}")));
        // A lost session is an error for a presenter that does not override onSessionLost.
        assertEquals("error " + COMMON_ERROR, mcOutcome(new MockResponse().setResponseCode(401)));

        // AuthPresenterImpl overrides onSessionLost, so the same 401 gives hide then lost, with no
        // error.
        server.enqueue(new MockResponse().setResponseCode(401));
        calls.clear();
        new AuthPresenterImpl(authView).authorizeClient(new AuthorizeRequestDto());
        await(() -> calls.contains("lost"));
        assertEquals(List.of("hide", "lost"), calls);
    }

    @Test
    public void noAnswerReachesTheOverriddenHookElseAnError() throws Exception {
        // With the server down, each request fails without any HTTP answer.
        server.shutdown();

        new McLoginPresenter(mcView).requestResult(new McLoginResultRequestDto());
        await(() -> calls.contains("failed"));
        assertEquals(List.of("hide", "failed"), calls);

        calls.clear();
        new AuthPresenterImpl(authView).authorizeClient(new AuthorizeRequestDto());
        await(() -> calls.contains("hide"));
        // AuthPresenterImpl has no no-answer override, so it shows the common error, and does so
        // before hiding progress.
        assertEquals(List.of("error " + COMMON_ERROR, "hide"), calls);
    }

    @Test
    public void cancelledCallReachesNobody() throws Exception {
        // The 300 ms header delay keeps the answer from arriving before cancelRequest runs.
        server.enqueue(new MockResponse().setBody("{" + status(0, "", "NONE") + "}").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        McLoginPresenter presenter = new McLoginPresenter(mcView);
        presenter.requestResult(new McLoginResultRequestDto());
        presenter.cancelRequest();
        // A marker entry: any view call after cancelling, even hide, would make the list longer
        // than one.
        calls.add("end");
        try {
            // If await gives up with an AssertionError, nothing arrived, which is the expected
            // case.
            await(() -> calls.size() > 1);
        } catch (AssertionError timedOut) {
            // nothing arrived
        }
        assertEquals(List.of("end"), calls);
    }
}
