package org.pelbevel.constants;

/**
 * Provides commonly needed auxiliary constants.
 */
public interface IValues {
	/** Zero value for Long. */
	public static final long ZERO_LONG = 0;
	/** Zero value for Integer. */
	public static final int ZERO_INT = 0;
	/** Zero value for Short. */
	public static final short ZERO_SHORT = 0;
	/** Zero value for Byte. */
	public static final byte ZERO_BYTE = 0;

	/**
	 * These factors are long, so products built from them are computed in 64 bits and do not
	 * overflow int.
	 */
	public static final long MILLISECONDS_PER_SECOND = 1000;
	public static final long SECONDS_PER_MINUTE = 60;
	public static final long MINUTES_PER_HOUR = 60;
	public static final long HOURS_PER_DAY = 24;
	public static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * MINUTES_PER_HOUR;
	/**
	 * 60 * 60 * 24 = 86,400 seconds per day; MINUTES_PER_DAY below is 60 * 24 = 1,440.
	 */
	public static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * HOURS_PER_DAY;
	public static final long MINUTES_PER_DAY = MINUTES_PER_HOUR * HOURS_PER_DAY;

}
