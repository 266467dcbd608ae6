/*
 * Narrows the date-time holder to SQL type DATE by printing only the calendar's year, month and
 * day.
 */
package org.pelbevel.tools.sql;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

//------------------------------------------------------------------------------------------
//DATE
//------------------------------------------------------------------------------------------
public class SQLObject_DATE extends SQLObject_DATETIME
{
    public static String SQL_DATATYPE = "DATE";

    /**
     * There is no no-argument constructor here, so a calendar must be given.
     */
    public SQLObject_DATE(GregorianCalendar pValue)
    {
        super(pValue);
    }

    //------------------------------------------------------------------------------------------
    //Getters------------------------------------------------------------------------------------

    @Override
    public String getDataTypeSQLDefinition() 
    {
        return SQL_DATATYPE;
    }

    /**
     * The parent's value field is private, so the calendar is fetched through getDataTypeValue;
     * the formatter uses the JVM default time zone, not the calendar's own zone, to decide the
     * day.
     */
    @Override
    public String getDataTypeAsString()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(getDataTypeValue().getTime());
    }

    //------------------------------------------------------------------------------------------
}
