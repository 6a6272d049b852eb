/*
 * Stand-in for the EJS library's Model, written from its callers: the base of a generated model.
 * Its calls hand on to the simulation, and the simulation calls back its hooks.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  protected static TranslatorResourceUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public Simulation getSimulation() { return _getSimulation(); }

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public void _step() { getSimulation().step(); }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  public abstract int _getPreferredStepsPerDisplay();

  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale);
}
