/*
 * Checks, in one table-driven test, that each listed SQLObject subtype reports its SQL column type
 * and its value as SQL text, both read back through the common SQLObject methods.
 */
package org.pelbevel.tools.sql;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;

public class SQLObjectTest
{
    @Test
    public void eachTypeGivesItsColumnTypeAndSqlText()
    {
        // The month argument is zero-based, so 1 yields month 02 in the DATETIME and DATE
        // expectations.
        GregorianCalendar moment = new GregorianCalendar(2024, 1, 3, 4, 5, 6);
        Object[][] cases = {
            { new SQLObject_BIGINT(-42L), "BIGINT", "-42" },
            { new SQLObject_INTEGER(7), "INTEGER", "7" },
            { new SQLObject_SMALLINT((short) -32768), "SMALLINT", "-32768" },
            { new SQLObject_TINYINT((byte) 127), "TINYINT", "127" },
            { new SQLObject_DOUBLE(1.5), "DOUBLE", "1.5" },
            { new SQLObject_FLOAT(0.1f), "FLOAT", "0.10000000149011612" },
            { new SQLObject_REAL(0.1f), "REAL", "0.1" },
            { new SQLObject_CHAR('x'), "CHAR", "x" },
            { new SQLObject_CHAR(), "CHAR", " " },
            { new SQLObject_VARCHAR("it's"), "VARCHAR", "it's" },
            { new SQLObject_VARCHAR2("text"), "VARCHAR2 (4000)", "text" },
            { new SQLObject_TEXT("long text"), "LONGTEXT", "long text" },
            { new SQLObject_DATETIME(moment), "DATETIME", "2024-02-03 04:05:06" },
            { new SQLObject_DATE(moment), "DATE", "2024-02-03" },
            { new SQLObject_TIME(moment), "TIME", "04:05:06" },
            { new SQLObject_BLOB(new byte[] { 0x0A, (byte) 0xFF }), "BLOB", "'0aff'" },
            { new SQLObject_BLOB(), "BLOB", "''" },
            { new SQLObject_LONGBLOB(new byte[] { 1, 2, 3 }), "LONGBLOB", "AQID" },
        };
        for (Object[] c : cases)
        {
            SQLObject value = (SQLObject) c[0];
            // The simple class name is the failure message, naming the failing row.
            assertEquals(value.getClass().getSimpleName(), c[1], value.getDataTypeSQLDefinition());
            assertEquals(value.getClass().getSimpleName(), c[2], value.getDataTypeAsString());
        }
    }
}
