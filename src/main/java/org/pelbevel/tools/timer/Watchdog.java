/*
 * Runs a background thread that calls every registered listener when a full timeout passes without
 * a reset, and parks that thread while idle. The constructor starts the thread at once in the idle
 * state. Start, stop, resetWatchdog and terminate set flags where needed and then interrupt the
 * thread, since an interrupt is the only way it leaves a wait. After each interrupt the loop
 * either parks again or begins a fresh countdown, so calling resetWatchdog more often than the
 * timeout keeps listeners from ever being called.
 */
package org.pelbevel.tools.timer;

import java.util.Vector;

public class Watchdog implements Runnable
{
	/**
	 * Countdown length in milliseconds, used until setTimeout is called.
	 */
	private static final long DEFAULT_TIMEOUT = 10000L;
	
	public Watchdog()
	{
		beforeInitComponents();
		initComponents();
		afterInitComponents();
	}
	
	private void beforeInitComponents()
	{
		timeout = DEFAULT_TIMEOUT;
	}
	
	private void initComponents()
	{
		watchdogEventListeners = new Vector<IWatchdogEventListener>();
	}
	
	private void afterInitComponents()
	{
		idle = true;
		terminated = false;
		watchingThread = new Thread(this);
		// The thread starts with idle true, so it parks in run until start is called.
		watchingThread.start();
	}
	
	/******************************************************************************************************************
	 ******************************************************************************************************************
	 ***  getters / setters                                                                                         ***
	 ******************************************************************************************************************
	 ******************************************************************************************************************/
	
	public long getTimeout()
	{
		return this.timeout;
	}
	
	public void setTimeout(long pTimeout)
	{
		// The value is read when each countdown begins, so a change applies from the next
		// countdown onward.
		this.timeout = pTimeout;
	}
	
	/******************************************************************************************************************
	 ******************************************************************************************************************
	 ***  main methods                                                                                              ***
	 ******************************************************************************************************************
	 ******************************************************************************************************************/
	
	public void start()
	{
		if(idle)
		{
			// Wakes the parked thread, which then begins a countdown; while already running, idle
			// is false and nothing happens.
			watchingThread.interrupt();
			idle = false;
		}
	}
	
	public void stop()
	{
		if(!idle)
		{
			// Set before the interrupt so the woken loop parks instead of counting down again.
			idle = true;
			watchingThread.interrupt();
		}
	}
	
	public void terminate()
	{
		// If the thread is parked, the wake-up leads into one full countdown before the loop sees
		// terminated and exits; if it is counting, it exits at once.
		terminated = true;
		watchingThread.interrupt();
	}
	
	public void resetWatchdog()
	{
		// Cuts the current countdown short, and with idle still false the loop begins a new full
		// countdown. On an idle watchdog it wakes the thread for one countdown that calls no
		// listener.
		watchingThread.interrupt();
	}
	
	/******************************************************************************************************************
	 ******************************************************************************************************************
	 ***  listener registration / deregistration                                                                    ***
	 ******************************************************************************************************************
	 ******************************************************************************************************************/
	 
	public void setWatchdogEventListener(IWatchdogEventListener pWatchdogEventListener)
	{
		synchronized(watchdogEventListeners)
		{
			// Clearing and adding under one lock means a notification never sees the list empty in
			// between.
			watchdogEventListeners.clear();
			watchdogEventListeners.add(pWatchdogEventListener);
		}
	}
	
	public void addWatchdogEventListener(IWatchdogEventListener pWatchdogEventListener)
	{
		synchronized(watchdogEventListeners)
		{
			watchdogEventListeners.add(pWatchdogEventListener);
		}
	}
	
	public void removeWatchdogEventListener(IWatchdogEventListener pWatchdogEventListener)
	{
		synchronized(watchdogEventListeners)
		{
			watchdogEventListeners.remove(pWatchdogEventListener);
		}
	}
	
	public void clearWatchdogEventListeners()
	{
		synchronized(watchdogEventListeners)
		{
			watchdogEventListeners.clear();
		}
	}
	
	/******************************************************************************************************************
	 ******************************************************************************************************************
	 ***  interface Runnable                                                                                        ***
	 ******************************************************************************************************************
	 ******************************************************************************************************************/
	
	@Override
	public void run()
	{
		do
		{
			if(idle)
			{
				try
				{
					// A thread joining itself never returns normally, so this parks until some
					// method interrupts the thread.
					watchingThread.join();
				}
				catch(java.lang.InterruptedException ie)
				{
					// This is the static Thread.interrupted, which clears the current thread's
					// interrupt status before the countdown.
					watchingThread.interrupted();
				}
			}
			try
			{
				interrupted = false;
				watchingThread.sleep(timeout);
			}
			catch(java.lang.InterruptedException ie)
			{
				interrupted = true;
			}
			// A stopped or terminated watchdog notifies no listener.
			if(!interrupted && !idle && !terminated)
			{
				// Listeners run on the watching thread while the list lock is held, so
				// registration calls from other threads wait until the callbacks return.
				synchronized(watchdogEventListeners)
				{
					for(IWatchdogEventListener watchdogEventListener : watchdogEventListeners)
					{
						watchdogEventListener.watchdogTimeout();
					}
				}
			}
		}
		while(!terminated);
	}
	
	
	/******************************************************************************************************************
	 ******************************************************************************************************************
	 ***  private indicators/ attributes                                                                            ***
	 ******************************************************************************************************************
	 ******************************************************************************************************************/
	
	private Thread watchingThread;
	/**
	 * Guarded by its own monitor in every registration method and during notification.
	 */
	private Vector<IWatchdogEventListener> watchdogEventListeners;
	
	private long timeout;
	private boolean interrupted;
	/**
	 * Volatile because callers set these flags on their own threads while the watching thread
	 * reads them.
	 */
	private volatile boolean idle;
	private volatile boolean terminated;
	
	/******************************************************************************************************************
	 ******************************************************************************************************************
	 ***  external interfaces                                                                                       ***
	 ******************************************************************************************************************
	 ******************************************************************************************************************/
	
	
	public interface IWatchdogEventListener
	{
		/**
		 * Called on the watching thread, once per listener, each time a countdown completes
		 * uninterrupted while the watchdog is running.
		 */
		public void watchdogTimeout();
	}
}
