/*
 * Serializes a matrix data element into a tagged byte layout and parses such bytes back into one
 * of the concrete matrix subclasses. getBytes builds the fixed header itself: type tag, total
 * size, array flags, dimensions and label. It then calls the subclass hooks getDataSubTypeTag,
 * getDataTypeDataTag, getDataLength and writeData for the typed payload. Each section is padded to
 * an 8-byte boundary, except a label of at most 4 bytes, which gets a compact 4-byte descriptor
 * and 4-byte padding. parse reads the same layout, chooses a subclass from the flags byte and
 * hands it the decoded label and values.
 */
package org.pelbevel.matlab.dataStructure;

import java.util.Vector;

import org.pelbevel.constants.ISizes;
import org.pelbevel.constants.IValues;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MiMatrix extends MatlabDataElement implements ISizes, IValues {
	
	private static final int DATA_TYPE_TAG					= MI_MATRIX;
	
	/**
	 * Array class codes stored in the first byte of the flags block; the switch in parse
	 * dispatches on them.
	 */
	protected static final byte MI_MATRIX_CELL_CLASS		= 1;
	protected static final byte MI_MATRIX_STRUCT_CLASS		= 2;
	protected static final byte MI_MATRIX_OBJECT_CLASS		= 3;
	protected static final byte MI_MATRIX_CHAR_CLASS		= 4;
	protected static final byte MI_MATRIX_SPARSE_CLASS		= 5;
	protected static final byte MI_MATRIX_DOUBLE_CLASS		= 6;
	protected static final byte MI_MATRIX_SINGLE_CLASS		= 7;
	protected static final byte MI_MATRIX_INT8_CLASS		= 8;
	protected static final byte MI_MATRIX_UINT8_CLASS		= 9;
	protected static final byte MI_MATRIX_INT16_CLASS		= 10;
	protected static final byte MI_MATRIX_UINT16_CLASS		= 11;
	protected static final byte MI_MATRIX_INT32_CLASS		= 12;
	protected static final byte MI_MATRIX_UINT32_CLASS		= 13;
	
	/**
	 * Bytes per element for each class; subclasses multiply their element count by these to get
	 * getDataLength.
	 */
	protected static final byte MI_MATRIX_CHAR_CLASS_SIZE		= 2;
	protected static final byte MI_MATRIX_DOUBLE_CLASS_SIZE		= 8;
	protected static final byte MI_MATRIX_SINGLE_CLASS_SIZE		= 4;
	protected static final byte MI_MATRIX_INT8_CLASS_SIZE		= 1;
	protected static final byte MI_MATRIX_UINT8_CLASS_SIZE		= 1;
	protected static final byte MI_MATRIX_INT16_CLASS_SIZE		= 2;
	protected static final byte MI_MATRIX_UINT16_CLASS_SIZE		= 2;
	protected static final byte MI_MATRIX_INT32_CLASS_SIZE		= 4;
	protected static final byte MI_MATRIX_UINT32_CLASS_SIZE		= 4;
	
	/**
	 * Zero bytes after the one-byte class code, completing the 8-byte array flags block.
	 */
	protected static final long FLAG_PADDING_SIZE				= 7;
	
	private Logger logger;
	/**
	 * Null when built through the one-argument constructor; getDimensionCount and getBytes need it
	 * set, which subclasses do through setDimensions right after super.
	 */
	private Vector<Integer> dimensions;
	
	public MiMatrix(String pLabel) {
		this(pLabel, null);
	}
	
	public MiMatrix(String pLabel, Vector<Integer> pDimensions) {
		super(pLabel);
		
		this.dimensions = pDimensions;
		
        beforeInit();
        initComponents();
        afterInit();
	}
	
	private void beforeInit() {
    	// The logger is keyed by the runtime subclass, so messages from getBytes carry the
    	// concrete class name; this must run before anything logs.
    	this.logger = LoggerFactory.getLogger(this.getClass());
    }
	
	private void initComponents() {
	}
	
	private void afterInit() {
	}
	
	public int getDataTypeTag() {
		return MiMatrix.DATA_TYPE_TAG;
	}
	
	public abstract byte getDataSubTypeTag();
	
	public abstract int getDataElementCount();
	
	public abstract int getDataLength();
	
	public abstract int getDataTypeSize();
	
	public abstract int getDataTypeDataTag();
	
	public abstract void writeData(ExtendedByteArrayOutputStream pEbaos);
	
	@Override
	public byte[] getBytes() {
		ExtendedByteArrayOutputStream ebaos = new ExtendedByteArrayOutputStream();
		
		int labelPaddedSize;
		// Labels of at most 4 bytes use the compact descriptor and are padded to 4, longer ones to
		// 8; e.g. length 3 gives 4 and length 5 gives 8.
		if(this.getLabel().length() <= 4) {
			labelPaddedSize = getPaddedLength(4, this.getLabel().length());
		}
		else {
			labelPaddedSize = getPaddedLength(8, this.getLabel().length());
		}
		
		// padded data length
		int dataPaddedSize = getPaddedLength(8);
		// full size in bytes not including the dataTypeTag (data element size)
		// dimension flags + dimensions + padding + label descriptor + label + padding + data
		int dataElementSize = 
			24 
			+ (this.getDimensionCount() * SIZE_INT) 
			+ getPaddingSize(8, this.getDimensionCount() * SIZE_INT)
			+ labelPaddedSize 
			+ dataPaddedSize;
		// add label descriptor size
		if(labelPaddedSize <= 4) {
			// The 24 counts the flags tag, the flags block and the dimensions tag at 8 bytes each;
			// e.g. label "x" with three doubles gives 24 + 8 + 0 + 4 + 24 = 60, plus 4 for the
			// compact label descriptor and 8 for the data descriptor, 72. Any label length from 0
			// to 4 pads to 4, so this test agrees with the length test used for writing.
			dataElementSize += 4;
		}
		else {
			dataElementSize += 8;
		}
		// add data descriptor size
		dataElementSize += 8;
		
		ebaos.write(this.getDataTypeTag());
		
		logger.debug("data element size: "+dataElementSize);
		
		// Counts everything after this word, so neither the tag nor the size word itself is
		// included.
		ebaos.write(dataElementSize);
		
		// array flags tag and size
		ebaos.write(MI_UINT32);
		// The flags block is 8 bytes: the class code byte, then FLAG_PADDING_SIZE zeros.
		ebaos.write(8);
		ebaos.write(this.getDataSubTypeTag());
		ebaos.pad((byte)0, FLAG_PADDING_SIZE);
		
		ebaos.write(MI_INT32);
		ebaos.write(this.getDimensionCount() * SIZE_INT);
		logger.debug("dimensions: "+this.getDimensionCount());
		for(int i=0; i<this.getDimensionCount(); i++) {
			logger.debug("dimension size "+i+": "+this.getDimensionSize(i));
			ebaos.write(this.getDimensionSize(i));
		}
		// Dimension words are 4 bytes each, so an odd count needs 4 padding bytes; e.g. 3
		// dimensions write 12 bytes plus 4.
		ebaos.pad(getPaddingSize(8, this.getDimensionCount() * SIZE_INT));
		
		// write label descriptor
		if(this.getLabel().length() <= 4) {
			// The compact form packs type and length as two shorts into one 4-byte word, which
			// parse recognizes by a non-zero upper half.
			ebaos.write((short)MI_INT8);
			ebaos.write((short)this.getLabel().length());
		}
		else {
			ebaos.write(MI_INT8);
			ebaos.write(this.getLabel().length());
		}
		logger.debug("label: "+this.getLabel());
		ebaos.write(this.getLabel());
		// Pads the label up to labelPaddedSize, so the data descriptor starts on the boundary that
		// dataElementSize assumed.
		ebaos.pad(labelPaddedSize - this.getLabel().length());
		
		// write data descriptor
		logger.debug("data type tag: "+this.getDataTypeDataTag());
		ebaos.write(this.getDataTypeDataTag());
		logger.debug("data length: "+this.getDataLength());
		ebaos.write(this.getDataLength());
		
		// write data
		logger.debug("writing data");
		// The subclass must write exactly getDataLength bytes, since both the size header and the
		// tail padding assume that count.
		this.writeData(ebaos);
		logger.debug("final padding size: "+(dataPaddedSize - this.getDataLength()));
		// With an empty payload getPaddedLength yields 8, so 8 zero bytes follow even though the
		// data length word is 0.
		ebaos.pad(dataPaddedSize - this.getDataLength());
		
		return ebaos.toByteArray();
	}
	
	public static MatlabDataElement parse(byte[] pData) {
		ExtendedByteArrayInputStream ebais = new ExtendedByteArrayInputStream(pData);
		
		// Skips the element type tag, element size, flags tag and flags length without checking
		// them, leaving the class code as the next byte.
		ebais.readInt();
		ebais.readInt();
		ebais.readInt();
		ebais.readInt();
		
		byte dataSubType = ebais.readByte();
		
		ebais.skip(FLAG_PADDING_SIZE);
		
		ebais.readInt();	// dimensions tag
		int dimensionsLength = ebais.readInt();	// dimensions length in bytes, 4 per dimension
		// The element count is the product of the dimensions, which are padded to 8 bytes.
		Vector<Integer> dimensions = new Vector<Integer>();
		int dataLength = 1;
		// Reading int by int assumes dimensionsLength is a multiple of 4; e.g. length 8 with
		// values 1 and 5 gives an element count of 5.
		for(int i=0; i<dimensionsLength / SIZE_INT; i++) {
			dimensions.add(ebais.readInt());
			dataLength *= dimensions.lastElement();
		}
		ebais.skip(getPaddingSize(8, dimensionsLength));
		
		int buffer = ebais.readInt();
		int labelLength;
		int labelPaddedSize;
		// Zero upper 16 bits mean the full form, with the length in the next int and padding to 8;
		// otherwise the length sits in the upper half and padding is to 4.
		if((buffer & 0xffff0000) == 0x00000000) {
			labelLength = ebais.readInt();
			labelPaddedSize = getPaddedLength(8, labelLength);
		}
		else {
			labelLength = (buffer >> 16) & 0x0000ffff;
			labelPaddedSize = getPaddedLength(4, labelLength);
		}
		
		// A negative label length or element count, as an overflowing dimension product can
		// produce, or one larger than the whole input makes parse return null before any array is
		// allocated.
		if(labelLength < 0 || labelLength > pData.length) {
			return null;
		}
		if(dataLength < 0 || dataLength > pData.length) {
			return null;
		}
		
		byte[] labelBuffer = new byte[labelLength];
		ebais.readBytes(labelBuffer);
		ebais.skip(labelPaddedSize - labelLength);
		
		// The data tag and byte length are skipped; the value count comes from the dimensions
		// instead.
		ebais.readInt();	// data tag
		ebais.readInt();	// data length
		
		// Only the INT16 branch keeps the parsed dimensions; the other constructors reset them to
		// 1 by N.
		switch(dataSubType) {
			
			case(MI_MATRIX_DOUBLE_CLASS):
				return new MiMatrixDouble(new String(labelBuffer), ebais.readDoubles(dataLength));
			case(MI_MATRIX_INT8_CLASS):
				return new MiMatrixByte(new String(labelBuffer), ebais.readBytes(dataLength));
			case(MI_MATRIX_UINT8_CLASS):
				return new MiMatrixUByte(new String(labelBuffer), ebais.readBytes(dataLength));
			case(MI_MATRIX_CHAR_CLASS):
				return new MiMatrixChar(new String(labelBuffer), ebais.readMatlabString(dataLength));
			case(MI_MATRIX_INT16_CLASS):
				return new MiMatrixShort(new String(labelBuffer), ebais.readShorts(dataLength), dimensions);
			case(MI_MATRIX_UINT16_CLASS):
				return new MiMatrixUShort(new String(labelBuffer), ebais.readShorts(dataLength));
			default:
				// Any other class code prints a message and a stack trace, then falls through to
				// return null.
				System.out.println("Unknown data structure");
				Thread.dumpStack();
		}
		return null;
	}
	
	protected static int getPaddingSize(int pPadValue, int pLength) {
		// Rounds pLength up to a multiple of pPadValue and returns the difference; e.g. (8, 12)
		// gives 16 - 12 = 4, and (8, 0) gives 8 because -1 / 8 is 0 in integer division.
		return (((pLength - 1) / pPadValue + 1) * pPadValue) - pLength;
	}
	
	protected static int getPaddedLength(int pPadValue, int pLength) {
		// E.g. (8, 5) gives (4 / 8 + 1) * 8 = 8; an exact multiple stays unchanged, while 0 rounds
		// up to pPadValue.
		return ((pLength - 1) / pPadValue + 1) * pPadValue;
	}
	
	protected int getPaddedLength(int pPadValue) {
		return getPaddedLength(pPadValue, this.getDataLength());
	}

	public Vector<Integer> getDimensions() {
		return dimensions;
	}

	/**
	 * Stores the given vector itself, so later changes the caller makes to it show up here.
	 */
	public void setDimensions(Vector<Integer> dimensions) {
		this.dimensions = dimensions;
	}
	
	public int getDimensionCount() {
		return dimensions.size();
	}
	
	public int getDimensionSize(int pIndex) {
		return dimensions.get(pIndex);
	}
}
