/*
 * Pauses the calling thread for the given milliseconds; an interrupt ends the pause early and is
 * not reported to the caller.
 */
package org.pelbevel.tools.timer;

public class Delay
{
	private Delay()
	{
	}
	
	public static void sleep(long pDelayInMilliseconds)
	{
		try
		{
			Thread.currentThread().sleep(pDelayInMilliseconds);
		}
		catch (InterruptedException e)
		{
			
		}
	}
}
