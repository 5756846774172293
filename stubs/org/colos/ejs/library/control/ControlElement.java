// Stand-in for the EJS library.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.HashMap;
import java.util.function.Consumer;

public class ControlElement {
  private final Object object;
  private final HashMap<String, String> properties = new HashMap<>();
  private final HashMap<String, Consumer<String>> setters = new HashMap<>();
  public ControlElement(Object object) { this.object = object; }
  public Object getObject() { return object; }
  public String getProperty(String name) { return properties.get(name); }
  public ControlElement addSetter(String name, Consumer<String> setter) { setters.put(name, setter); return this; }
  public ControlElement setProperty(String name, String value) {
    properties.put(name, value = value.replaceAll("^\"(.*)\"$", "$1"));
    if (name.equals("size")) {
      String[] size = value.split(",");
      Component component = (Component) object;
      component.setPreferredSize(new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
      component.setSize(component.getPreferredSize());
    }
    setters.getOrDefault(name, v -> {}).accept(value);
    return this;
  }
}
