/*
 * Keeps settings in a java.util.Properties table under keys built from a label, the requesting
 * object's class name and a short key. It converts files, points, booleans, numbers, rectangles,
 * colors, fonts and locales to and from text such as Point(3,4). Every typed setter formats its
 * value and hands it to setStringProperty, which stores it and, with auto-save on, writes the
 * whole table to the file remembered from the last loadProperties(File) or saveProperties(File).
 * Typed getters read through getStringProperty, cut out the text between the first "(" and the
 * first ")", and fall back to a default or null when parsing fails. Static readProperty methods
 * read one raw key straight from a file or class-path resource without any instance.
 */
package org.pelbevel.tools;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public class PropertiesExtended extends Properties 
{
    /**
     * Prefix of every key the instance getters and setters use; "Default" unless the one-argument
     * constructor sets it, so two instances with different labels can share one file without
     * clashing. The static readProperty methods ignore it, so they need the full composed key.
     */
    private String label = "Default";
    /**
     * False from both constructors; when true, every set*Property call rewrites the whole file.
     */
    private boolean autoSave;
    /**
     * Null until loadProperties(File) or saveProperties(File) runs; while null, saveProperties()
     * and therefore auto-save write nothing.
     */
    private File propertiesFile;
    
    public boolean isAutoSave()
    {
        return autoSave;
    }
    
    public void setAutoSave(boolean state)
    {
        this.autoSave = state;
    }
    
    public PropertiesExtended()
    {
        setAutoSave(false);
    }        
    
    public PropertiesExtended(String pLabel)
    {
        // A null label still works through string concatenation and gives keys starting with
        // "null.".
        label = pLabel;
        setAutoSave(false);
    }        
    
    public void loadProperties(File pFile) throws IOException
    {
        // The file is remembered before it is opened, so it stays the save target even if opening
        // or reading throws.
        propertiesFile = pFile;
        try (FileInputStream fis = new FileInputStream(propertiesFile))
        {
            loadProperties(fis);
        }
    }    
    
    public void loadProperties(InputStream pInputStream) throws IOException
    {
        // Entries from the stream are added to the table: a key already present is replaced and
        // all other keys remain.
        load(pInputStream);
    }
    
    /**
     * Writes to the file given to the last loadProperties(File) or saveProperties(File). Without
     * such a file nothing is written and false is returned.
     */
    public boolean saveProperties()
    {
        return propertiesFile != null && saveProperties(propertiesFile);
    }
    
    public boolean saveProperties(File pFile)
    {
        // Becomes the target of later saveProperties() calls and auto-saves even when this write
        // fails.
        propertiesFile = pFile;
        try (FileOutputStream fos = new FileOutputStream(propertiesFile))
        {
            // Writes the header as comment lines followed by every entry; the stream is closed on
            // leaving the block.
            store(fos, "ExtendedProperties\nCopyright 2003 by Alex Sample");
            return true;
        }
        catch(IOException ioe)
        {
            // Any IOException, including failure to open the file, gives false and leaves the
            // table as it was.
            return false;
        }
    }
    
    public final static String readProperty(File pFile, String pKey)
    {
        // A fresh table on each call, so the instance's entries, label and auto-save play no part.
        java.util.Properties properties= new java.util.Properties();
        String rValue = null;
        // A missing file, a read error or a null key all end in the empty catch, so the result is
        // then null.
        try (InputStream is = new java.io.FileInputStream(pFile))
        {            
            properties.load(is);
            rValue = properties.getProperty(pKey);
        }
        catch(Exception e){}
        return rValue;
    }

    public final static String readProperty(File pFile, String pKey, String pDefault)
    {
        String rValue = readProperty(pFile, pKey);
        // Only an absent key falls back; a key stored with an empty value returns "".
        if(rValue != null)
        {
            return rValue;
        }
        return pDefault;
    }

    public final static String readProperty(String pRessource, String pKey)
    {
        java.util.Properties properties= new java.util.Properties();
        String rValue = null;
        // A missing resource gives a null stream; load(null) then throws, the catch swallows it
        // and null is returned, and try-with-resources skips closing a null stream.
        try (InputStream is = ClassLoader.getSystemResourceAsStream(pRessource))
        {
            properties.load(is);
            rValue = properties.getProperty(pKey);
        }
        catch(Exception e){}
        return rValue;
    }

    public final static String readProperty(String pRessource, String pKey, String pDefault)
    {
        String rValue = readProperty(pRessource, pKey);
        if(rValue != null)
        {
            return rValue;
        }
        return pDefault;
    }
    
    public String getStringProperty(Object pRequester, String pKey)
    {
        // Example: label "Default", a requester of class com.example.Viewer and key "size" look up
        // "Default.com.example.Viewer.size"; only the class matters, so all instances of one class
        // share a key.
        return this.getProperty(label + "." + pRequester.getClass().getName() + "." + pKey);
    }

    public String getStringProperty(Object pRequester, String pKey, String pDefaultValue)
    {
        // The default is used only when the composed key is absent, not when its value is empty.
        return super.getProperty(label + "." + pRequester.getClass().getName() + "." + pKey, pDefaultValue);
    }
    
    public void setStringProperty(Object pRequester, String pKey, String pValue)
    {
        // Every typed setter ends here, so the key prefix and auto-save apply to all of them.
        super.setProperty(label + "." + pRequester.getClass().getName() + "." + pKey, pValue); 
        if(isAutoSave())
        {
            // The boolean result is dropped, so a failed write is not reported to the setter's
            // caller.
            saveProperties();
        }
    }
    
    /**
     * A missing key gives null.
     */
    public File getFileProperty(Object pRequester, String pKey)
    {
        // Passes null as the default.
        return getFileProperty(pRequester, pKey, null);
    }

    public File getFileProperty(Object pRequester, String pKey, File pDefaultValue)
    {
        // Any stored text becomes a File with no check that it names a real path.
        String bufferedValue = super.getProperty(label + "." + pRequester.getClass().getName() + "." + pKey);
        if(bufferedValue == null)
            return pDefaultValue;
        else
            return new File(bufferedValue);
    }
    
    public void setFileProperty(Object pRequester, String pKey, File pValue)
    {
        // Stored as an absolute path resolved against the current directory at the time of the
        // call; pValue must not be null.
        setStringProperty(pRequester, pKey, pValue.getAbsolutePath());
    }
    
    public Point getPointProperty(Object pRequester, String pKey)
    {
        // The tag before "(" is not checked. For "Point(3,4)", x is the text between "(" and the
        // first "," (3) and y the text between that "," and the first ")" (4).
        String stringValue = getStringProperty(pRequester, pKey);
        String stringBuffer = null;
        if(stringValue != null)
        {
            try
            {
                Point rValue = new Point();
                // Any failure returns null: in "Point(3;4)", indexOf(",") is -1 and substring(6,
                // -1) throws, and text such as "Point(a,4)" fails in parseInt.
                stringBuffer = stringValue.substring(stringValue.indexOf("(") + 1, stringValue.indexOf(","));   
                rValue.x = Integer.parseInt(stringBuffer);
                stringBuffer = stringValue.substring(stringValue.indexOf(",") + 1, stringValue.indexOf(")"));   
                rValue.y = Integer.parseInt(stringBuffer);
                return rValue;
            }
            catch(Exception e){ return null;}
        }
        else
            return null;
    }
    
    public Point getPointProperty(Object pRequester, String pKey, Point pDefaultValue)
    {
        // A null from a missing key or from bad text both give the default, which is returned
        // itself rather than as a copy.
        Point p = getPointProperty(pRequester, pKey);
        if(p == null)
        {
            p = pDefaultValue;
        }
        return p;
    }
    
    public void setPointProperty(Object pRequester, String pKey, Point pValue)
    {
        // For x 3 and y -4 this writes "Point(3,-4)", which getPointProperty reads back.
        String stringValue = "Point(";
        stringValue += pValue.x;
        stringValue += ",";
        stringValue += pValue.y;
        stringValue += ")";
        setStringProperty(pRequester, pKey, stringValue); 
    }
    
    public void setBooleanProperty(Object pRequester, String pKey, Boolean pValue)
    {
        // Writes "Boolean(true)" or "Boolean(false)".
        String stringValue = "Boolean(";
        stringValue += pValue.toString();
        stringValue += ")";
        setStringProperty(pRequester, pKey, stringValue); 
    }

    public Boolean getBooleanProperty(Object pRequester, String pKey, Boolean pDefaultValue)
    {
        Boolean rValue;
        String stringValue = getStringProperty(pRequester, pKey);
        String stringBuffer;
        try
        {
            // An absent key makes stringValue null, and the exception is caught, giving a new
            // Boolean equal to the default, which must not be null. Text inside the brackets other
            // than "true" in any case gives false, not the default: "Boolean(yes)" reads as false.
            stringBuffer = stringValue.substring(stringValue.indexOf("(") + 1, stringValue.indexOf(")"));   
            rValue = new Boolean(stringBuffer);
        }
        catch(Exception e){ rValue = new Boolean(pDefaultValue.booleanValue()); }
        return rValue;
    }

    public Integer getIntegerProperty(Object pRequester, String pKey, Integer pDefaultValue)
    {
        Integer rValue;
        String stringValue = getStringProperty(pRequester, pKey);
        String stringBuffer;
        try
        {
            // "Integer(42)" gives 42; "Integer(3000000000)" is out of int range, so
            // NumberFormatException leads to the default's value. The tag is not checked, so
            // "Double(5)" would also read as 5.
            stringBuffer = stringValue.substring(stringValue.indexOf("(") + 1, stringValue.indexOf(")"));
            rValue = new Integer(stringBuffer);
            return rValue;
        }
        catch(Exception e){ return new Integer(pDefaultValue.intValue()); }
    }

    public void setIntegerProperty(Object pRequester, String pKey, Integer pValue)
    {
        String stringValue = "Integer(";
        stringValue += pValue.toString();
        stringValue += ")";
        setStringProperty(pRequester, pKey, stringValue); 
    }

    public Double getDoubleProperty(Object pRequester, String pKey, Double pDefaultValue)
    {
        Double rValue;
        String stringValue = getStringProperty(pRequester, pKey);
        String stringBuffer;
        try
        {
            // "Double(2.5)" gives 2.5, and the "NaN", "Infinity" and "1.0E10" forms that
            // Double.toString writes parse back too; on failure the default object itself is
            // returned.
            stringBuffer = stringValue.substring(stringValue.indexOf("(") + 1, stringValue.indexOf(")"));
            rValue = new Double(stringBuffer);
            return rValue;
        }
        catch(Exception e){ return pDefaultValue; }
    }
    
    public void setDoubleProperty(Object pRequester, String pKey, Double pValue)
    {
        String stringValue = "Double(";
        stringValue += pValue.toString();
        stringValue += ")";
        setStringProperty(pRequester, pKey, stringValue); 
    }
    
    public void setRectangleProperty(Object pRequester, String pKey, Rectangle pValue)
    {
        // For x 10, y 20, width 300 and height 200 this writes "Rectangle(10,20,300,200)".
        String stringValue = "Rectangle(";
        stringValue += pValue.x;
        stringValue += ",";
        stringValue += pValue.y;
        stringValue += ",";
        stringValue += pValue.width;
        stringValue += ",";
        stringValue += pValue.height;
        stringValue += ")";
        setStringProperty(pRequester, pKey, stringValue); 
    }
    
    public Rectangle getRectangleProperty(Object pRequester, String pKey, Rectangle pDefaultValue)
    {
        Rectangle rValue;
        String stringValue = getStringProperty(pRequester, pKey);
        String stringBuffer;
        try
        {
            rValue = new Rectangle();
            // The four fields are peeled off one comma at a time: "10,20,300,200" gives x 10, then
            // "20,300,200" gives y 20, then "300,200" gives width 300, and "200" is the height.
            // Fewer than four fields make indexOf return -1 and substring throw, and a fifth field
            // leaves "200,5" for parseInt, which fails.
            stringBuffer = stringValue.substring(stringValue.indexOf("(") + 1, stringValue.indexOf(")"));
            rValue.x = Integer.parseInt(stringBuffer.substring(0, stringBuffer.indexOf(",")));
            stringBuffer = stringBuffer.substring(stringBuffer.indexOf(",") + 1); 
            rValue.y = Integer.parseInt(stringBuffer.substring(0, stringBuffer.indexOf(",")));
            stringBuffer = stringBuffer.substring(stringBuffer.indexOf(",") + 1); 
            rValue.width = Integer.parseInt(stringBuffer.substring(0, stringBuffer.indexOf(",")));
            stringBuffer = stringBuffer.substring(stringBuffer.indexOf(",") + 1); 
            rValue.height = Integer.parseInt(stringBuffer);
        }
        catch(Exception e){ rValue = new Rectangle(pDefaultValue); }
        // On failure this is a copy of the default made by the Rectangle copy constructor, so the
        // default must not be null.
        return rValue;
    }
    
    public Color getColorProperty(Object pRequester, String pKey, Color pDefaultValue)
    {
        Color rValue;
        String stringValue = getStringProperty(pRequester, pKey);
        String stringBuffer;
        try
        {
            // "Color(255,128,0)" gives red 255, green 128 and blue 0; a component outside 0 to 255
            // makes the Color constructor throw, which yields the default.
            stringBuffer = stringValue.substring(stringValue.indexOf("(") + 1, stringValue.indexOf(")"));            
            int r = Integer.parseInt(stringBuffer.substring(0, stringBuffer.indexOf(",")));
            stringBuffer = stringBuffer.substring(stringBuffer.indexOf(",") + 1); 
            int g = Integer.parseInt(stringBuffer.substring(0, stringBuffer.indexOf(",")));
            stringBuffer = stringBuffer.substring(stringBuffer.indexOf(",") + 1); 
            int b = Integer.parseInt(stringBuffer);
            rValue = new Color(r, g, b);
        }
        catch(Exception e){ rValue = pDefaultValue; }
        return rValue;
    }

    public void setColorProperty(Object pRequester, String pKey, Color pValue)
    {
        // Alpha is not written, so a translucent color reads back opaque.
        String stringValue = "Color(";
        stringValue += pValue.getRed();
        stringValue += ",";
        stringValue += pValue.getGreen();
        stringValue += ",";
        stringValue += pValue.getBlue();
        stringValue += ")";
        setStringProperty(pRequester, pKey, stringValue); 
    }
    
    public Font getFontProperty(Object pRequester, String pKey, Font pDefaultValue)
    {
        Font rValue;
        String stringValue = getStringProperty(pRequester, pKey);
        String stringBuffer;
        try
        {            
            // "Font(Dialog,1,12)" gives name Dialog, style 1 and size 12; the name ends at the
            // first comma, so a name holding a comma or ")" does not read back.
            stringBuffer = stringValue.substring(stringValue.indexOf("(") + 1, stringValue.indexOf(")"));    
            String fontName = stringBuffer.substring(0, stringBuffer.indexOf(",")); 
            stringBuffer = stringBuffer.substring(stringBuffer.indexOf(",") + 1);                         
            int fontStyle = Integer.parseInt(stringBuffer.substring(0, stringBuffer.indexOf(",")));
            stringBuffer = stringBuffer.substring(stringBuffer.indexOf(",") + 1); 
            int fontSize = Integer.parseInt(stringBuffer);
            rValue = new Font(fontName, fontStyle, fontSize);
        }
        catch(Exception e){ rValue = pDefaultValue; }
        return rValue;
    }

    public void setFontProperty(Object pRequester, String pKey, Font pValue)
    {
        String stringValue = "Font(";
        // The style is the Font bit value (PLAIN 0, BOLD 1, ITALIC 2, BOLD|ITALIC 3), and getSize
        // stores whole points.
        stringValue += pValue.getName();
        stringValue += ",";
        stringValue += pValue.getStyle();
        stringValue += ",";
        stringValue += pValue.getSize();
        stringValue += ")";
        setStringProperty(pRequester, pKey, stringValue); 
    }

    public Locale getLocaleProperty(Object pRequester, String pKey, Locale pDefaultValue)
    {
        Locale rValue;
        String stringValue = getStringProperty(pRequester, pKey);
        String stringBuffer;
        try
        {            
            // "Locale(en,US)" gives language "en" and country "US", and "Locale(fr,)" gives an
            // empty country; text without a comma makes substring throw, which yields the default.
            stringBuffer = stringValue.substring(stringValue.indexOf("(") + 1, stringValue.indexOf(")"));     
            String language = stringBuffer.substring(0, stringBuffer.indexOf(","));
            stringBuffer = stringBuffer.substring(stringBuffer.indexOf(",") + 1);                         
            String country = stringBuffer;
            rValue = new Locale(language, country);
        }
        catch(Exception e){ rValue = pDefaultValue; }
        return rValue;
    }

    public void setLocaleProperty(Object pRequester, String pKey, Locale pValue)
    {
        String stringValue = "Locale(";
        // Only language and country are written; any variant or script is not kept.
        stringValue += pValue.getLanguage();
        stringValue += ",";
        stringValue += pValue.getCountry();
        stringValue += ")";
        setStringProperty(pRequester, pKey, stringValue); 
    }    
}
