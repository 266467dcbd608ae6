/*
 * Holds a float as SQL type REAL; it is the only floating holder here with single precision.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//REAL
//------------------------------------------------------------------------------------------
public class SQLObject_REAL extends SQLObject
{
    public static String SQL_DATATYPE = "REAL";
    private float value;
    
    public SQLObject_REAL()
    {
        value = 0;
    }
    
    public SQLObject_REAL(float pValue)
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
     * Float.toString prints the shortest text that identifies the float, so 0.1f gives "0.1"
     * though the stored value is not exactly one tenth.
     */
    @Override
    public String getDataTypeAsString()
    {
        return Float.toString(value);
    }

    @Override
    public Float getDataTypeValue()
    {
        return value;
    }

    //------------------------------------------------------------------------------------------
}
