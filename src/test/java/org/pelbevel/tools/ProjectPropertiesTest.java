/*
 * Checks that ProjectProperties reads the build information resource next to a given class and
 * that its main method prints those values. It also checks that a class without such a resource
 * leaves the values unset.
 */
package org.pelbevel.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.pelbevel.StandardOutput;

public class ProjectPropertiesTest
{
  @Test
  public void readsShippedBuildInformation()
  {
    // The resource found relative to ProjectProperties supplies label, version, build number,
    // build date and build time.
    ProjectProperties properties = new ProjectProperties(ProjectProperties.class);
    assertEquals("pelbevel-tools", properties.getProjectLabel());
    assertEquals("1.0", properties.getVersion());
    assertEquals("1", properties.getBuildNo());
    assertEquals("2026/12/17", properties.getBuildDate());
    assertEquals("2026/12/17 16:30", properties.getBuildTime());
  }

  @Test
  public void programPrintsBuildInformation() throws Exception
  {
    String printed = StandardOutput.capture(() -> ProjectProperties.main(new String[0]));
    // main prints six lines, and the last joins version and build number in parentheses.
    assertArrayEquals(new String[] { "2026/12/17", "1", "2026/12/17 16:30", "pelbevel-tools", "1.0", "1.0 (1)" },
        printed.trim().split("\\s*\n"));
  }

  @Test
  public void missingResourceLeavesValuesUnset()
  {
    // String has no such resource next to it, so getVersion stays null and loading a missing name
    // returns false.
    ProjectProperties properties = new ProjectProperties(String.class);
    assertEquals(null, properties.getVersion());
    assertEquals(false, properties.loadProperties("missing.properties"));
  }
}
