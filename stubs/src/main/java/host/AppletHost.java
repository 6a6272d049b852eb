/*
 * Stand-in for a web browser's applet support, which browsers no longer have: it puts the applet
 * named on its command line in a window, with the code base (the folder or jar of its classes) and
 * the parameters given as name=value arguments, calls init() and start(), and on closing calls
 * stop() and destroy(). The window takes the size of the model's _getEjsAppletDimension(), the
 * model being the applet's class without its "Applet" ending.
 *
 *   java -cp target/classes host.AppletHost users.bu.duffy.shm.pendulum_v2d_pkg.pendulum_v2dApplet locale=es
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();
  private final URL codeBase;
  private final Applet applet;
  private final JFrame frame;

  public AppletHost(String appletClassName, String... parameters) throws ReflectiveOperationException {
    for (String parameter : parameters) {
      int equals = parameter.indexOf('=');
      this.parameters.put(parameter.substring(0, equals), parameter.substring(equals + 1));
    }
    Class<?> appletClass = Class.forName(appletClassName);
    codeBase = appletClass.getProtectionDomain().getCodeSource().getLocation();
    applet = (Applet) appletClass.getDeclaredConstructor().newInstance();
    applet.setStub(this);
    frame = new JFrame(appletClass.getSimpleName());
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) { close(); }
    });
    try {
      applet.setPreferredSize((Dimension) Class.forName(appletClassName.replaceFirst("Applet$", ""))
          .getMethod("_getEjsAppletDimension").invoke(null));
    } catch (ReflectiveOperationException exc) {
      applet.setPreferredSize(new Dimension(600, 400));
    }
    frame.add(applet);
    frame.pack();
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    String[] parameters = new String[args.length - 1];
    System.arraycopy(args, 1, parameters, 0, parameters.length);
    new AppletHost(args[0], parameters).open();
  }

  /** Shows the window, then calls init() and start(). */
  public void open() {
    frame.setVisible(true);
    applet.init();
    applet.start();
    frame.validate();
  }

  /** Calls stop() and destroy() and closes the window. */
  public void close() {
    applet.stop();
    applet.destroy();
    frame.dispose();
  }

  public Applet getApplet() { return applet; }

  public JFrame getFrame() { return frame; }

  @Override
  public boolean isActive() { return frame.isVisible(); }

  /**
   * The document base is the code base here. In a browser it is the URL of the page holding the
   * applet.
   */
  @Override
  public URL getDocumentBase() { return codeBase; }

  @Override
  public URL getCodeBase() { return codeBase; }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  /**
   * There is no applet context, where a browser gives one. Any call through it throws
   * NullPointerException.
   */
  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) { frame.setSize(width, height); }
}
