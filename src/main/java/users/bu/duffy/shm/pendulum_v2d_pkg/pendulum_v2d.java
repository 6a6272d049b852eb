/*
 * Simulates a simple pendulum with adjustable length, mass, gravity and release angle, on top of
 * the EJS Model base class. _resetModel restores every variable and builds the inner ODE object,
 * which integrates theta, omega, stopwatchT and t with a pluggable solver engine. _initializeModel
 * and _stepModel drive that integration, and _updateModel (_constraints1) then recomputes
 * position, energies and force components from the new theta and omega. The view-facing
 * _method_for_ methods read those shared fields to size arrows and plots, or change them in
 * response to controls. A static map, filled during _common_initialization, links page names to
 * HTML help pages per locale.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.TranslatorResourceUtil;

/**
 * This class is a model created with the Easy Java Simulations (EJS) modeling and authoring tool.
 *
 * The source EJS model was file: "/users/bu/duffy/shm/pendulum_v2d.xml"
 */
public class pendulum_v2d extends Model {

  //------------------------------
  // Instance variables
  //------------------------------

  // Main parts
  public  pendulum_v2dSimulation _simulation = null;
  /**
   * Set to the view instance by the surrounding library; the drawing and error-dialog code here
   * reads it but never assigns it.
   */
  public  pendulum_v2dView _view = null;
  public  pendulum_v2d _model = this;


  /**
   * Path of the model description this class belongs to, returned unchanged by _getClassEjsModel.
   */
  public static String _getEjsModel () {
    return "/users/bu/duffy/shm/pendulum_v2d.xml";
  }

  public static String _getModelDirectory () {
    return "users/bu/duffy/shm/";
  }

  public static Dimension _getEjsAppletDimension () {
    return new Dimension (633, 504);
  }

  /**
   * A fresh empty set: the model declares no extra resource files.
   */
  public static Set<String> _getEjsResources () {
    return new HashSet<String>() ;
  }

  // -----------------------------
  // Constructor
  // ------------------------------

  public pendulum_v2d () {
    // Embedded (not stand-alone) construction with no name, frame, URL, applet or arguments.
    this (null, null, null, null, null, false);
  }

  public pendulum_v2d (String[] _args) {
    this (null, null, null, null, _args, true);
  }

  /**
   * The constructor explicitly passing all the arguments that could be received.
  * @param _name a name for the top level objects (usually windows)
  * @param _frame an externally provided frame (in the case of applets or javascript, normally it is also null)
  * @param _url the base HTML url that has been used from the original call of this simulation (in case it was a webpage)
  * @param _applet An existing applet that could may host this simulation (mainly for javascript)
  * @param _args backup array of arguments in the case the user wants to pass an array instead of the individual arguments
  * @param _isStandAlone True if the simulation runs in its own and false if it is embedded into a page (as in a web page or in an IDE, or in another application)
  */
  public pendulum_v2d (String _name, java.awt.Frame _frame, java.net.URL _url,
                                           org.colos.ejs.library.LauncherApplet _applet, String[] _args, boolean _isStandAlone) {
    // Windows are kept hidden while the simulation is built and are released again once argument
    // processing is finished.
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden (true);
    __theArguments = _args;
    __theApplet = _applet;
    java.text.NumberFormat _format = java.text.NumberFormat.getInstance ();
    if (_format instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _symbols = ((java.text.DecimalFormat) _format).getDecimalFormatSymbols ();
      _symbols.setDecimalSeparator ('.');
      ((java.text.DecimalFormat) _format).setDecimalFormatSymbols (_symbols);
    }
    // The simulation receives this model and the host context, and must exist before
    // processArguments is called on it.
    _simulation = new pendulum_v2dSimulation (this, _name,_frame,_url, _isStandAlone);
    _simulation.processArguments (_args);
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden (false);

  }

  /**
   * _common_initialization returns true on every path shown, so the exit branch cannot run here;
   * in launcher mode it would return rather than terminate the JVM.
   */
  public static void main (String[] _args) {
    if (!_common_initialization (_args)) {
      if (org.opensourcephysics.display.OSPRuntime.isLauncherMode ()) return;
      System.exit (-1);
    }
    new pendulum_v2d (_args);
  }

  /**
   * Common initialization used by the main and by getModelPane
   * @return determines if we should continue or not
   * @param _args the calling arguments
   */
  public static boolean _common_initialization (String[] _args) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if (_args != null) {
      for (int _i =0; _i < _args.length; _i++) {
        // The "-_lookAndFeel" flag consumes the following argument as its value, so it must not be
        // the last argument.
        if (_args[_i].equals ("-_lookAndFeel")) { // initial look & feel
          _lookAndFeel = _args[++_i];
        } else if (_args[_i].equals ("-_decorateWindows")) { // whether windows manager should decorate all windows
          _decorateWindows = true;
        } else if (_args[_i].equals ("-_doNotDecorateWindows")) { // whether windows manager should decorate all windows
          _decorateWindows = false;
        }
      } // all other processing delegated to __simulation.processArguments()
    }
    if (_lookAndFeel != null) {
      org.opensourcephysics.display.OSPRuntime.setLookAndFeel (_decorateWindows, _lookAndFeel);
    }
    // Adds the model directory to the resource search path so relative resources such as the HTML
    // pages resolve against it.
    org.opensourcephysics.tools.ResourceLoader.addSearchPath (_getModelDirectory ());

    boolean _isLaunched = false;
    try {
      // Launcher mode is switched on only when the property equals "true" exactly.
      if ("true".equals (System.getProperty ("org.osp.launcher"))) {
        org.opensourcephysics.display.OSPRuntime.setLauncherMode (true);
      }
    } catch (Exception exc) {
    }
    try {
      // The mere presence of the osp_ejs property counts as being launched, whatever its value.
      if (System.getProperty ("osp_ejs") != null) {
        org.colos.ejs.library.Simulation.setPathToLibrary ("/Users/author/Documents/EJS_Workspace/bin/config/");
        _isLaunched = true;
      }
    } catch (Exception exc) {
      _isLaunched = false;
    }
    try {
      // A missing or non-numeric "screen" property makes parseInt throw, and the empty catch
      // leaves the default screen unchanged.
      org.colos.ejs.library.control.EjsControl.setDefaultScreen (Integer.parseInt (System.getProperty ("screen")));
    } catch (Exception exc) {
    }

    // Both branches set the same library path, so it is set whether or not the model was launched.
    if (!_isLaunched) org.colos.ejs.library.Simulation.setPathToLibrary ("/Users/author/Documents/EJS_Workspace/bin/config/");
    // Create map with HTML pages info
   _addHtmlPageInfo ("Pendulum",  "_default_",
      "Pendulum",  "./pendulum_v2d_Intro_1.html");
    _addHtmlPageInfo ("Activities",  "_default_",
      "Activities",  "./pendulum_v2d_Intro_2.html");

    return true;
  }

  //------------------------------
  // Other methods
  //------------------------------

  public static javax.swing.JComponent getModelPane (String[] _args, javax.swing.JFrame _frame) {
    // Builds a stand-alone model named "MainWindow" inside the given frame and hands back that
    // window's component for embedding.
    if (!_common_initialization (_args)) return null;
    pendulum_v2d _model = new pendulum_v2d ("MainWindow", _frame, null, null, _args, true);
    return (javax.swing.JComponent) _model._getView ().getComponent ("MainWindow");
  }

  public String _getClassEjsModel () {
    return _getEjsModel ();
  }

  public Set<String> _getClassEjsResources () {
    return _getEjsResources ();
  }

  public String _getClassModelDirectory () {
    return _getModelDirectory ();
  }

  public View _getView () {
    return _view;
  }

  public Simulation _getSimulation () {
    return _simulation;
  }

  public int _getPreferredStepsPerDisplay () {
    return 1;
  }

  /**
   * Assignments follow dependency order: theta from angle, x and y from theta, PE from y, EMax
   * from PE. With angle 25, theta ≈ 0.4363 rad, x ≈ 0.4226, y ≈ -0.9063, PE ≈ 0.99995·9.8·0.0937 ≈
   * 0.918, KE = 0, so EMax ≈ 1.01.
   */
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    m= 0.9999499999999999;
    L= 0.999965;
    g= 9.8;
    x0= 0.0;
    y0= 0.0;
    angle= 25.0;
    theta= angle*Math.PI/180.0;
    omega= 0.0;
    alpha= 0.0;
    x= L*Math.sin(theta);
    y= -L*Math.cos(theta);
    t= 0.0;
    dt= 0.01;
    PE= m*g*(y+L-y0);
    KE= 0.5*m*L*L*omega*omega;
    EMax= 1.1*(PE+KE);
    newEMax= 0.0;
    stopwatchT= 0.0;
    helpLabel= "Show Help";
    helpFlag= false;
    FT= m*g*Math.cos(theta);
    Fg= -m*g;
    Fgrad= Fg*Math.cos(theta);
    Fgtan= Fg*Math.sin(theta);

    // Must follow the assignments above, because the solver constructor copies theta, omega,
    // stopwatchT and t into its state; it also replaces the "Equations" entry in _privateOdesList.
    _ODEi_evolution1 = new _ODE_evolution1 (); // New instance of the ODE solver "evolution1"
  }

 // Initializes all ODE solvers
  public void _initializeSolvers () {
    // Initializes every solver registered in the map, not just the field held by this class.
    for (org.opensourcephysics.numerics.ode_solvers.EjsS_ODE _solver : _privateOdesList.values()) {
      _solver.initializeSolver();
    }
  }

  public void _initializeModel () {
    __shouldBreak = false;
    // Pages run only while enabled; __shouldBreak is cleared first and checked afterwards so
    // solver initialization can be skipped.
    if (_isEnabled_initialization1) _initialization1 ();
    if (__shouldBreak) return;
    _initializeSolvers ();
  }

  public void _automaticResetSolvers () {
    // Automatic reset makes the next step call reinitialize; _resetSolvers instead requests the
    // stronger userReinitialize.
    _ODEi_evolution1.automaticResetSolver ();
  }

  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver ();
  }

  public void _stepModel () {
    __shouldBreak = false;
    if (_isEnabled_evolution1) _ODEi_evolution1.step (); // the ODE evolution "evolution1"
    if (__shouldBreak) return;
  }

  public void _updateModel () {
    __shouldBreak = false;
    if (_isEnabled_constraints1) _constraints1 ();
    if (__shouldBreak) return;
  }

  /**
   * After this the solver field is null, so it is meant to be called only once the simulation has
   * ended.
   */
  public void _freeMemory () {
    getSimulation ().setEnded ();
    _ODEi_evolution1 = null;
    System.gc ();
  }

  // Access to the solvers by name

  protected Hashtable<String,org.opensourcephysics.numerics.ode_solvers.EjsS_ODE> _privateOdesList = new Hashtable<String,org.opensourcephysics.numerics.ode_solvers.EjsS_ODE> ();

  /**
   * An unknown name yields null; a null name makes Hashtable.get throw, which is caught and also
   * yields null.
   */
  public org.opensourcephysics.numerics.ode_solvers.EjsS_ODE _getODE (String _name) {
    try {
      return _privateOdesList.get(_name);
    } catch (Exception exc) {
      return null;
    }
  }

  /**
   * For an unknown name get returns null, getEventSolver then throws, and the catch turns it into
   * null.
   */
  public org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver _getEventSolver (String _name) {
    try {
      return _privateOdesList.get(_name).getEventSolver();
    } catch (Exception exc) {
      return null;
    }
  }

  public void _setSolverClass (String _name, Class<?> _newSolverClass) {
    try {
      // Any exception, including one from setSolverClass itself, is reported as a missing ODE.
      _privateOdesList.get (_name).setSolverClass (_newSolverClass);
    } catch (Exception _exc) {
      System.err.println ("There is no ODE with this name "+_name);
    }
  }

  /**
   * Returns the fully qualified class name chosen by the inner setSolverClass, or null for a null
   * name, unknown ODE or unrecognised solver name.
   */
  public String _setSolverClass (String _name, String _newSolverClassName) {
    if (_newSolverClassName == null) {
      System.err.println ("Null solver class name!");
      return null;
    }
    try {
      return _privateOdesList.get(_name).setSolverClass(_newSolverClassName);
    } catch (Exception _exc) {
      System.err.println ("There is no ODE with this name "+_name);
      return null;
    }
  }

  //------------------------------
  // Access to variables and parameters
  //------------------------------

  public double m = 0.9999499999999999;
  /**
   * Field initializers run in textual order, so each derived value below uses the values declared
   * above it.
   */
  public double L = 0.999965;
  public double g = 9.8;
  /**
   * Pivot coordinates; x and y are computed relative to the origin and only the drawing and PE
   * subtract them.
   */
  public double x0 = 0;
  public double y0 = 0;
  public double angle = 25;
  /**
   * Angle is kept in degrees for the user; theta is the same angle in radians and is the
   * integrated variable.
   */
  public double theta = angle*Math.PI/180.0;
  public double omega = 0;
  public double alpha = 0;
  public double x = L*Math.sin (theta);
  public double y = -L*Math.cos (theta);
  public double t = 0;
  public double dt = 0.01;
  /**
   * Potential energy is zero when the bob hangs straight down, at y = y0 - L.
   */
  public double PE = m*g* (y+L-y0);
  public double KE = 0.5*m*L*L*omega*omega;
  /**
   * Set 10 percent above the initial total energy; the action methods only ever raise it.
   */
  public double EMax = 1.1* (PE+KE);
  public double newEMax = 0;
  public double stopwatchT = 0;
  public String helpLabel = "Show Help";
  public boolean helpFlag = false;
  public double FT = m*g*Math.cos (theta);
  public double Fg = -m*g;
  public double Fgrad = Fg*Math.cos (theta);
  public double Fgtan = Fg*Math.sin (theta);
  /**
   * These three flags are never assigned in this class and start as false.
   */
  public boolean showEnergyPlot;
  public boolean showPlot;
  public boolean showForces;

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  private _ODE_evolution1 _ODEi_evolution1;

  static {
    // Runs at class load, so __htmlPagesMap exists before _common_initialization calls
    // _addHtmlPageInfo.
    org.opensourcephysics.tools.ToolForData.setTool (new org.opensourcephysics.tools.ToolForDataFull ());
    __translatorUtil = new TranslatorResourceUtil ("users.bu.duffy.shm.pendulum_v2d_pkg.pendulum_v2d");
    __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>> ();
  }

  /**
   * Page names are compared one by one without else, so only the flag tracks whether any matched;
   * an unmatched name only prints a warning.
   */
  public void _setPageEnabled (String _page, boolean _enabled) {
    boolean _arrived = false;
    if ("Init Page".equals (_page)) {
      _arrived = true;
      _isEnabled_initialization1 = _enabled;
    }
    if ("Equations".equals (_page)) {
      _arrived = true;
      _isEnabled_evolution1 = _enabled;
      // Re-enabling or disabling the equations forces the solver to reinitialize from the current
      // state on its next step.
      _automaticResetSolvers ();
    }
    if ("Cons Page".equals (_page)) {
      _arrived = true;
      _isEnabled_constraints1 = _enabled;
    }
    if (!_arrived) {
      System.out.println ("_setPageEnabled() warning. Page not found: "+_page);
    }
  }

  public void _initialization1 () {
    // Recomputes EMax from PE and KE as they stand at initialization time.
    EMax= 1.1*(PE+KE);
  }

  /**
   * State layout is fixed: index 0 theta, 1 omega, 2 stopwatchT, 3 t, and __pushState,
   * __privateStep and getRate all rely on it.
   */
  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ode_solvers.EjsS_ODE, org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy {
    private org.opensourcephysics.numerics.ode_solvers.SolverEngine __solver = null;
    private org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver __eventSolver = null;

    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;

    _ODE_evolution1 () {
      super ();
      // Euler-Richardson is the default engine until setSolverClass selects another.
      __solverClass = org.opensourcephysics.numerics.ode_solvers.rk.EulerRichardson.class;
      __instantiateSolver ();
      // Registers itself under the page name "Equations", which the name-based lookup methods use.
      _privateOdesList.put ("Equations", this);
    }

    public org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver getEventSolver () {
      return __eventSolver;
    }

    public void setSolverClass (Class<?> _newSolverClass) {
      __solverClass = _newSolverClass;
      __instantiateSolver ();
    }

    public String setSolverClass (String _newSolverClassName) {
      // Matching is case-insensitive by substring, tested in order. For example "Runge-Kutta 4"
      // contains "runge" and gives rk.RK4, "Fehlberg 7(8)" contains "7" and gives rk.Fehlberg78,
      // and "DOPRI853" contains "8" and gives rk.Dopri853.
      String _solverClassName = "org.opensourcephysics.numerics.ode_solvers.", _name = _newSolverClassName.trim().toLowerCase();
      if (_name.indexOf ("euler") >= 0) {
        if (_name.indexOf ("rich") >=0)
          _solverClassName += "rk.EulerRichardson";
        else
          _solverClassName += "rk.Euler";
      } else if (_name.indexOf ("verlet") >= 0) {
        _solverClassName += "symplectic.VelocityVerlet";
      } else if (_name.indexOf ("runge") >= 0) {
        _solverClassName += "rk.RK4";
      } else if (_name.indexOf ("rk4") >= 0) {
        _solverClassName += "rk.RK4";
      } else if (_name.indexOf ("boga") >= 0) {
        _solverClassName += "rk.BogackiShampine23";
      } else if (_name.indexOf ("cash") >= 0) {
        _solverClassName += "rk.CashKarp45";
      } else if (_name.indexOf ("fehl") >= 0) {
        if (_name.indexOf ("7") >= 0)
          _solverClassName += "rk.Fehlberg78";
        else
          _solverClassName += "rk.Fehlberg8";
      } else if ((_name.indexOf ("dorm") >= 0) || (_name.indexOf ("dopri") >= 0)) {
        if (_name.indexOf ("8") >= 0)
          _solverClassName += "rk.Dopri853";
        else
          _solverClassName += "rk.Dopri5";
      } else if (_name.indexOf ("radau") >= 0) {
        _solverClassName += "rk.Radau5";
      }	else {
        System.err.println ("There is no solver with this name "+_name);
        return null;
      }
      // If loading the class fails the trace is printed, the current engine stays in place, and
      // the name is still returned.
      try {
        this.setSolverClass (Class.forName(_solverClassName));
      } catch (Exception _exc) {
        _exc.printStackTrace();
      }
      return _solverClassName;
    }

    private void __instantiateSolver () {
      // A new zeroed array means any nonzero current value sets __mustReinitialize during the push
      // below.
      __state = new double[4];
      __pushState ();
      try {
        __solver = (org.opensourcephysics.numerics.ode_solvers.SolverEngine) __solverClass.getDeclaredConstructor (new Class[0]).newInstance (new Object[0]);
      } catch (Exception exc) {
        exc.printStackTrace ();
      }
      // The event solver wraps the engine and this ODE, so it is rebuilt whenever the engine
      // changes.
      __eventSolver = new org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver (__solver, this);
      // Defers full initialization to the next step, when dt is read.
      __mustInitialize = true;
    }

    public void setEnabled (boolean _enabled) {
      __isEnabled = _enabled;
    }

    public double getIndependentVariableValue () {
      return __eventSolver.getIndependentVariableValue();
    }

    public double getInternalStepSize () {
      return __eventSolver.getInternalStepSize();
    }

    /**
     * Returns false regardless of the equations in getRate.
     */
    public boolean isAccelerationIndependentOfVelocity () {
      return false;
    }

    public void initializeSolver () {
      __pushState ();
      // Exceptions are disabled below, so failures show up only through getErrorCode, which
      // __privateStep checks after each call.
      __eventSolver.initialize (dt);
      __eventSolver.setBestInterpolation (false);
      __eventSolver.setMaximumInternalSteps (10000);
      __eventSolver.removeAllEvents ();
      __eventSolver.setEstimateFirstStep (false);
      __eventSolver.setEnableExceptions (false);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    private void __pushState () {
      int _counter = 0;
      // Each slot is compared before overwriting; a value changed outside the solver, such as t
      // set to 0 by the angle action, flags a reinitialization so stale solver data is discarded.
      if (__state[_counter] != theta) __mustReinitialize = true;
      __state[_counter++] =  theta;
      if (__state[_counter] != omega) __mustReinitialize = true;
      __state[_counter++] =  omega;
      if (__state[_counter] != stopwatchT) __mustReinitialize = true;
      __state[_counter++] =  stopwatchT;
      if (__state[_counter] != t) __mustReinitialize = true;
      __state[_counter++] =  t;
    }

    public void resetSolver () {
      __mustUserReinitialize = true;
    }

    public void automaticResetSolver () {
      __mustReinitialize  = true;
    }

    private void __errorAction () {
      // Once the user chooses Yes, this and every later error is skipped silently.
      if (__ignoreErrors) return;
      System.err.println (__eventSolver.getErrorMessage());
      int _option = javax.swing.JOptionPane.showConfirmDialog (
        _view.getComponent (_simulation.getMainWindow ()),
        org.colos.ejs.library.Simulation.getEjsString ("ODEError.Continue"),
        org.colos.ejs.library.Simulation.getEjsString ("Error"),
        javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
      // Yes ignores future errors, Cancel pauses the simulation, No just continues; except when
      // ignored, the solver reinitializes on the next step.
      if (_option == javax.swing.JOptionPane.YES_OPTION) {
        __ignoreErrors = true;
      } else if (_option == javax.swing.JOptionPane.CANCEL_OPTION) {
        _pause ();
      }
      __mustReinitialize = true;
    }

    public double step () {
      return __privateStep (false);
    }

    public double solverStep () {
      return __privateStep (true);
    }

    private double __privateStep (boolean _maximumStep) {
      // A disabled solver or a zero dt leaves all state untouched and reports 0.
      if (!__isEnabled) return 0;
      if (dt==0)  return 0;
      if (__mustInitialize) initializeSolver ();
      // The step size is reapplied on every call so a change to dt takes effect at once.
      __eventSolver.setStepSize (dt);
      __eventSolver.setInternalStepSize (dt);
      __eventSolver.setMaximumInternalSteps (10000);
      // State is pushed before any reinitialization so the solver restarts from the current field
      // values.
      __pushState ();
      // A user reset takes precedence and also clears the automatic flag, so only one
      // reinitialization runs.
      if (__mustUserReinitialize) {
        __eventSolver.userReinitialize ();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode() != org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction ();
      } else if (__mustReinitialize) {
        __eventSolver.reinitialize ();
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode() != org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction ();
      }
      double _code = _maximumStep ? __eventSolver.maxStep()  : __eventSolver.step();
      int _counter =0;
      // Copies results back in the same order __pushState wrote them.
      theta = __state[_counter++];
      omega = __state[_counter++];
      stopwatchT = __state[_counter++];
      t = __state[_counter++];
      if (__eventSolver.getErrorCode() != org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction ();
      return _code;
    }

    public double[] getState () {
      return __state;
    }

    /**
     * Equations of motion: dtheta/dt = omega, domega/dt = -g·sin(theta)/L, and stopwatchT and t
     * both advance at rate 1. At 25° with g = 9.8 and L ≈ 1, domega/dt ≈ -4.14.
     */
    public void getRate (double[] _state, double[] _rate) {
      _rate[_rate.length-1] = 0;
      int _counter = 0;
      double theta = _state[_counter++];
      double omega = _state[_counter++];
      _counter = 0;
      _rate[_counter++] =  omega;
      _rate[_counter++] = -g*Math.sin (theta)/L;
      _rate[_counter++] = 1;
      _rate[_counter++] = 1;
    }
  }

  /**
   * Runs after each step, deriving everything from the integrated theta and omega.
   */
  public void _constraints1 () {
    x= L*Math.sin (theta);
    y= -L*Math.cos (theta);
    alpha= -g*Math.sin (theta) /L;
    PE= m*g* (y+L-y0);
    KE= 0.5*m*L*L*omega*omega;
    Fg= -m*g;
    Fgrad= Fg*Math.cos (theta);
    Fgtan= Fg*Math.sin (theta);
    // Tension balances the radial gravity component and adds the centripetal term. At rest at 25°,
    // Fgrad ≈ -8.88, so FT ≈ 8.88; with nonzero omega the term m·L·omega² makes it larger.
    FT= -Fgrad+m*L*omega*omega;

  }

  /**
   * Recomputes energy with the current y and raises EMax only when the new total is larger, so
   * EMax never shrinks here.
   */
  public void _method_for_length_action () {
    PE= m*g* (y+L-y0);
    KE= 0.5*m*L*L*omega*omega;
    newEMax= 1.1*(PE+KE);
    if (newEMax>EMax)
    	{EMax=newEMax;
    	
} 
  }

  public void _method_for_mass2_action () {
    PE= m*g* (y+L-y0);
    KE= 0.5*m*L*L*omega*omega;
    newEMax= 1.1*(PE+KE);
    if (newEMax>EMax)
    	{EMax=newEMax;
    	
  } 
  }

  public void _method_for_g2_action () {
    PE= m*g* (y+L-y0);
    KE= 0.5*m*L*L*omega*omega;
    newEMax= 1.1*(PE+KE);
    if (newEMax>EMax)
    	{EMax=newEMax;
    	
  } 
  }

  /**
   * Restarts the swing from rest at the new angle. Setting t to 0 makes the next __pushState
   * trigger a solver reinitialization.
   */
  public void _method_for_angle_action () {
    t=0;
    omega=0 ;
    theta=angle*Math.PI/180.0;
    _view.resetTraces ();
    x=L*Math.sin (theta);
    y=-L*Math.cos (theta);
    PE=m*g* (y+L-y0);
    KE=0.5*m*L*L*omega*omega;
    newEMax=1.1*(PE+KE);
    if (newEMax>EMax)
    	{EMax=newEMax;
    	
} 
  }

  public void _method_for_playpause_actionOn () {
     _play ();
  }

  public void _method_for_playpause_actionOff () {
     _pause ();
  }

  public void _method_for_stepforward_action () {
     _step ();
  }

  public void _method_for_Reset_action () {
     _reset ();
  }

  public void _method_for_instructions_action () {
    // Toggles the help flag and keeps the button label matching it.
    if (helpFlag) {
      helpFlag = false;	
      helpLabel = "Show Help";
    } else {helpFlag = true;
      helpLabel = "Hide Help";
    }
     

  }

  /**
   * Vector from pivot to bob, used to draw the string.
   */
  public double _method_for_string_sizex () {
    return x-x0;
  }

  public double _method_for_string_sizey () {
    return y-y0;
  }

  /**
   * Ball size grows with the square root of mass: m ≈ 1 gives about 0.1.
   */
  public double _method_for_Ball_sizex () {
    return .1*Math.sqrt (m);
  }

  public double _method_for_Ball_sizey () {
    return .1*Math.sqrt (m);
  }

  public void _method_for_Ball_pressaction () {
     _pause ();
  }

  /**
   * Clears the angular velocity, so after this action the bob starts from rest at its current
   * angle.
   */
  public void _method_for_Ball_action () {
    omega=0;

  }

  /**
   * Tension points from the bob toward the pivot, along (-sin θ, cos θ).
   */
  public double _method_for_tension_sizex () {
    return -FT*Math.sin (theta);
  }

  public double _method_for_tension_sizey () {
    return FT*Math.cos (theta);
  }

  /**
   * Tangential gravity lies along (cos θ, sin θ), perpendicular to the string.
   */
  public double _method_for_gravity_tangential_sizex () {
    return Fgtan*Math.cos (theta);
  }

  public double _method_for_gravity_tangential_sizey () {
    return Fgtan*Math.sin (theta);
  }

  /**
   * Fgrad is negative, so this vector points away from the pivot; at θ = 0 it is (0, -m·g).
   */
  public double _method_for_gravity_radial_sizex () {
    return -Fgrad*Math.sin (theta);
  }

  public double _method_for_gravity_radial_sizey () {
    return Fgrad*Math.cos (theta);
  }

  public double _method_for_Etotal_variable () {
    return KE+PE;
  }

  /**
   * Same formula as alpha, but computed directly from the current theta rather than read from the
   * field.
   */
  public double _method_for_Acceleration_y () {
    return -g*Math.sin (theta) /L;
  }

  public double _method_for_total_y () {
    return KE+PE;
  }

  /**
   * Closing the help window resets the same flag and label as the toggle.
   */
  public void _method_for_helpBox_onClosing () {
      helpFlag = false;	
      helpLabel = "Show Help";

  }

  /**
   * Maps each page name to its HtmlPageInfo entries, one per locale variant.
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;
  public static void _addHtmlPageInfo (String _pageName, String _localeVariant, String _description, String _fileURL) {
    Set<HtmlPageInfo> _pagematch = __htmlPagesMap.get (_pageName);
    if (_pagematch == null) {
      _pagematch = new HashSet<HtmlPageInfo> ();
      __htmlPagesMap.put (_pageName,_pagematch);
    }
    org.colos.ejs.library.utils.LocaleItem _item = org.colos.ejs.library.utils.LocaleItem.getLocaleItem (_localeVariant);
    // A locale variant that getLocaleItem does not recognise is skipped without notice.
    if (_item != null) _pagematch.add (new HtmlPageInfo (_item,_description, _fileURL));
  }
  /**
   * Returns an exact locale match immediately, otherwise the default-locale entry if one was seen,
   * otherwise null; an unknown page name also yields null.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo (String _pageName, org.colos.ejs.library.utils.LocaleItem _locale) {
    Set<HtmlPageInfo> _pagematch = __htmlPagesMap.get (_pageName);
    if (_pagematch == null) return null;
    HtmlPageInfo _default = null;
    Iterator<HtmlPageInfo> _iterator = _pagematch.iterator ();
    while (_iterator.hasNext ()) {
      HtmlPageInfo _info = _iterator.next ();
      if (_info.getLocaleItem ().isDefaultItem ()) _default = _info;
      if (_info.getLocaleItem ().equals (_locale)) return _info;
    }
    return _default;
  }
  public HtmlPageInfo _getHtmlPageInfo (String _pageName, org.colos.ejs.library.utils.LocaleItem _locale) {
    return _getHtmlPageClassInfo (_pageName,_locale);
  }

}
