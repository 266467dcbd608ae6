package org.pelbevel.tools.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StopWatchTest
{
	@Test
	public void measuresFromStartToLastStop()
	{
		StopWatch watch = new StopWatch();
		watch.start();
		Delay.sleep(600);
		watch.stop();
		watch.proceed();
		Delay.sleep(600);
		watch.stop();
		long milliseconds = watch.getTimeInMilliseconds();
		assertTrue(milliseconds >= 1200 && milliseconds < 20000);
		assertEquals(milliseconds / 1000, watch.getTimeInSeconds());
		assertEquals(0, watch.getTimeInMinutes());
		assertEquals("0:0:" + watch.getTimeInSeconds(), watch.getTime());
		watch.reset();
		assertEquals(Long.MAX_VALUE, watch.getTimeInMilliseconds());
	}

	@Test
	public void misuseIsLoggedAsWarning()
	{
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buffer, true));
		try
		{
			StopWatch watch = new StopWatch();
			watch.stop();
			watch.start();
			watch.start();
			assertEquals(Long.MAX_VALUE, watch.getTimeInMilliseconds());
		}
		finally
		{
			System.setErr(err);
		}
		String log = buffer.toString();
		assertTrue(log, log.contains("WARN org.pelbevel.tools.timer.StopWatch - Stop watch not started yet, command ignored"));
		assertTrue(log, log.contains("WARN org.pelbevel.tools.timer.StopWatch - Stop watch already started, command ignored"));
		assertTrue(log, log.contains("ERROR org.pelbevel.tools.timer.StopWatch - Stop watch not stoped yet, returning MAX_LONG"));
	}
}
