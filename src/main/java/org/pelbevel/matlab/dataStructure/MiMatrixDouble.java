/*
 * Wraps a double array as a 1 by N double matrix whose elements take 8 bytes each. The payload is
 * therefore 8-aligned, and getBytes adds tail padding only when the array is empty.
 */
package org.pelbevel.matlab.dataStructure;

import java.util.Vector;

public class MiMatrixDouble extends MiMatrix {
	
	private static final byte DATA_TYPE_TAG		= MI_MATRIX_DOUBLE_CLASS;
	private static final byte DATA_TYPE_SIZE		= MI_MATRIX_DOUBLE_CLASS_SIZE;
	
	private double[] data;
	
	public MiMatrixDouble(String pLabel, double[] pData) {
		super(pLabel);
		
		this.data = pData;
		
		// The shape is always 1 by N; e.g. three values give dimensions [1, 3] and 24 data bytes.
		this.setDimensions(new Vector<Integer>());
		this.getDimensions().add(1);
		this.getDimensions().add(data.length);
	}
	
	public double[] getData() {
		return this.data;
	}

	@Override
	public int getDataLength() {
		return this.data.length * MiMatrixDouble.DATA_TYPE_SIZE;
	}
	
	@Override
	public int getDataElementCount() {
		return data.length;
	}
	
	@Override
	public byte getDataSubTypeTag() {
		return MiMatrixDouble.DATA_TYPE_TAG;
	}

	@Override
	public int getDataTypeSize() {
		return MiMatrixDouble.DATA_TYPE_SIZE;
	}

	@Override
	public int getDataTypeDataTag() {
		return MI_DOUBLE;
	}

	@Override
	public void writeData(ExtendedByteArrayOutputStream pEbaos) {
		pEbaos.write(this.data);
	}
}
