/*
 * Serializable holder for a version string and a long total file size, each written and read only
 * through its own setter and getter pair.
 */
package com.cytadex.domain.common;

import java.io.Serializable;

public class ApkDetail implements Serializable {
    private String version;
    private long fileTotalSize;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFileTotalSize(long fileTotalSize) {
        this.fileTotalSize = fileTotalSize;
    }

    public String getVersion() {
        return version;
    }

    public long getFileTotalSize() {
        return fileTotalSize;
    }
}
