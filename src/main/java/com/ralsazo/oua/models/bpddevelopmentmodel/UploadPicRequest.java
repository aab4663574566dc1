/*
 * Holds one file value as a string; the field is also package-visible.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

public class UploadPicRequest {

    String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
