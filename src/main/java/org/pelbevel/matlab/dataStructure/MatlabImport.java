package org.pelbevel.matlab.dataStructure;

import java.io.File;

/**
 * Contract for types that load their content from a MAT-file.
 */
public interface MatlabImport {
	
	/*
	 * Provides a central place for the import from Matlab.
	 */
	
	/**
	 * Imports the data from a Matlab file.
	 * @param pFile The file which shall be imported from.
	 */
	public abstract void importFromMatlab(File pFile);

}
