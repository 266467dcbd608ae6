package org.pelbevel.matlab.dataStructure;

import java.io.ByteArrayOutputStream;

/**
 * This class provides several additional methods to the ByteArrayOutputStream
 * which make it quicker to write basic data structures into the OutputStream.
 * <p>
 * This class was specifically designed to write data into it and extracting or
 * retrieving some already added data is not supported.
 */
public class ExtendedByteArrayOutputStream extends ByteArrayOutputStream {
	
	private static final int DEFAULT_SIZE = 1024;
	/**
	 * Scratch space shared by every instance; each write fills it and copies it into the stream
	 * before returning.
	 */
	private static final byte[] buffer = new byte[8];
	
	public ExtendedByteArrayOutputStream() {
		this(DEFAULT_SIZE);
	}

	public ExtendedByteArrayOutputStream(int pSize) {
		super(pSize);
	}
	
	public void write(byte[] pValue) {
		try {
			super.write(pValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes a single byte; an int argument selects the four-byte write(int) instead.
	 */
	public void write(byte pValue) {
		buffer[0] = pValue;
		this.write(buffer, 0, 1);
	}
	
	/**
	 * All multi-byte values are written little-endian: 0x1234 becomes 0x34, 0x12.
	 */
	public void write(short pValue) {
		buffer[0] = (byte) pValue;
		buffer[1] = (byte) (pValue>>8);
		this.write(buffer, 0, 2);
	}
	
	public void write(int pValue) {
		buffer[0] = (byte) pValue;
		buffer[1] = (byte) (pValue>>8);
		buffer[2] = (byte) (pValue>>16);
		buffer[3] = (byte) (pValue>>24);
		this.write(buffer, 0, 4);
	}
	
	public void write(long pValue) {
		buffer[0] = (byte) pValue;
		buffer[1] = (byte) (pValue>>8);
		buffer[2] = (byte) (pValue>>16);
		buffer[3] = (byte) (pValue>>24);
		buffer[4] = (byte) (pValue>>32);
		buffer[5] = (byte) (pValue>>40);
		buffer[6] = (byte) (pValue>>48);
		buffer[7] = (byte) (pValue>>56);
		this.write(buffer, 0, 8);
	}
	
	public void write(float pValue) {
		write(Float.floatToIntBits(pValue));
	}
	
	/**
	 * doubleToLongBits maps every NaN to one canonical bit pattern.
	 */
	public void write(double pValue) {
		write(Double.doubleToLongBits(pValue));
	}
	
	/**
	 * Encodes with the platform default charset.
	 */
	public void write(String pValue) {
		write(pValue.getBytes());
	}
	
	public void write(short[] pValue) {
		this.write(pValue, 0, pValue.length);
	}
	
	/**
	 * Writes pLength shorts, 2 bytes each, starting at index pOffset.
	 */
	public void write(short[] pValue, int pOffset, int pLength) {
		for (int i = pOffset; i < pOffset+pLength; i++) {
			this.write(pValue[i]);
		}
	}
	
	public void write(int[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			this.write(pValue[i]);
		}
	}
	
	public void write(long[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			this.write(pValue[i]);
		}
	}
	
	public void write(float[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			this.write(pValue[i]);
		}
	}
	
	public void write(double[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			this.write(pValue[i]);
		}
	}
	
	public void pad(long pLength) {
		pad((byte) 0x00, pLength);
	}
	
	/**
	 * A zero or negative length writes nothing.
	 */
	public void pad(byte pValue, long pLength) {
		while (pLength > 0) {
			this.write(pValue);
			pLength--;
		}
	}
	
	/**
	 * Use this method to retrieve a marking position inside the data stream.
	 * This allows for later corrections to be made on a specific position
	 * inside the buffer.
	 * @return The current write position inside the buffer.
	 */
	public int getMarker() {
		// The offset of the next byte to be written, used as pMarker by the positioned write
		// methods.
		return this.count;
	}
	
	/*
	 * Methods that overwrite data at a previously retrieved marker position
	 */
	public void write(int pMarker, byte[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			this.buf[pMarker+i] = pValue[i];
		}
	}
	
	public void write(int pMarker, byte pValue) {
		this.buf[pMarker] = pValue;
	}
	
	public void write(int pMarker, short pValue) {
		this.buf[pMarker] = (byte) pValue;
		this.buf[pMarker+1] = (byte) (pValue>>8);
	}
	
	public void write(int pMarker, int pValue) {
		this.buf[pMarker] = (byte) pValue;
		this.buf[pMarker+1] = (byte) (pValue>>8);
		this.buf[pMarker+2] = (byte) (pValue>>16);
		this.buf[pMarker+3] = (byte) (pValue>>24);
	}
	
	public void write(int pMarker, long pValue) {
		this.buf[pMarker] = (byte) pValue;
		this.buf[pMarker+1] = (byte) (pValue>>8);
		this.buf[pMarker+2] = (byte) (pValue>>16);
		this.buf[pMarker+3] = (byte) (pValue>>24);
		this.buf[pMarker+4] = (byte) (pValue>>32);
		this.buf[pMarker+5] = (byte) (pValue>>40);
		this.buf[pMarker+6] = (byte) (pValue>>48);
		this.buf[pMarker+7] = (byte) (pValue>>56);
	}
	
	public void write(int pMarker, float pValue) {
		write(pMarker, Float.floatToIntBits(pValue));
	}
	
	public void write(int pMarker, double pValue) {
		write(pMarker, Double.doubleToLongBits(pValue));
	}
	
	public void write(int pMarker, String pValue) {
		write(pMarker, pValue.getBytes());
	}
	
	

}
