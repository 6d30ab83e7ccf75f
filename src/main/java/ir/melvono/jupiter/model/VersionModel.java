/*
 * Gson fills the server's version reply from its "version" and "link" keys.
 */
package ir.melvono.jupiter.model;

import com.google.gson.annotations.SerializedName;

public class VersionModel {

    @SerializedName("version")
    public String version;

    @SerializedName("link")
    public String link;
}
