package com.garnera.ddt.service;

/**
 * Told the result of a DownloadService job: the downloaded File, or the Exception that stopped it.
 */
public interface DownloadCallback {

    void onCallback(Object o);
}
