import java.applet.Applet;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.vecmath.Matrix3f;
import javax.vecmath.Vector3d;

/** 
 * <b>WriteBehavior</b><p>
 * This simple behaviour reads the view transform every frame, extracts the
 * translation and rotation, and now and then prints the position.<p>
 * All that is needed  is a Viewtransformgroup for the view.
 */
public class WriteBehavior extends Behavior {
  /**
   * The applet is stored but never read here.
   */
  Applet applet;
  /**
   * Zero elapsed frames means waking on every frame. The condition must be re-armed at the end of
   * each call.
   */
  private WakeupCondition trigger =
    new WakeupOnElapsedFrames(0); // applies to every canvas
// viewTG of the canvas_
  TransformGroup viewTransf;
  Transform3D tr;
  Matrix3f m;
  Vector3d v;
  double[] pos;
  int first;
  public WriteBehavior( Applet _applet,
                              TransformGroup _viewTransf ) {
    applet = _applet;
    viewTransf = _viewTransf;

    tr=new Transform3D();
    v= new Vector3d();
    pos  = new double[3];
    m=new Matrix3f();

  }

  public void initialize() {
    wakeupOn( trigger );
  }
  public void processStimulus(Enumeration criteria) {
    //  Get the view transform

    viewTransf.getTransform(tr);

    // Translation
    tr.get(v);

    // Rotation matrix
    tr.get(m);

    // Only the translation is printed. The rotation read into m is not used.
    v.get(pos);

    // Print the position on roughly one frame in ten
    if(Math.random()<0.1){
      // Rounds each coordinate to three decimals. The output can still show float noise such as
      // 0.30000000000000004.
      System.out.println("X:"+0.001*Math.round(1000.0*pos[0])+
                         "Y:"+0.001*Math.round(1000.0*pos[1])+
                         "Z:"+0.001*Math.round(1000.0*pos[2]));

    }
    // Without re-arming, the behavior would run only once.
    wakeupOn( trigger );
  }


}//end class
