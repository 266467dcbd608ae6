/*
 * Byte widths of the primitive types, with a char counted as one byte.
 */
package org.pelbevel.constants;

public interface ISizes {
	public static final int SIZE_LONG = 8;
	public static final int SIZE_INT = 4;
	public static final int SIZE_SHORT = 2;
	public static final int SIZE_BYTE = 1;
	public static final int SIZE_CHAR = SIZE_BYTE;
}
