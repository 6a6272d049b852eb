/*
 * Stand-in for the EJS library's EjsControl, written from its callers: a table of named view
 * variables bound to named elements. update() pushes the model's values (propagateValues, which
 * the view overrides) and refreshes every element; a value the user changes goes back through
 * blockVariable and read(name), then the element's action and its second action run.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

public class EjsControl {
  private static int defaultScreen = -1;

  private final Object simulation;
  private final String replaceName;
  private final Frame replaceOwnerFrame;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /**
   * When both replaceName and replaceOwnerFrame are given, the window of that name never shows
   * itself and dialogs are owned by that frame.
   */
  public EjsControl(Object simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceOwnerFrame == null ? null : replaceName;
    this.replaceOwnerFrame = replaceOwnerFrame;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The bounds of the default screen, or of the main one when none is set or it doesn't exist. */
  public static Rectangle getScreenBounds() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    GraphicsDevice screen = defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen] : environment.getDefaultScreenDevice();
    return screen.getDefaultConfiguration().getBounds();
  }

  public boolean isReplaced(String name) { return name != null && name.equals(replaceName); }

  public Frame getOwnerFrame() { return replaceOwnerFrame; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Nothing to prepare before the first update. */
  public void initialize() {
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void addListener(String variable) { listeners.add(variable); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  /** The element's component; for a window, its content pane; null for a drawable. */
  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    if (object instanceof RootPaneContainer) return ((RootPaneContainer) object).getContentPane();
    return object instanceof Component ? (Component) object : null;
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  /** Each element takes back its starting state, and the traces are cleared. */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
    resetTraces();
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) element.resetTrace();
  }

  /** A right-click menu on every element, whose entry opens the description pages. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu();
    JMenuItem description = new JMenuItem("Description");
    description.addActionListener(event -> ((Simulation) simulation).showDescription());
    menu.add(description);
    for (String name : elements.keySet()) {
      Component component = getComponent(name);
      if (component instanceof JComponent) ((JComponent) component).setComponentPopupMenu(menu);
    }
  }

  // The view overrides these four.
  public void read() {
  }

  public void read(String variable) {
  }

  public void propagateValues() {
  }

  public void blockVariable(String variable) {
  }

  public void setValue(String variable, double value) { variables.put(variable, value); }

  public void setValue(String variable, boolean value) { variables.put(variable, value); }

  public void setValue(String variable, String value) { variables.put(variable, value); }

  public double getDouble(String variable) {
    Object value = variables.get(variable);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public String getString(String variable) {
    Object value = variables.get(variable);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String variable) { return Boolean.TRUE.equals(variables.get(variable)); }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  /** A value the user gave to a bound variable. */
  void userChanged(String variable, Object value) {
    blockVariable(variable);
    variables.put(variable, value);
    if (updateSimulation && listeners.contains(variable)) read(variable);
  }

  /** The current value of a binding: a variable's name or a method call. */
  Object valueOf(Object binding) {
    return binding instanceof Call ? ((Call) binding).invoke() : variables.get(binding);
  }

  /** "target.method()" on a target given to addTarget, or "method()" on the simulation. */
  Call call(String text) {
    String call = text.trim();
    call = call.substring(0, call.length() - 2);
    int dot = call.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    try {
      Method method = target.getClass().getMethod(call.substring(dot + 1));
      method.setAccessible(true);
      return new Call(target, method);
    } catch (ReflectiveOperationException | RuntimeException exc) {
      throw new IllegalArgumentException("No such method: " + text, exc);
    }
  }

  void runAction(String action) {
    if (action != null) call(action).invoke();
  }

  static final class Call {
    private final Object target;
    private final Method method;

    Call(Object target, Method method) {
      this.target = target;
      this.method = method;
    }

    Object invoke() {
      try {
        return method.invoke(target);
      } catch (ReflectiveOperationException exc) {
        throw new IllegalStateException(exc.getCause());
      }
    }
  }
}
