/*
 * Checks the three flower programs. For tdflower it also opens a window, lets it render, and reads
 * back the BMP files its capture behaviour writes to the working folder until one shows the
 * flowers framed by sky.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.geometry.Sphere;

import java.awt.image.BufferedImage;
import java.io.EOFException;
import java.io.File;

import javax.imageio.ImageIO;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;

import org.junit.Test;

/** The flowers built from OrchideicShape: OrchideaOptM, OrchideicLotusW and tdflower. */
public class OrchideaProgramsTest extends Scenes
{
  @Test
  public void orchideaOptMSwingsThreeFlowersInsideItsSpinningSphere() throws Exception
  {
    OrchideaOptM program = new OrchideaOptM();
    morphs(program, 3, 80);
    assertEquals(3, all(program, LongBehaviour.class).size());
    assertEquals(3, all(program, RotPosPathInterpolator.class).size());
    Sphere sphere = all(program, Sphere.class).get(0);
    // The sphere hangs under the group that the first rotator spins, so the sphere itself turns.
    assertSame(all(program, RotationInterpolator.class).get(0).getTarget(), sphere.getParent());
    assertTextured(sphere.getAppearance(Sphere.BODY));
    assertEquals(1, all(program, KeyNavigatorBehavior.class).size());
    assertSkyTextured(program);
  }

  @Test
  public void orchideicLotusWMorphsThreeFlowersUnderASwingingCamera() throws Exception
  {
    OrchideicLotusW program = new OrchideicLotusW();
    morphs(program, 3, 80);
    // LotusW drives its morphs with gifLongBehaviour rather than LongBehaviour.
    assertEquals(3, all(program, gifLongBehaviour.class).size());
    assertEquals(10000, ride(program, RotPosPathInterpolator.class).getArrayLengths());
    assertSkyTextured(program);
  }

  @Test
  public void tdflowerWritesEveryFortiethFrameOfItsCanvasAsBmp() throws Exception
  {
    tdflower program = new tdflower();
    morphs(program, 3, 80);
    assertEquals(10000, ride(program, RotPosPathInterpolator.class).getArrayLengths());
    assertEquals(1, all(program, CaptureBehaviourMorph.class).size());
    // A real frame is needed so the canvas renders and the capture behaviour has frames to write.
    MainFrame frame = new MainFrame(program, 300, 300);
    try
    {
      BufferedImage flowers = null;
      // Polls every 100 ms for up to 600 rounds, about a minute, and stops as soon as a shot
      // qualifies.
      for (int wait = 0; wait < 600 && flowers == null; wait++)
      {
        Thread.sleep(100);
        for (File file : captures())
        {
          BufferedImage shot;
          try
          {
            shot = ImageIO.read(file);
          }
          catch (EOFException stillBeingWritten)
          {
            // A file cut short while it is still being written is skipped here and read again in
            // the next round.
            continue;
          }
          assertEquals(program.canvas.getWidth(), shot.getWidth());
          assertEquals(program.canvas.getHeight(), shot.getHeight());
          // A qualifying shot has sky in its corner and something other than sky at its centre.
          if (isSky(shot.getRGB(1, 1)) && !isSky(shot.getRGB(shot.getWidth() / 2, shot.getHeight() / 2)))
            flowers = shot;
        }
      }
      assertNotNull("no capture shows the flowers before the sky", flowers);
    }
    finally
    {
      // The finally block runs even when an assertion fails, so the renderer, the window and the
      // written files never outlive the test.
      program.canvas.stopRenderer();
      frame.dispose();
      for (File shot : captures())
        shot.delete();
    }
  }

  /** The captures tdflower has written to the working folder, named as its canvas names them. */
  private static File[] captures()
  {
    // Matches names made of 3df1, digits, weight, a number, alpha, a space, a number and .bmp.
    return new File(".").listFiles((dir, name) -> name.matches("3df1\\d+weight[-0-9.E]+alpha [-0-9.E]+\\.bmp"));
  }

  /** tdflower's sky blue, (0.255, 0.53, 0.965). */
  private static boolean isSky(int rgb)
  {
    // Those floats times 255 give 65, 135 and 246; each channel may differ by up to 2 to allow for
    // rounding.
    return Math.abs((rgb >> 16 & 0xff) - 65) < 3 && Math.abs((rgb >> 8 & 0xff) - 135) < 3 && Math.abs((rgb & 0xff) - 246) < 3;
  }
}
