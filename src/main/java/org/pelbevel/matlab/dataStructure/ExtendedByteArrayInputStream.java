/*
 * Reads little-endian primitives from a byte array: each multi-byte value is assembled lowest byte
 * first, so the bytes 0x34 0x12 give the short 0x1234. The scalar readers copy bytes into a shared
 * scratch buffer and combine them. The float and double readers reinterpret the int or long bits,
 * and the array readers repeat a scalar read once per element. All reads advance the single
 * position inherited from ByteArrayInputStream, so values must be read in the order they were
 * written.
 */
package org.pelbevel.matlab.dataStructure;

import java.io.ByteArrayInputStream;

/**
 * This class provides several additional methods to the ByteArrayInputStream
 * which make it quicker to read basic data structures out of the ByteArrayInputStream.
 */

public class ExtendedByteArrayInputStream extends ByteArrayInputStream {
	
	/**
	 * Static scratch space shared by every instance of the class; each scalar read fills it and
	 * consumes it before returning.
	 */
	private static final byte[] buffer = new byte[8];

	public ExtendedByteArrayInputStream(byte[] pInput) {
		super(pInput);
	}
	
	/**
	 * Reads only the pLength bytes of pInput that start at pOffset.
	 */
	public ExtendedByteArrayInputStream(byte[] pInput, int pOffset, int pLength) {
		super(pInput, pOffset, pLength);
	}
	
	public int readBytes(byte[] pValue) {
		try {
			return super.read(pValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Always returns an array of pLength bytes; if fewer bytes remain, the tail keeps its zero
	 * values.
	 */
	public byte[] readBytes(int pLength) {
		byte[] rBuffer = new byte[pLength];
		try {
			super.read(rBuffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rBuffer;
	}
	
	public byte readByte() {
		this.read(buffer, 0, 1);
		return buffer[0];
	}
	
	public short readShort() {
		this.read(buffer, 0, 2);
		// Each byte is masked before combining so a negative byte's sign bits do not spill upward;
		// the bytes 0xFF 0xFF give 0xFFFF, which the cast turns into -1.
		int rValue = buffer[0]    & 0xFF;
		rValue       |= buffer[1]<<8 & 0xFF00;
		return (short) rValue;
	}
	
	public int readInt() {
		this.read(buffer, 0, 4);
		// Masking each byte to 0..255 before shifting matters here: the byte 0x80 alone would
		// sign-extend to 0xFFFFFF80 and set all upper bits.
		int rValue = buffer[0]	  & 0xFF;
		rValue 		 |= (buffer[1] & 0xFF)<<8;
		rValue 		 |= (buffer[2] & 0xFF)<<16;
		rValue 		 |= (buffer[3] & 0xFF)<<24;
		return rValue;
	}
	
	public long readLong() {
		this.read(buffer, 0, 8);
		long rValue = buffer[0]&0xFF;
		// The long mask 0xFFl makes the shift happen on a long; on an int a shift of 32 or more is
		// taken modulo 32, so byte 4 would land back at bit 0.
		rValue       |=(buffer[1]&0xFFl)<<8l;
		rValue       |=(buffer[2]&0xFFl)<<16l;
		rValue       |=(buffer[3]&0xFFl)<<24l;
		rValue       |=(buffer[4]&0xFFl)<<32l;
		rValue       |=(buffer[5]&0xFFl)<<40l;
		rValue       |=(buffer[6]&0xFFl)<<48l;
		rValue       |=(buffer[7]&0xFFl)<<56l;
		return rValue;
	}
	
	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}
	
	public double readDouble() {
		return Double.longBitsToDouble(readLong());
	}
	
	public String readString(int pLength) {
		String rBuffer;
		try {
			rBuffer = new String(readBytes(pLength),"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			rBuffer = new String(readBytes(pLength));
		}
		return rBuffer;
	}
	
	/**
	 * pLength counts characters, so 2 * pLength bytes are consumed; the kept bytes are then
	 * decoded as UTF-8.
	 */
	public String readMatlabString(int pLength) {
		byte[] buffer = new byte[pLength];
		// each character is stored in two bytes, only the low byte is kept
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = readByte();
			skip(1);
		}
		String rBuffer;
		try {
			 rBuffer = new String(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			rBuffer = new String(buffer);
		}
		return rBuffer;
	}
	
	/**
	 * Fills the given array in place, consuming two bytes per element; the overload below
	 * allocates the array instead.
	 */
	public void readShorts(short[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			pValue[i] = readShort();
		}
	}
	
	public short[] readShorts(int pLength) {
		short[] rValue = new short[pLength];
		for (int i = 0; i < pLength; i++) {
			rValue[i] = readShort();
		}
		return rValue;
	}
	
	public void readInts(int[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			pValue[i] = readInt();
		}
	}
	
	public int[] readInts(int pLength) {
		int[] rValue = new int[pLength];
		for (int i = 0; i < pLength; i++) {
			rValue[i] = readInt();
		}
		return rValue;
	}
	
	public void readLongs(long[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			pValue[i] = readLong();
		}
	}
	
	public long[] readLongs(int pLength) {
		long[] rValue = new long[pLength];
		for (int i = 0; i < pLength; i++) {
			rValue[i] = readLong();
		}
		return rValue;
	}
	
	public void readFloats(float[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			pValue[i] = readFloat();
		}
	}
	
	public float[] readFloats(int pLength) {
		float[] rValue = new float[pLength];
		for (int i = 0; i < pLength; i++) {
			rValue[i] = readFloat();
		}
		return rValue;
	}
	
	public void readDoubles(double[] pValue) {
		for (int i = 0; i < pValue.length; i++) {
			pValue[i] = readDouble();
		}
	}
	
	public double[] readDoubles(int pLength) {
		double[] rValue = new double[pLength];
		for (int i = 0; i < pLength; i++) {
			rValue[i] = readDouble();
		}
		return rValue;
	}
	
	public void skip(int pLength) {
		// The cast makes this call the inherited skip(long), which moves forward by at most the
		// bytes remaining, rather than calling this method again.
		this.skip((long) pLength);
	}
	

}
