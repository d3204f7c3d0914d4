/*
 * Configures a variant of the inherited scene: it sets four texture file names and a trance value
 * of 0.6, adds a fog whose colour and density animate, and adds a looping camera path, then opens
 * as a 756 by 756 window. addFog builds one ExponentialFog and hands it to a colour behaviour and
 * a density behaviour. Four looping Alpha timers that start at different times drive these
 * behaviours. fixnavigation moves the supplied view transform through 33 points on the Z axis with
 * a PositionPathInterpolator.
 */
import com.sun.j3d.utils.applet.MainFrame;

import javax.media.j3d.Alpha;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.Interpolator;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3f;

public class ShamansJourney2 extends ShamansJourney {

    /**
     * Only assigns the four inherited texture name fields; no image is loaded here.
     */
    @Override
    protected void setTexture()
    {TextureName = "psychb.jpg";
    TextureName2 = "swirly.jpg";
    TextureName3 = "sonic_ripple.jpg";
    TextureName4 = "stone_fractal.jpg";
    }

    @Override
    protected void setTrance()
    {
    trance = 0.6f;
    }


  @Override
  public void addFog(Transform3D t3d, BranchGroup objRoot,BoundingSphere BigBounds, long fogSpeed) {   // FOG

         // The fog node sits under its own TransformGroup built from t3d, while the two behaviours
         // below are attached straight to objRoot.
         TransformGroup TGfog = new TransformGroup(t3d);
         objRoot.addChild(TGfog);
        // Creates a fog object and adds it to the scene.
        ExponentialFog superFog = new ExponentialFog(0.1f, 0.2f, 0.95f, 0.5f);

        // The fog starts with colour (0.1, 0.2, 0.95) and density 0.5, and only affects geometry
        // inside BigBounds.
        superFog.setInfluencingBounds(BigBounds);
        TGfog.addChild(superFog);
        // Both write capabilities must be set before the branch goes live, or the behaviours
        // cannot change density or colour at run time.
        superFog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
        superFog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);

        // ** Change in color of fog **
         Alpha _Alpha1 = new Alpha(-1,Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,0,0,
                               fogSpeed,fogSpeed/2,0,
                               fogSpeed,fogSpeed/2,0);
         // Every Alpha here loops forever (-1), rising over fogSpeed ms and falling over fogSpeed
         // ms with ramps of half that, so one cycle lasts 2*fogSpeed. Only the trigger time
         // differs: with fogSpeed 4000 the three colour alphas start at 0, 2000 and 4000 ms,
         // keeping them out of step, and the density alpha starts at a fixed 2000 ms.
         Alpha _Alpha2 = new Alpha(-1,Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,fogSpeed/2,0,
                               fogSpeed,fogSpeed/2,0,
                               fogSpeed,fogSpeed/2,0);
         Alpha _Alpha3 = new Alpha(-1,Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,fogSpeed,0,
                               fogSpeed,fogSpeed/2,0,
                               fogSpeed,fogSpeed/2,0);
        //** Change in density **
         Alpha _Alpha4 = new Alpha(-1,Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,2000,0,
                               fogSpeed,fogSpeed/2,0,
                               fogSpeed,fogSpeed/2,0);

        // Scheduling bounds are required; a behaviour without them is never woken.
        FogColorBehaviour fBehav = new FogColorBehaviour(superFog,_Alpha1, _Alpha2, _Alpha3);
        fBehav.setSchedulingBounds(BigBounds);

        objRoot.addChild(fBehav);

        FogDensityBehaviour fBehav2 = new FogDensityBehaviour(superFog,_Alpha4);
        // Limits the density used by the density behaviour to 0.421, below the fog's starting
        // density of 0.5.
        fBehav2.setmaxDensity(0.421f);
        fBehav2.setSchedulingBounds(BigBounds);

        objRoot.addChild(fBehav2);

    }

  @Override
  public void fixnavigation(BranchGroup scene, TransformGroup viewTransf)
    {
    // Moves the view back and forth along the Z axis over time
    int speed = 765000;

    // Loops forever with a single 765000 ms rise, so one pass along the path takes 12.75 minutes
    // and then restarts at the first point.
    Alpha slowAlpha = new Alpha(-1, speed);

    int length = 33;
    // With factor 1 the z values below are used as written, between 35 and 385.
    factor = 1f;

    boolean changeview = true;

    if (changeview)
    {

    Transform3D realY = new Transform3D();

    // Here you edit the X Y Z coordinates for your navigation ROAD!
     Point3f[] points = new Point3f[length];
     int d = 49;
     int de = 50;
    // Each point keeps x = -0.027 and y = 0, so the view only slides along Z, sweeping between 35
    // and 385 several times per cycle. Points 0 and 32 are both at 385, so the restart has no
    // jump.
    points[2] = new Point3f(-0.027f,0.0f,factor*275.0f);
    points[1] = new Point3f(-0.027f,0.0f,factor*335.0f);
    points[0] = new Point3f(-0.027f,0.0f,factor*385.0f);
    points[3] = new Point3f(-0.027f,0.0f,factor*220.0f);
    points[4] = new Point3f(-0.027f,0.0f,factor*170.0f);
    points[5] = new Point3f(-0.027f,0.0f,factor*120.0f);
    points[6] = new Point3f(-0.027f,0.0f,factor*70.0f);
    points[7] = new Point3f(-0.027f,0.0f,factor*35.0f);
    points[8] = new Point3f(-0.027f,0.0f,factor*85.0f);
    points[9] = new Point3f(-0.027f,0.0f,factor*155.0f);
    points[10] = new Point3f(-0.027f,0.0f,factor*215.0f);
    points[11] = new Point3f(-0.027f,0.0f,factor*295.0f);
    points[12] = new Point3f(-0.027f,0.0f,factor*385.0f);
    points[13] = new Point3f(-0.027f,0.0f,factor*300.0f);
    points[14] = new Point3f(-0.027f,0.0f,factor*200.0f);
    points[15] = new Point3f(-0.027f,0.0f,factor*100.0f);
    points[16] = new Point3f(-0.027f,0.0f,factor*35.0f);
    points[17] = new Point3f(-0.027f,0.0f,factor*138.0f);
    points[18] = new Point3f(-0.027f,0.0f,factor*235.0f);
    points[19] = new Point3f(-0.027f,0.0f,factor*305.0f);
    points[20] = new Point3f(-0.027f,0.0f,factor*385.0f);
    points[21] = new Point3f(-0.027f,0.0f,factor*35.0f);
    points[22] = new Point3f(-0.027f,0.0f,factor*385.0f);
    points[23] = new Point3f(-0.027f,0.0f,factor*35.0f);
    points[24] = new Point3f(-0.027f,0.0f,factor*385.0f);
    points[25] = new Point3f(-0.027f,0.0f,factor*320.0f);
    points[26] = new Point3f(-0.027f,0.0f,factor*270.0f);
    points[27] = new Point3f(-0.027f,0.0f,factor*220.0f);
    points[28] = new Point3f(-0.027f,0.0f,factor*170.0f);
    points[29] = new Point3f(-0.027f,0.0f,factor*120.0f);
    points[30] = new Point3f(-0.027f,0.0f,factor*65.0f);
    points[31] = new Point3f(-0.027f,0.0f,factor*35.0f);
    points[32] = new Point3f(-0.027f,0.0f,factor*385.0f);

    float[] knots = new float[length];
        // Knots must start at 0, end at 1 and increase. Interior knots are i*0.031, e.g. i = 16
        // gives 0.496 and i = 31 gives 0.961. So each segment lasts about 23.7 s of the 765 s
        // cycle and the last one, 0.039 wide, about 29.8 s.
        for (int i = 0; i < length; i++)
        {
            if (i == length -1)
            knots[i] = 1.0f;
            else if (i == 0)
            knots[i] = 0.0f;
            else
            knots[i] = (float)(i*0.031);
        }


    // realY is the identity, so each path point becomes the translation written into viewTransf,
    // replacing its whole transform; viewTransf must allow transform writes once live.
    Interpolator ROTview = new PositionPathInterpolator(slowAlpha,
                                             viewTransf,
                                             realY, knots,
                                             points);


     TransformGroup TGL = new TransformGroup();
         TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
         scene.addChild(TGL);

   // BigBounds here is a field, not the parameter passed to addFog.
   ROTview.setSchedulingBounds(BigBounds);
   scene.addChild(ROTview);
    }
 }


 public static void main(String[] argv) {

       // MainFrame hosts the applet in a 756 by 756 pixel window and runs its init and start.
       new MainFrame(new ShamansJourney2(), 756, 756);

    }

  }
