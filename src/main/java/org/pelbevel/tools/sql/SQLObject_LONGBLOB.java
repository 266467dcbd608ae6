/*
 * Holds a byte array as SQL type LONGBLOB and renders it as Base64 text rather than the hex used
 * by the BLOB holder.
 */
package org.pelbevel.tools.sql;

import org.apache.commons.codec.binary.Base64;

//------------------------------------------------------------------------------------------
//LONGBLOB
//------------------------------------------------------------------------------------------
public class SQLObject_LONGBLOB extends SQLObject
{
    public static String SQL_DATATYPE = "LONGBLOB";
    /**
     * Kept by reference, not copied.
     */
    private byte[] value;
    
    public SQLObject_LONGBLOB()
    {
        value = new byte[0];
    }
    
    public SQLObject_LONGBLOB(byte[] pValue)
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
     * encodeBase64 adds no line breaks and turns three bytes into four characters: the ASCII bytes
     * of "Man" give "TWFu", and the empty default gives an empty string.
     */
    @Override
    public String getDataTypeAsString()
    {
        // Base64-encoded, unquoted
        return new String(Base64.encodeBase64(value));
    }

    @Override
    public byte[] getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
