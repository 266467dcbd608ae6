/*
 * Holds a single char as SQL type CHAR; the no-argument form starts with a space.
 */
package org.pelbevel.tools.sql;

//------------------------------------------------------------------------------------------
//CHARACTER
//------------------------------------------------------------------------------------------
public class SQLObject_CHAR extends SQLObject
{
    public static String SQL_DATATYPE = "CHAR";
    private char value;
    
    public SQLObject_CHAR()
    {
        value = ' ';
    }
    
    public SQLObject_CHAR(char pValue)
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
     * Gives the character alone, unquoted: 'x' becomes "x", and the default gives a string of one
     * space.
     */
    @Override
    public String getDataTypeAsString()
    {
        return Character.toString(value);
    }

    /**
     * Autoboxed to a Character on each call.
     */
    @Override
    public Character getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
