/*
 * Holds one long and reports it as SQL type BIGINT, as decimal text and as a boxed Long.
 */
package org.pelbevel.tools.sql;

//*****************************************************************
// SQL Value Objects
//*****************************************************************

//------------------------------------------------------------------------------------------
//BIGINT
//------------------------------------------------------------------------------------------
public class SQLObject_BIGINT extends SQLObject
{
    /**
     * Static fields are not overridden, so code holding an SQLObject reference gets this name
     * through getDataTypeSQLDefinition.
     */
    public static String SQL_DATATYPE = "BIGINT";
    private long value;
    
    public SQLObject_BIGINT()
    {
        value = 0;
    }
    
    public SQLObject_BIGINT(long pValue)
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

    @Override
    public String getDataTypeAsString()
    {
        // Signed decimal with no grouping: -9000000000 gives "-9000000000".
        return Long.toString(value);
    }

    @Override
    public Long getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
