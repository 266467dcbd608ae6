/*
 * Reports SQL type FLOAT while storing and printing a full double, so its text matches the DOUBLE
 * holder for the same number.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//FLOAT
//------------------------------------------------------------------------------------------
public class SQLObject_FLOAT extends SQLObject
{
    public static String SQL_DATATYPE = "FLOAT";
    private double value;
    
    public SQLObject_FLOAT()
    {
        value = 0;
    }
    
    public SQLObject_FLOAT(double pValue)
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
     * Double.toString prints 2.5 as "2.5" and 1e-5 as "1.0E-5".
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
