package storage;

import android.content.ContentValues;

import androidx.annotation.NonNull;

/**
 * Converts entities to and from ContentValues.
 */
public interface EntityMapper<T> {

    /**
     * Implementations must return an entity, never null.
     */
    @NonNull
    T fromContentValues(ContentValues contentValues);

    ContentValues toContentValues(T entity);

    String getTableName();

}
