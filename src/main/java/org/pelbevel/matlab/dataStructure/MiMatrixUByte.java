/*
 * Holds an unsigned 8-bit matrix as a 1 by N row; the bytes are kept in Java's signed byte type
 * and written unchanged. It differs from MiMatrixByte only in its class code and data tag.
 */
package org.pelbevel.matlab.dataStructure;

import java.util.Vector;

public class MiMatrixUByte extends MiMatrix {
	
	private static final int DATA_TYPE_TAG		= MI_MATRIX_UINT8_CLASS;
	private static final byte DATA_TYPE_SIZE		= MI_MATRIX_UINT8_CLASS_SIZE;
	
	private byte[] data;
	
	public MiMatrixUByte(String pLabel, byte[] pData) {
		super(pLabel);
		
		this.data = pData;
		
		// The shape is 1 by data.length; an empty array gives [1, 0].
		this.setDimensions(new Vector<Integer>());
		this.getDimensions().add(1);
		this.getDimensions().add(data.length);
	}
	
	public byte[] getData() {
		return this.data;
	}

	@Override
	public int getDataLength() {
		return this.data.length * MiMatrixUByte.DATA_TYPE_SIZE;
	}
	
	@Override
	public int getDataElementCount() {
		return data.length;
	}
	
	@Override
	public byte getDataSubTypeTag() {
		return MiMatrixUByte.DATA_TYPE_TAG;
	}

	@Override
	public int getDataTypeSize() {
		return MiMatrixUByte.DATA_TYPE_SIZE;
	}

	@Override
	public int getDataTypeDataTag() {
		return MI_UINT8;
	}

	@Override
	public void writeData(ExtendedByteArrayOutputStream pEbaos) {
		pEbaos.write(this.data);
	}
}
