package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Small working replacement for LitePal's model base: save() inserts the model as a new row.
 */
public class LitePalSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fields(getClass())) {
                values.put(field.getName().toLowerCase(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        return LitePal.database(getClass()).insert(LitePal.table(getClass()), null, values) != -1;
    }
}
