package com.vallador.pdfConvert;

/**
 * Options for turning images into a PDF; the screens keep one while they build documents.
 */
public class ImageToPDFOptions {
}
