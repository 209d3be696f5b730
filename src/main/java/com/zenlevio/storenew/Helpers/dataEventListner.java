package com.zenlevio.storenew.Helpers;

/**
 * use this interface to callBack Particular Event
 */
public interface dataEventListner {

    /**
     * It has a single abstract method, so a lambda can implement it.
     */
    void onDataEvent(Object data, Exception e);



}
