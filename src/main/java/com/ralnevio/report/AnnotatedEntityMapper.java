package com.ralnevio.report;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Copies an entity's annotated fields into ContentValues and back from a cursor row.
 */
public abstract class AnnotatedEntityMapper<A extends Annotation> {

	protected abstract Class<A> getAnnotationClass();

	protected abstract String getColumnName(A anno, Field field);

	protected abstract boolean isPrimaryKey(A anno);

	/**
	 * Fields without the annotation are skipped, and so is the primary key. A null field becomes
	 * SQL NULL, and types other than int, long and boolean are stored as their toString().
	 */
	public ContentValues toContentValues(Object entity) {
		ContentValues values = new ContentValues();
		try {
			// Only fields declared on the entity's own class count, not those of its superclasses.
			for (Field field : entity.getClass().getDeclaredFields()) {
				A anno = field.getAnnotation(getAnnotationClass());
				if (anno == null || isPrimaryKey(anno)) {
					continue;
				}
				field.setAccessible(true);
				String column = getColumnName(anno, field);
				Object value = field.get(entity);
				if (value == null) {
					values.putNull(column);
				} else if (value instanceof Integer) {
					values.put(column, (Integer) value);
				} else if (value instanceof Long) {
					values.put(column, (Long) value);
				} else if (value instanceof Boolean) {
					values.put(column, (Boolean) value);
				} else {
					values.put(column, value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	public void readCursor(Cursor cursor, Object entity) {
		try {
			for (Field field : entity.getClass().getDeclaredFields()) {
				A anno = field.getAnnotation(getAnnotationClass());
				// A field whose column is missing from the cursor, or NULL in this row, keeps its
				// current value.
				int index = anno == null ? -1 : cursor.getColumnIndex(getColumnName(anno, field));
				if (index < 0 || cursor.isNull(index)) {
					continue;
				}
				field.setAccessible(true);
				Class<?> type = field.getType();
				if (type == int.class || type == Integer.class) {
					field.set(entity, cursor.getInt(index));
				} else if (type == long.class || type == Long.class) {
					field.set(entity, cursor.getLong(index));
				} else if (type == boolean.class || type == Boolean.class) {
					// Any non-zero integer reads as true.
					field.set(entity, cursor.getInt(index) != 0);
				} else {
					// Every other field type must accept a String.
					field.set(entity, cursor.getString(index));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
