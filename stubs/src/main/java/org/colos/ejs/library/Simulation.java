/*
 * Stand-in for the EJS library's Simulation, written from its callers: the run loop that steps the
 * model and updates its view, the locale, the description pages and the end of a run. The loop
 * runs on the Swing thread (a javax.swing.Timer), so model and view share one thread.
 */
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static final Map<String, String> EJS_STRINGS = Map.of(
      "Error", "Error",
      "ODEError.Continue", "The ODE solver reported an error. Ignore further errors (Yes), go on (No) or pause (Cancel)?");
  private static String pathToLibrary;

  protected VideoUtilClass videoUtil;
  protected MoodleConnection moodle;

  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs;
  private boolean autoplay;
  private boolean ended;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(40, event -> frame());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<String> pages = new ArrayList<>();
  private final JFrame descriptionWindow = new JFrame("Description");
  private final JTabbedPane descriptionTabs = new JTabbedPane();

  protected Simulation() {
    descriptionWindow.add(descriptionTabs);
  }

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The library's own messages; an unknown key is returned as it is. */
  public static String getEjsString(String key) { return EJS_STRINGS.getOrDefault(key, key); }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The stand-in takes no arguments beyond those the model reads itself. */
  public void processArguments(String[] args) {
  }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() {
    if (!ended) timer.start();
  }

  public void pause() { timer.stop(); }

  private void frame() {
    if (!ended && timer.isRunning()) step();
  }

  /** One frame: stepsPerDisplay steps of the model, then one view update. */
  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Follows every user action. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Makes the item current and applies the view's texts again. */
  public void setLocaleItem(LocaleItem item, boolean showInterface) {
    if (item != null) localeItem = item;
    setViewLocale();
  }

  public String translateString(String key, String fallback) {
    if (Model.__translatorUtil == null) return fallback;
    return Model.__translatorUtil.translate(key, localeItem, fallback);
  }

  /** The description pages follow the locale too. */
  protected void setViewLocale() {
    recreateDescriptionPanel();
  }

  public void addDescriptionPage(String pageName, int width, int height, boolean isHtml) {
    pages.add(pageName);
    descriptionWindow.setSize(Math.max(width, descriptionWindow.getWidth()), Math.max(height, descriptionWindow.getHeight()));
  }

  /** One tab a page, each page read from its file through the ResourceLoader's search paths. */
  public void recreateDescriptionPanel() {
    descriptionTabs.removeAll();
    for (String page : pages) {
      HtmlPageInfo info = model._getHtmlPageInfo(page, localeItem);
      if (info == null) continue;
      JEditorPane pane = new JEditorPane("text/html", "");
      pane.setEditable(false);
      String text = "Page not found: " + info.getFileURL();
      URL url = ResourceLoader.getResource(info.getFileURL());
      if (url != null) {
        try (InputStream in = url.openStream()) {
          text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException exc) {
          exc.printStackTrace();
        }
      }
      pane.setText(text);
      descriptionTabs.addTab(info.getDescription(), new JScrollPane(pane));
    }
  }

  /** Opened from the view's popup menu. */
  public void showDescription() {
    descriptionWindow.setVisible(true);
  }

  public LauncherApplet initMoodle() {
    return model._getApplet();
  }

  public String getMainWindow() { return null; }

  /** The names of the view's windows, closed by onExit. */
  public List<String> getWindowsList() { return new ArrayList<>(); }

  /** Stops the loop for good. */
  public void setEnded() {
    ended = true;
    timer.stop();
  }

  /** Stops the loop for good, frees the model and closes the windows. */
  public void onExit() {
    model._freeMemory();
    setEnded();
    for (String name : getWindowsList()) {
      Object window = ((EjsControl) view).getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
    descriptionWindow.dispose();
  }
}
