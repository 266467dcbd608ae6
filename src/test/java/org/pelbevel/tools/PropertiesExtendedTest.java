/*
 * Checks PropertiesExtended, which stores typed values under keys built from its label, the class
 * name of the requesting object and the property name. The tests save values of each supported
 * type and read them back in a new instance. They also feed missing and malformed text to see the
 * defaults, switch autosave on and off, and use the static readProperty on a file or a classpath
 * resource.
 */
package org.pelbevel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesExtendedTest
{
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  /**
   * Any object serves as requester; its class name, java.lang.Object, becomes part of every key.
   */
  private final Object requester = new Object();

  @Test
  public void typedValuesSavedToFileReadBackByNewInstance() throws Exception
  {
    // The label App starts each key, so a second instance needs the same label to see these
    // entries.
    PropertiesExtended out = new PropertiesExtended("App");
    File settings = new File(temp.getRoot(), "my.properties");
    out.setStringProperty(requester, "name", "demo");
    out.setFileProperty(requester, "file", new File("relative.txt"));
    out.setPointProperty(requester, "point", new Point(10, -5));
    out.setBooleanProperty(requester, "flag", Boolean.TRUE);
    out.setIntegerProperty(requester, "count", 42);
    out.setDoubleProperty(requester, "ratio", 0.25);
    out.setRectangleProperty(requester, "bounds", new Rectangle(1, 2, 800, 600));
    out.setColorProperty(requester, "color", new Color(255, 128, 0));
    out.setFontProperty(requester, "font", new Font("Dialog", Font.BOLD, 12));
    out.setLocaleProperty(requester, "locale", Locale.GERMANY);
    out.saveProperties(settings);

    PropertiesExtended in = new PropertiesExtended("App");
    in.loadProperties(settings);
    // The key is the label, the class name of the requester and the name, joined by dots.
    assertEquals("demo", in.getProperty("App.java.lang.Object.name"));
    assertEquals("demo", in.getStringProperty(requester, "name"));
    // A relative file comes back as the absolute file, resolved against the working directory.
    assertEquals(new File("relative.txt").getAbsoluteFile(), in.getFileProperty(requester, "file"));
    assertEquals(new Point(10, -5), in.getPointProperty(requester, "point"));
    // The given default is ignored when a value is stored.
    assertEquals(Boolean.TRUE, in.getBooleanProperty(requester, "flag", Boolean.FALSE));
    assertEquals(Integer.valueOf(42), in.getIntegerProperty(requester, "count", 0));
    assertEquals(Double.valueOf(0.25), in.getDoubleProperty(requester, "ratio", null));
    assertEquals(new Rectangle(1, 2, 800, 600), in.getRectangleProperty(requester, "bounds", new Rectangle()));
    assertEquals(new Color(255, 128, 0), in.getColorProperty(requester, "color", null));
    assertEquals(new Font("Dialog", Font.BOLD, 12), in.getFontProperty(requester, "font", null));
    assertEquals(Locale.GERMANY, in.getLocaleProperty(requester, "locale", null));
    // another label reads other entries
    assertNull(new PropertiesExtended().getStringProperty(requester, "name"));
  }

  @Test
  public void missingOrMalformedValuesGiveDefaults()
  {
    PropertiesExtended properties = new PropertiesExtended();
    // The no-argument constructor uses the label Default. Entries are set raw, as text read from a
    // file would be.
    String prefix = "Default.java.lang.Object.";
    // Each raw value has the type-name-in-parentheses form but broken content: a wrong separator,
    // a word that is no number, a missing fourth number, a colour component above 255, and an
    // empty file path.
    properties.setProperty(prefix + "point", "Point(1;2)");
    properties.setProperty(prefix + "flag", "Boolean(yes)");
    properties.setProperty(prefix + "count", "Integer(many)");
    properties.setProperty(prefix + "bounds", "Rectangle(1,2,3)");
    properties.setProperty(prefix + "color", "Color(300,0,0)");
    properties.setProperty(prefix + "file", "");
    Point point = new Point(3, 4);
    // A malformed point falls back to the given default, and without a default a missing point is
    // null.
    assertEquals(point, properties.getPointProperty(requester, "point", point));
    assertNull(properties.getPointProperty(requester, "missing"));
    // A malformed boolean reads as FALSE instead of the default, while a missing one gives the
    // default.
    assertEquals(Boolean.FALSE, properties.getBooleanProperty(requester, "flag", Boolean.TRUE));
    assertEquals(Boolean.TRUE, properties.getBooleanProperty(requester, "missing", Boolean.TRUE));
    assertEquals(Integer.valueOf(7), properties.getIntegerProperty(requester, "count", 7));
    assertEquals(new Rectangle(5, 5, 5, 5), properties.getRectangleProperty(requester, "bounds", new Rectangle(5, 5, 5, 5)));
    assertEquals(Color.BLUE, properties.getColorProperty(requester, "color", Color.BLUE));
    assertNull(properties.getDoubleProperty(requester, "missing", null));
    // An empty stored path is not treated as missing: it yields new File("") rather than the
    // default.
    assertEquals(new File(""), properties.getFileProperty(requester, "file", new File("default")));
    assertEquals(new File("default"), properties.getFileProperty(requester, "missing", new File("default")));
    assertNull(properties.getFileProperty(requester, "missing"));
    assertEquals("fallback", properties.getStringProperty(requester, "missing", "fallback"));
  }

  @Test
  public void autosaveWritesEverySetToTheFile() throws Exception
  {
    File settings = temp.newFile("auto.properties");
    PropertiesExtended properties = new PropertiesExtended();
    // Loading the file first makes it the file that autosave writes. The file starts empty.
    properties.loadProperties(settings);
    properties.setAutoSave(true);
    properties.setIntegerProperty(requester, "count", 5);
    // With autosave on, the set reaches the file immediately, stored as Integer(5).
    assertEquals("Integer(5)", PropertiesExtended.readProperty(settings, "Default.java.lang.Object.count"));
    properties.setAutoSave(false);
    properties.setIntegerProperty(requester, "count", 6);
    // With autosave off, the file still holds 5, although the instance now holds 6.
    assertEquals("Integer(5)", PropertiesExtended.readProperty(settings, "Default.java.lang.Object.count"));
  }

  @Test
  public void readPropertyFromFileOrResource() throws Exception
  {
    File settings = temp.newFile("plain.properties");
    PropertiesExtended properties = new PropertiesExtended();
    properties.setProperty("key", "value");
    properties.saveProperties(settings);
    // The three-argument readProperty returns the default for a missing key and for a missing
    // file.
    assertEquals("value", PropertiesExtended.readProperty(settings, "key", "none"));
    assertEquals("none", PropertiesExtended.readProperty(settings, "other", "none"));
    assertEquals("none", PropertiesExtended.readProperty(new File(temp.getRoot(), "missing"), "key", "none"));
    // readProperty also accepts a resource name instead of a file. This resource supplies
    // project.name, and a missing key or a missing resource gives the default.
    String resource = "org.pelbevel.tools.ProjectProperties.properties";
    assertEquals("pelbevel-tools", PropertiesExtended.readProperty(resource, "project.name"));
    assertEquals("none", PropertiesExtended.readProperty(resource, "other", "none"));
    assertEquals("none", PropertiesExtended.readProperty("missing.properties", "key", "none"));
  }
}
