/*
 * Launches the pendulum model as a browser applet. The static block switches off two optional tool
 * loaders before any instance exists. init registers resource search paths and the two HTML
 * description pages, then builds the model. Last, it asks the simulation to set up a Moodle
 * connection.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class pendulum_v2dApplet extends LauncherApplet {

	static {
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadExportTool = false;
	}

	@Override
	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/bu/duffy/shm/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/bu/duffy/shm/");
		ResourceLoader.addSearchPath("users/bu/duffy/shm/");		
		pendulum_v2d._addHtmlPageInfo("Pendulum", "_default_", "Pendulum", "./pendulum_v2d_Intro_1.html");
		pendulum_v2d._addHtmlPageInfo("Activities", "_default_", "Activities", "./pendulum_v2d_Intro_2.html");
		// Only the window name and parent frame differ between the branches; both fill _model,
		// _simulation and _view the same way.
		if (getParentFrame()!=null) {
			_model = new pendulum_v2d("MainWindow", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new pendulum_v2d(null, null, getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initMoodle();
	}

	public void _reset() {
		((pendulum_v2d)_model)._reset();
	}

	public void _initialize() {
		((pendulum_v2d)_model)._initialize();
	}

	public void stop() {
		_model.getSimulation().onExit();
	}

}
