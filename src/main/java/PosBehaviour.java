/*
 * Reads the viewing platform's transform once every frame and now and then puts the camera
 * position, rounded to three decimals, into the applet's status bar. initialize arms the per-frame
 * wakeup, and processStimulus re-arms it after each run.
 */
import java.applet.Applet;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.vecmath.Matrix3f;
import javax.vecmath.Vector3d;

public class PosBehaviour extends Behavior
	{
	/** The Wakeup "Trigger" */
	private WakeupCondition trigger;
	Applet applet;
	TransformGroup viewTransf;
	Transform3D tr;
	Vector3d v ;
	double pos[] ;
	Matrix3f m;
	int first;

	public PosBehaviour(Applet _applet,TransformGroup _viewTransf)
		{
		// Zero elapsed frames means a wakeup on every frame.
		trigger = new WakeupOnElapsedFrames(0);
		applet=_applet;
		viewTransf=_viewTransf;
		tr=new Transform3D();
		v  = new Vector3d();
		pos  = new double[3];
		m = new Matrix3f();

		}// end constructor

	//initialization method
	public void initialize()
		{

		wakeupOn(trigger);

		}

	public void processStimulus(Enumeration criteria)
		{
		viewTransf.getTransform(tr);
		tr.get(v);
		tr.get(m);
		v.get(pos);


			// This runs on about one frame in ten. Coordinates are rounded with
			// round(1000*p)/1000, so 1.23456 gives 1235 and then 1.235.
			if(Math.random()<0.1)applet.showStatus("Programming and Copyright by Karl Berg. X:" + 0.001*Math.round( 1000*pos[0] )   +"Y:"+  0.001*Math.round( 1000*pos[1] )+"Z:"+  0.001*Math.round( 1000*pos[2] ) );

		// Without re-arming here, the behaviour would run only once.
		wakeupOn(trigger);

		}//end process




	} //end class
