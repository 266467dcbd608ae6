package org.pelbevel.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProjectPropertiesTest
{
  @Test
  public void readsShippedBuildInformation()
  {
    ProjectProperties properties = new ProjectProperties(ProjectProperties.class);
    assertEquals("pelbevel-tools", properties.getProjectLabel());
    assertEquals("1.0", properties.getVersion());
    assertEquals("1.0 (1)", properties.getVersionAndBuild());
    assertEquals("2026/12/17", properties.getBuildDate());
    assertEquals("2026/12/17 16:30", properties.getBuildTime());
  }
}
