/*
 * Holds an int as SQL type INTEGER, with zero as the no-argument value.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//INTEGER
//------------------------------------------------------------------------------------------
public class SQLObject_INTEGER extends SQLObject
{
    public static String SQL_DATATYPE = "INTEGER";
    private int value;
    
    public SQLObject_INTEGER()
    {
        value = 0;
    }
    
    public SQLObject_INTEGER(int pValue)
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
     * Plain signed decimal: Integer.MIN_VALUE gives "-2147483648".
     */
    @Override
    public String getDataTypeAsString()
    {
        return Integer.toString(value);
    }

    /**
     * The getter boxes the stored int on each call.
     */
    @Override
    public Integer getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
