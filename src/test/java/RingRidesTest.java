/*
 * Checks the NewWorld2 rides through their rings of spinning shapes. It also compares
 * DiffShapeMiniRadie point by point against a plain DiffShape built with the same arguments.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.j3d.utils.geometry.Box;

import java.util.List;

import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TexCoordGeneration;
import javax.media.j3d.TransformGroup;

import org.junit.Test;

/** The rides of NewWorld2: rings of spinning shapes with a camera riding among them. */
public class RingRidesTest extends Scenes
{
  @Test
  public void astralRideSpinsTwoRingsOf38ShapesOverASphereMappedFloor() throws Exception
  {
    AstralRide program = new AstralRide();
    // 76 shapes, each with its own rotator.
    assertSpinningShapes(program, 76);
    assertEquals(38, ride(program, RotPosPathInterpolator.class).getArrayLengths());
    // 27 of those shapes are DiffShapeMiniRadie.
    assertEquals(27, all(program, DiffShapeMiniRadie.class).size());
    Box floor = all(program, Box.class).get(0);
    // The floor's top face takes sphere-mapped texture coordinates.
    assertEquals(TexCoordGeneration.SPHERE_MAP, floor.getAppearance(Box.TOP).getTexCoordGeneration().getGenMode());
    assertSkyTextured(program);
  }

  @Test
  public void chrystalStructuresJourneyCirclesTwoArcsOf20ShapesInDriftingFog() throws Exception
  {
    ChrystalStructuresJourney program = new ChrystalStructuresJourney();
    assertSpinningShapes(program, 20);
    assertNotNull(ride(program, RotPosPathInterpolator.class));
    assertFog(program);
    assertSkyTextured(program);
  }

  @Test
  public void diffShapeMiniRadieHoldsTheTanFunctionsAtItsMinimumRadius()
  {
    // Minimum radius 4.5 and adjust 0.63. Both shapes get identical arguments, so any difference
    // between them comes from the override.
    DiffShapeMiniRadie shape = new DiffShapeMiniRadie(2400, 60, 1.7f, 0.63f, 4.5, 6f);
    DiffShape plain = new DiffShape(2400, 60, 1.7f, 0.63f, 4.5, 6f);
    shape.setManualMod(8);
    plain.setManualMod(8);
    boolean plainTurnsInsideOut = false;
    // k stays at 7 while j sweeps 0 to 59. The update expression sets both shapes' j from one
    // increment, so they stay in step.
    shape.k = plain.k = 7;
    for (shape.j = plain.j = 0; shape.j < 60; shape.j = ++plain.j)
      for (int fun : new int[] {5, 6})
      {
        shape.setXYZ(fun);
        plain.setXYZ(fun);
        // Records whether the plain shape's radius ever goes negative, so the test is sure to
        // cover the case that the minimum guards against.
        plainTurnsInsideOut |= plain.radie < 0;
        assertTrue(shape.radie >= 4.5);
        if (plain.radie < 4.5)
          assertEquals(4.5 * 0.63f, Math.hypot(shape.x, shape.y), 1e-6);
      }
    assertTrue(plainTurnsInsideOut);
  }

  @Test
  public void diffShapeMiniRadieLeavesTheOtherFunctionsAsDiffShape()
  {
    DiffShapeMiniRadie shape = new DiffShapeMiniRadie(2400, 60, 1.7f, 0.63f, 4.5, 6f);
    DiffShape plain = new DiffShape(2400, 60, 1.7f, 0.63f, 4.5, 6f);
    shape.k = plain.k = 7;
    for (shape.j = plain.j = 0; shape.j < 60; shape.j = ++plain.j)
    {
      shape.setXYZ(0);
      plain.setXYZ(0);
      // Function 0 must give exactly the plain shape's coordinates.
      assertEquals(plain.x, shape.x, 0);
      assertEquals(plain.y, shape.y, 0);
    }
  }

  /** Each shape hangs under a group that a rotator of its own spins. */
  private static void assertSpinningShapes(NewWorld2 program, int shapes) throws Exception
  {
    List<RotationInterpolator> rotators = all(program, RotationInterpolator.class);
    assertEquals(shapes, rotators.size());
    for (RotationInterpolator rotator : rotators)
    {
      TransformGroup spin = rotator.getTarget();
      // addRotator puts the spin group and its interpolator under the same parent.
      assertSame(rotator.getParent(), spin.getParent());
      // Exactly one shape hangs under each spin group.
      assertEquals(1, all(spin, Shape3D.class).size());
    }
  }
}
