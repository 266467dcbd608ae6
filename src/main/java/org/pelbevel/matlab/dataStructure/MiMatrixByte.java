/*
 * Holds a signed 8-bit matrix as a 1 by N row and supplies the raw bytes that MiMatrix.getBytes
 * writes as its payload; each byte is one element, so the data length equals the array length.
 */
package org.pelbevel.matlab.dataStructure;

import java.util.Vector;

public class MiMatrixByte extends MiMatrix {
	
	private static final int DATA_TYPE_TAG		= MI_MATRIX_INT8_CLASS;
	private static final byte DATA_TYPE_SIZE		= MI_MATRIX_INT8_CLASS_SIZE;
	
	private byte[] data;
	
	public MiMatrixByte(String pLabel, byte[] pData) {
		super(pLabel);
		
		this.data = pData;
		
		// Fixes the shape to 1 by data.length, replacing the null left by the one-argument super
		// constructor.
		this.setDimensions(new Vector<Integer>());
		this.getDimensions().add(1);
		this.getDimensions().add(data.length);
	}
	
	public byte[] getData() {
		return this.data;
	}

	@Override
	public int getDataLength() {
		return this.data.length * MiMatrixByte.DATA_TYPE_SIZE;
	}
	
	@Override
	public int getDataElementCount() {
		return data.length;
	}
	
	@Override
	public byte getDataSubTypeTag() {
		return MiMatrixByte.DATA_TYPE_TAG;
	}

	@Override
	public int getDataTypeSize() {
		return MiMatrixByte.DATA_TYPE_SIZE;
	}

	@Override
	public int getDataTypeDataTag() {
		return MI_INT8;
	}

	@Override
	public void writeData(ExtendedByteArrayOutputStream pEbaos) {
		pEbaos.write(this.data);
	}
}
