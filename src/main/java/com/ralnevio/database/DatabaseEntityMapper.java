package com.ralnevio.database;

import com.ralnevio.report.AnnotatedEntityMapper;

import java.lang.reflect.Field;

public class DatabaseEntityMapper extends
		AnnotatedEntityMapper<DatabaseAnno> {

	@Override
	protected Class<DatabaseAnno> getAnnotationClass() {
		return DatabaseAnno.class;
	}

	@Override
	protected String getColumnName(DatabaseAnno anno, Field field) {
		// Column names are the Java field names, so renaming a field changes the column it maps
		// to.
		return field.getName();
	}

	@Override
	protected boolean isPrimaryKey(DatabaseAnno anno) {
		// The primary key is whichever field has the IntegerPrimaryKey flag set on its annotation.
		return anno.IntegerPrimaryKey();
	}

}
