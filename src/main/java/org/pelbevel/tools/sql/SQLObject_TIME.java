/*
 * Narrows the date-time holder to SQL type TIME by printing only the hours, minutes and seconds of
 * the stored calendar.
 */
package org.pelbevel.tools.sql;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

//------------------------------------------------------------------------------------------
//TIME
//------------------------------------------------------------------------------------------
public class SQLObject_TIME extends SQLObject_DATETIME
{
    public static String SQL_DATATYPE = "TIME";

    public SQLObject_TIME(GregorianCalendar pValue)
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
     * A 24-hour clock with two digits per field, so half past nine at night with seven seconds
     * prints "21:30:07"; the date and milliseconds are dropped and the default time zone applies.
     */
    @Override
    public String getDataTypeAsString()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(getDataTypeValue().getTime());
    }

    //------------------------------------------------------------------------------------------
}
