// Stand-in for the EJS library.
package org.colos.ejs.library;

import javax.swing.*;

public class LauncherApplet extends JApplet {
  public void captureWindow(Model model, String name) { setContentPane(((JFrame) model._view.getConfigurableElement(name).getObject()).getContentPane()); }
}
