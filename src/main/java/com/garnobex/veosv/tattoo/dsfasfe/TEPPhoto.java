/*
 * Immutable, serializable path of one image file, so photos can travel in intent extras.
 */
package com.garnobex.veosv.tattoo.dsfasfe;

import java.io.Serializable;

public class TEPPhoto implements Serializable {
    private final String path;

    public TEPPhoto(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
