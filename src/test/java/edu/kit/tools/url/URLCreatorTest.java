package edu.kit.tools.url;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class URLCreatorTest
{
	@Test
	public void programPrintsPathRelativeToRoot()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try
		{
			URLCreator.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals("admin/101/", buffer.toString().trim());
	}
}
