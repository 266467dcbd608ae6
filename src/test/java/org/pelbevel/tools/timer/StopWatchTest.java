/*
 * Exercises StopWatch timing across a stop and proceed, the derived seconds, minutes and text
 * forms, and the messages logged when calls come in the wrong order.
 */
package org.pelbevel.tools.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.pelbevel.StandardOutput;

public class StopWatchTest
{
	@Test
	public void measuresFromStartToLastStop()
	{
		StopWatch watch = new StopWatch();
		watch.start();
		Delay.sleep(600);
		watch.stop();
		// proceed resumes after the stop, so the two 600 ms sleeps add up to at least 1200 ms by
		// the final stop.
		watch.proceed();
		Delay.sleep(600);
		watch.stop();
		long milliseconds = watch.getTimeInMilliseconds();
		assertTrue(milliseconds >= 1200 && milliseconds < 20000);
		assertEquals(milliseconds / 1000, watch.getTimeInSeconds());
		assertEquals(0, watch.getTimeInMinutes());
		// Seconds come from truncating division, so 1200 ms gives 1, and the text form expects
		// hours, minutes and seconds without padding.
		assertEquals("0:0:" + watch.getTimeInSeconds(), watch.getTime());
		watch.reset();
		assertEquals(Long.MAX_VALUE, watch.getTimeInMilliseconds());
	}

	@Test
	public void misuseIsLoggedAsWarning() throws Exception
	{
		String log = StandardOutput.captureError(() -> {
			StopWatch watch = new StopWatch();
			watch.stop();
			watch.start();
			watch.start();
			assertEquals(Long.MAX_VALUE, watch.getTimeInMilliseconds());
		});
		assertTrue(log, log.contains("WARN org.pelbevel.tools.timer.StopWatch - Stop watch not started yet, command ignored"));
		assertTrue(log, log.contains("WARN org.pelbevel.tools.timer.StopWatch - Stop watch already started, command ignored"));
		assertTrue(log, log.contains("ERROR org.pelbevel.tools.timer.StopWatch - Stop watch not stoped yet, returning MAX_LONG"));
	}
}
