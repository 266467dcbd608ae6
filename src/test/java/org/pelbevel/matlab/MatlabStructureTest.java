/*
 * Writes MatlabStructure objects to temporary .mat files and reads them back into fresh instances.
 * The first test covers char, double, signed and unsigned byte, and signed and unsigned short
 * matrices, and compares label, dimensions and data after the round trip. The other tests cover
 * the length of the header text, a file cut short, an element that is not a matrix, and a target
 * that cannot be written. The element and dims helpers keep the per-element checks short.
 */
package org.pelbevel.matlab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pelbevel.matlab.dataStructure.MiDouble;
import org.pelbevel.matlab.dataStructure.MiMatrix;
import org.pelbevel.matlab.dataStructure.MiMatrixByte;
import org.pelbevel.matlab.dataStructure.MiMatrixChar;
import org.pelbevel.matlab.dataStructure.MiMatrixDouble;
import org.pelbevel.matlab.dataStructure.MiMatrixShort;
import org.pelbevel.matlab.dataStructure.MiMatrixUByte;
import org.pelbevel.matlab.dataStructure.MiMatrixUShort;

public class MatlabStructureTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void exportedElementsImportWithLabelTypeDataAndDimensions() throws Exception {
		MatlabStructure out = new MatlabStructure();
		// labels of 4 characters take the short form, longer ones the long form
		out.addDataElement(new MiMatrixChar("abcd", "15.08.2005"));
		out.addDataElement(new MiMatrixDouble("Temperature", new double[] { 21.5, -3.25 }));
		out.addDataElement(new MiMatrixByte("int8", new byte[] { -1, 2, 3 }));
		out.addDataElement(new MiMatrixUByte("uint8", new byte[] { 1, 2, (byte) 200 }));
		// Twelve values with dimensions 2 by 3 by 2 come back with the same three dimensions.
		out.addDataElement(new MiMatrixShort("cube", new short[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 }, dims(2, 3, 2)));
		// The two ints select a window of the array: three values from index 1. The matrix
		// therefore holds 1, 2, 65000 with dimensions 1 by 3, as checked below.
		out.addDataElement(new MiMatrixUShort("window", new short[] { 9, 1, 2, (short) 65000, 9 }, 1, 3));
		File file = temp.newFile("all.mat");
		out.exportToMatlab(file);

		MatlabStructure in = new MatlabStructure();
		in.importFromMatlab(file);
		assertEquals(6, in.getDataElementCount());
		// Char data comes back as bytes, and the ten characters of the text give dimensions 1 by
		// 10.
		assertEquals("15.08.2005", new String(((MiMatrixChar) element(in, 0, "abcd", dims(1, 10))).getData(), "UTF-8"));
		assertArrayEquals(new double[] { 21.5, -3.25 }, ((MiMatrixDouble) element(in, 1, "Temperature", dims(1, 2))).getData(), 0);
		assertArrayEquals(new byte[] { -1, 2, 3 }, ((MiMatrixByte) element(in, 2, "int8", dims(1, 3))).getData());
		assertArrayEquals(new byte[] { 1, 2, (byte) 200 }, ((MiMatrixUByte) element(in, 3, "uint8", dims(1, 3))).getData());
		assertArrayEquals(new short[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 }, ((MiMatrixShort) element(in, 4, "cube", dims(2, 3, 2))).getData());
		assertArrayEquals(new short[] { 1, 2, (short) 65000 }, ((MiMatrixUShort) element(in, 5, "window", dims(1, 3))).getData());

		// Lookup by label returns the same object as lookup by index, and an unknown label gives
		// null.
		assertSame(in.getDataElement(1), in.getDataElement("Temperature"));
		assertNull(in.getDataElement("missing"));
	}

	@Test
	public void longHeaderMessageIsCut() throws Exception {
		char[] message = new char[150];
		Arrays.fill(message, 'x');
		File file = temp.newFile("header.mat");
		new MatlabStructure(new String(message)).exportToMatlab(file);
		String header = new MatlabStructure().importFromMatlab(file);
		// A 150-character header message is read back as its first 123 characters followed by one
		// space.
		assertEquals(new String(message, 0, 123) + " ", header);
	}

	@Test
	public void elementRunningPastFileEndEndsImport() throws Exception {
		MatlabStructure out = new MatlabStructure();
		out.addDataElement(new MiMatrixDouble("first", new double[] { 1 }));
		out.addDataElement(new MiMatrixDouble("second", new double[] { 2 }));
		File file = temp.newFile("cut.mat");
		out.exportToMatlab(file);
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		// Cutting the last 8 bytes leaves the second element running past the end of the file.
		// Import stops there without an exception and keeps the first element.
		raf.setLength(raf.length() - 8);
		raf.close();

		MatlabStructure in = new MatlabStructure();
		in.importFromMatlab(file);
		assertEquals(1, in.getDataElementCount());
		assertEquals("first", in.getDataElement(0).getLabel());
	}

	@Test
	public void elementOtherThanMatrixIsSkippedAndFailedExportThrows() throws Exception {
		MatlabStructure out = new MatlabStructure();
		// A MiDouble is not a matrix. It is written but skipped on import, so only the matrix that
		// follows is read back.
		out.addDataElement(new MiDouble("plain", new double[] { 1, 2 }));
		out.addDataElement(new MiMatrixDouble("Temperature", new double[] { 21.5 }));
		File file = temp.newFile("plain.mat");
		out.exportToMatlab(file);

		MatlabStructure in = new MatlabStructure();
		in.importFromMatlab(file);
		assertEquals(1, in.getDataElementCount());
		assertArrayEquals(new double[] { 21.5 }, ((MiMatrixDouble) in.getDataElement("Temperature")).getData(), 0);
		try {
			// Passing the folder itself as the target makes exportToMatlab throw IOException.
			out.exportToMatlab(temp.getRoot());
			fail("a folder cannot be written as a file");
		} catch (IOException expected) {
		}
	}

	/**
	 * Casts the element at an index to MiMatrix and asserts its label and dimensions before
	 * returning it for the data checks.
	 */
	private static MiMatrix element(MatlabStructure pStructure, int pIndex, String pLabel, Vector<Integer> pDimensions) {
		MiMatrix element = (MiMatrix) pStructure.getDataElement(pIndex);
		assertEquals(pLabel, element.getLabel());
		assertEquals(pDimensions, element.getDimensions());
		return element;
	}

	/**
	 * Dimensions are compared as a Vector of Integer, so the expected sizes are packed the same
	 * way.
	 */
	private static Vector<Integer> dims(Integer... pSizes) {
		return new Vector<Integer>(Arrays.asList(pSizes));
	}
}
