/*
 * Groups photos under a folder name with a cover path. TEPMediaStoreHelper builds these objects
 * and appends to each one's list through getPhotos.
 */
package com.garnobex.veosv.tattoo.dsfasfe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One photo folder; it travels to PhotoSelectActivityTEP as the "data" extra.
 */
public class TEPPhotoDirectory implements Serializable {
    private final String name;
    private final String coverPath;
    private final List<TEPPhoto> photos = new ArrayList<>();

    public TEPPhotoDirectory(String name, String coverPath) {
        this.name = name;
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * Returns the live list, not a copy, so callers add photos straight into it.
     */
    public List<TEPPhoto> getPhotos() {
        return photos;
    }
}
