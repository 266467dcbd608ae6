/*
 * Abstract base for value holders that each pair one Java value with an SQL type name. Each
 * exposes that name, a text form of the value and the value itself through three abstract getters.
 */
package org.pelbevel.tools.sql;

import org.slf4j.Logger;

abstract public class SQLObject
{
    /**
     * Private, so subclasses never see it; each subclass declares its own public type name.
     */
    private static String SQL_DATATYPE = "SQLObject";
    protected Logger logger;
    
    /**
     * Runs the three hooks in this order; as a superclass constructor it finishes before any
     * subclass field is assigned, so a hook cannot rely on subclass state.
     */
    public SQLObject()
    {
        beforeInit();
        initComponents(); 
        afterInit();
    }

    //------------------------------------------------------------------------------------------
    // Initialization hooks, currently empty
    //------------------------------------------------------------------------------------------
    private void beforeInit()
    {
    }
    //------------------------------------------------------------------------------------------
    private void initComponents() 
    {
    }
    //------------------------------------------------------------------------------------------
    private void afterInit()
    {
    }
    //------------------------------------------------------------------------------------------
    //Getters------------------------------------------------------------------------------------
    
    abstract public String getDataTypeSQLDefinition();
    
    /**
     * Each subclass picks the text form: numbers print as decimals, BLOB as quoted hex, LONGBLOB
     * as Base64, and strings unchanged.
     */
    abstract public String getDataTypeAsString();
    
    /**
     * Subclasses override this with a concrete return type such as Long or byte[].
     */
    abstract public <G> G getDataTypeValue();
    
    //------------------------------------------------------------------------------------------    
    
}
