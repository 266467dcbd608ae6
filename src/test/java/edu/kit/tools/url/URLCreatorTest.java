package edu.kit.tools.url;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.pelbevel.StandardOutput;

public class URLCreatorTest
{
	@Test
	public void programPrintsPathRelativeToRoot() throws Exception
	{
		assertEquals("admin/101/", StandardOutput.capture(() -> URLCreator.main(new String[0])).trim());
	}
}
