package com.sysabex.dssgate;

/**
 * Base of every view. The presenter registers itself through setPresenter.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void showProgress();

    void hideProgress();

    void showSessionLost();

    /**
     * Same as showProgress.
     */
    default void showLoading() {
        showProgress();
    }

    /**
     * Same as hideProgress.
     */
    default void hideLoading() {
        hideProgress();
    }

    /**
     * The request got no answer. A view with no screen has nothing to show.
     */
    default void showConnectionError() {
    }
}
