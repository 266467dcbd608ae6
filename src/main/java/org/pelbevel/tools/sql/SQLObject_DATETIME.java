/*
 * Holds a GregorianCalendar as SQL type DATETIME and renders it as a 24-hour date-time string. The
 * DATE and TIME subclasses reuse the stored calendar with shorter patterns.
 */
package org.pelbevel.tools.sql;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

//------------------------------------------------------------------------------------------
//DATETIME
//------------------------------------------------------------------------------------------
public class SQLObject_DATETIME extends SQLObject
{
    public static String SQL_DATATYPE = "DATETIME";
    private GregorianCalendar value;
    
    /**
     * With no argument the value is the current moment in the default time zone and locale.
     */
    public SQLObject_DATETIME()
    {
        value = new GregorianCalendar();
    }
    
    public SQLObject_DATETIME(GregorianCalendar pValue)
    {
        value = pValue;
    }
    
    //------------------------------------------------------------------------------------------
    //Getters------------------------------------------------------------------------------------

    @Override
    public String getDataTypeSQLDefinition() 
    {
        return SQL_DATATYPE;
    }

    /**
     * A new formatter on each call means no formatter state is shared between calls; seconds are
     * the finest unit written, so milliseconds are dropped.
     */
    @Override
    public String getDataTypeAsString()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(value.getTime());
    }

    @Override
    public GregorianCalendar getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
