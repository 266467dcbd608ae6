package org.pelbevel.matlab;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.pelbevel.matlab.dataStructure.ExtendedByteArrayOutputStream;
import org.pelbevel.matlab.dataStructure.MatlabDataElement;

/**
 * Handles MatlabStructures as defined in MiMatrix and defines the general
 * Matlab binary file structure.
 * <p>
 * This class does not contain much code. Its main functionality is to act as a
 * container object for MatlabDataElements.
 */
public class MatlabStructure {
	
	/**
	 * The creation stamp is taken once, when the class loads, so every structure built with the
	 * default constructor carries the same time.
	 */
	private static final String HEADER_MESSAGE = "Matlab 5.0 Mat-File, Platform: Java, "
		  + "Author: Jane Doe, Created on: "
		  + DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(GregorianCalendar.getInstance().getTime());
	/**
	 * Header layout: 124 text bytes, 2 version bytes and 2 endian bytes, 128 bytes in all.
	 */
	private static final int HEADER_MESSAGE_LENGTH = 124;
	private static final byte SPACE = 0x20;
	/**
	 * Written little-endian, 256 gives the bytes 0x00, 0x01 and 19785 gives 0x49, 0x4D, the
	 * characters IM.
	 */
	private static final short VERSION = 256; //0x00,0x01;
	private static final short ENDIAN = 19785; //0x4d,0x49;
	
	/**
	 * Contains the byte data of the header which is meant to be placed
	 * at the beginning of matlab file and contains information about the file
	 * structure and the software version and name that created the file and
	 * lastly receives a date and time stamp.
	 * <p>
	 * The header is built as follows
	 * <ol><li>(- 116) The matlab information message</li>
	 * <li>(+ 0) padding of spaces</li>
	 * <li>(+ 1) version of the binary file structure</li>
	 * <li>(+ 2, 3) Endian indicator (IM, should be unique and can show if file is creates on different system)</li>
	 * <li>(+ 4) Start of the first data element</li>
	 * </ol>
	 */
	private byte[] header;
	
	private Vector<MatlabDataElement> dataElements;
	
	/**
	 * Creates a new matlab structure and adds a default header to the file.
	 * The default header contains a matlab readable info about the file 
	 * structure and a date and time stamp of the creation time.
	 */
	public MatlabStructure() {
		this(HEADER_MESSAGE);
	}
	
	/**
	 * Creates a new matlab structure and adds a user defined message to the 
	 * header structure. It is structured and written as described in {@link #header}.
	 * @param pMessage The message which shall be written at the beginning of the file.
	 * This message should ensure that the file can read by Matlab itself. 
	 */
	public MatlabStructure(String pMessage) {
		// A longer message is cut to 123 characters and then followed by one padding space.
		if (pMessage.length() > HEADER_MESSAGE_LENGTH) {
			System.out.println("Header Message to long, cut down...");
			pMessage = pMessage.substring(0, HEADER_MESSAGE_LENGTH-1);
		}
		dataElements = new Vector<MatlabDataElement>();
		ExtendedByteArrayOutputStream ebaos = new ExtendedByteArrayOutputStream();
		ebaos.write(pMessage);
		// The padding assumes one byte per character of the message, as with ASCII text.
		long paddedSize = HEADER_MESSAGE_LENGTH - pMessage.length();
		ebaos.pad(SPACE, paddedSize);
		ebaos.write(VERSION);
		ebaos.write(ENDIAN);
		header = ebaos.toByteArray();
	}
	
	/**
	 * Adds a data element to the Matlab Structure. From this point on the
	 * data element is part of the structure and changes to the data element
	 * will also affect the structure.
	 * @param pDataElement The data element which shall be added.
	 */
	public void addDataElement(MatlabDataElement pDataElement) {
		// Stored by reference; insertion order is also the export order.
		dataElements.add(pDataElement);
	}
	
	/**
	 * Returns the data element at the given index.
	 * @param pIndex The index of the data element which should be returned.
	 * @return The data element. 
	 */
	public MatlabDataElement getDataElement(int pIndex) {
		return dataElements.get(pIndex);
	}
	
	/**
	 * Returns the amount of data elements contained in this Matlab structure.
	 * @return The amount of data elements.
	 */
	public int getDataElementCount() {
		return dataElements.size();
	}
	
	/**
	 * Returns the first data element with the given label or
	 * <code>null</code> if the label does not exist.
	 * @param pLabel The label of the data element.
	 * @return The data element or <code>null</code>.
	 */
	public MatlabDataElement getDataElement(String pLabel) {
		// The first match wins when labels repeat; a null argument never matches.
		for (MatlabDataElement mde : dataElements) {
			if (mde.getLabel().equals(pLabel)) return mde;
		}
		return null;
	}
	
	/**
	 * Collects all data of the data elements and the header information
	 * and exports it to the given file.
	 * @param pFile The file to which the Matlab file should be written.
	 * @throws IOException if the file cannot be opened or written.
	 */
	public void exportToMatlab(File pFile) throws IOException {
		// The whole file is assembled in memory before anything is written: the header first, then
		// each element's bytes in insertion order.
		ExtendedByteArrayOutputStream ebaos = new ExtendedByteArrayOutputStream();
		ebaos.write(header);
		for (int i = 0; i < dataElements.size(); i++) {
			MatlabDataElement dataElement = dataElements.get(i);
			ebaos.write(dataElement.getBytes());
		}
		try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(pFile))) {
			bos.write(ebaos.toByteArray());
		}
	}
	
	/**
	 * Imports all data elements and their related data from the named file.
	 * Attention if the Matlab structure already contained any data elements
	 * than this old structure will be discarded.
	 * @param pFile The file that shall be imported.
	 * @return The file's header information
	 */
	public String importFromMatlab(File pFile) {
		// Each element starts with an 8-byte tag: the type int, then the size int.
		byte[] dataElementDefinition = new byte[8]; 
		// Cleared before the file is opened, so a failed open leaves the structure empty; elements
		// parsed before a later failure remain.
		dataElements.clear();
		try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(pFile))) {
			// The file header is read over the existing header array, replacing the message,
			// version and endian bytes.
			bis.read(header);
			while (bis.available() > 0) {
				// Peek at the tag, then reset, so the element is read together with its tag; parse
				// expects the type int first.
				bis.mark(dataElementDefinition.length);
				bis.read(dataElementDefinition);
				// the second int of the tag holds the element size without the 8 byte tag
				int dataElementSize = getInt(dataElementDefinition, 4) + 8;
				bis.reset();
				// A size field of 16 gives 24 bytes. Sizes smaller than the tag or beyond the
				// remaining bytes stop the import.
				if (dataElementSize < dataElementDefinition.length || dataElementSize > bis.available()) {
					throw new IOException("Invalid data element size: " + dataElementSize);
				}
				byte[] dataElement = new byte[dataElementSize];
				bis.read(dataElement);
				// parse returns null for types other than MI_MATRIX; such elements are skipped.
				MatlabDataElement parsed = MatlabDataElement.parse(dataElement);
				if (parsed != null) dataElements.add(parsed);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the 124-byte text part is returned, decoded with the platform charset.
		return new String(header, 0, HEADER_MESSAGE_LENGTH);
	}
	
	private byte getByte(int pIndex, short pValue) {
		return (byte) (pValue>>(pIndex*8));
	}
	
	private byte getByte(int pIndex, int pValue) {
		return (byte) (pValue>>(pIndex*8));
	}
	
	private byte getByte(int pIndex, long pValue) {
		return (byte) (pValue>>(pIndex*8));
	}
	
	private byte getByte(int pIndex, double pValue) {
		return (byte) (Double.doubleToRawLongBits(pValue)>>(pIndex*8));
	}
	
	private byte getByte(int pIndex, String pValue) {
		return pValue.getBytes()[pIndex];
	}
	
	/**
	 * Reads a little-endian int from four bytes; the masks drop sign extension. The bytes 0x10, 0,
	 * 0, 0 give 16.
	 */
	private int getInt(byte[] pData, int pIndex) {
		int rValue = pData[pIndex] 	  &		 0xFF;
		rValue		|= pData[pIndex+1] << 8  & 0xFF00;
		rValue		|= pData[pIndex+2] << 16 & 0xFF0000;
		rValue		|= pData[pIndex+3] << 24 & 0xFF000000;
		return rValue;
	}
	

}
