package org.pelbevel.matlab.dataStructure;

import org.pelbevel.constants.IValues;

/**
 * This class defines a general class for Matlab data structures. It is NOT
 * intended to create new Matlab data element classes but to use the classes
 * included in this package.
 */
public abstract class MatlabDataElement implements IValues {
	
	protected static final int LABEL_INDEX = 48;
	/** Signed 8-bit integer matrix*/
	protected static final int MI_INT8 = 0x01;
	/** Unsigned 8-bit integer matrix*/
	protected static final int MI_UINT8 = 0x02;
	/** Signed 16-bit integer matrix*/
	protected static final int MI_INT16 = 0x03;
	/** Unsigned 16-bit integer matrix*/
	protected static final int MI_UINT16 = 0x04;
	/** Character Array*/
	protected static final int MI_CHAR = 0x04;
	/** Signed 32-bit integer matrix*/
	protected static final int MI_INT32 = 0x05;
	/** Unsigned 32-bit integer matrix*/
	protected static final int MI_UINT32 = 0x06;
	/** Single precision 32-bit float matrix*/
	protected static final int MI_SINGLE = 0x07;
	/** Double precision 64-bit float matrix */
	protected static final int MI_DOUBLE = 0x09;
	/** Signed 64-bit integer matrix */
	protected static final int MI_INT64 = 0x0C;
	/** Unsigned 64-bit integer matrix*/
	protected static final int MI_UINT64 = 0x0D;
	/** Matlab Matrix*/
	protected static final int MI_MATRIX = 0x0E;
	
	private String label;
	
	public MatlabDataElement(String pLabel) {
		setLabel(pLabel);
	}
	
	/**
	 * Returns the label of the DataElement which is a matlab
	 * identifier.
	 * @return The label of the data element.
	 */
	public String getLabel() {
		return label;
	}
		
	/**
	 * Sets the label or identifier of the data element which has to be a 
	 * valid Matlab identifier.
	 * @param pLabel The new label; an invalid one is replaced by "InvalidLabel".
	 */
	public void setLabel(String pLabel) {
		// A label needs one or more letters, digits or underscores; anything else, including an
		// empty string, becomes InvalidLabel, and a null label throws NullPointerException.
		if (pLabel.matches("\\w+")) {
			label = pLabel;
		} else {
			label = "InvalidLabel";
		}
	}
	
	/**
	 * Reads the little-endian type int at the start of the tag; only MI_MATRIX (14) is recognised,
	 * and other types are reported and yield null.
	 */
	public static MatlabDataElement parse(byte[] pData) {
		ExtendedByteArrayInputStream ebais = new ExtendedByteArrayInputStream(pData);
		int dataType = ebais.readInt();
		switch (dataType) {
		case MI_MATRIX:
			return MiMatrix.parse(pData);
		default:
			System.out.println("Unknown data structure");
			Thread.dumpStack();
		}
		return null;
	}
	
	public abstract byte[] getBytes();

}
