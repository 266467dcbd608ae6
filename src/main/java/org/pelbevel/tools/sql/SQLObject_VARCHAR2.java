/*
 * Holds a String under a type definition that carries a fixed length of 4000 in parentheses.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//VARCHAR2
//------------------------------------------------------------------------------------------
public class SQLObject_VARCHAR2 extends SQLObject
{
    /**
     * The length exists only in this text; the stored string is never checked against it or cut to
     * fit.
     */
    public static String SQL_DATATYPE = "VARCHAR2 (4000)";
    private String value;
    
    public SQLObject_VARCHAR2()
    {
        value = new String();
    }
    
    public SQLObject_VARCHAR2(String pValue)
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
     * Both getters return the same unquoted string, with no escaping.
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
