/*
 * Callbacks that report an update check and the progress, completion, failure or cancellation of a
 * package download.
 */
package com.galravia.houseproperty.potato.update;

public interface DownloadListener {

    void checkUpdateCompleted(Boolean hasNewPackage, CharSequence updateMessage);

    void downloadCanceled();

    void downloadCompleted(Boolean sucessful, CharSequence errorMessage);

    void downloadProgressChanged(int progress);

}
