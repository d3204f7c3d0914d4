/*
 * Builds and runs a Java 3D scene in which the camera travels an endlessly looping path over a
 * flat ground slab, past objects from the TrippMount classes. The constructor creates the canvas
 * and SimpleUniverse and stores the universe in u before it calls createSceneGraph, because
 * fixnavigation reads the field u rather than a parameter. createSceneGraph places each object
 * under its own translated TransformGroup; the spinning ones get a second group driven by a Y-axis
 * RotationInterpolator. It then sets the background and the start view, calls fixnavigation to
 * attach the camera path and a PosBehaviour, adds the ground box and compiles the branch. Every
 * rotator shares one 60-second Alpha, so all spinning objects turn in step.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Interpolator;
import javax.media.j3d.Material;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;


/**
 * An Applet, so it can run embedded or, through main, inside a MainFrame window; its two fields
 * carry state from the constructor into the scene-building methods.
 */
public class ChrystalRide extends Applet
{
    /**
     * Assigned in the constructor and read by fixnavigation to reach the view platform transform;
     * if createSceneGraph ran before this was set, fixnavigation would throw NullPointerException.
     */
    SimpleUniverse u;  
    /**
     * Scheduling volume for the camera behaviours, assigned in fixnavigation; createSceneGraph
     * declares a local with the same name and a larger radius, which hides this field inside that
     * method.
     */
    BoundingSphere BigBounds;

    /**
     * Attaches the camera motion: a PosBehaviour and a PositionPathInterpolator, both on the view
     * platform's transform, with the interpolator moving the eye through the waypoints on an
     * endless loop. It reads the field u, so the universe must exist first, and it adds nodes to
     * scene, so it must run before scene is compiled.
     */
    public void fixnavigation(BranchGroup scene)
    {
    // Milliseconds for one lap of the whole path: 500000 ms is 8 minutes 20 seconds per lap.
    int speed = 500000; 
    // Sizes both p1s and knots; PositionPathInterpolator needs one knot per position, so the two
    // arrays must stay the same length.
    int length = 36;
    // Radius 10000 around the origin; the farthest waypoint, (203, 1.5, -151), is only about 253
    // away, so the viewer stays inside these bounds for the whole ride.
    BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0); 
    // Loop count -1 repeats forever, with alpha rising from 0 to 1 over speed milliseconds each
    // loop, so after each lap the path starts again at p1s[0].
    Alpha alphaViewPlatform = new Alpha(-1,speed); 
    TransformGroup viewtrans4 = u.getViewingPlatform().getViewPlatformTransform();    
    PosBehaviour PBehav = new PosBehaviour(this, viewtrans4);
    // A Java 3D behaviour with no scheduling bounds is never activated, so the bounds must be set
    // for PosBehaviour to run at all.
    PBehav.setSchedulingBounds(BigBounds);
    scene.addChild(PBehav); 
    
        boolean changeview = true;
        if (changeview)        
            {
            // Identity axis transform, so the waypoints are used as plain positions in the target
            // group's frame, and each frame the interpolator writes a pure translation with no
            // rotation.
            Transform3D  ryaxis = new Transform3D();          
            Point3f[] p1s = new Point3f[length];
            int d=49;
            int de=50;
            // Start of the lap; p1s[35] repeats this point so each lap ends where the next begins
            // and the loop has no jump.
            p1s[0] = new Point3f(-69, 10 , -32);
            p1s[1] = new Point3f(1, 10 , 22);
            p1s[2] = new Point3f(16, 10 , -11);
           p1s[3] = new Point3f(-17, 10 , -18);
            p1s[4] = new Point3f(12, 10, -9);
            p1s[5] = new Point3f(-21, 10 , 15);
            p1s[6] = new Point3f(12, 10 , 15);
            p1s[7] = new Point3f(0, 12 , 123);
            p1s[8] = new Point3f(6, 10 , 109);
            // Entries 8 to 10 drop from height 10 to 1.5 and climb back at the same x and z, a dip
            // in place; entry 20 and entries 26 to 28 also bring the eye down to 1.5.
            p1s[9] = new Point3f(6, 1.5f , 109);
            p1s[10] = new Point3f(6, 10 , 109);
            p1s[11] = new Point3f(-44, 10 , 34);
            p1s[12] = new Point3f(33, 10 , 41);
            p1s[13] = new Point3f(40, 12 , 5);
            p1s[14] = new Point3f(65, 10 , 42);
            p1s[15] = new Point3f(-44, 10 , 108);
            p1s[16] = new Point3f(-70, 9 , 89);
            p1s[17] = new Point3f(-140, 8 , 79);
            p1s[18] = new Point3f(-143, 10 , 74);
            p1s[19] = new Point3f(-71, 10 , -31);
            p1s[20] = new Point3f(-71, 1.5f , -31);
            p1s[21] = new Point3f(-84, 10 , 33);
            p1s[22] = new Point3f(-123, 12 , 116);
            p1s[23] = new Point3f(-74, 10 , 33);
            p1s[24] = new Point3f(-113, 12 , 90);
            p1s[25] = new Point3f(89, 10 , -121);
            p1s[26] = new Point3f(203, 1.5f , -151);
            p1s[27] = new Point3f(143, 1.5f , -162);
            p1s[28] = new Point3f(77, 1.5f , -158);
            
            // Entries 29 to 34 zigzag between z = 120 and z = 30 around x = -80 to -110; after
            // entry 34 the path makes its longest leg back to the start.
            p1s[29] = new Point3f(-170, 10 , 120);
            p1s[30] = new Point3f(-80, 10 , 100);
            p1s[31] = new Point3f(-100, 10 , 30);
            p1s[32] = new Point3f(-94, 10 , 120);
            p1s[33] = new Point3f(-110, 10 , 30);
            p1s[34] = new Point3f(-100, 10 , 120);

            // fixpoint again          
           p1s[35] = new Point3f(-69, 10 , -32);

            // Each knot is the alpha fraction at which the matching waypoint is reached; the
            // values must start at 0, end at 1 and keep increasing, and the branches below force
            // the first and last values.
            float knots[] = new float[length];
            for(int i=0; i<length; i++)  
           
                {
                // With length 36: knots[1] = 0.0277 and knots[34] = 34 * 0.0277 = 0.9418, and
                // knots[35] is forced to 1. The first 34 legs each take about 0.0277 * 500000 =
                // 13850 ms; the last takes 0.0582 * 500000 = 29100 ms. If length went past 38,
                // (length - 2) * 0.0277 would exceed 1 and the knots would no longer increase up
                // to the final 1.
                if (i == length-1 ) knots[i] = 1;
                else
                    {
                    if (i == 0 ) knots[i] = 0;
                    else
                    knots[i] = (float) (i*0.0277);
                    }
                }

         // On each frame it runs, it interpolates between neighbouring waypoints by the current
         // alpha and writes the result into viewtrans4, moving the camera in straight legs.
         Interpolator  ROTview = 
                new PositionPathInterpolator
                (alphaViewPlatform, viewtrans4, ryaxis, knots, p1s);
          
                TransformGroup TGL = new TransformGroup();   
                TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE); 
                scene.addChild(TGL);               
                // Without these bounds the interpolator never activates and the camera stays at
                // the start pose set in createSceneGraph.
                ROTview.setSchedulingBounds(BigBounds);    
                scene.addChild(ROTview);
                
           
            }
        }
   
	
/**
 * Builds the whole content branch and returns it compiled, ready for addBranchGraph. Each object
 * is placed by writing its offset into the shared translate vector and enkelflytt transform and
 * copying that into a new TransformGroup. Each setTransform must therefore happen before translate
 * is overwritten for the next object.
 */
public BranchGroup createSceneGraph(SimpleUniverse u) 
{
BranchGroup objRoot = new BranchGroup();

View view = u.getViewer().getView();
// Sets the far clipping plane to 20, so geometry farther than about 20 units from the eye is
// clipped and only the nearby part of the scene is drawn at a time.
view.setBackClipDistance(20);
	
// The view platform transform that fixnavigation animates; here it gets the start pose and is
// handed to the PosBehaviour objects created in the third loop.
TransformGroup viewtrans2 = u.getViewingPlatform().getViewPlatformTransform();	    
Transform3D  ryaxis = new Transform3D();
// Loops forever with a 60000 ms period, so each RotationInterpolator that uses it turns its object
// once per minute, all in phase.
Alpha rotationAlpha =new Alpha(-1,60000);
BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
Vector3f translate = new Vector3f();
// Reused for every placement; it starts as identity and only its translation is ever set, so each
// group gets a pure offset with no rotation or scale.
Transform3D enkelflytt = new Transform3D();
       
	
// Spinning objects use two groups: objtrans holds the fixed offset, and its child objSpin is
// rewritten by the rotator, so the object turns in place about its own vertical axis instead of
// circling the world origin.
TransformGroup objSpin3 = new TransformGroup();			
TransformGroup objtrans3 = new TransformGroup();	
translate.set(70.0f,0.0f,0.0f); 
enkelflytt.setTranslation(translate);
objtrans3.setTransform(enkelflytt);		
// Must be set before the branch is compiled or made live, because the rotator writes this group's
// transform every frame and Java 3D refuses that write without the capability.
objSpin3.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans3.addChild(objSpin3);
objSpin3.addChild( new TrippMountPsych1 ());		
objRoot.addChild(objtrans3);
// The angle runs from 0 to 2π, so one alpha period is exactly one full turn about the Y
// axis.
RotationInterpolator rotator3 = new RotationInterpolator(rotationAlpha,objSpin3,ryaxis,0.0f,(float) Math.PI*2.0f);	
// Like every behaviour here, the rotator stays idle until it is given scheduling bounds.
rotator3.setSchedulingBounds(bounds);
objSpin3.addChild( rotator3);	
	

TransformGroup objSpin4 = new TransformGroup();			
TransformGroup objtrans4 = new TransformGroup();	
translate.set(-8.0f,0.0f,10.0f); 
enkelflytt.setTranslation(translate);
objtrans4.setTransform(enkelflytt);		
objSpin4.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans4.addChild(objSpin4);
objSpin4.addChild( new TrippMountPsych4());		
objRoot.addChild(objtrans4);
RotationInterpolator rotator4 = new RotationInterpolator(rotationAlpha,objSpin4,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator4.setSchedulingBounds(bounds);
objSpin4.addChild( rotator4);


TransformGroup objSpin5 = new TransformGroup();			
TransformGroup objtrans5 = new TransformGroup();	
translate.set(15.0f,0.0f,-18.0f); 
enkelflytt.setTranslation(translate);
objtrans5.setTransform(enkelflytt);		
objSpin5.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans5.addChild(objSpin5);
objSpin5.addChild( new TrippMountPsych2());		
objRoot.addChild(objtrans5);
RotationInterpolator rotator5 = new RotationInterpolator(rotationAlpha,objSpin5,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator5.setSchedulingBounds(bounds);
objSpin5.addChild( rotator5);


// Static objects need only one group, because nothing rewrites their transform after compile.
TransformGroup objtransPS1 = new TransformGroup();		
translate.set( 2.0f, 0.0f, -33f);
enkelflytt.setTranslation(translate);
objtransPS1.setTransform(enkelflytt);		
objtransPS1.addChild(new TrippMountPsych5	());		
objRoot.addChild(objtransPS1);

TransformGroup objtransPS2= new TransformGroup();		
translate.set( -12f, 0.0f, -33f);
enkelflytt.setTranslation(translate);
objtransPS2.setTransform(enkelflytt);		
objtransPS2.addChild(new TrippMountPsych6      ());		
objRoot.addChild(objtransPS2);

TransformGroup objtransPS3= new TransformGroup();
translate.set( -12f, 0.0f, -60f);
enkelflytt.setTranslation(translate);
objtransPS3.setTransform(enkelflytt);		
objtransPS3.addChild(new TrippMountPsych7());		
objRoot.addChild(objtransPS3);

TransformGroup objtransPS4 = new TransformGroup();		
translate.set( 2f, 0.0f, -60f);
enkelflytt.setTranslation(translate);
objtransPS4.setTransform(enkelflytt);		
objtransPS4.addChild(new TrippMountPsych8());		
objRoot.addChild(objtransPS4);

TransformGroup objtransPS5 = new TransformGroup();		
translate.set( -12f, 0.0f, -85f);
enkelflytt.setTranslation(translate);
objtransPS5.setTransform(enkelflytt);		
objtransPS5.addChild(new TrippMountPsych9());		
objRoot.addChild(objtransPS5);

TransformGroup objtransPS6= new TransformGroup();		
translate.set( 2f, 0.0f, -85f);
enkelflytt.setTranslation(translate);
objtransPS6.setTransform(enkelflytt);		
objtransPS6.addChild(new TrippMountPsych10());		
objRoot.addChild(objtransPS6);

TransformGroup objtransPS7= new TransformGroup();		
translate.set( -12f, 0.0f, -100f);
enkelflytt.setTranslation(translate);
objtransPS7.setTransform(enkelflytt);		
objRoot.addChild(objtransPS7);

TransformGroup objtransPS8= new TransformGroup();		
translate.set( 2f, 0.0f, -100f);
enkelflytt.setTranslation(translate);
objtransPS8.setTransform(enkelflytt);		
objtransPS8.addChild(new TrippMountPsych12());		
objRoot.addChild(objtransPS8);

// The R groups form a grid: columns at x = -100, -130 and -160 with z = 60, 40, 20 and 0, and a
// shorter column at x = -190 with z = 40, 20 and 0.
TransformGroup objtransR1 = new TransformGroup();		
translate.set( -100f, 0.0f, 60f);
enkelflytt.setTranslation(translate);
objtransR1.setTransform(enkelflytt);		
objtransR1.addChild(new TrippMountRand());		
objRoot.addChild(objtransR1);

TransformGroup objtransR2 = new TransformGroup();		
translate.set( -100f, 0.0f, 40f);
enkelflytt.setTranslation(translate);
objtransR2.setTransform(enkelflytt);		
objtransR2.addChild(new TrippMountRand());		
objRoot.addChild(objtransR2);

TransformGroup objtransR3 = new TransformGroup();		
translate.set( -100f, 0.0f, 20f);
enkelflytt.setTranslation(translate);
objtransR3.setTransform(enkelflytt);		
objtransR3.addChild(new TrippMountRand());		
objRoot.addChild(objtransR3);

TransformGroup objtransR4 = new TransformGroup();		
translate.set( -100f, 0.0f, 0f);
enkelflytt.setTranslation(translate);
objtransR4.setTransform(enkelflytt);		
objtransR4.addChild(new TrippMountRand());		
objRoot.addChild(objtransR4);



TransformGroup objtransR5= new TransformGroup();		
translate.set( -130f, 0.0f, 60f);
enkelflytt.setTranslation(translate);
objtransR5.setTransform(enkelflytt);		
objtransR5.addChild(new TrippMountRan11());		
objRoot.addChild(objtransR5);

TransformGroup objtransR6= new TransformGroup();		
translate.set( -130f, 0.0f, 40f);
enkelflytt.setTranslation(translate);
objtransR6.setTransform(enkelflytt);		
objtransR6.addChild(new TrippMountRan12());		
objRoot.addChild(objtransR6);

TransformGroup objtransR7= new TransformGroup();		
translate.set( -130f, 0.0f, 20f);
enkelflytt.setTranslation(translate);
objtransR7.setTransform(enkelflytt);		
objtransR7.addChild(new TrippMountRan13());		
objRoot.addChild(objtransR7);

TransformGroup objtransR8 = new TransformGroup();		
translate.set( -130f, 0.0f, 0f);
enkelflytt.setTranslation(translate);
objtransR8.setTransform(enkelflytt);		
objtransR8.addChild(new TrippMountRan14());		
objRoot.addChild(objtransR8);

TransformGroup objtransR9= new TransformGroup();		
translate.set( -160f, 0.0f, 60f);
enkelflytt.setTranslation(translate);
objtransR9.setTransform(enkelflytt);		
objtransR9.addChild(new TrippMountRan2());		
objRoot.addChild(objtransR9);

TransformGroup objtransR10= new TransformGroup();		
translate.set( -160f, 0.0f, 40f);
enkelflytt.setTranslation(translate);
objtransR10.setTransform(enkelflytt);		
objtransR10.addChild(new TrippMountRan2());		
objRoot.addChild(objtransR10);

TransformGroup objtransR11= new TransformGroup();		
translate.set( -160f, 0.0f, 20f);
enkelflytt.setTranslation(translate);
objtransR11.setTransform(enkelflytt);		
objtransR11.addChild(new TrippMountRan3());		
objRoot.addChild(objtransR11);

TransformGroup objtransR12 = new TransformGroup();		
translate.set( -160f, 0.0f, 0f);
enkelflytt.setTranslation(translate);
objtransR12.setTransform(enkelflytt);		
objtransR12.addChild(new TrippMountRan3());		
objRoot.addChild(objtransR12);

TransformGroup objtransR13 = new TransformGroup();		
translate.set( -190f, 0.0f, 40f);
enkelflytt.setTranslation(translate);
objtransR13.setTransform(enkelflytt);		
objtransR13.addChild(new TrippMountRanPR1());		
objRoot.addChild(objtransR13);

TransformGroup objtransR14= new TransformGroup();		
translate.set( -190f, 0.0f, 20f);
enkelflytt.setTranslation(translate);
objtransR14.setTransform(enkelflytt);		
objtransR14.addChild(new TrippMountRanPR2());		
objRoot.addChild(objtransR14);

TransformGroup objtransR15 = new TransformGroup();		
translate.set( -190f, 0.0f, 0f);
enkelflytt.setTranslation(translate);
objtransR15.setTransform(enkelflytt);		
objtransR15.addChild(new TrippMountRanPR3());		
objRoot.addChild(objtransR15);


// Row of ten at z = -150, with x stepping by 40 from -200 (i = 0) to 160 (i = 9); across the row
// the fourth constructor argument falls from 12 to 3 and the last rises from 0 to 9.
for (int i=0; i<10;i++)
    {
    TransformGroup objtransB = new TransformGroup();		
    translate.set( -200f+40*i, 0.0f, -150f);
    enkelflytt.setTranslation(translate);
    objtransB.setTransform(enkelflytt);		
    objtransB.addChild(new TrippMount(3600, 2, 36, 12-i, 2, 0.8, i));		
    objRoot.addChild(objtransB); 
    }
    
// Second row at z = -180 with the same x spacing; here the second argument runs from 0 to 9 and
// the last from 15 down to 6.
for (int i=0; i<10;i++)
    {
    TransformGroup objtransB = new TransformGroup();		
    translate.set( -200f+40*i, 0.0f, -180f);
    enkelflytt.setTranslation(translate);
    objtransB.setTransform(enkelflytt);		
    objtransB.addChild(new TrippMount(3600, i, 36, 12, 2, 0.9, 15-i)); 
    objRoot.addChild(objtransB);
    }    
    
// Third row at z = 160, with x stepping by 50 from -240 to 210; for example, i = 4 gives x = -40
// and TrippMount(3600, 18, 36, 8, 2, 0.9, 12).
for (int i=0; i<10;i++)
    {
    TransformGroup objtransB = new TransformGroup();		
    translate.set( -240f+50*i, 0.0f, 160f);
    enkelflytt.setTranslation(translate);
    objtransB.setTransform(enkelflytt);		
    TrippMount fc = new TrippMount(3600, 10+(2*i), 36, 2*i, 2, 0.9, 20-(2*i));
    objtransB.addChild(fc);
    objRoot.addChild(objtransB); 
    // A new PosBehaviour on the view transform is created on every pass, so this loop adds ten of
    // them to objRoot as well as the one from fixnavigation.
    PosBehaviour PBehav = new PosBehaviour(this, viewtrans2);
    PBehav.setSchedulingBounds(bounds);
    objRoot.addChild(PBehav);
    }  
  
  


// The spinners from here to objSpin16 repeat the two-group pattern with the shared rotationAlpha,
// so they turn in step with objSpin3 to objSpin5.
TransformGroup objSpin6 = new TransformGroup();			
TransformGroup objtrans6 = new TransformGroup();	
translate.set(35.0f,0.0f,-38.0f); 
enkelflytt.setTranslation(translate);
objtrans6.setTransform(enkelflytt);		
objSpin6.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans6.addChild(objSpin6);
objSpin6.addChild(new TrippMountPsych3());		
objRoot.addChild(objtrans6);
RotationInterpolator rotator6 = new RotationInterpolator(rotationAlpha,objSpin6,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator6.setSchedulingBounds(bounds);
objSpin6.addChild( rotator6);

	
TransformGroup objSpin7 = new TransformGroup();			
TransformGroup objtrans7 = new TransformGroup();	
translate.set(-39.0f,0.0f,42.0f); 
enkelflytt.setTranslation(translate);
objtrans7.setTransform(enkelflytt);		
objSpin7.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans7.addChild(objSpin7);
objSpin7.addChild(new TrippMount(3600, 2, 36, 2, 1,0.4,2));		
objRoot.addChild(objtrans7);
RotationInterpolator rotator7 = new RotationInterpolator(rotationAlpha,objSpin7,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator7.setSchedulingBounds(bounds);
objSpin7.addChild( rotator7);
	
	
TransformGroup objSpin8 = new TransformGroup();			
TransformGroup objtrans8 = new TransformGroup();	
translate.set(-27.0f,0.0f,28.0f); 
enkelflytt.setTranslation(translate);
objtrans8.setTransform(enkelflytt);		
objSpin8.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans8.addChild(objSpin8);
objSpin8.addChild(new TrippMount (3600, 2, 72, 6, 1, 0.4, 2));		
objRoot.addChild(objtrans8);
RotationInterpolator rotator8 = new RotationInterpolator(rotationAlpha,objSpin8,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator8.setSchedulingBounds(bounds);
objSpin8.addChild( rotator8);
	
	
TransformGroup objSpin9 = new TransformGroup();			
TransformGroup objtrans9 = new TransformGroup();	
translate.set(-54.0f,0.0f,55.0f); 
enkelflytt.setTranslation(translate);
objtrans9.setTransform(enkelflytt);		
objSpin9.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans9.addChild(objSpin9);
objSpin9.addChild(new TrippMount(3600, 2, 72, 4, 1, 0.4, 2));		
objRoot.addChild(objtrans9);
RotationInterpolator rotator9 = new RotationInterpolator(rotationAlpha,objSpin9,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator9.setSchedulingBounds(bounds);
objSpin9.addChild( rotator9);
	
TransformGroup objSpin10 = new TransformGroup();			
TransformGroup objtrans10 = new TransformGroup();	
translate.set(-65.0f,0.0f,67.0f); 
enkelflytt.setTranslation(translate);
objtrans10.setTransform(enkelflytt);		
objSpin10.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans10.addChild(objSpin10);
objSpin10.addChild(new TrippMount(3600, 2, 72, 4, 1,0.4,2));		
objRoot.addChild(objtrans10);
RotationInterpolator rotator10 = new RotationInterpolator(rotationAlpha,objSpin10,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator10.setSchedulingBounds(bounds);
objSpin10.addChild( rotator10);

TransformGroup objSpin11 = new TransformGroup();			
TransformGroup objtrans11 = new TransformGroup();	
translate.set(-6.0f,0.0f,28.0f); 
enkelflytt.setTranslation(translate);
objtrans11.setTransform(enkelflytt);		
objSpin11.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans11.addChild(objSpin11);
objSpin11.addChild(new TrippMount(3600, 2, 72,8, 1,0.4,2));		
objRoot.addChild(objtrans11);
RotationInterpolator rotator11 = new RotationInterpolator(rotationAlpha,objSpin11,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator11.setSchedulingBounds(bounds);
objSpin11.addChild( rotator11);

TransformGroup objSpin12 = new TransformGroup();			
TransformGroup objtrans12 = new TransformGroup();	
translate.set(-13.0f,0.0f,55.0f); 
enkelflytt.setTranslation(translate);
objtrans12.setTransform(enkelflytt);		
objSpin12.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans12.addChild(objSpin12);
objSpin12.addChild(new TrippMount(3600, 2, 72, 9, 1,0.4,2));		
objRoot.addChild(objtrans12);
RotationInterpolator rotator12 = new RotationInterpolator(rotationAlpha,objSpin12,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator12.setSchedulingBounds(bounds);
objSpin12.addChild( rotator12);

TransformGroup objSpin13 = new TransformGroup();			
TransformGroup objtrans13 = new TransformGroup();	
translate.set(-45.0f,0.0f,67.0f); 
enkelflytt.setTranslation(translate);
objtrans13.setTransform(enkelflytt);		
objSpin13.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans13.addChild(objSpin13);
objSpin13.addChild(new TrippMount(3600, 2, 72,10, 1,0.4,2));		
objRoot.addChild(objtrans13);
RotationInterpolator rotator13 = new RotationInterpolator(rotationAlpha,objSpin13,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator13.setSchedulingBounds(bounds);
objSpin13.addChild( rotator13);

TransformGroup objSpin14 = new TransformGroup();			
TransformGroup objtrans14 = new TransformGroup();	
translate.set(25.0f,0.0f,28.0f); 
enkelflytt.setTranslation(translate);
objtrans14.setTransform(enkelflytt);		
objSpin14.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans14.addChild(objSpin14);
objSpin14.addChild(new TrippMount(3600, 2, 72,11, 1,0.4,2));		
objRoot.addChild(objtrans14);
RotationInterpolator rotator14 = new RotationInterpolator(rotationAlpha,objSpin14,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator14.setSchedulingBounds(bounds);
objSpin14.addChild( rotator14);

TransformGroup objSpin15 = new TransformGroup();			
TransformGroup objtrans15 = new TransformGroup();	
translate.set(41.0f,0.0f,55.0f); 
enkelflytt.setTranslation(translate);
objtrans15.setTransform(enkelflytt);		
objSpin15.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans15.addChild(objSpin15);
objSpin15.addChild(new TrippMount(3600, 2, 72,12, 1,0.4,2));		
objRoot.addChild(objtrans15);
RotationInterpolator rotator15 = new RotationInterpolator(rotationAlpha,objSpin15,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator15.setSchedulingBounds(bounds);
objSpin15.addChild( rotator15);

TransformGroup objSpin16 = new TransformGroup();			
TransformGroup objtrans16 = new TransformGroup();	
translate.set(-25.0f,0.0f,67.0f); 
enkelflytt.setTranslation(translate);
objtrans16.setTransform(enkelflytt);		
objSpin16.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);	
objtrans16.addChild(objSpin16);
objSpin16.addChild(new TrippMount(3600, 2, 72,13, 1,0.4,2));		
objRoot.addChild(objtrans16);
RotationInterpolator rotator16 = new RotationInterpolator(rotationAlpha,objSpin16,ryaxis,0.0f,(float) Math.PI*2.0f);	
rotator16.setSchedulingBounds(bounds);
objSpin16.addChild( rotator16);

// From here on, objects are static and use one group each; the translation is set before the group
// is created, which works because setTransform reads it later.
translate.set(24.0f,0.0f,48.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans17 = new TransformGroup();		
trans17.setTransform(enkelflytt);		
trans17.addChild(new TrippMount(3600, 2, 72,14, 1,0.4,2));		
objRoot.addChild(trans17);

translate.set(41.0f,0.0f,75.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans18 = new TransformGroup();		
trans18.setTransform(enkelflytt);		
trans18.addChild(new TrippMount(3600, 2, 72,15, 1,0.4,2));		
objRoot.addChild(trans18);


translate.set(-25.0f,0.0f,87f); 
enkelflytt.setTranslation(translate);
TransformGroup trans19 = new TransformGroup();		
trans19.setTransform(enkelflytt);		
trans19.addChild(new TrippMount(3600, 2, 72,16, 1,0.4,2));		
objRoot.addChild(trans19);

translate.set(25.0f,0.0f,67f); 
enkelflytt.setTranslation(translate);
TransformGroup trans99 = new TransformGroup();		
trans99.setTransform(enkelflytt);		
trans99.addChild(new TrippMount(3600, 2, 72,17, 1,0.4,2));		
objRoot.addChild(trans99);

translate.set(41.0f,0.0f,95f); 
enkelflytt.setTranslation(translate);
TransformGroup trans20 = new TransformGroup();		
trans20.setTransform(enkelflytt);		
trans20.addChild(new TrippMount(3600, 2, 72,18, 1,0.4,2));		
objRoot.addChild(trans20);

translate.set(-50.0f,0.0f,87f); 
enkelflytt.setTranslation(translate);
TransformGroup trans98 = new TransformGroup();		
trans98.setTransform(enkelflytt);		
trans98.addChild(new TrippMount(3600, 2, 72,19, 1,0.4,2));		
objRoot.addChild(trans98);


// Column at x = 90 with z from -90 to -10 in steps of 20; the last constructor argument grows by 2
// per step, from 4 to 12, and the second argument becomes 4 for the last two.
translate.set(90.0f,0.0f,-90.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans21 = new TransformGroup();		
trans21.setTransform(enkelflytt);		
trans21.addChild(new TrippMount(3600, 2, 72,5, 1,1.0,4));		
objRoot.addChild(trans21);

translate.set(90.0f,0.0f,-70.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans22 = new TransformGroup();		
trans22.setTransform(enkelflytt);		
trans22.addChild(new TrippMount(3600, 2, 72,5, 1,1.0,6));		
objRoot.addChild(trans22);

translate.set(90.0f,0.0f,-50.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans23 = new TransformGroup();		
trans23.setTransform(enkelflytt);		
trans23.addChild(new TrippMount(3600, 2, 72,5, 1,1.0,8));		
objRoot.addChild(trans23);

translate.set(90.0f,0.0f,-30.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans24 = new TransformGroup();		
trans24.setTransform(enkelflytt);		
trans24.addChild(new TrippMount(3600, 4, 72,5, 1,1.0,10));		
objRoot.addChild(trans24);

translate.set(90.0f,0.0f,-10.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans25 = new TransformGroup();		
trans25.setTransform(enkelflytt);		
trans25.addChild(new TrippMount(3600, 4, 72,5, 1,1.0,12));		
objRoot.addChild(trans25);


// Row at z = -80 (x = 70, 50, 33) in which only the sixth argument changes: 0.2, 0.4, 0.6.
translate.set(70.0f,0.0f,-80.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans26 = new TransformGroup();		
trans26.setTransform(enkelflytt);		
trans26.addChild(new TrippMount(3600, 2, 72,5, 1,0.2,6));		
objRoot.addChild(trans26);

translate.set(50.0f,0.0f,-80.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans27 = new TransformGroup();		
trans27.setTransform(enkelflytt);		
trans27.addChild(new TrippMount(3600, 2, 72,5, 1,0.4,6));		
objRoot.addChild(trans27);

translate.set(33.0f,0.0f,-80.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans28 = new TransformGroup();		
trans28.setTransform(enkelflytt);		
trans28.addChild(new TrippMount(3600, 2, 72,5, 1,0.6,6));		
objRoot.addChild(trans28);

translate.set(70.0f,0.0f,-60.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans29 = new TransformGroup();		
trans29.setTransform(enkelflytt);		
trans29.addChild(new TrippMount(3600, 2, 72,3, 1,0.8,6));		
objRoot.addChild(trans29);

translate.set(53.0f,0.0f,-60.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans30= new TransformGroup();		
trans30.setTransform(enkelflytt);		
trans30.addChild(new TrippMount(3600, 8, 72,3, 1,0.5,6));		
objRoot.addChild(trans30);

// From trans31 to trans35, only position and the sixth argument (0.8, 0.6, 0.4, 0.2, 1.0) vary;
// the other arguments stay the same.
translate.set(-90.0f,0.0f,-80.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans31= new TransformGroup();		
trans31.setTransform(enkelflytt);		
trans31.addChild(new TrippMount(3600, 2, 72,3, 2,0.8,3));		
objRoot.addChild(trans31);

translate.set(-90.0f,0.0f,-50.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans32= new TransformGroup();		
trans32.setTransform(enkelflytt);		
trans32.addChild(new TrippMount(3600, 2, 72,3, 2,0.6,3));		
objRoot.addChild(trans32);

translate.set(90.0f,0.0f,30.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans33= new TransformGroup();		
trans33.setTransform(enkelflytt);		
trans33.addChild(new TrippMount(3600, 2, 72,3, 2,0.4,3));		
objRoot.addChild(trans33);

translate.set(90.0f,0.0f,50.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans34= new TransformGroup();		
trans34.setTransform(enkelflytt);		
trans34.addChild(new TrippMount(3600, 2, 72,3, 2,0.2,3));		
objRoot.addChild(trans34);

translate.set(90.0f,0.0f,70.0f); 
enkelflytt.setTranslation(translate);
TransformGroup trans35= new TransformGroup();		
trans35.setTransform(enkelflytt);		
trans35.addChild(new TrippMount(3600, 2, 72,3, 2,1.0,3));		
objRoot.addChild(trans35);


// Radius 100000, which hides the BigBounds field; the background colour is applied only while the
// viewer is inside these bounds, and that holds along the whole path.
BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),100000.0);
Background background = new Background();
background.setApplicationBounds(BigBounds);
background.setColor(0.35f,0.25f,0.79f);
objRoot.addChild(background);

// Start pose: the eye at the origin, 0.8 above the top of the ground. Once the path interpolator
// runs it overwrites this, starting from p1s[0] = (-69, 10, -32).
translate.set(0.0f,0.8f,0.0f);
enkelflytt.setTranslation(translate);
viewtrans2.setTransform(enkelflytt);

// Called after all objects and before compile, because it appends behaviours to objRoot and a
// compiled branch refuses new children.
fixnavigation(objRoot);

// Shininess 128 is the top of Java 3D's 1 to 128 range, giving the tightest specular highlight.
Material MF = new Material
(ColorConstants.white, //ambient color
new Color3f(0.3f,0.75f,0.4f),  // emissive color
ColorConstants.white,  // diffuse color
ColorConstants.white, // specular color
128); // shininess
Appearance AF = new Appearance();
AF.setMaterial(MF);
Transform3D t3d = new Transform3D();
// Box sizes are half-extents, so the slab is 1520 by 2 by 1520. Shifted by (-270, -1, -270), it
// spans x and z from -1030 to 490 with its top face at y = 0, under every placed object and
// waypoint.
t3d.setTranslation(new Vector3f(-270,-1,-270));
TransformGroup TGBB = new TransformGroup ( t3d);
Box BP = new Box (760,1,760,AF);
TGBB.addChild(BP);
objRoot.addChild(TGBB);
// Lets Java 3D optimise the branch; afterwards only properties with capabilities set, such as the
// objSpin transforms, can still change.
objRoot.compile();
return objRoot;
}


/**
 * Sets up the canvas, builds the universe into u and only then builds the scene, since
 * createSceneGraph and fixnavigation both depend on u.
 */
public ChrystalRide()
{
this.setLayout(new BorderLayout());
// Canvas3D needs a graphics configuration that Java 3D can render with; this asks for the
// preferred one on the default screen.
GraphicsConfiguration config =	SimpleUniverse.getPreferredConfiguration();
Canvas3D canvas3D = new Canvas3D(config);
this.add("Center", canvas3D);

//Create a simple scene and attach it to the virtual universe
u = new SimpleUniverse(canvas3D);
// A minimum frame cycle of 5 ms caps rendering at 1000 / 5 = 200 frames per second.
u.getViewer().getView().setMinimumFrameCycleTime(5);
BranchGroup scene = createSceneGraph(u);
// Attaching the branch makes it live, which starts the behaviours and interpolators.
u.addBranchGraph(scene);
}

/**
 * Runs the applet as a desktop program: MainFrame opens a 256 by 256 window and drives the
 * applet's life cycle.
 */
public static void main(String[] args)
{
new MainFrame(new ChrystalRide(), 256, 256);
}
}
