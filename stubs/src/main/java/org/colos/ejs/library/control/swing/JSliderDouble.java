/*
 * Stand-in for the EJS library's JSliderDouble: a JSlider over doubles from a minimum to a
 * maximum, its title showing the formatted value. With "closest" it moves only between its tick
 * marks, so a value the user gives snaps to the nearest one.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

public class JSliderDouble extends JSlider {
  private double minimum = 0;
  private double maximum = 1;
  private int ticks;
  private boolean closest;
  private String format = "0.##";
  private double value;
  private boolean programmatic;
  private String title = "";
  private Runnable userChange;

  public JSliderDouble() {
    super(0, 1000, 0);
    addChangeListener(event -> {
      if (programmatic) return;
      value = minimum + getValue() * (maximum - minimum) / positions();
      showTitle();
      if (userChange != null) userChange.run();
    });
  }

  /** What runs when the user moves the slider. */
  void setUserChange(Runnable userChange) { this.userChange = userChange; }

  public double getDoubleValue() { return value; }

  public void setDoubleValue(double value) {
    this.value = value;
    place();
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    place();
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    place();
  }

  public void setTicks(int ticks) {
    this.ticks = ticks;
    place();
  }

  public void setClosest(boolean closest) {
    this.closest = closest;
    place();
  }

  public void setFormat(String format) {
    this.format = format;
    showTitle();
  }

  private int positions() { return closest && ticks > 1 ? ticks - 1 : 1000; }

  /** Puts the knob and the tick marks where the value and the range say. */
  private void place() {
    programmatic = true;
    setMaximum(positions());
    setPaintTicks(ticks > 1);
    setMajorTickSpacing(ticks > 1 ? Math.max(1, positions() / (ticks - 1)) : 0);
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * positions()));
    programmatic = false;
    showTitle();
  }

  private void showTitle() {
    String text = ControlElement.format(format, value);
    if (text.equals(title)) return;
    title = text;
    setBorder(BorderFactory.createTitledBorder(text));
  }
}
