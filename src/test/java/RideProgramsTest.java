/*
 * Builds the programs whose camera rides a path. It checks the geometry each one flies through,
 * its fog or lights, and the length or end point of its path.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.j3d.utils.geometry.Sphere;

import java.applet.Applet;
import java.util.List;

import javax.media.j3d.Morph;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.SpotLight;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Point3f;

import org.junit.Test;

/** The programs whose camera rides a path through their scene. */
public class RideProgramsTest extends Scenes
{
  @Test
  public void funnelRidesFlyThroughFourTexturedFunnels() throws Exception
  {
    for (Applet program : new Applet[] {new CosmicFunnel(), new CosmicFunnel5(), new RunnerInTheUFO()})
    {
      int funnels = 0;
      for (Shape3D shape : all(program, Shape3D.class))
        if (shape.getGeometry() instanceof TriangleFanArray)
        {
          funnels++;
          assertNotNull(shape.getAppearance().getTexture());
        }
      assertEquals(4, funnels);
      PositionPathInterpolator ride = ride(program, PositionPathInterpolator.class);
      Point3f end = new Point3f();
      ride.getPosition(1, end);
      // The path's second point lies at z -1580, the far end of the flight.
      assertEquals(-1580f, end.z, 0f);
    }
  }

  @Test
  public void fogRidesDriftTheirFogAlongTheRide() throws Exception
  {
    for (Applet program : new Applet[] {new FogBlobTunnelM(), new ShamansJourney(), new ShamansJourney2()})
    {
      assertTextured(morph(program, 800).getAppearance());
      // Each fog ride has one morph of 800 geometries and a 33-point path.
      assertEquals(33, ride(program, PositionPathInterpolator.class).getArrayLengths());
      assertFog(program);
    }
  }

  @Test
  public void fogMorphsRideCirclesItsMorphGridUnderASpinningSky() throws Exception
  {
    FogMorphsRide program = new FogMorphsRide();
    // There are 33 morphs, each blending 500 geometries.
    for (Morph morph : morphs(program, 33, 500))
      assertTextured(morph.getAppearance());
    assertEquals(38, ride(program, RotPosPathInterpolator.class).getArrayLengths());
    assertFog(program);
    RotationInterpolator sky = all(program, RotationInterpolator.class).get(0);
    List<Sphere> spun = all(program, Sphere.class);
    assertEquals(1, spun.size());
    // The only sphere hangs under the group that the first rotator spins, so the sky turns.
    assertEquals(sky.getTarget(), spun.get(0).getParent());
  }

  @Test
  public void lightsFromInfinitySpinEightSpotlightsOverTheSpheres() throws Exception
  {
    LightsfrominfinityM program = new LightsfrominfinityM();
    assertEquals(8, all(program, SpotLight.class).size());
    assertEquals(8, all(program, RotationInterpolator.class).size());
    assertEquals(90, all(program, Sphere.class).size());
    // Eight spotlights and eight rotators over 90 spheres, with a 23-point ride.
    assertEquals(23, ride(program, PositionPathInterpolator.class).getArrayLengths());
  }
}
