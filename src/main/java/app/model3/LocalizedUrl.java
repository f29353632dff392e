package app.model3;

import com.google.gson.annotations.SerializedName;

/**
 * The fields carry SerializedName names but not the Expose annotation the other models use. The no-arg
 * constructor leaves both fields null.
 */
public class LocalizedUrl {
    @SerializedName(value = "language")
    private String language;
    @SerializedName(value = "url")
    private String url;

    public LocalizedUrl() {
    }

    public String getLanguage() {
        return this.language;
    }

    public String getUrl() {
        return this.url;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets both fields at once. Arguments are stored as given, with no null or format check.
     */
    public LocalizedUrl(String language, String url) {
        this.language = language;
        this.url = url;
    }
}
