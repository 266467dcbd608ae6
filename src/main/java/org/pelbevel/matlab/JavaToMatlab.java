/*
 * Runs one of several fixed export and import scenarios against MatlabStructure, chosen by a
 * single integer command-line argument. Writing scenarios build MatlabStructure objects from
 * MiMatrix elements, add them in order and call exportToMatlab. Reading scenarios call
 * importFromMatlab on a fresh structure, print the returned header text and then inspect elements
 * by index or label. Every scenario uses fixed file paths under C:/tmp. Two static helpers fill
 * short arrays with random or ascending values.
 */
package org.pelbevel.matlab;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import org.pelbevel.matlab.dataStructure.MatlabDataElement;
import org.pelbevel.matlab.dataStructure.MiMatrixChar;
import org.pelbevel.matlab.dataStructure.MiMatrixDouble;
import org.pelbevel.matlab.dataStructure.MiMatrixShort;
import org.pelbevel.matlab.dataStructure.MiMatrixUShort;

public class JavaToMatlab {
	
	private static final int defaultSize = 3*1024;
	/**
	 * Number of distinct values createRandomArray draws from; half of it is subtracted to centre
	 * the range on zero.
	 */
	private static final int defaultQuantizationSteps = 4*1024;

	public static void main(String[] pArgs) throws IOException {
		JavaToMatlab javaToMatlab = new JavaToMatlab();
		// Stays -1 unless exactly one argument parses as an integer, so no arguments, extra
		// arguments or a non-numeric one all run the default case.
		int token = -1;
		if (pArgs.length == 1) {
			try {
				token = Integer.parseInt(pArgs[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		switch (token) {
		case 1:
			MatlabStructure matlabStructure = new MatlabStructure();
			MiMatrixChar mmc = new MiMatrixChar("DateAndTime",
					"15.08.2005");
			matlabStructure.addDataElement(mmc);
			MiMatrixDouble mmd = new MiMatrixDouble("Temperature",
					new double[] { 21.567 });
			matlabStructure.addDataElement(mmd);
			Vector<Integer> dim = new Vector<Integer>();
			dim.add(640);
			dim.add(3000);
			// The array holds 640 * 3000 = 1,920,000 zero values, matching the product of the two
			// dimensions just added.
			MiMatrixShort mms = new MiMatrixShort("Data",
					new short[640 * 3000], dim);
			matlabStructure.addDataElement(mms);
			matlabStructure.exportToMatlab(new File("C:/tmp/bla.mat"));
			break;
		case 2:
			MatlabStructure struct = new MatlabStructure();
			System.out.println(struct.importFromMatlab(new File("C:/tmp/info.mat")));
			MatlabDataElement mde = struct.getDataElement(0);
			System.out.println(mde.getLabel());
			break;
		// Round trip: writes a char element, reads the same file back into a new structure, prints
		// its label and text, then writes it again.
		case 3:
			MatlabStructure matlabStructure1 = new MatlabStructure();
			MiMatrixChar mmc1 = new MiMatrixChar("DateAndTime", "15.08.2005");
			matlabStructure1.addDataElement(mmc1);
			matlabStructure1.exportToMatlab(new File("C:/tmp/bla.mat"));
			matlabStructure1 = new MatlabStructure();
			System.out.println(matlabStructure1.importFromMatlab(new File("C:/tmp/bla.mat")));
			mmc1 = (MiMatrixChar) matlabStructure1.getDataElement(0);
			System.out.println(mmc1.getLabel() + "\n" + new String(mmc1.getData()));
			matlabStructure1 = new MatlabStructure();
			matlabStructure1.addDataElement(mmc1);
			matlabStructure1.exportToMatlab(new File("C:/tmp/bla.mat"));
			break;
		case 4:
			MatlabStructure matlabStructure2 = new MatlabStructure();
			System.out.println(matlabStructure2.importFromMatlab(new File("C:/tmp/bla.mat")));
			// The cast succeeds only if the first element of the file was parsed as a
			// MiMatrixShort; otherwise a ClassCastException ends the run.
			MiMatrixShort mms2 = (MiMatrixShort) matlabStructure2.getDataElement(0);
			for (int i = 0; i < mms2.getDataElementCount(); i++) {
				System.out.println(mms2.getData()[i]);
			}
			break;
		case 5:
			MatlabStructure matlabStructure3 = new MatlabStructure();
			System.out.println(matlabStructure3.importFromMatlab(new File("C:/tmp/bla.mat")));
			MiMatrixUShort mmus = (MiMatrixUShort) matlabStructure3.getDataElement(0);
			for (int i = 0; i < mmus.getDataElementCount(); i++) {
				System.out.println(mmus.getData()[i]);
			}
			break;
		case 6:
			MatlabStructure matlabStructure5 = new MatlabStructure();
			System.out.println(matlabStructure5.importFromMatlab(new File("C:/tmp/bla.mat")));
			// Looks the element up by label rather than by position and prints its first double
			// value.
			MatlabDataElement mde5 = matlabStructure5.getDataElement("NumberSamples");
			System.out.println(((MiMatrixDouble) mde5).getData()[0]);
			break;
		default:
			MatlabStructure matlabStructure4 = new MatlabStructure();
			Vector<Integer> dim1 = new Vector<Integer>();
			dim1.add(2);
			dim1.add(3);
			dim1.add(2);
			// Twelve values for dimensions 2 x 3 x 2, whose product is also 12.
			MiMatrixShort mms_ = new MiMatrixShort("einsZwei", new short[] {1,2,3,4,5,6,7,8,9,10,11,12}, dim1);
			matlabStructure4.addDataElement(mms_);
			matlabStructure4.exportToMatlab(new File("C:/tmp/bla.mat"));
			break;
		}

	}
	
	/**
	 * Element 0 is left at zero since the loop starts at 1; the rest fall in -2048 to 2047,
	 * because nextInt(4096) yields 0 to 4095 before 2048 is subtracted.
	 */
	public static short[] createRandomArray(int pSize) {
		Random random = new Random();
		short[] rData = new short[pSize];
		for (int i = 1; i < pSize; i++) {
			rData[i] = (short) (random.nextInt(defaultQuantizationSteps) - defaultQuantizationSteps/2);
		}
		return rData;
	}
	
	/**
	 * Element i holds i, except index 0, which keeps its zero from allocation; values above 32767
	 * wrap to negative when cast to short.
	 */
	public static short[] createLinearArray(int pSize) {
		short[] rData = new short[pSize];
		for (int i = 1; i < pSize; i++) {
			rData[i] = (short) i;
		}
		return rData;
	}

}
