package com.sysabex.dssgate;

/**
 * Base of every presenter: a view calls cancelRequest when it goes away, so a pending request
 * reaches no view.
 */
public interface BasePresenter {

    void cancelRequest();
}
