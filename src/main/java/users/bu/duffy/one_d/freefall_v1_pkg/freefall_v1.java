/*
 * Integrates a fall under constant acceleration -g in fixed steps of dt. _reset sets the
 * parameters, _initialize sets the state from them, and _step advances the state, stops at y = 0
 * and stores a diagram point every tenth step.
 */
package users.bu.duffy.one_d.freefall_v1_pkg;

import java.util.ArrayList;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

public class freefall_v1 extends Model {
  public double y0, v0, g, t, y, v, a, dt = 0.02;
  public final ArrayList<Double> images = new ArrayList<>();
  public freefall_v1(LauncherApplet applet) {
    super(applet);
    new freefall_v1Simulation(this, null, null, applet == null ? null : applet.getCodeBase(), applet == null);
  }
  public static void main(String[] args) { new freefall_v1(null); }
  @Override
  public void _reset() { y0 = 10; v0 = 0; g = 9.8; }
  @Override
  public void _initialize() { t = 0; y = y0; v = v0; a = -g; images.clear(); images.add(y0); }
  @Override
  public void _step() {
    y += v * dt + a * dt * dt / 2;
    // Comes after the position update, which needs the velocity from the start of the step.
    v += a * dt;
    t += dt;
    if (y <= 0) { y = 0; _simulation.pause(); }
    if (Math.round(t / dt) % 10 == 0) images.add(y);
  }
  int _getPreferredStepsPerDisplay() { return 2; }
}
