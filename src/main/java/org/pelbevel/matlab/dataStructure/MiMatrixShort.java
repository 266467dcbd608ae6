/*
 * Represents a signed 16-bit matrix with 2 bytes per element. It is the only subclass that accepts
 * explicit dimensions, which parse supplies from the decoded header; the other constructor builds
 * a 1 by N row.
 */
package org.pelbevel.matlab.dataStructure;

import java.util.Vector;

public class MiMatrixShort extends MiMatrix {
	
	private static final int DATA_TYPE_TAG		= MI_MATRIX_INT16_CLASS;
	private static final byte DATA_TYPE_SIZE		= MI_MATRIX_INT16_CLASS_SIZE;
	
	private short[] data;
	
	public MiMatrixShort(String pLabel, short[] pData, Vector<Integer> pDimensions) {
		// Takes the dimensions as given without comparing them to data.length; getBytes writes
		// them, while the payload length follows the array.
		super(pLabel, pDimensions);
		
		this.data = pData;
	}
	
	public MiMatrixShort(String pLabel, short[] pData) {
		super(pLabel);
		
		this.data = pData;
		
		this.setDimensions(new Vector<Integer>());
		this.getDimensions().add(1);
		this.getDimensions().add(data.length);
	}
	
	public short[] getData() {
		return this.data;
	}

	@Override
	public int getDataLength() {
		// E.g. 5 shorts give 10 data bytes, which getBytes pads to 16.
		return this.data.length * MiMatrixShort.DATA_TYPE_SIZE;
	}
	
	@Override
	public int getDataElementCount() {
		return data.length;
	}
	
	@Override
	public byte getDataSubTypeTag() {
		return MiMatrixShort.DATA_TYPE_TAG;
	}

	@Override
	public int getDataTypeSize() {
		return MiMatrixShort.DATA_TYPE_SIZE;
	}

	@Override
	public int getDataTypeDataTag() {
		return MI_INT16;
	}

	@Override
	public void writeData(ExtendedByteArrayOutputStream pEbaos) {
		pEbaos.write(this.data);
	}
	
	// writes the whole data; the index is ignored
	public void writeData(ExtendedByteArrayOutputStream pEbaos, int pIndex) {
		pEbaos.write(this.data);
	}
}
