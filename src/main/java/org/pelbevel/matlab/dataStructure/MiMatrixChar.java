/*
 * Stores text as UTF-8 bytes and writes each byte as one 2-byte character element of a 1 by N char
 * matrix. N therefore counts encoded bytes, not Java characters.
 */
package org.pelbevel.matlab.dataStructure;

import java.util.Vector;

public class MiMatrixChar extends MiMatrix {
	
	private static final int DATA_TYPE_TAG		= MI_MATRIX_CHAR_CLASS;
	private static final byte DATA_TYPE_SIZE		= MI_MATRIX_CHAR_CLASS_SIZE;
	
	private byte[] data;
	
	public MiMatrixChar(String pLabel, String pData) {
		super(pLabel);
		
		try {
			this.data = pData.getBytes("UTF-8");
		}
		catch(Exception e) {
			e.printStackTrace();
			// If UTF-8 encoding throws, the platform default charset is used instead.
			this.data = pData.getBytes();
		}
		
		this.setDimensions(new Vector<Integer>());
		this.getDimensions().add(1);
		this.getDimensions().add(data.length);
	}
	
	public byte[] getData() {
		return this.data;
	}

	@Override
	public int getDataLength() {
		return this.data.length * MiMatrixChar.DATA_TYPE_SIZE;
	}
	
	@Override
	public int getDataElementCount() {
		return data.length;
	}
	
	@Override
	public byte getDataSubTypeTag() {
		return MiMatrixChar.DATA_TYPE_TAG;
	}

	@Override
	public int getDataTypeSize() {
		return MiMatrixChar.DATA_TYPE_SIZE;
	}

	@Override
	public int getDataTypeDataTag() {
		return MI_UINT16;
	}

	@Override
	public void writeData(ExtendedByteArrayOutputStream pEbaos) {
		// Each byte becomes a 2-byte unit with a zero high byte; e.g. "é" is two UTF-8 bytes, so
		// it gives two elements and 4 data bytes, matching getDataLength.
		byte[] buffer = new byte[this.data.length * 2];
		for(int i=0; i<this.data.length; i++) {
			// little endian
			buffer[2*i] = this.data[i];
			buffer[2*i+1] = 0x00;
		}
		pEbaos.write(buffer);
	}
}
