package org.pelbevel.matlab.dataStructure;

/**
 * Contains a set of Double values.
 */
public class MiDouble extends MatlabDataElement {
	
	private static final int DATA_TYPE_TAG = MI_DOUBLE;
	private double[] data;

	public MiDouble(String pLabel, double[] pData) {
		super(pLabel);
		this.data = pData;
	}
	
	public void setData(double[] pData) {
		this.data = pData;
	}
	
	/**
	 * The tag is the 4-byte type 9 and the 4-byte size of the values in bytes, then 8 bytes per
	 * value: two doubles give 24 bytes.
	 */
	public byte[] getBytes() {
		ExtendedByteArrayOutputStream ebaos = new ExtendedByteArrayOutputStream();
		int dataElementSize = data.length * 8;
		ebaos.write(DATA_TYPE_TAG);
		ebaos.write(dataElementSize);
		ebaos.write(data);
		return ebaos.toByteArray();
	}
	
	public double[] getData() {
		return data;
	}
	
	public double getDoubleValue(int pIndex) {
		return data[pIndex];
	}
	

}
