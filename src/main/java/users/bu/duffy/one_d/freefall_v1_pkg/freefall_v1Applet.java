/*
 * Applet entry that builds the model around itself, then calls initMoodle.
 */
package users.bu.duffy.one_d.freefall_v1_pkg;

import org.colos.ejs.library.LauncherApplet;

public class freefall_v1Applet extends LauncherApplet {
  freefall_v1 model;
  @Override
  public void init() { (model = new freefall_v1(this))._simulation.initMoodle(); }
}
