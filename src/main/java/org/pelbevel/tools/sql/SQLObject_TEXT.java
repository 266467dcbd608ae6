/*
 * Holds a String and reports it under the SQL type name LONGTEXT, so the definition differs from
 * the class name.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//TEXT
//------------------------------------------------------------------------------------------
public class SQLObject_TEXT extends SQLObject
{
    public static String SQL_DATATYPE = "LONGTEXT";
    private String value;
    
    public SQLObject_TEXT()
    {
        value = new String();
    }
    
    public SQLObject_TEXT(String pValue)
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
     * Returns the string as given, with no quoting or escaping, unlike the quoted hex of the BLOB
     * holder; a null passed to the constructor comes back as null.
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
