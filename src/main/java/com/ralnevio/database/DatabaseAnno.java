package com.ralnevio.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field stored in a column of its own name; the auto-increment key is read, never written.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DatabaseAnno {
	/**
	 * Set true only on the row id: the mapper leaves it out of inserts and updates but fills it
	 * when reading.
	 */
	boolean IntegerPrimaryKey() default false;
}
