package app.format;

/**
 * The file types the app opens, by extension, with their MIME types.
 */
public enum MimeType {
    /**
     * JPG and JPEG both give image/jpeg, so the MIME type alone doesn't tell which extension it
     * came from.
     */
    JPG("image/jpeg"),
    JPEG("image/jpeg"),
    PNG("image/png"),
    DOC("application/msword"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    PPT("application/vnd.ms-powerpoint"),
    PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    XLS("application/vnd.ms-excel"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    PDF("application/pdf"),
    TXT("text/plain"),
    APK("application/vnd.android.package-archive"),
    /** Any other file. */
    ALL("*/*");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The type of an extension such as "pdf" or "PDF"; ALL for one it doesn't know. */
    public static MimeType getMimeType(String extension) {
        // The name is matched without a dot, so ".pdf" or "file.pdf" gives ALL; a null extension
        // matches no name and also gives ALL.
        for (MimeType type : values()) {
            if (type != ALL && type.name().equalsIgnoreCase(extension)) {
                return type;
            }
        }
        return ALL;
    }
}
