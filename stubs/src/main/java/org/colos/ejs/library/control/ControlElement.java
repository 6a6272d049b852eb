/*
 * Stand-in for the EJS library's ControlElement, written from its callers: one named element of a
 * view. A property value is read as "%target.method()%" (a call made on every update), as
 * "%name%" or the bare name of a view variable (bound to it), or else as a constant with one pair
 * of surrounding double quotes dropped.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;

public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "pressaction", "onClosing", "_ejs_SecondAction_");

  protected EjsControl control;
  protected String name;
  private String position;
  private final Map<String, String> actions = new HashMap<>();
  private final Map<String, Object> bindings = new LinkedHashMap<>();

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
    } else if ("position".equals(property)) {
      position = value;
    } else if ("parent".equals(property)) {
      control.getElement(value).addChild(this);
    } else {
      bindings.remove(property);
      Object binding = null;
      if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
        String inner = value.substring(1, value.length() - 1);
        binding = inner.endsWith("()") ? control.call(inner) : inner;
      } else if (control.hasVariable(value)) {
        binding = value;
      }
      if (binding == null) {
        apply(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
      } else {
        bindings.put(property, binding);
        Object current = control.valueOf(binding);
        if (current != null) apply(property, current);
      }
    }
    return this;
  }

  /** Sets one property to a value: a constant string, or the bound variable's value. */
  protected void apply(String property, Object value) {
    if (!(getObject() instanceof JComponent)) return;
    JComponent component = (JComponent) getObject();
    switch (property) {
      case "size": setPreferredSize(component, value); break;
      case "layout": component.setLayout(toLayout(value)); break;
      case "font": component.setFont(toFont(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      default:
    }
  }

  /** Reads every binding again; ControlTrace then adds its point. */
  void refresh() {
    for (Map.Entry<String, Object> binding : bindings.entrySet()) {
      Object value = control.valueOf(binding.getValue());
      if (value != null) apply(binding.getKey(), value);
    }
    updated();
  }

  protected void updated() {
  }

  /** What the element takes back on a reset of the view. */
  protected void reset() {
  }

  protected void resetTrace() {
  }

  /** The container a child element is added to. */
  protected Container getContainer() { return (Container) getObject(); }

  /** Adds a child at its position: north, south, east, west or center in a border layout. */
  protected void addChild(ControlElement child) {
    Container container = getContainer();
    Component component = (Component) child.getObject();
    if (container.getLayout() instanceof BorderLayout) {
      String where = child.position == null ? "center" : child.position;
      container.add(component, Character.toUpperCase(where.charAt(0)) + where.substring(1));
    } else {
      container.add(component);
    }
  }

  /** Writes a value the user gave back to the variable the property is bound to. */
  protected void writeBack(String property, Object value) {
    Object binding = bindings.get(property);
    if (binding instanceof String) control.userChanged((String) binding, value);
  }

  /** Runs the named action, if there is one, and then the second action. */
  protected void fireAction(String action) {
    control.runAction(actions.get(action));
    control.runAction(actions.get("_ejs_SecondAction_"));
  }

  protected void runAction(String action) { control.runAction(action); }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  /** "w,h" as two numbers. */
  public static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }

  /** A colour by name, in any case: BLUE, ORANGE, cyan, red... */
  public static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().trim().toUpperCase(Locale.ROOT)).get(null);
    } catch (ReflectiveOperationException exc) {
      return Color.BLACK;
    }
  }

  /** "Dialog,BOLD,16". */
  public static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    int style = (parts[1].contains("BOLD") ? Font.BOLD : 0) | (parts[1].contains("ITALIC") ? Font.ITALIC : 0);
    return new Font(parts[0].trim(), style, Integer.parseInt(parts[2].trim()));
  }

  /** "border" or "grid:rows,columns,hgap,vgap". */
  public static LayoutManager toLayout(Object value) {
    String text = value.toString().trim();
    if (!text.startsWith("grid")) return new BorderLayout();
    String[] parts = text.substring(text.indexOf(':') + 1).split(",");
    int[] numbers = new int[4];
    for (int i = 0; i < parts.length && i < 4; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
  }

  /** A DecimalFormat pattern whose text before the digits is a label: "t (s) = 0.##". */
  public static String format(String pattern, double value) {
    int digits = pattern.length();
    for (int i = 0; i < pattern.length(); i++) {
      if (pattern.charAt(i) == '0' || pattern.charAt(i) == '#') {
        digits = i;
        break;
      }
    }
    if (digits == pattern.length()) return pattern;
    DecimalFormat number = new DecimalFormat(pattern.substring(digits), DecimalFormatSymbols.getInstance(Locale.ROOT));
    return pattern.substring(0, digits) + number.format(value);
  }

  /** "w,h" as the preferred size, where 0 keeps that side's own size. */
  private static void setPreferredSize(JComponent component, Object value) {
    int[] size = toPair(value);
    component.setPreferredSize(null);
    Dimension own = component.getPreferredSize();
    component.setPreferredSize(new Dimension(size[0] > 0 ? size[0] : own.width, size[1] > 0 ? size[1] : own.height));
  }
}
