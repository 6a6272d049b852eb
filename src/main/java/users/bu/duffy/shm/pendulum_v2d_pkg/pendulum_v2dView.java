/*
 * Builds the Swing window for a pendulum simulation and keeps its widgets in step with the public
 * fields of the pendulum_v2d model. The constructor links model and view, builds every control on
 * the Swing event thread, then registers a listener for each of 27 model variables. Data moves
 * both ways. read(String) copies a value changed in the view into the model, and propagateValues
 * pushes model values back out to the widgets. Each variable has a flag that decides whether that
 * push happens for it: blockVariable clears the flag, and read(String) or reset sets it again.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

/**
 * The public fields are typed handles to the widgets and drawing objects that createControl
 * builds, so other code can reach them without looking them up by name. Every field stays null
 * until createControl has run.
 */
class pendulum_v2dView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
  /**
   * _simulation supplies the play and pause state and the translated strings. _model is the object
   * whose public fields read(String) and propagateValues access by variable name.
   */
  private pendulum_v2dSimulation _simulation;
  private pendulum_v2d _model;
  
  /**
   * The three top-level windows are held as plain Components because createControl casts whatever
   * getObject() returns for a ControlFrame.
   */
  public java.awt.Component MainWindow, plottingFrame, helpBox;
  public javax.swing.JPanel RightPanel, ButtonsPanel, LeftPanel;
  public javax.swing.JCheckBox PlotMotion, PlotEnergy, Forces;
  public org.colos.ejs.library.control.swing.JSliderDouble length, mass2, g2, angle;
  public javax.swing.JTextField timedisplay;
  public javax.swing.JButton playpause, stepforward, Reset, instructions;
  public org.colos.ejs.library.control.swing.JProgressBarDouble PE, KE, Etotal;
  public javax.swing.JDialog MotionGraphs;
  public javax.swing.JLabel text1, text2, text3, text4, text5, text6, text6b, text7, text8, text9;
  /**
   * DrawingPanel uses fixed world coordinates. The string, support, ball and the three force
   * arrows are all drawn in it.
   */
  public org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
  public org.opensourcephysics.displayejs.InteractiveArrow string, tension, gravity_tangential, gravity_radial;
  public org.opensourcephysics.displayejs.InteractiveParticle Ball, support;
  /**
   * Three of these panels are stacked in the MotionGraphs dialog and plot angle, angular velocity
   * and the acceleration value against t. plottingPanel sits alone in plottingFrame and carries
   * the three energy traces.
   */
  public org.opensourcephysics.drawing2d.PlottingPanel2D PositionGraph, VelocityGraph, AccelerationGraph, plottingPanel;
  public org.opensourcephysics.displayejs.InteractiveTrace Displacement, Velocity, Acceleration, kinetic, potential, total;
  /**
   * There is one flag for each model variable named in the addListener calls, 27 in all, and each
   * starts true. While a flag is true, propagateValues copies the model's value into the view.
   * blockVariable sets a flag false, and read(String) or reset sets it true again. The
   * declaration, read(String), propagateValues, blockVariable, reset and the addListener calls
   * each list the same names by hand. A new model variable has to be added to every one of these
   * lists to behave like the others.
   */
  private boolean __m_canBeChanged__ = true, __L_canBeChanged__ = true, __g_canBeChanged__ = true, __x0_canBeChanged__ = true, __y0_canBeChanged__ = true, __angle_canBeChanged__ = true, __theta_canBeChanged__ = true, __omega_canBeChanged__ = true, __alpha_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true, __t_canBeChanged__ = true, __dt_canBeChanged__ = true, __PE_canBeChanged__ = true, __KE_canBeChanged__ = true, __EMax_canBeChanged__ = true, __newEMax_canBeChanged__ = true, __stopwatchT_canBeChanged__ = true, __helpLabel_canBeChanged__ = true, __helpFlag_canBeChanged__ = true, __FT_canBeChanged__ = true, __Fg_canBeChanged__ = true, __Fgrad_canBeChanged__ = true, __Fgtan_canBeChanged__ = true, __showEnergyPlot_canBeChanged__ = true, __showPlot_canBeChanged__ = true, __showForces_canBeChanged__ = true;
  
  /**
   * The model gets this view and is reset before initialize() and the first update(). The window
   * is then built, and the second update() runs with every element present. Listeners are
   * registered last, after update propagation into the simulation has been switched back on.
   */
  public pendulum_v2dView(pendulum_v2dSimulation simulation, String _name, java.awt.Frame _frame) {
    super(simulation, _name, _frame);
    // getModel() is cast to pendulum_v2d. A simulation holding any other model type throws
    // ClassCastException here, before any widget exists.
    _model = (pendulum_v2d)simulation.getModel();
    _simulation = simulation;
    // The model gets its back reference to this view before any control is created.
    _model._view = this;
    // The simulation and model are registered under the names "_simulation" and "_model". These
    // are the same prefixes used in the action and property strings below, such as
    // _model._method_for_Reset_action().
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model._resetModel();
    initialize();
    // Update propagation into the simulation stays off while the window is built and is switched
    // back on only after the second update().
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase property is absent, getProperty returns null and new URL(null) throws
      // MalformedURLException. A malformed value throws the same exception. In both cases the
      // catch below leaves the user codebase unset and construction carries on.
      java.net.URL url = new java.net.URL(System.getProperty("jnlp.codebase"));
      setUserCodebase(url);
    }
    catch (Exception e) {
    }
    update();
    // Swing components must be created on the event dispatch thread. When the view is constructed
    // on another thread, invokeAndWait runs createControl there and blocks until it returns. If it
    // fails, the exception is printed and the constructor continues with whatever elements were
    // already added.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
      }
      catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); }
      catch (java.lang.InterruptedException exc) { exc.printStackTrace(); }
    }
    addElementsMenuEntries();
    // This second update() runs after every element exists, unlike the first one, which ran before
    // createControl.
    update();
    setUpdateSimulation(true);
    // These are the same 27 names, in the same order, that read(String), propagateValues,
    // blockVariable and reset handle. They are registered only after the window and its bindings
    // are complete.
    addListener("m");
    addListener("L");
    addListener("g");
    addListener("x0");
    addListener("y0");
    addListener("angle");
    addListener("theta");
    addListener("omega");
    addListener("alpha");
    addListener("x");
    addListener("y");
    addListener("t");
    addListener("dt");
    addListener("PE");
    addListener("KE");
    addListener("EMax");
    addListener("newEMax");
    addListener("stopwatchT");
    addListener("helpLabel");
    addListener("helpFlag");
    addListener("FT");
    addListener("Fg");
    addListener("Fgrad");
    addListener("Fgtan");
    addListener("showEnergyPlot");
    addListener("showPlot");
    addListener("showForces");
  }
  
  public void read() {
  }
  
  /**
   * Copies one variable from the view's value table into the matching model field. getDouble,
   * getString or getBoolean is chosen to fit the field's type, and propagation for that name is
   * then enabled again. The tests are separate ifs rather than else-ifs, but the names are all
   * distinct, so at most one branch runs. An unknown name, or null, matches nothing and leaves the
   * model unchanged.
   */
  public void read(String _name) {
    if ("m".equals(_name)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    // For example, if the view reports L as 0.7, this branch sets _model.L to 0.7 and makes L
    // eligible again for the next propagateValues.
    if ("L".equals(_name)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if ("g".equals(_name)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("x0".equals(_name)) {
      _model.x0 = getDouble("x0");
      __x0_canBeChanged__ = true;
    }
    if ("y0".equals(_name)) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if ("angle".equals(_name)) {
      _model.angle = getDouble("angle");
      __angle_canBeChanged__ = true;
    }
    if ("theta".equals(_name)) {
      _model.theta = getDouble("theta");
      __theta_canBeChanged__ = true;
    }
    if ("omega".equals(_name)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if ("alpha".equals(_name)) {
      _model.alpha = getDouble("alpha");
      __alpha_canBeChanged__ = true;
    }
    if ("x".equals(_name)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("PE".equals(_name)) {
      _model.PE = getDouble("PE");
      __PE_canBeChanged__ = true;
    }
    if ("KE".equals(_name)) {
      _model.KE = getDouble("KE");
      __KE_canBeChanged__ = true;
    }
    if ("EMax".equals(_name)) {
      _model.EMax = getDouble("EMax");
      __EMax_canBeChanged__ = true;
    }
    if ("newEMax".equals(_name)) {
      _model.newEMax = getDouble("newEMax");
      __newEMax_canBeChanged__ = true;
    }
    if ("stopwatchT".equals(_name)) {
      _model.stopwatchT = getDouble("stopwatchT");
      __stopwatchT_canBeChanged__ = true;
    }
    // helpLabel is the only text variable. The same value also supplies the caption of the
    // instructions button through "%helpLabel%".
    if ("helpLabel".equals(_name)) {
      _model.helpLabel = getString("helpLabel");
      __helpLabel_canBeChanged__ = true;
    }
    // helpFlag is bound to the visible property of helpBox, so the value read here decides whether
    // the help frame is shown.
    if ("helpFlag".equals(_name)) {
      _model.helpFlag = getBoolean("helpFlag");
      __helpFlag_canBeChanged__ = true;
    }
    if ("FT".equals(_name)) {
      _model.FT = getDouble("FT");
      __FT_canBeChanged__ = true;
    }
    if ("Fg".equals(_name)) {
      _model.Fg = getDouble("Fg");
      __Fg_canBeChanged__ = true;
    }
    if ("Fgrad".equals(_name)) {
      _model.Fgrad = getDouble("Fgrad");
      __Fgrad_canBeChanged__ = true;
    }
    if ("Fgtan".equals(_name)) {
      _model.Fgtan = getDouble("Fgtan");
      __Fgtan_canBeChanged__ = true;
    }
    // showEnergyPlot is both the PlotEnergy checkbox's variable and the visible property of
    // plottingFrame. Ticking the box therefore shows the energy window through this field.
    if ("showEnergyPlot".equals(_name)) {
      _model.showEnergyPlot = getBoolean("showEnergyPlot");
      __showEnergyPlot_canBeChanged__ = true;
    }
    // showPlot links the PlotMotion checkbox to the visibility of the MotionGraphs dialog in the
    // same way.
    if ("showPlot".equals(_name)) {
      _model.showPlot = getBoolean("showPlot");
      __showPlot_canBeChanged__ = true;
    }
    // showForces links the Forces checkbox to the visibility of the tension, gravity_tangential
    // and gravity_radial arrows.
    if ("showForces".equals(_name)) {
      _model.showForces = getBoolean("showForces");
      __showForces_canBeChanged__ = true;
    }
  }
  
  /**
   * Pushes model state out to the view. The playing and paused states are read from the simulation
   * on every call, with no flag, and _isPaused drives the two-state playpause button. Each model
   * field is then pushed only while its flag is true. A variable blocked by blockVariable
   * therefore keeps the value the view already holds instead of being overwritten by the model.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // For example, after blockVariable("m") the mass value is skipped here while L, g and the rest
    // still flow out. This lasts until read("m") or reset() sets the m flag back to true.
    if (__m_canBeChanged__) setValue("m", _model.m);
    if (__L_canBeChanged__) setValue("L", _model.L);
    if (__g_canBeChanged__) setValue("g", _model.g);
    if (__x0_canBeChanged__) setValue("x0", _model.x0);
    if (__y0_canBeChanged__) setValue("y0", _model.y0);
    if (__angle_canBeChanged__) setValue("angle", _model.angle);
    if (__theta_canBeChanged__) setValue("theta", _model.theta);
    if (__omega_canBeChanged__) setValue("omega", _model.omega);
    if (__alpha_canBeChanged__) setValue("alpha", _model.alpha);
    if (__x_canBeChanged__) setValue("x", _model.x);
    if (__y_canBeChanged__) setValue("y", _model.y);
    if (__t_canBeChanged__) setValue("t", _model.t);
    if (__dt_canBeChanged__) setValue("dt", _model.dt);
    if (__PE_canBeChanged__) setValue("PE", _model.PE);
    if (__KE_canBeChanged__) setValue("KE", _model.KE);
    if (__EMax_canBeChanged__) setValue("EMax", _model.EMax);
    if (__newEMax_canBeChanged__) setValue("newEMax", _model.newEMax);
    if (__stopwatchT_canBeChanged__) setValue("stopwatchT", _model.stopwatchT);
    if (__helpLabel_canBeChanged__) setValue("helpLabel", _model.helpLabel);
    if (__helpFlag_canBeChanged__) setValue("helpFlag", _model.helpFlag);
    if (__FT_canBeChanged__) setValue("FT", _model.FT);
    if (__Fg_canBeChanged__) setValue("Fg", _model.Fg);
    if (__Fgrad_canBeChanged__) setValue("Fgrad", _model.Fgrad);
    if (__Fgtan_canBeChanged__) setValue("Fgtan", _model.Fgtan);
    if (__showEnergyPlot_canBeChanged__) setValue("showEnergyPlot", _model.showEnergyPlot);
    if (__showPlot_canBeChanged__) setValue("showPlot", _model.showPlot);
    if (__showForces_canBeChanged__) setValue("showForces", _model.showForces);
  }
  
  /**
   * Clears the propagation flag for one name so that propagateValues stops pushing that model
   * field. Unknown names and null match nothing. Blocking a name that is already blocked has the
   * same effect as blocking it once.
   */
  public void blockVariable(String _name) {
    if ("m".equals(_name)) __m_canBeChanged__ = false;
    if ("L".equals(_name)) __L_canBeChanged__ = false;
    if ("g".equals(_name)) __g_canBeChanged__ = false;
    if ("x0".equals(_name)) __x0_canBeChanged__ = false;
    if ("y0".equals(_name)) __y0_canBeChanged__ = false;
    if ("angle".equals(_name)) __angle_canBeChanged__ = false;
    if ("theta".equals(_name)) __theta_canBeChanged__ = false;
    if ("omega".equals(_name)) __omega_canBeChanged__ = false;
    if ("alpha".equals(_name)) __alpha_canBeChanged__ = false;
    if ("x".equals(_name)) __x_canBeChanged__ = false;
    if ("y".equals(_name)) __y_canBeChanged__ = false;
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
    if ("PE".equals(_name)) __PE_canBeChanged__ = false;
    if ("KE".equals(_name)) __KE_canBeChanged__ = false;
    if ("EMax".equals(_name)) __EMax_canBeChanged__ = false;
    if ("newEMax".equals(_name)) __newEMax_canBeChanged__ = false;
    if ("stopwatchT".equals(_name)) __stopwatchT_canBeChanged__ = false;
    if ("helpLabel".equals(_name)) __helpLabel_canBeChanged__ = false;
    if ("helpFlag".equals(_name)) __helpFlag_canBeChanged__ = false;
    if ("FT".equals(_name)) __FT_canBeChanged__ = false;
    if ("Fg".equals(_name)) __Fg_canBeChanged__ = false;
    if ("Fgrad".equals(_name)) __Fgrad_canBeChanged__ = false;
    if ("Fgtan".equals(_name)) __Fgtan_canBeChanged__ = false;
    if ("showEnergyPlot".equals(_name)) __showEnergyPlot_canBeChanged__ = false;
    if ("showPlot".equals(_name)) __showPlot_canBeChanged__ = false;
    if ("showForces".equals(_name)) __showForces_canBeChanged__ = false;
  }
  
  /**
   * Creates every element with addElement, sets its properties by name, and stores the object
   * returned by getObject() in the matching public field. A property whose value is a model
   * variable name, such as variable "L" or visible "showPlot", binds the widget to that variable.
   * A value wrapped in percent signs names a model method or variable whose result is used instead
   * of a constant. Action strings call _model methods. Each element names as its parent an element
   * that was added earlier in this method.
   */
  private void createControl() {
    // This frame is invisible, 100 by 100, and marked waitForReset. It is added before MainWindow,
    // and no field keeps its handle.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // MainWindow uses a border layout: RightPanel is placed east, DrawingPanel in the centre and
    // LeftPanel west. Every element here, and every one below, sets _ejs_SecondAction_ to
    // updateAfterModelAction().
    MainWindow = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "MainWindow").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.MainWindow.title", "Pendulum")).setProperty("layout", "border").setProperty("visible", "true").setProperty("size", _simulation.translateString("View.MainWindow.size", "\"633,482\"")).getObject();
    RightPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "RightPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "MainWindow").setProperty("layout", "border").setProperty("size", _simulation.translateString("View.RightPanel.size", "\"180,320\"")).getObject();
    // The grid layout with one column and a row count of zero stacks the checkboxes, sliders, time
    // field and buttons vertically, in the order they are added below.
    ButtonsPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "ButtonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "RightPanel").setProperty("layout", "grid:0,1,0,0").setProperty("size", _simulation.translateString("View.ButtonsPanel.size", "\"140,485\"")).getObject();
    // The three checkboxes bind to showPlot, showEnergyPlot and showForces. Each starts
    // unselected, and reset() sets that starting state again.
    PlotMotion = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "PlotMotion").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "showPlot").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.PlotMotion.text", "\"Show motion graphs\"")).getObject();
    PlotEnergy = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "PlotEnergy").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "showEnergyPlot").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.PlotEnergy.text", "\"Show energy graphs\"")).getObject();
    Forces = (javax.swing.JCheckBox)addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "Forces").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "showForces").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.Forces.text", "Show forces")).getObject();
    // The length slider runs from 0.3 to 1.0 m. If the tick count includes both ends, 8 ticks put
    // a mark every 0.1 m, giving 0.3, 0.4 and so on up to 1.0. The action calls a model method
    // after L changes.
    length = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "length").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "L").setProperty("minimum", "0.3").setProperty("maximum", "1.0").setProperty("format", _simulation.translateString("View.length.format", "String length (in m) = 0.#")).setProperty("ticks", "8").setProperty("closest", "true").setProperty("action", "_model._method_for_length_action()").getObject();
    // The mass slider is bound to m and runs from 0.5 to 2.0 kg. If both ends are counted, 16
    // ticks give steps of (2.0 - 0.5) / 15 = 0.1 kg.
    mass2 = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "mass2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "m").setProperty("minimum", "0.5").setProperty("maximum", "2.0").setProperty("format", _simulation.translateString("View.mass2.format", "Mass (kg) = 0.#")).setProperty("ticks", "16").setProperty("closest", "true").setProperty("action", "_model._method_for_mass2_action()").getObject();
    // The g slider starts at 0, so a gravity of zero can be chosen. Across 0 to 20 N/kg, 101 ticks
    // give steps of 20 / 100 = 0.2 N/kg.
    g2 = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "g2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "g").setProperty("minimum", "0.0").setProperty("maximum", "20").setProperty("format", _simulation.translateString("View.g2.format", "g (N/kg) = 0.#")).setProperty("ticks", "101").setProperty("closest", "true").setProperty("action", "_model._method_for_g2_action()").getObject();
    // The angle slider is bound to angle in degrees, from 0 to 175. Its 36 ticks give steps of 175
    // / 35 = 5 degrees, and the format pattern shows whole numbers only.
    angle = (org.colos.ejs.library.control.swing.JSliderDouble)addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "angle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "angle").setProperty("minimum", "0.0").setProperty("maximum", "175").setProperty("format", _simulation.translateString("View.angle.format", "\"Initial angle (deg) = 0\"")).setProperty("ticks", "36").setProperty("closest", "true").setProperty("action", "_model._method_for_angle_action()").getObject();
    // This field is read-only and only displays t. With the 0.## pattern, a time of 1.234 s would
    // appear as "t (s) = 1.23".
    timedisplay = (javax.swing.JTextField)addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "timedisplay").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "t").setProperty("format", _simulation.translateString("View.timedisplay.format", "t (s) = 0.##")).setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16").getObject();
    // The button's two states follow _isPaused, which propagateValues refreshes on every call.
    // actionOn and actionOff call separate model methods, while both states use the same
    // blue-on-orange colours.
    playpause = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("variable", "_isPaused").setProperty("font", "Dialog,BOLD,16").setProperty("textOn", _simulation.translateString("View.playpause.textOn", "Play")).setProperty("actionOn", "_model._method_for_playpause_actionOn()").setProperty("foreground", "BLUE").setProperty("background", "ORANGE").setProperty("textOff", _simulation.translateString("View.playpause.textOff", "Pause")).setProperty("actionOff", "_model._method_for_playpause_actionOff()").setProperty("foregroundOff", "BLUE").setProperty("backgroundOff", "ORANGE").getObject();
    stepforward = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(), "stepforward").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("text", _simulation.translateString("View.stepforward.text", "Step Forward")).setProperty("action", "_model._method_for_stepforward_action()").setProperty("background", "ORANGE").setProperty("foreground", "BLUE").setProperty("font", "Dialog,BOLD,16").getObject();
    Reset = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(), "Reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("text", _simulation.translateString("View.Reset.text", "\"Reset Simulation\"")).setProperty("action", "_model._method_for_Reset_action()").setProperty("background", "BLACK").setProperty("foreground", "RED").setProperty("font", "Dialog,BOLD,16").getObject();
    // The caption comes from the model variable helpLabel through "%helpLabel%". reset()
    // re-applies only the colours and font for this button, so the caption keeps following that
    // variable.
    instructions = (javax.swing.JButton)addElement(new org.colos.ejs.library.control.swing.ControlButton(), "instructions").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "ButtonsPanel").setProperty("text", _simulation.translateString("View.instructions.text", "%helpLabel%")).setProperty("action", "_model._method_for_instructions_action()").setProperty("background", "BLUE").setProperty("foreground", "YELLOW").setProperty("font", "Dialog,BOLD,16").getObject();
    // Autoscaling is off, and x is fixed at -1.1 to 1.1 and y at -1.6 to 1.2. The scene keeps one
    // scale as the ball moves or the length slider changes.
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "MainWindow").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-1.1").setProperty("maximumX", "1.1").setProperty("minimumY", "-1.6").setProperty("maximumY", "1.2").getObject();
    // The string is a plain segment that starts at (x0, y0), the same point as support. Its extent
    // comes from two model methods rather than from stored fields.
    string = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "string").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x0").setProperty("y", "y0").setProperty("sizex", "%_model._method_for_string_sizex()%").setProperty("sizey", "%_model._method_for_string_sizey()%").setProperty("enabled", "true").setProperty("style", "SEGMENT").getObject();
    // The ball is drawn at the model's (x, y) and is enabled for interaction. Both pressing it and
    // its action call model methods, so any change made by the user goes through the model.
    Ball = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Ball").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "%_model._method_for_Ball_sizex()%").setProperty("sizey", "%_model._method_for_Ball_sizey()%").setProperty("enabled", "true").setProperty("pressaction", "_model._method_for_Ball_pressaction()").setProperty("action", "_model._method_for_Ball_action()").setProperty("style", "ELLIPSE").setProperty("color", "cyan").getObject();
    // The support marker is a fixed 0.05-unit red dot at (x0, y0). It is disabled, so it does not
    // respond to the mouse.
    support = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "support").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x0").setProperty("y", "y0").setProperty("sizex", "0.05").setProperty("sizey", "0.05").setProperty("enabled", "false").setProperty("color", "RED").getObject();
    // All three force arrows start at the ball's (x, y), are shown only while showForces is true,
    // and are disabled for interaction. Each arrow's size comes from a model method, and scale is
    // 0.05. If the scale multiplies the size, a force of 10 would be drawn 0.5 units long.
    tension = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "tension").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "%_model._method_for_tension_sizex()%").setProperty("sizey", "%_model._method_for_tension_sizey()%").setProperty("scalex", "0.05").setProperty("scaley", "0.05").setProperty("visible", "showForces").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "ARROW").setProperty("color", "BLUE").setProperty("secondaryColor", "BLUE").setProperty("stroke", "2").getObject();
    // The colours are blue for tension, red for the tangential part of gravity and magenta for the
    // radial part. This matches the help text, which names blue as tension.
    gravity_tangential = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "gravity_tangential").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "%_model._method_for_gravity_tangential_sizex()%").setProperty("sizey", "%_model._method_for_gravity_tangential_sizey()%").setProperty("scalex", "0.05").setProperty("scaley", "0.05").setProperty("visible", "showForces").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "ARROW").setProperty("color", "RED").setProperty("secondaryColor", "RED").setProperty("stroke", "2").getObject();
    gravity_radial = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "gravity_radial").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "%_model._method_for_gravity_radial_sizex()%").setProperty("sizey", "%_model._method_for_gravity_radial_sizey()%").setProperty("scalex", "0.05").setProperty("scaley", "0.05").setProperty("visible", "showForces").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "ARROW").setProperty("color", "MAGENTA").setProperty("secondaryColor", "MAGENTA").setProperty("stroke", "2").getObject();
    // LeftPanel holds the three vertical energy bars: PE to the west, KE in the centre and Etotal
    // to the east.
    LeftPanel = (javax.swing.JPanel)addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "LeftPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "MainWindow").setProperty("layout", "border").getObject();
    // The bar is bound to PE and runs from 0 to the model variable EMax, so the bar's full height
    // follows that variable. For example, with PE at 2.5 and EMax at 5 the bar is half full.
    PE = (org.colos.ejs.library.control.swing.JProgressBarDouble)addElement(new org.colos.ejs.library.control.swing.ControlBar(), "PE").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "LeftPanel").setProperty("variable", "PE").setProperty("minimum", "0.0").setProperty("maximum", "EMax").setProperty("format", _simulation.translateString("View.PE.format", "\"PE = 0.##\"")).setProperty("orientation", "VERTICAL").setProperty("size", _simulation.translateString("View.PE.size", "\"40,0\"")).setProperty("foreground", "BLUE").setProperty("font", "Arial,BOLD,13").getObject();
    KE = (org.colos.ejs.library.control.swing.JProgressBarDouble)addElement(new org.colos.ejs.library.control.swing.ControlBar(), "KE").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "LeftPanel").setProperty("variable", "KE").setProperty("minimum", "0.0").setProperty("maximum", "EMax").setProperty("format", _simulation.translateString("View.KE.format", "\"KE = 0.##\"")).setProperty("orientation", "VERTICAL").setProperty("size", _simulation.translateString("View.KE.size", "\"40,0\"")).setProperty("foreground", "RED").setProperty("font", "Arial,BOLD,13").getObject();
    // Unlike PE and KE, the total-energy bar takes its value from a model method rather than a
    // field. It shares the same 0 to EMax scale.
    Etotal = (org.colos.ejs.library.control.swing.JProgressBarDouble)addElement(new org.colos.ejs.library.control.swing.ControlBar(), "Etotal").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "LeftPanel").setProperty("variable", "%_model._method_for_Etotal_variable()%").setProperty("minimum", "0.0").setProperty("maximum", "EMax").setProperty("format", _simulation.translateString("View.Etotal.format", "\"Enet = 0.##\"")).setProperty("orientation", "VERTICAL").setProperty("size", _simulation.translateString("View.Etotal.size", "\"40,0\"")).setProperty("foreground", "MAGENTA").setProperty("font", "Arial,BOLD,13").getObject();
    // The dialog is shown only while showPlot is true. Its one-column grid stacks the position,
    // velocity and acceleration graphs in the order they are added.
    MotionGraphs = (javax.swing.JDialog)addElement(new org.colos.ejs.library.control.swing.ControlDialog(), "MotionGraphs").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.MotionGraphs.title", "Plot")).setProperty("layout", "grid:0,1,0,0").setProperty("visible", "showPlot").setProperty("location", "625,1").setProperty("size", _simulation.translateString("View.MotionGraphs.size", "\"388,608\"")).getObject();
    PositionGraph = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "PositionGraph").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "MotionGraphs").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumY", "0").setProperty("maximumY", "1").setProperty("title", _simulation.translateString("View.PositionGraph.title", "Angular position")).setProperty("titleX", _simulation.translateString("View.PositionGraph.titleX", "Time (s)")).setProperty("titleY", _simulation.translateString("View.PositionGraph.titleY", "Angle (radians)")).getObject();
    // Each trace plots against t and is limited to 300 points. It is connected, and norepeat is
    // set.
    Displacement = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "Displacement").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PositionGraph").setProperty("x", "t").setProperty("y", "theta").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").getObject();
    VelocityGraph = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "VelocityGraph").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "MotionGraphs").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumY", "0").setProperty("maximumY", "1").setProperty("title", _simulation.translateString("View.VelocityGraph.title", "Angular velocity")).setProperty("titleX", _simulation.translateString("View.VelocityGraph.titleX", "Time (s)")).setProperty("titleY", _simulation.translateString("View.VelocityGraph.titleY", "omega (rad/s)")).getObject();
    Velocity = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "Velocity").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "VelocityGraph").setProperty("x", "t").setProperty("y", "omega").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red").getObject();
    AccelerationGraph = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "AccelerationGraph").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "MotionGraphs").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumY", "0").setProperty("maximumY", "1").setProperty("title", _simulation.translateString("View.AccelerationGraph.title", "Angular acceleration")).setProperty("titleX", _simulation.translateString("View.AccelerationGraph.titleX", "Time (s)")).setProperty("titleY", _simulation.translateString("View.AccelerationGraph.titleY", "alpha in rad/s^2")).getObject();
    // The acceleration trace takes its y value from a model method instead of the alpha field that
    // propagateValues sends.
    Acceleration = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "Acceleration").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "AccelerationGraph").setProperty("x", "t").setProperty("y", "%_model._method_for_Acceleration_y()%").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE").getObject();
    // The energy window appears only while showEnergyPlot is true. It opens at screen position
    // 550,321.
    plottingFrame = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "plottingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.plottingFrame.title", "\"Energy\"")).setProperty("layout", "border").setProperty("visible", "showEnergyPlot").setProperty("location", "550,321").setProperty("size", _simulation.translateString("View.plottingFrame.size", "\"450,300\"")).getObject();
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "plottingFrame").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"Energy\"")).getObject();
    // The colours match the bars: KE in red, PE in blue and the total in magenta. Each trace is
    // drawn with a stroke width of 2.
    kinetic = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "kinetic").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "t").setProperty("y", "KE").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED").setProperty("stroke", "2").getObject();
    potential = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "potential").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "t").setProperty("y", "PE").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE").setProperty("stroke", "2").getObject();
    // The total-energy trace, like the Etotal bar, takes its y value from a model method.
    total = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "total").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("x", "t").setProperty("y", "%_model._method_for_total_y()%").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "MAGENTA").setProperty("stroke", "2").getObject();
    // The help frame's visibility follows helpFlag. Closing it runs a model method, and its labels
    // are stacked one per row in the order added.
    helpBox = (java.awt.Component)addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "helpBox").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.helpBox.title", "Help")).setProperty("layout", "grid:0,1,0,0").setProperty("visible", "helpFlag").setProperty("onClosing", "_model._method_for_helpBox_onClosing()").setProperty("location", "0,0").setProperty("size", _simulation.translateString("View.helpBox.size", "\"737,308\"")).getObject();
    text1 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text1.text", "\"Use the sliders to set the values of the length, mass, and initial angle.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    text2 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text2.text", "\"You can also change the acceleration due to gravity, simulating a pendulum on another planet.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    text3 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text3.text", "\"Motion graphs are graphs of angular position, angular velocity, and angular acceleration.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    text4 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text4").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text4.text", "\"You can also show graphs of the kinetic, potential, and total energy as a function of time.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    text5 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text5").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text5.text", "\"The bar graphs at the left also show the various energies.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    text6 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text6").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text6.text", "\"The Show forces button will superimpose a free-body diagram onto the pendulum.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    text6b = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text6b").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text6b.text", "\"The blue force is tension; the other two are components of the force of gravity.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    text7 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text7").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text7.text", "\"The Pause and Step Forward buttons are helpful when you're measuring the period.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    text8 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text8").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text8.text", "\"So is the readout of the time, in seconds.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
    // The last help label, text9, is added by a separate method after text8, so it is placed in
    // the final row of helpBox.
    createControl50();
  }
  
  /**
   * Called only from the end of createControl. It adds text9 with the same bold 14-point font as
   * the other help labels.
   */
  private void createControl50() {
    text9 = (javax.swing.JLabel)addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "text9").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "helpBox").setProperty("text", _simulation.translateString("View.text9.text", "\"Use the Reset Simulation button to go back to the initial settings of the simulation.\"")).setProperty("font", "Dialog,BOLD,14").getObject();
  }
  
  /**
   * Re-applies each element's constant property values, sets all 27 propagation flags true, then
   * calls super.reset(). Only literal values are set here. Properties bound to variables or model
   * methods are left to later updates; these include variable, x, y, visible, the EMax maximum,
   * the %-wrapped sizes and the instructions caption.
   */
  public void reset() {
    // MainWindow is made visible again along with its translated title.
    getElement("MainWindow").setProperty("title", _simulation.translateString("View.MainWindow.title", "Pendulum")).setProperty("visible", "true");
    getElement("RightPanel").setProperty("size", _simulation.translateString("View.RightPanel.size", "\"180,320\""));
    getElement("ButtonsPanel").setProperty("size", _simulation.translateString("View.ButtonsPanel.size", "\"140,485\""));
    // The three checkboxes return to unselected here. Their bound show variables are not changed
    // by this method.
    getElement("PlotMotion").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.PlotMotion.text", "\"Show motion graphs\""));
    getElement("PlotEnergy").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.PlotEnergy.text", "\"Show energy graphs\""));
    getElement("Forces").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.Forces.text", "Show forces"));
    getElement("length").setProperty("minimum", "0.3").setProperty("maximum", "1.0").setProperty("format", _simulation.translateString("View.length.format", "String length (in m) = 0.#")).setProperty("ticks", "8").setProperty("closest", "true");
    getElement("mass2").setProperty("minimum", "0.5").setProperty("maximum", "2.0").setProperty("format", _simulation.translateString("View.mass2.format", "Mass (kg) = 0.#")).setProperty("ticks", "16").setProperty("closest", "true");
    getElement("g2").setProperty("minimum", "0.0").setProperty("maximum", "20").setProperty("format", _simulation.translateString("View.g2.format", "g (N/kg) = 0.#")).setProperty("ticks", "101").setProperty("closest", "true");
    getElement("angle").setProperty("minimum", "0.0").setProperty("maximum", "175").setProperty("format", _simulation.translateString("View.angle.format", "\"Initial angle (deg) = 0\"")).setProperty("ticks", "36").setProperty("closest", "true");
    getElement("timedisplay").setProperty("format", _simulation.translateString("View.timedisplay.format", "t (s) = 0.##")).setProperty("editable", "false").setProperty("font", "Dialog,BOLD,16");
    getElement("playpause").setProperty("font", "Dialog,BOLD,16").setProperty("textOn", _simulation.translateString("View.playpause.textOn", "Play")).setProperty("foreground", "BLUE").setProperty("background", "ORANGE").setProperty("textOff", _simulation.translateString("View.playpause.textOff", "Pause")).setProperty("foregroundOff", "BLUE").setProperty("backgroundOff", "ORANGE");
    getElement("stepforward").setProperty("text", _simulation.translateString("View.stepforward.text", "Step Forward")).setProperty("background", "ORANGE").setProperty("foreground", "BLUE").setProperty("font", "Dialog,BOLD,16");
    getElement("Reset").setProperty("text", _simulation.translateString("View.Reset.text", "\"Reset Simulation\"")).setProperty("background", "BLACK").setProperty("foreground", "RED").setProperty("font", "Dialog,BOLD,16");
    getElement("instructions").setProperty("background", "BLUE").setProperty("foreground", "YELLOW").setProperty("font", "Dialog,BOLD,16");
    getElement("DrawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-1.1").setProperty("maximumX", "1.1").setProperty("minimumY", "-1.6").setProperty("maximumY", "1.2");
    // For the scene objects, only style, colour, enabled state and fixed sizes are restored. Their
    // positions stay bound to x0, y0, x and y.
    getElement("string").setProperty("enabled", "true").setProperty("style", "SEGMENT");
    getElement("Ball").setProperty("enabled", "true").setProperty("style", "ELLIPSE").setProperty("color", "cyan");
    getElement("support").setProperty("sizex", "0.05").setProperty("sizey", "0.05").setProperty("enabled", "false").setProperty("color", "RED");
    getElement("tension").setProperty("scalex", "0.05").setProperty("scaley", "0.05").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "ARROW").setProperty("color", "BLUE").setProperty("secondaryColor", "BLUE").setProperty("stroke", "2");
    getElement("gravity_tangential").setProperty("scalex", "0.05").setProperty("scaley", "0.05").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "ARROW").setProperty("color", "RED").setProperty("secondaryColor", "RED").setProperty("stroke", "2");
    getElement("gravity_radial").setProperty("scalex", "0.05").setProperty("scaley", "0.05").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("style", "ARROW").setProperty("color", "MAGENTA").setProperty("secondaryColor", "MAGENTA").setProperty("stroke", "2");
    getElement("LeftPanel");
    // Each energy bar gets back its minimum, format, orientation, size, colour and font. Its bound
    // value and EMax maximum are not set here.
    getElement("PE").setProperty("minimum", "0.0").setProperty("format", _simulation.translateString("View.PE.format", "\"PE = 0.##\"")).setProperty("orientation", "VERTICAL").setProperty("size", _simulation.translateString("View.PE.size", "\"40,0\"")).setProperty("foreground", "BLUE").setProperty("font", "Arial,BOLD,13");
    getElement("KE").setProperty("minimum", "0.0").setProperty("format", _simulation.translateString("View.KE.format", "\"KE = 0.##\"")).setProperty("orientation", "VERTICAL").setProperty("size", _simulation.translateString("View.KE.size", "\"40,0\"")).setProperty("foreground", "RED").setProperty("font", "Arial,BOLD,13");
    getElement("Etotal").setProperty("minimum", "0.0").setProperty("format", _simulation.translateString("View.Etotal.format", "\"Enet = 0.##\"")).setProperty("orientation", "VERTICAL").setProperty("size", _simulation.translateString("View.Etotal.size", "\"40,0\"")).setProperty("foreground", "MAGENTA").setProperty("font", "Arial,BOLD,13");
    getElement("MotionGraphs").setProperty("title", _simulation.translateString("View.MotionGraphs.title", "Plot"));
    getElement("PositionGraph").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumY", "0").setProperty("maximumY", "1").setProperty("title", _simulation.translateString("View.PositionGraph.title", "Angular position")).setProperty("titleX", _simulation.translateString("View.PositionGraph.titleX", "Time (s)")).setProperty("titleY", _simulation.translateString("View.PositionGraph.titleY", "Angle (radians)"));
    // The trace settings restored here are the 300-point limit, norepeat, connected and colour.
    // Their x and y bindings are not touched.
    getElement("Displacement").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true");
    getElement("VelocityGraph").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumY", "0").setProperty("maximumY", "1").setProperty("title", _simulation.translateString("View.VelocityGraph.title", "Angular velocity")).setProperty("titleX", _simulation.translateString("View.VelocityGraph.titleX", "Time (s)")).setProperty("titleY", _simulation.translateString("View.VelocityGraph.titleY", "omega (rad/s)"));
    getElement("Velocity").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red");
    getElement("AccelerationGraph").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumY", "0").setProperty("maximumY", "1").setProperty("title", _simulation.translateString("View.AccelerationGraph.title", "Angular acceleration")).setProperty("titleX", _simulation.translateString("View.AccelerationGraph.titleX", "Time (s)")).setProperty("titleY", _simulation.translateString("View.AccelerationGraph.titleY", "alpha in rad/s^2"));
    getElement("Acceleration").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE");
    getElement("plottingFrame").setProperty("title", _simulation.translateString("View.plottingFrame.title", "\"Energy\""));
    getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"Energy\""));
    getElement("kinetic").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "RED").setProperty("stroke", "2");
    getElement("potential").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "BLUE").setProperty("stroke", "2");
    getElement("total").setProperty("maxpoints", "300").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "MAGENTA").setProperty("stroke", "2");
    // Only the help frame's title is restored. Its visibility still follows helpFlag.
    getElement("helpBox").setProperty("title", _simulation.translateString("View.helpBox.title", "Help"));
    getElement("text1").setProperty("text", _simulation.translateString("View.text1.text", "\"Use the sliders to set the values of the length, mass, and initial angle.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text2").setProperty("text", _simulation.translateString("View.text2.text", "\"You can also change the acceleration due to gravity, simulating a pendulum on another planet.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text3").setProperty("text", _simulation.translateString("View.text3.text", "\"Motion graphs are graphs of angular position, angular velocity, and angular acceleration.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text4").setProperty("text", _simulation.translateString("View.text4.text", "\"You can also show graphs of the kinetic, potential, and total energy as a function of time.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text5").setProperty("text", _simulation.translateString("View.text5.text", "\"The bar graphs at the left also show the various energies.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text6").setProperty("text", _simulation.translateString("View.text6.text", "\"The Show forces button will superimpose a free-body diagram onto the pendulum.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text6b").setProperty("text", _simulation.translateString("View.text6b.text", "\"The blue force is tension; the other two are components of the force of gravity.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text7").setProperty("text", _simulation.translateString("View.text7.text", "\"The Pause and Step Forward buttons are helpful when you're measuring the period.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text8").setProperty("text", _simulation.translateString("View.text8.text", "\"So is the readout of the time, in seconds.\"")).setProperty("font", "Dialog,BOLD,14");
    getElement("text9").setProperty("text", _simulation.translateString("View.text9.text", "\"Use the Reset Simulation button to go back to the initial settings of the simulation.\"")).setProperty("font", "Dialog,BOLD,14");
    // Every flag is set true before super.reset(). Any propagation that happens afterwards then
    // covers every model variable, including any that blockVariable had blocked.
    __m_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __theta_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __alpha_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __PE_canBeChanged__ = true;
    __KE_canBeChanged__ = true;
    __EMax_canBeChanged__ = true;
    __newEMax_canBeChanged__ = true;
    __stopwatchT_canBeChanged__ = true;
    __helpLabel_canBeChanged__ = true;
    __helpFlag_canBeChanged__ = true;
    __FT_canBeChanged__ = true;
    __Fg_canBeChanged__ = true;
    __Fgrad_canBeChanged__ = true;
    __Fgtan_canBeChanged__ = true;
    __showEnergyPlot_canBeChanged__ = true;
    __showPlot_canBeChanged__ = true;
    __showForces_canBeChanged__ = true;
    super.reset();
  }
  
}
