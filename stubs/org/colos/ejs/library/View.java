// Stand-in for the EJS library.
package org.colos.ejs.library;

import java.util.HashMap;
import org.colos.ejs.library.control.ControlElement;

public abstract class View {
  private final HashMap<String, ControlElement> elements = new HashMap<>();
  public ControlElement addElement(String name, Object object) { elements.put(name, new ControlElement(object)); return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }
  public abstract void reset();
  public abstract void update();
}
