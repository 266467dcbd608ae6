package org.pelbevel.matlab.dataStructure;

import java.io.File;

/**
 * Contract for types that write their content as a MAT-file.
 */
public interface MatlabExport {
	
	/*
	 * Provides a central place for the export to Matlab.
	 */
	
	/**
	 * Exports the entries as matlab file to the given location.
	 * @param pFile The location to which the file shall be written.
	 */
	public abstract void exportToMatlab(File pFile);

}
