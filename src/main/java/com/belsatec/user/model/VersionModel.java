/*
 * Serializable version-check result holding a version string, release content, a url and an
 * integer force flag.
 */
package com.belsatec.user.model;

import java.io.Serializable;

// version/checkversion
public class VersionModel implements Serializable {
    private String version;
    private String content;
    private String url;
    /**
     * An int rather than a boolean, so callers compare it with a number.
     */
    private int is_force;

    public String getVersion() { return version; }
    public String getContent() { return content; }
    public String getUrl() { return url; }
    public int getIs_force() { return is_force; }
}
