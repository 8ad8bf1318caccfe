package net.qiujuer.italker.factory.model.common;

/**
 * Reply of common/upload: the stored file's relative path.
 */
public class UploadImageModel {
    private String url;

    public String getUrl() {
        return url;
    }

}
