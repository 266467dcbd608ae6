/*
 * Holds a byte array as SQL type BLOB and renders it as quoted hexadecimal text.
 */
package org.pelbevel.tools.sql;

import org.apache.commons.codec.binary.Hex;

//------------------------------------------------------------------------------------------
//BLOB
//------------------------------------------------------------------------------------------
public class SQLObject_BLOB extends SQLObject
{
    public static String SQL_DATATYPE = "BLOB";
    /**
     * The array passed in is kept by reference, so later changes to it show in both getters.
     */
    private byte[] value;
    
    public SQLObject_BLOB()
    {
        value = new byte[0];
    }
    
    public SQLObject_BLOB(byte[] pValue)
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
     * Each byte becomes two lowercase hex digits inside single quotes: bytes 0x0A and 0xFF give
     * '0aff', and the empty default array gives ''.
     */
    @Override
    public String getDataTypeAsString()
    {
        // hex-encoded and quoted
        return new String("'" + new String(Hex.encodeHex(value)) + "'");
    }

    @Override
    public byte[] getDataTypeValue()
    {
        return value;
    }
    
    //------------------------------------------------------------------------------------------
}
