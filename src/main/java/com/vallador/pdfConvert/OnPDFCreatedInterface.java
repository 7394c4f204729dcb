/*
 * Callback that reports PDF creation starting, then its success flag and output path.
 */
package com.vallador.pdfConvert;

public interface OnPDFCreatedInterface {

    void onPDFCreationStarted();

    void onPDFCreated(boolean success, String path);
}
