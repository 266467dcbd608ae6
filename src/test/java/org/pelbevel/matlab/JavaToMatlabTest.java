/*
 * Runs the JavaToMatlab program twice. The first run, without arguments, writes a matrix file; the
 * second, with argument 4, prints output that must hold the numbers 1 to 12 after its first line.
 */
package org.pelbevel.matlab;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.pelbevel.StandardOutput;

public class JavaToMatlabTest {

	@Test
	public void defaultScenarioWritesMatrixThatScenarioFourPrints() throws Exception {
		// the scenarios use C:/tmp/bla.mat, relative to the working directory on Linux
		new File("C:/tmp").mkdirs();
		JavaToMatlab.main(new String[0]);
		// Splitting on optional whitespace before each newline strips trailing spaces and carriage
		// returns from every line.
		String[] lines = StandardOutput.capture(() -> JavaToMatlab.main(new String[] { "4" })).trim().split("\\s*\n");
		assertArrayEquals(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" },
				Arrays.copyOfRange(lines, 1, lines.length));
	}

}
