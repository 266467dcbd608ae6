/*
 * Tests Watchdog timeouts through listeners that bump a shared counter, checking that a timeout
 * reaches every listener and that resets, stops and termination keep listeners silent.
 */
package org.pelbevel.tools.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class WatchdogTest
{
	private final AtomicInteger timeouts = new AtomicInteger();

	private Watchdog watchdog(long pTimeout)
	{
		Watchdog watchdog = new Watchdog();
		watchdog.setTimeout(pTimeout);
		watchdog.addWatchdogEventListener(() -> timeouts.incrementAndGet());
		return watchdog;
	}

	@Test
	public void timeoutReachesEveryListener() throws Exception
	{
		// The latch on the second listener lets the test wait up to five seconds for a fire
		// instead of sleeping a fixed time.
		Watchdog watchdog = watchdog(200);
		CountDownLatch second = new CountDownLatch(1);
		watchdog.addWatchdogEventListener(() -> second.countDown());
		watchdog.start();
		assertTrue(second.await(5, TimeUnit.SECONDS));
		watchdog.terminate();
		assertTrue(timeouts.get() >= 1);
	}

	@Test
	public void resetInTimePreventsTimeout() throws Exception
	{
		Watchdog watchdog = watchdog(1500);
		watchdog.start();
		// Ten resets 200 ms apart span about 2000 ms, past the 1500 ms timeout, so only the resets
		// keep it from firing.
		for (int i = 0; i < 10; i++)
		{
			Delay.sleep(200);
			watchdog.resetWatchdog();
		}
		watchdog.terminate();
		assertEquals(0, timeouts.get());
	}

	@Test
	public void stoppedOrTerminatedWatchdogNotifiesNoListener() throws Exception
	{
		Watchdog watchdog = watchdog(300);
		for (int i = 0; i < 5; i++)
		{
			watchdog.start();
			Delay.sleep(100);
			watchdog.stop();
		}
		Delay.sleep(700);
		watchdog.terminate();
		Delay.sleep(700);
		assertEquals(0, timeouts.get());
	}
}
