/*
 * Holds a short as SQL type SMALLINT, so the Java type limits values to -32768 through 32767 and
 * callers must cast wider numbers.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//SMALLINT
//------------------------------------------------------------------------------------------
public class SQLObject_SMALLINT extends SQLObject
{
    public static String SQL_DATATYPE = "SMALLINT";
    private short value;
    
    public SQLObject_SMALLINT()
    {
        value = 0;
    }
    
    public SQLObject_SMALLINT(short pValue)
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
     * Signed decimal; a cast such as (short) 40000 has already wrapped to -25536 before it gets
     * here.
     */
    @Override
    public String getDataTypeAsString()
    {
        return Short.toString(value);
    }

    @Override
    public Short getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
