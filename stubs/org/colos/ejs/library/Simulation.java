// Stand-in for the EJS library.
package org.colos.ejs.library;

import java.awt.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.List;
import javax.swing.*;
import javax.swing.Timer;
import org.colos.ejs.library.utils.*;

public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection moodle;
  private boolean underEjs, autoplay;
  private URL codebase;
  private Model model;
  private View view;
  private int stepsPerDisplay;
  private Timer timer;
  private final JTabbedPane pages = new JTabbedPane();
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().toString());
  private ResourceBundle translations;
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { timer = new Timer(1000 / fps, e -> { for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) model._step(); view.update(); }); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public void step() { model._step(); view.update(); }
  public void initialize() { pause(); model._initialize(); view.reset(); view.update(); }
  public void reset() { model._reset(); initialize(); if (autoplay) play(); }
  public void addDescriptionPage(String title, int width, int height, boolean visible) {
    if (visible) try {
      JEditorPane page = new JEditorPane(getClass().getResource(title + ".html"));
      page.setPreferredSize(new Dimension(width, height));
      pages.add(title, page);
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
  public void recreateDescriptionPanel() {
    JFrame window = new JFrame("Description");
    window.add(pages);
    window.pack();
    window.setVisible(true);
  }
  public LocaleItem getLocaleItem() { return localeItem; }
  public void setLocaleItem(LocaleItem item, boolean refresh) {
    localeItem = item;
    try { translations = ResourceBundle.getBundle(model.getClass().getName(), item.getLocale()); } catch (MissingResourceException e) { translations = null; }
    setViewLocale();
  }
  public String translateString(String key, String defaultValue) { return translations != null && translations.containsKey(key) ? translations.getString(key) : defaultValue; }
  protected void setViewLocale() {
    view.update();
    if (!model._isApplet()) ((Window) view.getConfigurableElement(getMainWindow()).getObject()).setVisible(true);
  }
  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();
  public LauncherApplet initMoodle() { return model._getApplet(); }
}
