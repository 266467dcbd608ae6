/*
 * Loads a properties resource through the system class loader into this Properties object and
 * caches five values derived from it for the getters. Until loadProperties succeeds those fields
 * are null, so getVersionAndBuild returns "null (null)". main prints them for this class's own
 * resource.
 */
package org.pelbevel.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ProjectProperties extends Properties
{
  private String version;
  private String buildNo;
  private String projectLabel;
  private String buildDate;
  private String buildTime;

  private final static String labelProjectLabel = "project.name";
  private final static String labelProjectVersion = "project.version";
  private final static String labelProjectSubversion = "project.subversion";
  private final static String labelProjectBuildNumber = "project.build.number";
  private final static String labelProjectBuildDate = "project.build.date";
  private final static String labelProjectBuildTime = "project.build.time";

  public ProjectProperties()
  {
  }

  /**
   * The resource name is the binary class name plus ".properties", for example
   * "org.pelbevel.tools.ProjectProperties.properties". It is looked up at the classpath root, and the
   * dots are not turned into slashes.
   */
  public ProjectProperties(Class mainClass)
  {
    loadProperties(mainClass.getName() + ".properties");
  }

  public boolean loadProperties(String pResourceName)
  {
    try
    {
      // A missing resource returns false and leaves the cached fields untouched.
      InputStream inputStream = ClassLoader.getSystemResourceAsStream(pResourceName);
      if (inputStream == null)
        return false;
      // load adds to the keys already present, so calling this again merges a second resource into
      // the table and recomputes the fields.
      load(inputStream);
      inputStream.close();
    }
    catch (IOException ioe)
    {
      // A read failure also returns false, with the cached fields left as they were.
      return false;
    }
    buildDate = getProperty(labelProjectBuildDate, "1970/01/01");
    buildTime = getProperty(labelProjectBuildTime, "1970/01/01 00:01");
    buildNo = getProperty(labelProjectBuildNumber, "0");
    projectLabel = getProperty(labelProjectLabel, "project label");
    // The version joins two keys: project.version "3" with no subversion key gives "3.1", and with
    // no build number getVersionAndBuild then returns "3.1 (0)".
    version = getProperty(labelProjectVersion, "0") + "." + getProperty(labelProjectSubversion, "1");
    return true;
  }

  public String getVersion()
  {
    return version;
  }

  public String getBuildNo()
  {
    return buildNo;
  }

  public String getProjectLabel()
  {
    return projectLabel;
  }

  public String getBuildDate()
  {
    return buildDate;
  }

  public String getBuildTime()
  {
    return buildTime;
  }

  public String getVersionAndBuild()
  {
    return version + " (" + buildNo + ")";
  }

  public static void main(String[] pArgs)
  {
    ProjectProperties properties = new ProjectProperties(ProjectProperties.class);
    System.out.println(properties.getBuildDate());
    System.out.println(properties.getBuildNo());
    System.out.println(properties.getBuildTime());
    System.out.println(properties.getProjectLabel());
    System.out.println(properties.getVersion());
    System.out.println(properties.getVersionAndBuild());
  }

}
