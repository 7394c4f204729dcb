/*
 * Stand-in for Firebase Storage, which is not served: uploads are kept as files under the
 * machine's temporary folder (firebase-storage/), and their download URL is that file.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));
    }

    /** The upload that a download URL of getDownloadUrl names. */
    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(new File(Uri.parse(url).getPath()));
    }
}
