/*
 * Builds and configures the runtime for the pendulum model. The constructor links the model, the
 * simulation and a new view to each other, sets timing and autoplay, adds two description pages
 * and applies a locale. setViewLocale pushes translated titles, labels, formats and sizes into
 * named view elements before the base class finishes its own locale work. initMoodle adds a Moodle
 * connection only when the hosting applet supplies all six required parameters.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class pendulum_v2dSimulation extends Simulation {
  /**
   * Keeps the view built in the constructor under its concrete type, so setViewLocale can reach
   * its named elements without casting.
   */
  private pendulum_v2dView mMainView;

	/**
	 * _name and frame go straight to the view constructor; _isStandAlone only picks the order of
	 * the autoplay and reset calls below.
	 */
	public pendulum_v2dSimulation(pendulum_v2d _model, String _name, Frame frame, URL _codebase, boolean _isStandAlone) {
		videoUtil = new VideoUtilClass();
		// Reading a system property can throw, for example a SecurityException in a restricted
		// applet. Any exception falls back to not running under EJS, as does a missing or
		// non-"true" property.
		try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
		catch (Exception exc) { this.setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		// The model's _simulation field is set before the view is built, and one assignment chain
		// stores the new view in both the model and mMainView.
		_model._simulation = this;
		_model._view = mMainView = new pendulum_v2dView(this, _name, frame);
		setView(_model._view);
		// The main window is captured only when the model runs as an applet, under the same name
		// that getMainWindow returns.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"MainWindow");
		
		// Display runs at 25 frames per second; the model's own preference gives the number of
		// steps per frame.
		setFPS(25); 
		this.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());	
		// Both branches call the same two methods but in opposite order. A stand-alone run turns
		// autoplay off before resetting, while an embedded one resets first.
		if(_isStandAlone) {
			this.setAutoplay(false);
			this.reset();
		}
		else {
			this.reset();
			this.setAutoplay(false);
		}

		// Registers two description pages under the names the applet also uses for its HTML pages,
		// and rebuilds the description panel only after both are added.
		addDescriptionPage("Pendulum", 679, 297, true);
		addDescriptionPage("Activities", 679, 297, true);
		recreateDescriptionPanel();
		// An applet "locale" parameter takes precedence. With no applet, or an applet lacking that
		// parameter, the simulation's current locale item is set again, so a locale is applied on
		// every path.
		if (_model._getApplet() != null && _model._getApplet().getParameter("locale")!=null)
			this.setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
		else
			this.setLocaleItem(this.getLocaleItem(), false);
	}

	/**
	 * Lists the four windows the simulation manages, starting with the main window. Each call
	 * builds a new list, so a caller can change the result without affecting later calls.
	 */
	public List<String> getWindowsList() {
		List<String> res = new ArrayList<String>();
		res.add("MainWindow");
		res.add("MotionGraphs");
		res.add("plottingFrame");
		res.add("helpBox");
		return res;
	}
	
	/**
	 * Returns the same name used in captureWindow and as the first entry of getWindowsList.
	 */
	public String getMainWindow() { return "MainWindow"; }

	/**
	 * Each value comes from translateString with a key of the form View.<element>.<property> and
	 * an English default. Several defaults keep literal double quotes, such as the MainWindow size
	 * "\"633,482\"". Because setProperty returns the element, title and size calls chain on one
	 * line.
	 */
	protected void setViewLocale() {
		mMainView.getConfigurableElement("MainWindow").setProperty("title",translateString("View.MainWindow.title", "Pendulum")).setProperty("size",translateString("View.MainWindow.size", "\"633,482\""));
		mMainView.getConfigurableElement("RightPanel").setProperty("size",translateString("View.RightPanel.size", "\"180,320\""));
		mMainView.getConfigurableElement("ButtonsPanel").setProperty("size",translateString("View.ButtonsPanel.size", "\"140,485\""));
		mMainView.getConfigurableElement("PlotMotion").setProperty("text",translateString("View.PlotMotion.text", "\"Show motion graphs\""));
		mMainView.getConfigurableElement("PlotEnergy").setProperty("text",translateString("View.PlotEnergy.text", "\"Show energy graphs\""));
		mMainView.getConfigurableElement("Forces").setProperty("text",translateString("View.Forces.text", "Show forces"));
		mMainView.getConfigurableElement("length").setProperty("format",translateString("View.length.format", "String length (in m) = 0.#"));
		mMainView.getConfigurableElement("mass2").setProperty("format",translateString("View.mass2.format", "Mass (kg) = 0.#"));
		mMainView.getConfigurableElement("g2").setProperty("format",translateString("View.g2.format", "g (N/kg) = 0.#"));
		mMainView.getConfigurableElement("angle").setProperty("format",translateString("View.angle.format", "\"Initial angle (deg) = 0\""));
		mMainView.getConfigurableElement("timedisplay").setProperty("format",translateString("View.timedisplay.format", "t (s) = 0.##"));
		mMainView.getConfigurableElement("playpause").setProperty("textOn",translateString("View.playpause.textOn", "Play")).setProperty("textOff",translateString("View.playpause.textOff", "Pause"));
		mMainView.getConfigurableElement("stepforward").setProperty("text",translateString("View.stepforward.text", "Step Forward"));
		mMainView.getConfigurableElement("Reset").setProperty("text",translateString("View.Reset.text", "\"Reset Simulation\""));
		mMainView.getConfigurableElement("instructions");
		mMainView.getConfigurableElement("DrawingPanel");
		mMainView.getConfigurableElement("string");
		mMainView.getConfigurableElement("Ball");
		mMainView.getConfigurableElement("support");
		mMainView.getConfigurableElement("tension");
		mMainView.getConfigurableElement("gravity_tangential");
		mMainView.getConfigurableElement("gravity_radial");
		mMainView.getConfigurableElement("LeftPanel");
		// The three energy readouts share one pattern: a format plus the size "\"40,0\"", each
		// read from its own key.
		mMainView.getConfigurableElement("PE").setProperty("format",translateString("View.PE.format", "\"PE = 0.##\"")).setProperty("size",translateString("View.PE.size", "\"40,0\""));
		mMainView.getConfigurableElement("KE").setProperty("format",translateString("View.KE.format", "\"KE = 0.##\"")).setProperty("size",translateString("View.KE.size", "\"40,0\""));
		mMainView.getConfigurableElement("Etotal").setProperty("format",translateString("View.Etotal.format", "\"Enet = 0.##\"")).setProperty("size",translateString("View.Etotal.size", "\"40,0\""));
		mMainView.getConfigurableElement("MotionGraphs").setProperty("title",translateString("View.MotionGraphs.title", "Plot")).setProperty("size",translateString("View.MotionGraphs.size", "\"388,608\""));
		mMainView.getConfigurableElement("PositionGraph").setProperty("title",translateString("View.PositionGraph.title", "Angular position")).setProperty("titleX",translateString("View.PositionGraph.titleX", "Time (s)")).setProperty("titleY",translateString("View.PositionGraph.titleY", "Angle (radians)"));
		mMainView.getConfigurableElement("Displacement");
		mMainView.getConfigurableElement("VelocityGraph").setProperty("title",translateString("View.VelocityGraph.title", "Angular velocity")).setProperty("titleX",translateString("View.VelocityGraph.titleX", "Time (s)")).setProperty("titleY",translateString("View.VelocityGraph.titleY", "omega (rad/s)"));
		mMainView.getConfigurableElement("Velocity");
		mMainView.getConfigurableElement("AccelerationGraph").setProperty("title",translateString("View.AccelerationGraph.title", "Angular acceleration")).setProperty("titleX",translateString("View.AccelerationGraph.titleX", "Time (s)")).setProperty("titleY",translateString("View.AccelerationGraph.titleY", "alpha in rad/s^2"));
		mMainView.getConfigurableElement("Acceleration");
		mMainView.getConfigurableElement("plottingFrame").setProperty("title",translateString("View.plottingFrame.title", "\"Energy\"")).setProperty("size",translateString("View.plottingFrame.size", "\"450,300\""));
		mMainView.getConfigurableElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title", "\"Energy\""));
		mMainView.getConfigurableElement("kinetic");
		mMainView.getConfigurableElement("potential");
		mMainView.getConfigurableElement("total");
		mMainView.getConfigurableElement("helpBox").setProperty("title",translateString("View.helpBox.title", "Help")).setProperty("size",translateString("View.helpBox.size", "\"737,308\""));
		// Help box lines text1 through text9, plus text6b between text6 and text7, each read their
		// own key, so a translation can replace any single line.
		mMainView.getConfigurableElement("text1").setProperty("text",translateString("View.text1.text", "\"Use the sliders to set the values of the length, mass, and initial angle.\""));
		mMainView.getConfigurableElement("text2").setProperty("text",translateString("View.text2.text", "\"You can also change the acceleration due to gravity, simulating a pendulum on another planet.\""));
		mMainView.getConfigurableElement("text3").setProperty("text",translateString("View.text3.text", "\"Motion graphs are graphs of angular position, angular velocity, and angular acceleration.\""));
		mMainView.getConfigurableElement("text4").setProperty("text",translateString("View.text4.text", "\"You can also show graphs of the kinetic, potential, and total energy as a function of time.\""));
		mMainView.getConfigurableElement("text5").setProperty("text",translateString("View.text5.text", "\"The bar graphs at the left also show the various energies.\""));
		mMainView.getConfigurableElement("text6").setProperty("text",translateString("View.text6.text", "\"The Show forces button will superimpose a free-body diagram onto the pendulum.\""));
		mMainView.getConfigurableElement("text6b").setProperty("text",translateString("View.text6b.text", "\"The blue force is tension; the other two are components of the force of gravity.\""));
		mMainView.getConfigurableElement("text7").setProperty("text",translateString("View.text7.text", "\"The Pause and Step Forward buttons are helpful when you're measuring the period.\""));
		mMainView.getConfigurableElement("text8").setProperty("text",translateString("View.text8.text", "\"So is the readout of the time, in seconds.\""));
		mMainView.getConfigurableElement("text9").setProperty("text",translateString("View.text9.text", "\"Use the Reset Simulation button to go back to the initial settings of the simulation.\""));
		// The base class runs only after every element above has been configured.
		super.setViewLocale();
	}
	
	/**
	 * The base class supplies the applet; when it returns null, null is passed back and no
	 * connection is made.
	 */
	public LauncherApplet initMoodle() {
		LauncherApplet applet = super.initMoodle();
		if (applet == null) return applet;
		// All six parameters must be present. If any one is missing, for example username, the
		// applet is returned and the moodle field is left unchanged.
		if (applet.getParameter("moodle_upload_file")==null ||
				applet.getParameter("ejsapp_id") == null || applet.getParameter("user_id") == null ||
				applet.getParameter("context_id") == null || applet.getParameter("language") == null ||
				applet.getParameter("username") == null) return applet;
		moodle = new MoodleConnection(applet, this);
		return applet;
	}

} // End of class pendulum_v2dSimulation
