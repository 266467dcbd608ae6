/*
 * Measures elapsed time between start and stop, recording each as a calendar timestamp. Which of
 * begin and end is null encodes the state: neither set means reset, only begin set means running,
 * and both set means stopped. Calls made in the wrong state are logged as warnings and ignored. A
 * reading needs a stopped watch, and each coarser unit is derived by dividing the next finer one.
 */
package org.pelbevel.tools.timer;

import java.util.GregorianCalendar;

import org.pelbevel.constants.IValues;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StopWatch implements IValues
{
	private Logger logger;
	
	private GregorianCalendar begin;
	private GregorianCalendar end;
	
	public StopWatch()
	{
		beforeInit();
		initComponents();
		afterInit();
	}
	
	private void beforeInit()
	{
		logger = LoggerFactory.getLogger(getClass());
	}
	
	private void initComponents()
	{
		
	}
	
	private void afterInit()
	{
		reset();
	}
	
	public void start()
	{
		if(begin == null)
		{
			begin = new GregorianCalendar();
		}
		else
		{
			logger.warn("Stop watch already started, command ignored");
		}
	}
	
	public void stop()
	{
		if(begin != null)
		{
			if(end == null)
			{
				end = new GregorianCalendar();
			}
			else
			{
				logger.warn("Stop watch already stoped, command ignored");
			}
		}
		else
		{
			logger.warn("Stop watch not started yet, command ignored");
		}
	}
	
	public void proceed()
	{
		if(begin != null)
		{
			if(end != null)
			{
				// Only end is cleared and begin keeps its value, so the next stop measures from
				// the first start, including the time spent stopped.
				end = null;
			}
			else
			{
				logger.warn("Stop watch not stoped yet, command ignored");
			}
		}
		else
		{
			logger.warn("Stop watch not started yet, command ignored");
		}
	}
	
	public void reset()
	{
		begin = null;
		end = null;
	}
	
	public long getTimeInMilliseconds()
	{
		if(begin == null)
		{
			logger.error("Stop watch not started yet, returning MAX_LONG");
			// A sentinel is returned instead of an exception, and the seconds, minutes and hours
			// getters divide it like any other value.
			return Long.MAX_VALUE;
		}
		if(end == null)
		{
			logger.error("Stop watch not stoped yet, returning MAX_LONG");
			return Long.MAX_VALUE;
		}
		return (end.getTimeInMillis() - begin.getTimeInMillis());
	}
	
	public long getTimeInSeconds()
	{
		return (getTimeInMilliseconds() / MILLISECONDS_PER_SECOND);
	}
	
	public long getTimeInMinutes()
	{
		return (getTimeInSeconds() / SECONDS_PER_MINUTE);
	}
	
	public long getTimeInHours()
	{
		return (getTimeInMinutes() / MINUTES_PER_HOUR);
	}
	
	public String getTime()
	{
		long time = getTimeInSeconds();
		
		// Integer division splits the total seconds. With 3600 and 60 as the hour and minute
		// constants, 3725 s gives 1, 2 and 5, rendered as "1:2:5" without zero padding.
		long hours = time / SECONDS_PER_HOUR;
		long minutes = (time - (hours * SECONDS_PER_HOUR)) / SECONDS_PER_MINUTE;
		long seconds = time - (hours * SECONDS_PER_HOUR) - (minutes * SECONDS_PER_MINUTE);
		
		StringBuffer stb = new StringBuffer();
		stb.append(Long.toString(hours));
		stb.append(":");
		stb.append(Long.toString(minutes));
		stb.append(":");
		stb.append(Long.toString(seconds));
		
		
		return stb.toString();
	}
}
