/*
 * Holds a byte as SQL type TINYINT, so values run from -128 to 127.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//TINYINT
//------------------------------------------------------------------------------------------
public class SQLObject_TINYINT extends SQLObject
{
    public static String SQL_DATATYPE = "TINYINT";
    private byte value;
    
    public SQLObject_TINYINT()
    {
        value = 0;
    }
    
    public SQLObject_TINYINT(byte pValue)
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
     * Byte.toString prints the signed value: a cast such as (byte) 200 arrives as -56 and prints
     * "-56".
     */
    @Override
    public String getDataTypeAsString()
    {
        return Byte.toString(value);
    }

    @Override
    public Byte getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
