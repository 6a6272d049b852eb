/*
 * Helpers are static so tests that start their own model, or none, can use them as well. Every
 * helper that touches Swing goes through edt, which blocks the caller until the Swing thread has
 * run the work.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the pendulum as its main does, and reaches its windows and components on the Swing thread.
 * A test that extends it gets a started model for each test, stopped after it.
 */
abstract class Pendulum {
  /**
   * Set afresh by startModel before each test.
   */
  protected pendulum_v2d model;
  protected pendulum_v2dView view;

  @BeforeEach
  void startModel() {
    model = start();
    view = model._view;
  }

  @AfterEach
  void stopModel() {
    stop(model);
  }

  protected static void click(AbstractButton button) {
    run(() -> button.doClick(0));
  }

  static pendulum_v2d start(String... args) {
    // _common_initialization must return true before the constructor runs; both get the same args.
    assertTrue(pendulum_v2d._common_initialization(args));
    return new pendulum_v2d(args);
  }

  static void stop(pendulum_v2d model) {
    // onExit runs on the Swing thread because it disposes the model's windows.
    run(() -> model._simulation.onExit());
  }

  static void run(Runnable action) {
    edt(() -> {
      action.run();
      return null;
    });
  }

  static <T> T edt(Callable<T> action) {
    // A list holds the result because the lambda cannot assign a local; it also holds null, which
    // is what run's action returns.
    List<T> result = new ArrayList<>();
    try {
      // invokeAndWait blocks until the task is done and throws an Error if called from the Swing
      // thread itself, so callers must be on another thread.
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.add(action.call());
        } catch (Exception exc) {
          // Checked exceptions are wrapped here; invokeAndWait wraps anything thrown in an
          // InvocationTargetException, which the outer catch wraps again.
          throw new IllegalStateException(exc);
        }
      });
    } catch (Exception exc) {
      throw new IllegalStateException(exc);
    }
    return result.get(0);
  }

  static String title(Window window) {
    // Windows that are neither a Frame nor a Dialog have no title and count as "".
    return window instanceof Frame ? ((Frame) window).getTitle() : window instanceof Dialog ? ((Dialog) window).getTitle() : "";
  }

  /** The showing windows, by their titles. */
  static List<String> showing() {
    return edt(() -> {
      List<String> titles = new ArrayList<>();
      for (Window window : Window.getWindows()) {
        if (window.isShowing()) titles.add(title(window));
      }
      return titles;
    });
  }

  /** Closes a window by its window control. */
  static void close(Window window) {
    run(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
  }

  static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
    // Depth-first: a child is tested before its own children, and the first match is returned;
    // null when nothing matches.
    for (Component child : root.getComponents()) {
      if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type, test);
        if (found != null) return found;
      }
    }
    return null;
  }

  static void pause(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException exc) {
      // Restores the interrupt flag instead of losing it.
      Thread.currentThread().interrupt();
    }
  }
}
