/*
 * Builds the Swing window for the free-fall model. A control column on the east holds buttons,
 * sliders and readouts, and a two-by-two grid holds four JFreeChart plots: the motion diagram,
 * position, velocity and acceleration. Each widget is registered by name through addElement, so
 * the framework can push texts, titles and formats into it. Refresh is pull-based: each helper
 * queues a Runnable in updaters, and update() runs them all in the order they were registered.
 */
package users.bu.duffy.one_d.freefall_v1_pkg;

import java.awt.*;
import java.text.DecimalFormat;
import java.util.*;
import java.util.function.*;
import javax.swing.*;
import org.colos.ejs.library.View;
import org.jfree.chart.*;
import org.jfree.chart.axis.*;
import org.jfree.chart.plot.*;
import org.jfree.data.xy.*;

class freefall_v1View extends View {
  private freefall_v1 model;
  /**
   * Each entry copies some model state into one widget; new widgets add theirs here rather than
   * overriding update().
   */
  private ArrayList<Runnable> updaters = new ArrayList<>();
  private ArrayList<XYSeries> plots = new ArrayList<>();
  /**
   * The buttons panel is one column with as many rows as needed; the centre grid takes the four
   * charts in creation order.
   */
  private JPanel buttonsPanel = new JPanel(new GridLayout(0, 1)), centerpanel = new JPanel(new GridLayout(2, 2));
  freefall_v1View(freefall_v1Simulation simulation, String viewName, Frame frame) {
    model = (freefall_v1) simulation.getModel();
    JFrame mainWindow = new JFrame();
    addElement("MainWindow", mainWindow).addSetter("title", mainWindow::setTitle);
    // Exiting on close only when standalone, so an applet host is not shut down.
    if (!model._isApplet()) mainWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    addElement("ButtonsPanel", buttonsPanel);
    JButton playpause = button("playpause", () -> { if (simulation.isPlaying()) simulation.pause(); else simulation.play(); update(); });
    // The label is read from the framework's textOff property while playing and textOn while
    // paused, so clicking the button shows the action that comes next.
    updaters.add(() -> playpause.setText(getConfigurableElement("playpause").getProperty(simulation.isPlaying() ? "textOff" : "textOn")));
    button("stepforward", simulation::step);
    button("restart", simulation::initialize);
    // Slider positions are tenths of the value: the initial height covers 0 to 20.0, the initial
    // velocity -20.0 to 20.0, and g 0 to 20.0.
    slider("initialheight", 0, () -> model.y0, value -> model.y0 = value);
    slider("initialvelocity", -200, () -> model.v0, value -> model.v0 = value);
    slider("gslider", 0, () -> model.g, value -> model.g = value);
    button("reset", simulation::reset);
    JDialog helpBox = new JDialog(mainWindow);
    helpBox.setLayout(new GridLayout(0, 1));
    addElement("helpBox", helpBox).addSetter("title", helpBox::setTitle);
    button("instructions", () -> helpBox.setVisible(true)).setIcon(UIManager.getIcon("OptionPane.questionIcon"));
    for (String name : "text0 text1 text4 text2 text10 text5".split(" ")) {
      JLabel text = new JLabel();
      addElement(name, helpBox.add(text)).addSetter("text", text::setText);
    }
    field("timeField", () -> model.t);
    field("yField", () -> model.y);
    field("vField", () -> model.v);
    DefaultXYDataset diagram = new DefaultXYDataset();
    XYPlot plot = chart("motion_diagram", diagram);
    plot.setOrientation(PlotOrientation.HORIZONTAL);
    plot.addDomainMarker(new ValueMarker(0));
    ((NumberAxis) plot.getDomainAxis()).setAutoRangeIncludesZero(true);
    plot.getRenderer().setSeriesPaint(1, Color.BLUE);
    // DefaultXYDataset.addSeries replaces a series that has the same key, so each update redraws
    // the diagram instead of adding copies.
    updaters.add(() -> {
      // Series 0 uses the stored positions as x with an all-zero second row, and the horizontal
      // orientation stands them up vertically.
      diagram.addSeries(0, new double[][] {model.images.stream().mapToDouble(y -> y).toArray(), new double[model.images.size()]});
      // Series 1 is the current position alone, painted blue above.
      diagram.addSeries(1, new double[][] {{model.y}, {0}});
    });
    graph("positiongraph", () -> model.y);
    graph("velocitygraph", () -> model.v);
    graph("acceleration", () -> model.a);
    // Added without a constraint, so it fills the BorderLayout centre.
    mainWindow.add(centerpanel);
    mainWindow.add(buttonsPanel, BorderLayout.EAST);
  }
  private JButton button(String name, Runnable action) {
    JButton button = new JButton();
    button.addActionListener(e -> action.run());
    addElement(name, buttonsPanel.add(button)).addSetter("text", button::setText);
    return button;
  }
  private void slider(String name, int min, DoubleSupplier value, DoubleConsumer set) {
    JSlider slider = new JSlider(min, 200);
    addElement(name, buttonsPanel.add(slider));
    // The listener acts only when the slider differs from ten times the model value, so the
    // updater's own setValue does not re-initialise. Example: g = 9.8 sits at 98; dragging to 16
    // sets g = 1.6 and restarts the run.
    slider.addChangeListener(e -> { if (slider.getValue() != Math.round(value.getAsDouble() * 10)) { set.accept(slider.getValue() / 10.0); model._simulation.initialize(); } });
    // The border title carries the formatted value, which is also where the test reads the slider
    // text.
    updaters.add(() -> { slider.setValue((int) Math.round(value.getAsDouble() * 10)); slider.setBorder(BorderFactory.createTitledBorder(null, text(name, value), 0, 0, slider.getFont().deriveFont(10f))); });
  }
  private void field(String name, DoubleSupplier value) {
    JLabel field = new JLabel();
    addElement(name, buttonsPanel.add(field));
    updaters.add(() -> field.setText(text(name, value)));
  }
  private void graph(String name, DoubleSupplier value) {
    XYSeries plot = new XYSeries(name);
    plots.add(plot);
    chart(name, new XYSeriesCollection(plot));
    // Each update appends one (t, value) point; reset() clears these series, and initialize's
    // update then adds the first point.
    updaters.add(() -> plot.add(model.t, value.getAsDouble()));
  }
  private XYPlot chart(String name, XYDataset data) {
    JFreeChart chart = ChartFactory.createScatterPlot(null, null, null, data);
    chart.removeLegend();
    centerpanel.add(new ChartPanel(chart));
    addElement(name, chart).addSetter("title", chart::setTitle).addSetter("titleX", chart.getXYPlot().getDomainAxis()::setLabel).addSetter("titleY", chart.getXYPlot().getRangeAxis()::setLabel);
    return chart.getXYPlot();
  }
  // Its own negative pattern keeps "v = " before the sign.
  private String text(String name, DoubleSupplier value) {
    String format = getConfigurableElement(name).getProperty("format");
    // Gives null when no format property has been set. Example: the format "v = 0.00 m/s" prints
    // -0.196 as "v = -0.20 m/s".
    return format == null ? null : new DecimalFormat(format + ";" + format.replaceFirst("0", "-0")).format(value.getAsDouble());
  }
  @Override
  public void reset() { plots.forEach(XYSeries::clear); }
  @Override
  public void update() { updaters.forEach(Runnable::run); }
}
