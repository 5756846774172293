// Stand-in for the EJS library: it reaches no Moodle server.
package org.colos.ejs.library;

public class MoodleConnection {
  public final LauncherApplet applet;
  public final Simulation simulation;
  public MoodleConnection(LauncherApplet applet, Simulation simulation) { this.applet = applet; this.simulation = simulation; }
}
