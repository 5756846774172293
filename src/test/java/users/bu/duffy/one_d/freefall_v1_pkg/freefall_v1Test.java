/*
 * Drives the real model and view headlessly through the names registered with addElement. Widgets
 * are looked up by name and their shown text is read through Swing accessibility, and buttons are
 * clicked synchronously. The tests check startup layout, a full fall, stepping and restarting,
 * sliders and reset, the help dialog, and the applet path with stubbed applet parameters.
 */
package users.bu.duffy.one_d.freefall_v1_pkg;

import static org.junit.Assert.*;
import java.applet.AppletStub;
import java.awt.*;
import javax.swing.*;
import org.junit.Test;

public class freefall_v1Test {
  /**
   * JUnit makes a new instance for each test, so each test starts from a fresh model.
   */
  freefall_v1 model = new freefall_v1(null);
  Object get(String name) { return model._view.getConfigurableElement(name).getObject(); }
  /**
   * The accessible name gives a button's or label's text, and a slider's titled-border title.
   */
  String text(String name) { return ((JComponent) get(name)).getAccessibleContext().getAccessibleName(); }
  /**
   * doClick(0) runs the action at once and returns the velocity readout that follows it.
   */
  String click(String name) { ((JButton) get(name)).doClick(0); return text("vField"); }
  @Test public void start() {
    Frame window = (Frame) get("MainWindow");
    // The second frame is taken to be the description window, whose second tab title is checked.
    assertEquals("Freefall" + new Dimension(913, 557) + "Activities Play", window.getTitle() + window.getSize() + ((JTabbedPane) ((JFrame) Frame.getFrames()[1]).getContentPane().getComponent(0)).getTitleAt(1) + " " + text("playpause"));
  }
  @Test(timeout = 9000) public void play() {
    click("playpause");
    assertEquals("Pause", text("playpause"));
    while (model._simulation.isPlaying()) Thread.onSpinWait();
    // y = 10 - 4.9t^2 reaches 0 near t = 1.4286, so the step ending at t = 1.44 stops with v =
    // -9.8 * 1.44 = -14.112. The points are at t = 0 and at 0.2 through 1.4, which makes 8.
    assertEquals(-14.11, model.v, 0.005);
    assertEquals(8, model.images.size());
  }
  @Test public void stepThenRestart() {
    // One step gives v = -9.8 * 0.02 = -0.196, shown as -0.20.
    assertEquals("v = -0.20 m/s", click("stepforward"));
    // Restart sets v back to 0 and leaves one position point, the one from the update after the
    // graphs are cleared.
    assertEquals("v = 0.00 m/s1", click("restart") + ((org.jfree.chart.JFreeChart) get("positiongraph")).getXYPlot().getDataset().getItemCount(0));
  }
  @Test public void slidersThenReset() {
    ((JSlider) get("initialvelocity")).setValue(50);
    ((JSlider) get("gslider")).setValue(16);
    // The slider values give v0 = 5.0 and g = 1.6, so one step gives 5 - 1.6 * 0.02 = 4.968, shown
    // as 4.97.
    assertEquals("v = 4.97 m/s", click("stepforward"));
    click("reset");
    assertEquals("Gravitational acceleration = 9.8 m/s/s", text("gslider"));
  }
  @Test public void help() { click("instructions"); assertTrue(((Dialog) get("helpBox")).isVisible()); }
  @Test public void applet() {
    String[] missing = {"username"};
    freefall_v1Applet applet = new freefall_v1Applet();
    // The proxy returns "es" for every call with arguments, except a lookup of the name held in
    // missing[0], and null for calls without arguments; the Spanish "Reiniciar" label is then
    // expected.
    applet.setStub((AppletStub) java.lang.reflect.Proxy.newProxyInstance(null, new Class[] {AppletStub.class}, (proxy, method, arguments) -> arguments == null || arguments[0].equals(missing[0]) ? null : "es"));
    applet.init();
    model = applet.model;
    assertEquals("true Reiniciar null", (applet.getContentPane() == ((JFrame) get("MainWindow")).getContentPane()) + " " + text("reset") + " " + model._simulation.moodle);
    // Clearing the name lets "username" get a value too, and a Moodle connection is then expected.
    missing[0] = "";
    applet.init();
    assertNotNull(applet.model._simulation.moodle);
  }
}
