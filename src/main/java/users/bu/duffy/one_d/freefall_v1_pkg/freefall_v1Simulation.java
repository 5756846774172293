/*
 * Builds and wires the controller for a freefall simulation: the constructor links the model, its
 * view and this object to each other, sets the frame rate and steps per display, resets with
 * autoplay off, adds two description pages and applies a locale. getWindowsList and getMainWindow
 * give the window names, with "MainWindow" as the main one. setViewLocale pushes translated
 * titles, sizes, labels, number formats and help texts into named view elements, then defers to
 * the base class. initMoodle extends the base applet setup and opens a Moodle connection only when
 * the applet supplies every required parameter.
 */
package users.bu.duffy.one_d.freefall_v1_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class freefall_v1Simulation extends Simulation { 
  /**
   * Assigned once in the constructor; setViewLocale dereferences it, so it must be set before any
   * locale is applied.
   */
  private freefall_v1View mMainView;
  
  public freefall_v1Simulation (freefall_v1 model, String _viewName, Frame _frame, URL _codebase, boolean _isStandAlone) {
    videoUtil = new VideoUtilClass();
    // Reading a system property can throw under a security manager, as inside an applet; the catch
    // then treats the run as not under EJS.
    try { setUnderEjs ("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception _exception)  { setUnderEjs (false); }
    setCodebase (_codebase);
    setModel (model);
    // Back-reference so the model can reach this simulation; the view gets the same link two lines
    // below.
    model._simulation = this;
    	
    // The view is built with this simulation, then stored on the model and registered as the
    // simulation's view before any locale or reset work.
    mMainView = new freefall_v1View (this, _viewName, _frame);
    model._view = mMainView;
    setView (mMainView);
    // The captured window name must match the one returned by getMainWindow.
    if (model._isApplet()) model._getApplet().captureWindow (model, "MainWindow");
    setFPS (25);
    setStepsPerDisplay (model._getPreferredStepsPerDisplay());
    // Both branches make the same two calls and differ only in order: stand-alone runs disable
    // autoplay before resetting, other runs reset first.
    if (_isStandAlone)  {
      setAutoplay (false);
      reset ();
    }
    else  {
      reset ();
      setAutoplay (false);
    }
      // Pages are added before recreateDescriptionPanel so the rebuilt panel includes both of
      // them.
      addDescriptionPage ("Freefall", 679, 297, true);
      addDescriptionPage ("Activities", 679, 297, true);
      recreateDescriptionPanel ();
      // An applet "locale" parameter takes priority; with no applet or no such parameter, the
      // current locale item is reapplied.
      if (model._getApplet()!=null && model._getApplet().getParameter("locale") != null) setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")), false);
      else setLocaleItem (getLocaleItem(), false); // Set default language without refreshing view
  }
  @Override
  public List<String> getWindowsList() {
    // Lists both windows, the main window and the help box, each under the name its view element
    // uses in setViewLocale.
    List<String> list = new ArrayList<String>();
    list.add("MainWindow");
    list.add("helpBox");
    return list;
  }
  @Override
  public String getMainWindow() { return "MainWindow"; }
  @Override
  protected void setViewLocale () {
    // Each property is looked up with a key of the form View.<element>.<property> together with
    // its built-in text, e.g. "View.MainWindow.size" with "913,557".
    mMainView.getConfigurableElement("MainWindow").setProperty   ("title", translateString("View.MainWindow.title", "\"Freefall\"")).setProperty   ("size", translateString("View.MainWindow.size", "\"913,557\""));
    mMainView.getConfigurableElement("RightPanel");
    mMainView.getConfigurableElement("ButtonsPanel").setProperty   ("size", translateString("View.ButtonsPanel.size", "\"240,500\""));
    mMainView.getConfigurableElement("playpause").setProperty   ("textOn", translateString("View.playpause.textOn", "Play")).setProperty   ("textOff", translateString("View.playpause.textOff", "Pause"));
    mMainView.getConfigurableElement("stepforward").setProperty   ("text", translateString("View.stepforward.text", "Step Forward"));
    mMainView.getConfigurableElement("restart").setProperty   ("text", translateString("View.restart.text", "Re-start"));
    mMainView.getConfigurableElement("initialheight").setProperty   ("format", translateString("View.initialheight.format", "\"Initial height = 0.0 m\""));
    mMainView.getConfigurableElement("initialvelocity").setProperty   ("format", translateString("View.initialvelocity.format", "\"Initial velocity = 0.0 m/s\""));
    mMainView.getConfigurableElement("gslider").setProperty   ("format", translateString("View.gslider.format", "\"Gravitational acceleration = 0.0 m/s/s\""));
    mMainView.getConfigurableElement("reset").setProperty   ("text", translateString("View.reset.text", "Reset Simulation"));
    mMainView.getConfigurableElement("instructions");
    mMainView.getConfigurableElement("timeField").setProperty   ("format", translateString("View.timeField.format", "\"t = 0.00 s\""));
    mMainView.getConfigurableElement("yField").setProperty   ("format", translateString("View.yField.format", "\"y = 0.00 m\""));
    mMainView.getConfigurableElement("vField").setProperty   ("format", translateString("View.vField.format", "\"v = 0.00 m/s\""));
    mMainView.getConfigurableElement("centerpanel");
    mMainView.getConfigurableElement("motion_diagram").setProperty   ("title", translateString("View.motion_diagram.title", "Motion Diagram")).setProperty   ("titleX", translateString("View.motion_diagram.titleX", "Position"));
    mMainView.getConfigurableElement("particleSet");
    mMainView.getConfigurableElement("particle");
    mMainView.getConfigurableElement("ground");
    mMainView.getConfigurableElement("graphpanel");
    mMainView.getConfigurableElement("positiongraph").setProperty   ("title", translateString("View.positiongraph.title", "\"Graph of position vs. time\"")).setProperty   ("titleX", translateString("View.positiongraph.titleX", "Time (s)")).setProperty   ("titleY", translateString("View.positiongraph.titleY", "\"Position (m)\""));
    mMainView.getConfigurableElement("yplot");
    mMainView.getConfigurableElement("velocitygraph").setProperty   ("title", translateString("View.velocitygraph.title", "\"Graph of velocity vs. time\"")).setProperty   ("titleX", translateString("View.velocitygraph.titleX", "Time (s)")).setProperty   ("titleY", translateString("View.velocitygraph.titleY", "\"Velocity (m/s)\""));
    mMainView.getConfigurableElement("vplot");
    mMainView.getConfigurableElement("acceleration").setProperty   ("title", translateString("View.acceleration.title", "\"Graph of acceleration vs. time\"")).setProperty   ("titleX", translateString("View.acceleration.titleX", "Time (s)")).setProperty   ("titleY", translateString("View.acceleration.titleY", "\"Acceleration (m/s/s)\""));
    mMainView.getConfigurableElement("aplot");
    mMainView.getConfigurableElement("helpBox").setProperty   ("title", translateString("View.helpBox.title", "Help")).setProperty   ("size", translateString("View.helpBox.size", "\"827,277\""));
    mMainView.getConfigurableElement("text0").setProperty   ("text", translateString("View.text0.text", "\"When you press Reset Simulation, the simulation returns to the default settings.\""));
    mMainView.getConfigurableElement("text1").setProperty   ("text", translateString("View.text1.text", "\"Use the sliders to set the initial height and initial velocity of the blue ball, and the acceleration due to gravity.\""));
    mMainView.getConfigurableElement("text4").setProperty   ("text", translateString("View.text4.text", "\"The slider values adjust themselves to nice round numbers.\""));
    mMainView.getConfigurableElement("text2").setProperty   ("text", translateString("View.text2.text", "\"If you move the sliders, the simulation re-starts.\""));
    mMainView.getConfigurableElement("text10").setProperty   ("text", translateString("View.text10.text", "\"The graphs show the ball's position, velocity, and acceleration, all as functions of time.\""));
    mMainView.getConfigurableElement("text5").setProperty   ("text", translateString("View.text5.text", "\"In the motion diagram, the images of the object are left behind every 0.2 seconds.\""));
    // Runs after every element above has its translated properties, so the base class sees the
    // updated view.
    super.setViewLocale();
  }
@Override
public LauncherApplet initMoodle(){
	// The base setup may return null, for example outside an applet; that case skips the
	// connection and returns null.
	LauncherApplet applet = super.initMoodle();
	if(applet != null){
		// All six parameters must be non-null; if any is missing, no connection is created here
		// and the moodle field keeps its previous value.
		if(applet.getParameter("moodle_upload_file") != null
		&&  applet.getParameter("ejsapp_id") != null
		&&  applet.getParameter("user_id") != null
		&&  applet.getParameter("context_id") != null
		&&  applet.getParameter("language") != null
		&&  applet.getParameter("username") != null)
			moodle = new MoodleConnection(applet, this);
	}
	// The applet is returned whether or not a connection was made.
	return applet;
}
} // End of freefall_v1Simulation class
