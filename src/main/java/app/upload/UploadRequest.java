/*
 * Describes one file to upload: the storage directory, a base name, an optional suffix and the
 * local file path. It is built with create, and the chainable setters fill in the rest; getKey
 * joins directory, name and suffix into the object key that CosUploader puts into the URL.
 */
package app.upload;

/**
 * 上传请求：对象存储目录、文件名、后缀与本地文件路径。
 */
public class UploadRequest {

    private final String dir;
    private final String name;
    private String filePath;
    /**
     * Starts as an empty string, so a request without setSuffix yields a key with no extension
     * rather than the text "null".
     */
    private String suffix = "";

    private UploadRequest(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    /**
     * @param dir  存储目录，例如 "team"
     * @param name 文件名（不含后缀）
     */
    public static UploadRequest create(String dir, String name) {
        return new UploadRequest(dir, name);
    }

    public UploadRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public UploadRequest setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 对象存储中的 key：dir/name + suffix
     */
    public String getKey() {
        // E.g. dir "team", name "a", suffix ".jpg" gives "team/a.jpg"; the suffix has to include
        // its own dot.
        return dir + "/" + name + suffix;
    }
}
