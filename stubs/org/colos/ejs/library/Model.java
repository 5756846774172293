// Stand-in for the EJS library.
package org.colos.ejs.library;

public abstract class Model {
  public Simulation _simulation;
  public View _view;
  private final LauncherApplet applet;
  public Model(LauncherApplet applet) { this.applet = applet; }
  public boolean _isApplet() { return applet != null; }
  public LauncherApplet _getApplet() { return applet; }
  public abstract void _reset();
  public abstract void _initialize();
  public abstract void _step();
}
