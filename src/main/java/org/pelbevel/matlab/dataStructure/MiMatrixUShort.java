/*
 * Describes an unsigned 16-bit 1 by N matrix over a slice of a short array: length elements
 * starting at offset. The one-slice constructor covers the whole array.
 */
package org.pelbevel.matlab.dataStructure;

import java.util.Vector;

public class MiMatrixUShort extends MiMatrix {
	
	private static final int DATA_TYPE_TAG		= MI_MATRIX_UINT16_CLASS;
	private static final byte DATA_TYPE_SIZE		= MI_MATRIX_UINT16_CLASS_SIZE;
	
	private short[] data;
	/**
	 * Element count of the slice; the dimensions, the data length and the write all use it rather
	 * than data.length.
	 */
	private int length;
	private int offset;
	
	public MiMatrixUShort(String pLabel, short[] pData) {
		this(pLabel, pData, 0, pData.length);
	}
	
	public MiMatrixUShort(String pLabel, short[] pData, int pOffset, int pLength) {
		super(pLabel);
		
		this.data = pData;
		this.offset = pOffset;
		this.length = pLength;
		
		this.setDimensions(new Vector<Integer>());
		this.getDimensions().add(1);
		this.getDimensions().add(length);
	}
	
	/**
	 * Returns the whole backing array, not only the slice.
	 */
	public short[] getData() {
		return this.data;
	}

	@Override
	public int getDataLength() {
		// E.g. offset 2 and length 3 on a 10-element array give dimensions [1, 3] and 6 data
		// bytes, which getBytes pads to 8.
		return this.length * MiMatrixUShort.DATA_TYPE_SIZE;
	}
	
	@Override
	public int getDataElementCount() {
		return length;
	}
	
	@Override
	public byte getDataSubTypeTag() {
		return MiMatrixUShort.DATA_TYPE_TAG;
	}

	@Override
	public int getDataTypeSize() {
		return MiMatrixUShort.DATA_TYPE_SIZE;
	}

	@Override
	public int getDataTypeDataTag() {
		return MI_UINT16;
	}

	@Override
	public void writeData(ExtendedByteArrayOutputStream pEbaos) {
		pEbaos.write(this.data, this.offset, this.length);
	}
}
