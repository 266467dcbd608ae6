package org.pelbevel.swing;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: collects the components of a type below a container.
 */
public class SwingSearch {

  public static <T extends Component> List<T> all(Container pRoot, Class<T> pType) {
    List<T> found = new ArrayList<T>();
    for (Component c : pRoot.getComponents()) {
      if (pType.isInstance(c))
        found.add(pType.cast(c));
      if (c instanceof Container)
        found.addAll(all((Container) c, pType));
    }
    return found;
  }

}
