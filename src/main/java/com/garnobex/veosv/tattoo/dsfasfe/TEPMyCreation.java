/*
 * LitePal row for one saved work, holding only the path of its image file.
 */
package com.garnobex.veosv.tattoo.dsfasfe;

import org.litepal.crud.LitePalSupport;

/**
 * 我的作品：保存后的图片路径
 */
public class TEPMyCreation extends LitePalSupport {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
