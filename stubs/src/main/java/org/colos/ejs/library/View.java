/*
 * Stand-in for the EJS library's View, written from its callers: what the model and the
 * simulation call on the view.
 */
package org.colos.ejs.library;

public interface View {
  /** The named element's Swing component; for a window, its content pane. */
  java.awt.Component getComponent(String name);

  /** Pushes the model's values to every element. */
  void update();

  /** Restores the elements' fixed properties and clears the traces. */
  void reset();

  void resetTraces();
}
