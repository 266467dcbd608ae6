/*
 * Holds a String as SQL type VARCHAR with no length in the definition; the empty string is the
 * no-argument value.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//VARCHAR
//------------------------------------------------------------------------------------------
public class SQLObject_VARCHAR extends SQLObject
{
    public static String SQL_DATATYPE = "VARCHAR";
    private String value;
    
    public SQLObject_VARCHAR()
    {
        value = new String();
    }
    
    public SQLObject_VARCHAR(String pValue)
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
     * The text is returned unchanged and unquoted, so both getters give the same string object.
     */
    @Override
    public String getDataTypeAsString()
    {
        return value;
    }

    @Override
    public String getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
