/*
 * Holds a double as SQL type DOUBLE and renders it with Double.toString.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//DOUBLE
//------------------------------------------------------------------------------------------
public class SQLObject_DOUBLE extends SQLObject
{
    public static String SQL_DATATYPE = "DOUBLE";
    /**
     * Zero unless the one-argument constructor sets it.
     */
    private double value;
    
    public SQLObject_DOUBLE()
    {
        value = 0;
    }
    
    public SQLObject_DOUBLE(double pValue)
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
     * Output follows Java's rules: 0.1 gives "0.1", 1e10 gives "1.0E10", and NaN or infinities
     * give "NaN" or "Infinity".
     */
    @Override
    public String getDataTypeAsString()
    {
        return Double.toString(value);
    }

    @Override
    public Double getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
