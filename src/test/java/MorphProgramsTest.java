/*
 * Builds the single-morph programs and checks each morph's geometry count and texture, plus the
 * behaviours and camera paths around it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.geometry.Box;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PositionPathInterpolator;
import javax.vecmath.Point3f;

import org.junit.Test;

/** The programs that morph one shape through 800 random geometries. */
public class MorphProgramsTest extends Scenes
{
  @Test
  public void roundMorphBlendsItsTwelveTubesNeverOneTwiceInARow() throws Exception
  {
    RoundMorph program = new RoundMorph();
    Morph morph = morph(program, 800);
    assertTextured(morph.getAppearance());
    Set<GeometryArray> used = new HashSet<GeometryArray>();
    // Walks all 800 slots: no two neighbouring slots may hold the same geometry object, and only
    // the twelve tubes may be reused across the whole sequence.
    for (int i = 0; i < 800; i++)
    {
      if (i > 0)
        assertNotSame(morph.getGeometryArray(i - 1), morph.getGeometryArray(i));
      used.add(morph.getGeometryArray(i));
    }
    assertTrue(used.size() <= 12);
    assertEquals(1, all(program, LongBehaviour.class).size());
  }

  @Test
  public void doubleMeltersBlendTwoMorphsTheSecondTranslucent() throws Exception
  {
    for (DoubleMelter program : new DoubleMelter[] {new DoubleMelter(), new DoubleMelter7()})
    {
      List<Morph> morphs = morphs(program, 2, 800);
      for (Morph morph : morphs)
        assertTextured(morph.getAppearance());
      // Only the second morph is translucent, at exactly 0.4.
      assertEquals(0.4f, morphs.get(1).getAppearance().getTransparencyAttributes().getTransparency(), 0f);
      assertEquals(2, all(program, LongBehaviour.class).size());
    }
  }

  @Test
  public void superSoftMorphRidesItsCameraPathAboveItsFloor() throws Exception
  {
    SuperSoftMorph program = new SuperSoftMorph();
    assertTextured(morph(program, 800).getAppearance());
    PositionPathInterpolator ride = ride(program, PositionPathInterpolator.class);
    assertEquals(11, ride.getArrayLengths());
    Point3f start = new Point3f();
    ride.getPosition(0, start);
    // The ride starts at height 1, 71.317 along z.
    assertEquals(new Point3f(0f, 1f, 71.317f), start);
    // One Box serves as the floor.
    assertEquals(1, all(program, Box.class).size());
  }

  @Test
  public void superSoftestMorphRidesItsCameraPathAboveItsFloor() throws Exception
  {
    SuperSoftestMorph program = new SuperSoftestMorph();
    assertTextured(morph(program, 800).getAppearance());
    assertEquals(11, ride(program, PositionPathInterpolator.class).getArrayLengths());
    assertEquals(1, all(program, Box.class).size());
    // SuperSoftestMorph keeps the same 11-point ride and the floor, and adds a keyboard navigator.
    assertEquals(1, all(program, KeyNavigatorBehavior.class).size());
  }
}
